// placeholder: replaced by the pickers branch
package com.briverex.ticker.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import org.joda.time.LocalDate

/**
 * Picks a date: here only the solar date, with the date type passed through unchanged.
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
        DatePickerDialog(context, { _, year, month, day ->
            listener.onDateSelected(LocalDate(year, month + 1, day), dateType)
        }, date.year, date.monthOfYear - 1, date.dayOfMonth).show()
    }
}
