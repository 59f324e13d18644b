package com.briverex.ticker.ui.overlap

import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.OverlapTimeUsageViewBinding
import com.briverex.ticker.ui.focus.ClockWork
import floating.FloatWindow

/**
 * The time-usage overlay (OverlapTimeUsageViewBinding): the moment's name, the clock's time and the
 * buttons to start a focus, pause, resume, stop and open the focus page. It is driven by
 * OverlapTimeUsageViewModel, which gets ClockWork's callbacks while the window is shown; a tap on
 * the card brings the buttons back once they have hidden themselves.
 */
class TimeUsageOverlap private constructor() {

    companion object {
        val inst by lazy { TimeUsageOverlap() }
    }

    private var binding: OverlapTimeUsageViewBinding? = null
    private var viewModel: OverlapTimeUsageViewModel? = null
    private var owner: OverlapLifecycleOwner? = null

    fun show() {
        val moment = shownOverlapMoment() ?: return
        viewModel?.let {
            it.setMoment(moment)
            return
        }
        val app = Utils.getApp()
        val vm = OverlapTimeUsageViewModel()
        vm.setMoment(moment)
        val owner = OverlapLifecycleOwner()
        val binding = OverlapTimeUsageViewBinding.inflate(LayoutInflater.from(app))
        binding.lifecycleOwner = owner
        binding.viewModel = vm
        binding.cardView.setOnClickListener { vm.setButtonsVisible(true) }

        ClockWork.getInstance().addListener(vm)
        FloatWindow.show(
            OverlapManager.TAG_OVERLAP_TIME_USAGE, binding.root,
            app.resources.getDimensionPixelSize(R.dimen.clock_overlap_top)
        )
        this.binding = binding
        this.viewModel = vm
        this.owner = owner
    }

    fun update(moment: Moment) {
        viewModel?.setMoment(moment)
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_TIME_USAGE)
        viewModel?.let { ClockWork.getInstance().removeListener(it) }
        owner?.destroy()
        binding?.unbind()
        binding = null
        viewModel = null
        owner = null
    }
}
