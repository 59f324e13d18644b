package com.briverex.ticker.ui.overlap

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.focus.ClockWork
import floating.FloatWindow

/**
 * 悬浮窗：用时统计计时的计时钟，可开始专注、正计时、暂停、继续和结束。
 * 由 OverlapTimeUsageViewModel 驱动，窗口开着时它收 ClockWork 的回调。
 */
class TimeUsageOverlap private constructor() {

    companion object {
        val inst by lazy { TimeUsageOverlap() }
    }

    private var viewModel: OverlapTimeUsageViewModel? = null
    private val removals = mutableListOf<() -> Unit>()

    fun show() {
        val moment = shownOverlapMoment() ?: return
        viewModel?.let {
            it.setMoment(moment)
            return
        }
        val app = Utils.getApp()
        val vm = OverlapTimeUsageViewModel()
        vm.setMoment(moment)
        val view = LayoutInflater.from(app).inflate(R.layout.clock_overlap_time_usage, null)
        val name = view.findViewById<TextView>(R.id.clock_overlap_name)!!
        val time = view.findViewById<TextView>(R.id.clock_overlap_time)!!
        val buttons = view.findViewById<View>(R.id.clock_overlap_buttons)!!
        val focus = view.findViewById<TextView>(R.id.clock_overlap_focus)!!
        val toggle = view.findViewById<TextView>(R.id.clock_overlap_toggle)!!
        val stop = view.findViewById<TextView>(R.id.clock_overlap_stop)!!

        vm.moment.watch { name.text = it.name }
        vm.time.watch { time.text = it }
        vm.color.watch {
            view.setBackgroundColor(it.backgroundColor)
            name.setTextColor(it.textColor)
            time.setTextColor(it.textColor)
        }
        vm.clockStatus.watch { status ->
            focus.visibility = if (status == ClockWork.STATUS_STOPPED) View.VISIBLE else View.GONE
            stop.visibility = if (status == ClockWork.STATUS_STOPPED) View.GONE else View.VISIBLE
            toggle.visibility = if (status == ClockWork.STATUS_FINISHED) View.GONE else View.VISIBLE
            toggle.setText(
                when (status) {
                    ClockWork.STATUS_TICKING -> R.string.clock_pause
                    ClockWork.STATUS_PAUSED -> R.string.clock_resume
                    else -> R.string.clock_start_clock
                }
            )
        }
        vm.showButtons.watch { buttons.visibility = if (it) View.VISIBLE else View.GONE }

        view.setOnClickListener { vm.setButtonsVisible(true) }
        name.setOnClickListener { vm.startFocusActivity() }
        time.setOnClickListener { vm.startFocusClockActivity() }
        focus.setOnClickListener { vm.startFocusService() }
        toggle.setOnClickListener { vm.toggleClock() }
        stop.setOnClickListener { vm.stopFocusService() }

        ClockWork.getInstance().addListener(vm)
        FloatWindow.show(
            OverlapManager.TAG_OVERLAP_TIME_USAGE, view,
            app.resources.getDimensionPixelSize(R.dimen.clock_overlap_top)
        )
        viewModel = vm
    }

    fun update(moment: Moment) {
        viewModel?.setMoment(moment)
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_TIME_USAGE)
        viewModel?.let { ClockWork.getInstance().removeListener(it) }
        viewModel = null
        removals.forEach { it() }
        removals.clear()
    }

    private fun <T> LiveData<T>.watch(block: (T) -> Unit) {
        val observer = Observer<T> { block(it) }
        observeForever(observer)
        removals += { removeObserver(observer) }
    }
}
