package com.briverex.ticker.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.view.TimePickerView
import org.joda.time.LocalDate

/**
 * Lets the user pick a moment's date, in the solar or the lunar calendar (the picker's 农历 box), on
 * [PickerDialogs.createLunarPicker]. [dateType] is the moment's (0 solar, 1 lunar): the picker starts in
 * that calendar on [date]. The choice is handed back as its solar date, with the date type the user
 * picked it in.
 */
class DatePickDialog(
    private val context: Context,
    private val date: LocalDate,
    private val dateType: Int,
    private val listener: OnDateSelectListener
) {

    interface OnDateSelectListener {

        fun onDateSelected(solarDate: LocalDate, dateType: Int)

    }

    fun show() {
        var picker: TimePickerView? = null
        // The listener runs only when the user confirms, after picker has been assigned.
        picker = PickerDialogs.createLunarPicker(
            context = context,
            currentDate = date.toDateTimeAtStartOfDay().toGregorianCalendar(),
            listener = { selected, _ ->
                if (selected != null) {
                    listener.onDateSelected(LocalDate(selected), if (picker!!.isLunarCalendar()) 1 else 0)
                }
            },
            isLunar = dateType == 1
        )
        picker.show()
    }
}
