/*
 * Writes a date picked in the date dialog onto the add screen's moment.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.ui.dialog.DatePickDialog
import org.joda.time.LocalDate

class DateSelectListener(private val activity: AddActivity) : DatePickDialog.OnDateSelectListener {

    override fun onDateSelected(solarDate: LocalDate, dateType: Int) {
        activity.mMoment.solarDate = solarDate
        // Both dates get the same picked value.
        activity.mMoment.sourceSolarDate = solarDate
        activity.mMoment.dateType = dateType
    }
}
