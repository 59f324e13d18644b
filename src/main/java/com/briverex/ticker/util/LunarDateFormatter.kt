/*
 * Parses a lunar date string into a Lunar from the nlf calendar library, and formats Joda dates
 * and times for display. parseLunarDate consumes one buffer from both ends, year first, then day,
 * then month, and throws RuntimeException when the separator or the month name is missing.
 */
package com.briverex.ticker.util

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object LunarDateFormatter {

    fun parseLunarDate(lunarString: String): Lunar {
        val lunarStr = StringBuilder(lunarString)
        val index = lunarStr.indexOf(ContactUtil.yearSeparator())
        if (index == -1) {
            throw RuntimeException("wrong lunar date format:$lunarString")
        }
        var leap = false

        //闰月以“闰”字标记，去掉该字并记下是闰月
        val leapIndex = lunarStr.indexOf("闰")
        // The separator index was taken before this removal, so it stays correct only when the
        // marker comes after the year part.
        if (leapIndex > -1) {
            lunarStr.delete(leapIndex, leapIndex + 1)
            leap = true
        }
        val yearStr = lunarStr.substring(0, index)
        lunarStr.delete(0, index + 1)
        // Each year character's position in LunarUtil.NUMBER becomes one decimal digit, so
        // positions 2, 0, 2, 3 give 2023.
        val year = yearStr.toCharArray().map { c -> LunarUtil.NUMBER.indexOf(c.toString()).toString() }.reduce { acc, s -> acc + s }.toInt()

        //日
        val dayStr = lunarStr.substring(lunarStr.length - 2)
        // The day is always the last two characters, and its position in LunarUtil.DAY is used as
        // the day number.
        val day = LunarUtil.DAY.indexOf(dayStr)
        lunarStr.delete(lunarStr.length - 2, lunarStr.length)

        //月
        lunarStr.deleteCharAt(lunarStr.indexOf("月"))
        val monthStr = lunarStr.toString()
        // Index 0 of both arrays is empty, so a found index equals the month number; MONTH_1 is
        // tried first and MONTH_2 is the fallback.
        var month = MONTH_1.indexOf(monthStr)
        if (month == -1) {
            month = MONTH_2.indexOf(monthStr)
        }
        if (month == -1) {
            throw RuntimeException("wrong lunar date format:$lunarString")
        }
        val lunar = LunarYear(year)
        // A negative number asks LunarYear for the leap month; if that lookup gives null, the
        // plain month is used instead.
        val lunarMonth = lunar.getMonth(if (leap) month * -1 else month)
            ?: lunar.getMonth(month)
        return Lunar(year, lunarMonth.getMonth(), day)
    }

    private val MONTH_1 = arrayOf("", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    private val MONTH_2 = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

    fun formatDate(date: DateTime): String {
        return DateTimeFormat.mediumDate().withLocale(LocaleUtils.getCurrentLocale()).print(date)
    }

    fun formatTime(dateTime: DateTime): String {
        // Always a 24-hour pattern, whatever the current locale.
        return DateTimeFormat.forPattern("HH:mm").print(dateTime)
    }
}
