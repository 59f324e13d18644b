/*
 * Builds the start-date text of a time progress item.
 */
package com.briverex.ticker.util.ext

import org.joda.time.LocalDate

/**
 * The start date of a time progress as shown on its item, e.g. "2024年01月01日", with the weekday
 * after it when [withWeek] is set; no start date gives an empty text.
 */
fun formatStartDate(date: LocalDate?, withWeek: Boolean): String {
    if (date == null) return ""
    // Month and day are zero-padded: 2024-03-05 prints 2024年03月05日.
    val text = date.toString("yyyy年MM月dd日")
    return if (withWeek) "$text ${formatWeek(date)}" else text
}
