// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder; the library is served by no
// registry here), written from the project's callers alone: it collects the options of a date/time picker and
// builds a TimePickerView with them.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import androidx.annotation.LayoutRes
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

/**
 * Options of a [TimePickerView]; [listener] gets the date that [TimePickerView.returnData] hands back.
 */
class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener?) {
    internal var initialDate: Calendar? = null
    internal var rangeStart: Calendar? = null
    internal var rangeEnd: Calendar? = null
    internal var cyclic = false
    internal var outsideCancelable = true
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var shownFields = booleanArrayOf(true, true, true, false, false, false)
    internal var centerLabel = true
    internal var lunar = false
    internal var alphaGradient = false
    internal var lineSpacing = 1.6f
    /**
     * False still gives a Dialog in this stub, only placed at the screen's bottom; the library,
     * when not in dialog mode, adds the picker to the activity's own view tree instead.
     */
    internal var asDialog = false
    internal var divider = Color.LTGRAY

    /** The date the wheels show first (now when unset). */
    fun setDate(date: Calendar?) = apply { initialDate = date }

    /** The first and last dates that can be chosen (1900-01-01 and 2100-12-31 where null). */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        rangeStart = startDate
        rangeEnd = endDate
    }

    /** Whether a wheel wraps from its last value to its first. */
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    /** Whether a touch outside the picker closes it. */
    fun setOutSideCancelable(cancelable: Boolean) = apply { outsideCancelable = cancelable }

    /**
     * The picker's layout: its wheels go into the view tagged `timepicker` in it; [listener] is given the
     * layout once inflated.
     */
    fun setLayoutRes(@LayoutRes res: Int, listener: CustomListener) = apply {
        layoutRes = res
        customListener = listener
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    fun setType(type: BooleanArray) = apply { shownFields = type }

    /** True: a wheel's unit (年, 月, ...) is shown once beside it; false: with each of its values. */
    fun isCenterLabel(center: Boolean) = apply { centerLabel = center }

    /** Whether the year, month and day wheels start in the lunar calendar. */
    fun setLunarCalendar(lunar: Boolean) = apply { this.lunar = lunar }

    /** Whether the wheels fade out towards their edges. */
    fun isAlphaGradient(gradient: Boolean) = apply { alphaGradient = gradient }

    /** The space of a wheel's row, as a multiple of its text size. */
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }

    /** True: shown as a dialog in the middle of the screen; false: as a sheet at its bottom. */
    fun isDialog(dialog: Boolean) = apply { asDialog = dialog }

    /** The colour of the lines between the wheels. */
    fun setDividerColor(color: Int) = apply { divider = color }

    fun build() = TimePickerView(this)
}
