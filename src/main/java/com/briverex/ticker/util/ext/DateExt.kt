/*
 * Converts between Joda dates and the lunar library's Solar and Lunar types, and formats them for
 * display. A LocalDate or DateTime goes to a Solar, and the Solar gives its Lunar day. The lunar
 * formatters then build the Chinese month and day text.
 */
package com.briverex.ticker.util.ext

import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.util.LunarDateFormatter
import com.briverex.ticker.util.formatWeekday
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Start of day in the default zone; Joda moves it later when a zone change skips midnight, and
 * toStartOfDay gives the same value.
 */
fun LocalDate.asDateTime(): DateTime = toDateTimeAtStartOfDay()

fun LocalDate.toStartOfDay(): DateTime = toDateTimeAtStartOfDay()

/**
 * Joda's monthOfYear runs 1 to 12 and is passed straight through.
 */
fun LocalDate.toSolarBase(): Solar = Solar(year, monthOfYear, dayOfMonth)

/**
 * The lunar day that falls on this solar date.
 */
fun LocalDate.toSolarDay(): Lunar = toSolarBase().lunar

fun DateTime.toSolarTime(): Solar = Solar(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute)

fun Solar.toLocalDate(): LocalDate = LocalDate(year, month, day)

fun LocalTime.isMidnight(): Boolean = millisOfDay == 0

/**
 * 24-hour clock with zero padding, e.g. 9:05 pm prints 21:05.
 */
fun LocalTime.formatTime(): String = DateTimeFormat.forPattern("HH:mm").print(this)

fun formatSolarDate(date: LocalDate): String = LunarDateFormatter.formatDate(date.toDateTimeAtStartOfDay())

fun formatWeek(date: LocalDate): String = date.toDateTimeAtStartOfDay().formatWeekday()

/**
 * E.g. "二〇二四年正月初一", or "正月初一" without the year; LunarDateFormatter.parseLunarDate reads the
 * form with the year back.
 */
fun Lunar.formatLunarDate(withYear: Boolean = true): String {
    val monthDay = formatLunar()
    return if (withYear) "${yearInChinese}年$monthDay" else monthDay
}

fun Lunar.formatLunar(): String = "${monthInChinese}月$dayInChinese"

/**
 * The id of the latest time span, or 0 when there is none.
 */
fun List<TimeSpan>.toIntervalId(): Long = maxByOrNull { it.startAt?.millis ?: 0L }?.id ?: 0L
