/*
 * Plain JUnit tests, with no Robolectric. They check that LunarDateFormatter turns Chinese lunar
 * date text into solar days, and that RecurrenceRules finds the first occurrence of a rule on or
 * after today. The weekly case builds a rule, formats it to text and reads that text back. The
 * After hook restores the Joda clock that the rule test fixes.
 */
package com.briverex.ticker.util

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DatesAndRulesTest {
    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun lunarBirthdayTextIsParsedToItsSolarDay() {
        val newYear = LunarDateFormatter.parseLunarDate("二〇二四年正月初一")
        assertEquals("2024-02-10", newYear.solar.toYmd())
        // a leap month is marked 闰: the second month of 2023 came twice
        assertEquals("2023-04-05", LunarDateFormatter.parseLunarDate("二〇二三年闰二月十五").solar.toYmd())
    }

    @Test(expected = RuntimeException::class)
    fun lunarTextWithoutYearIsRejected() {
        // Text without a year cannot be placed on a solar date, and the parse throws the
        // RuntimeException the annotation expects.
        LunarDateFormatter.parseLunarDate("正月初一")
    }

    @Test
    fun nextOccurrenceOfARuleIsTheFirstOneFromToday() {
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 8, 0).millis)
        // Today, 03-01, is past February 15, so the first monthly day 15 from today is March 15.
        assertEquals(LocalDate(2026, 3, 15), RecurrenceRules.nextOccurrence("FREQ=MONTHLY;BYMONTHDAY=15", LocalDate(2026, 1, 15)))
        val everyOtherMonday = RecurrenceRules.weeklyRule(biweekly.util.DayOfWeek.MONDAY, 2)
        // formatRule returns a nullable string; passing its text back into nextOccurrence checks
        // that a built rule survives the round trip.
        val text = RecurrenceRules.formatRule(everyOtherMonday)!!
        // 2026-01-05 is a Monday: every other Monday from there, the first on or after 2026-03-01 is 2026-03-02
        assertEquals(LocalDate(2026, 3, 2), RecurrenceRules.nextOccurrence(text, LocalDate(2026, 1, 5)))
    }
}
