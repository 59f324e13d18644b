package com.briverex.ticker.util

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear

/**
 * The lunar date of [year], [month] (may run past 12, counting on into the next years) and [day].
 * With [fitDay] a day the month doesn't have becomes the month's last day.
 */
fun checkLunar(year: Int, month: Int, day: Int, fitDay: Boolean): Lunar {
    var y = year
    var m = Math.abs(month)
    while (m > 12) {
        m -= 12
        y++
    }
    val lunarYear = LunarYear(y)
    // A leap month is kept only when that year has it.
    val lunarMonth = (if (month < 0) lunarYear.getMonth(-m) else null) ?: lunarYear.getMonth(m)
    val d = if (fitDay && day > lunarMonth.dayCount) lunarMonth.dayCount else day
    return Lunar.fromYmd(y, lunarMonth.month, d)
}

