/*
 * Keeps a single floating countdown card. show builds the window, binding, view model and
 * lifecycle owner once, update feeds them a moment, and a one-second tick re-sends the current
 * moment so the countdown redraws. dismiss tears all of it down and clears the fields, so the next
 * show builds everything afresh. shownOverlapMoment is also what the settings window preselects.
 */
package com.briverex.ticker.ui.overlap

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.moment.MomentRepository
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.OverlapCountdownViewBinding
import floating.FloatWindow

/**
 * The moment an overlay shows: the stored one while it is active, else the first overlapping one,
 * as OverlapManager.showOverlap picks it.
 */
internal fun shownOverlapMoment(): Moment? {
    // -1 means no moment is stored. A stored moment that is no longer active also falls back to
    // the first overlapping moment.
    val id = OverlapManager.getCurrentOverlapId()
    if (id != -1L && MomentRepository.isActiveById(id)) return MomentRepository.getById(id)
    return MomentRepository.getOverlapping().firstOrNull()
}

/**
 * The countdown overlay: a card with the moment's picture, name and countdown
 * (OverlapCountdownViewBinding), redrawn every second while it is shown.
 */
class CountdownOverlap private constructor() {

    companion object {
        val inst by lazy { CountdownOverlap() }

        private const val TICK_MILLIS = 1000L
    }

    private var binding: OverlapCountdownViewBinding? = null
    private var viewModel: OverlapCountdownViewModel? = null
    private var owner: OverlapLifecycleOwner? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The null check stops a tick that is still queued after the view model has been cleared.
     */
    private val tick = object : Runnable {
        override fun run() {
            val vm = viewModel ?: return
            vm.moment.value?.let { vm.setMoment(it) }
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    fun show() {
        // With no moment, nothing is shown and an open window is left as it is.
        val moment = shownOverlapMoment() ?: return
        if (!FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN)) {
            val app = Utils.getApp()
            val vm = OverlapCountdownViewModel()
            val owner = OverlapLifecycleOwner()
            val binding = OverlapCountdownViewBinding.inflate(LayoutInflater.from(app))
            binding.lifecycleOwner = owner
            binding.viewModel = vm
            FloatWindow.show(
                OverlapManager.TAG_OVERLAP_COUNTDOWN, binding.root,
                app.resources.getDimensionPixelSize(R.dimen.clock_overlap_top)
            )
            this.binding = binding
            this.viewModel = vm
            this.owner = owner
            // Scheduled only when the window is built, so repeated show calls never stack ticks.
            handler.postDelayed(tick, TICK_MILLIS)
        }
        update(moment)
    }

    fun update(moment: Moment) {
        viewModel?.setMoment(moment)
    }

    /**
     * Tells the card that the overlay settings opened or closed.
     */
    internal fun onSettingsShown(shown: Boolean) {
        viewModel?.setSettingsShown(shown)
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_COUNTDOWN)
        handler.removeCallbacks(tick)
        // Destroying the owner ends the binding's LiveData observers before the binding is
        // unbound.
        owner?.destroy()
        binding?.unbind()
        binding = null
        viewModel = null
        owner = null
    }
}
