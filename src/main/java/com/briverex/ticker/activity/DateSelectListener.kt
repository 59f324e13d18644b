package com.briverex.ticker.activity

import com.briverex.ticker.ui.dialog.DatePickDialog
import org.joda.time.t_2

class DateSelectListener(private val activity: AddActivity) : DatePickDialog.OnDateSelectListener {

    override fun onDateSelected(solarDate: t_2, dateType: Int) {
        activity.mMoment.solarDate = solarDate
        // The same date is stored as both the current and source solar date, overwriting any
        // earlier value.
        activity.mMoment.sourceSolarDate = solarDate
        activity.mMoment.dateType = dateType
    }
}
