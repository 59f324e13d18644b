/*
 * Keeps the four pomodoro options in preferences behind delegated fields and exposes editable
 * copies of them. The two bindable minute values notify data binding on every set. Readers such as
 * ClockWork build a new instance to get the stored values. Editors change the copies and then call
 * save, which writes all four at once.
 */
package com.briverex.ticker.ui.focus

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.briverex.ticker.BR
import com.briverex.ticker.PreferenceDelegate

/**
 * The pomodoro's settings: minutes of one focus and of the short break after it, whether the break
 * starts by itself when a focus is done, and whether the phone vibrates when a clock stops. A new
 * instance reads the stored values; [save] stores the ones set since.
 */
class PomoSettings : BaseObservable() {

    /**
     * Defaults when nothing is stored: 25 focus minutes, 5 break minutes, no auto start and
     * vibration on.
     */
    private var storedPomoTime by PreferenceDelegate(KEY_POMO_TIME, 25)
    private var storedShortBreakTime by PreferenceDelegate(KEY_SHORT_BREAK_TIME, 5)
    private var storedAutoNext by PreferenceDelegate(KEY_AUTO_NEXT, false)
    private var storedVibrate by PreferenceDelegate(KEY_VIBRATE, true)

    /** Minutes of one focus, 1 to 120 */
    @get:Bindable
    var pomoTime: Int = storedPomoTime
        set(value) {
            field = value
            notifyPropertyChanged(BR.pomoTime)
        }

    /** Minutes of the short break, 1 to 60 */
    @get:Bindable
    var shortBreakTime: Int = storedShortBreakTime
        set(value) {
            field = value
            notifyPropertyChanged(BR.shortBreakTime)
        }

    /**
     * Not bindable, so a change here does not notify the layout.
     */
    var isAutoNext: Boolean = storedAutoNext

    var vibrate: Boolean = storedVibrate

    /**
     * Writes all four values, changed or not; edits made without calling it are lost with the
     * instance.
     */
    fun save() {
        storedPomoTime = pomoTime
        storedShortBreakTime = shortBreakTime
        storedAutoNext = isAutoNext
        storedVibrate = vibrate
    }

    companion object {
        private const val KEY_POMO_TIME = "pomo_time"
        private const val KEY_SHORT_BREAK_TIME = "pomo_short_break_time"
        private const val KEY_AUTO_NEXT = "pomo_auto_next"
        private const val KEY_VIBRATE = "pomo_vibrate"
    }
}
