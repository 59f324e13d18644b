/*
 * Maps the shared clock's status and type to a background colour read from resources through the
 * app context, with one text colour for every case. The order in current matters: finished comes
 * first, then paused, then a ticking break before any other ticking clock. A stopped clock falls
 * back to the idle colour.
 */
package com.briverex.ticker.ui.focus

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R

/**
 * The clock's colours, following ClockWork's status.
 */
class FocusItem(val backgroundColor: Int, val textColor: Int) {

    companion object {
        /** The colours when no clock runs */
        fun initial() = of(R.color.clock_idle)

        fun current(): FocusItem {
            val work = ClockWork.getInstance()
            return when {
                work.status.get() == ClockWork.STATUS_FINISHED -> of(R.color.clock_finished)
                work.isPaused() -> of(R.color.clock_paused)
                work.isTicking() && work.workType == ClockWork.TYPE_BREAK -> of(R.color.clock_break)
                work.isTicking() -> of(R.color.clock_ticking)
                else -> initial()
            }
        }

        /**
         * Uses the application context from Utils, so it needs no screen to resolve colours.
         */
        private fun of(@ColorRes background: Int): FocusItem {
            val app = Utils.getApp()
            return FocusItem(
                ContextCompat.getColor(app, background),
                ContextCompat.getColor(app, R.color.clock_text)
            )
        }
    }
}
