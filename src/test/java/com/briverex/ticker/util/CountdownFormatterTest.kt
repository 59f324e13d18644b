/*
 * Checks the text and numbers shown for moments, with the Joda clock fixed at noon on March 1,
 * 2026 and reset after each test. CountdownFormatter builds the countdown text; extension
 * functions give the date line, the age, the progress percent and the sort order. Moments are
 * built in memory and never stored.
 */
package com.briverex.ticker.util

import androidx.preference.PreferenceManager
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.getAnniversaryText
import com.briverex.ticker.util.ext.getProgressPercent
import com.briverex.ticker.util.ext.sortMomentsByMode
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountdownFormatterTest {
    /**
     * A getter, so each use returns the application Robolectric is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noon() = DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 12, 0).millis)

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    private fun moment(name: String, date: LocalDate, type: MomentType = MomentType.COUNTDOWN) =
        Moment().apply { this.name = name; solarDate = date; this.type = type }

    private fun text(moment: Moment) = CountdownFormatter(app).setMoment(moment).buildSpannedText().toString()

    @Test
    fun futureAndPastMomentsReadAsTimeLeftAndTimeSince() {
        // From noon on Mar 1 to the start of Mar 11 is 9 days 12 hours, shown as 9 days; back to
        // Feb 24 is 5 days.
        assertEquals("只剩9天", text(moment("考试", LocalDate(2026, 3, 11))))
        assertEquals("已经5天", text(moment("搬家", LocalDate(2026, 2, 24))))
        // more than 30 days ahead; the default format counts years and days
        assertEquals("还有1年9天", text(moment("旅行", LocalDate(2027, 3, 11))))
    }

    @Test
    fun aWeeklyMomentJustPassedCountsToItsNextWeek() {
        val meeting = moment("例会", LocalDate(2026, 2, 28)).apply { periodType = -1 }
        // Feb 28 has just passed, so the weekly moment moves to Mar 7; that is 5 days 12 hours
        // ahead, shown as 5 days.
        assertEquals("只剩5天", CountdownFormatter(app).setMoment(meeting).setPersistRecurrent(false).buildSpannedText().toString())
        // The formatter changes the moment's own solarDate.
        assertEquals(LocalDate(2026, 3, 7), meeting.solarDate)
    }

    @Test
    fun preciseModeKeepsTheSmallerUnits() {
        // The key_precise_mode preference switches on the hours that the default text leaves out.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_precise_mode", true).commit()
        assertEquals("只剩9天12小时", text(moment("考试", LocalDate(2026, 3, 11))))
    }

    @Test
    fun lunarBirthdayShowsItsLunarDayAndAge() {
        val birthday = moment("生日", LocalDate(2027, 2, 6), MomentType.BIRTHDAY).apply {
            dateType = 1
            sourceSolarDate = LocalDate(2000, 2, 5) // 正月初一
        }
        // dateType 1 makes the date line show the lunar day of the source date, followed by the
        // month and day of solarDate.
        assertEquals("正月初一 | 02月06日", birthday.formatDate())
        val solarBirthday = moment("生日", LocalDate(2026, 3, 1), MomentType.BIRTHDAY).apply {
            sourceSolarDate = LocalDate(2000, 3, 1)
        }
        // anniversary mode 1 counts the coming birthday
        assertEquals("27周岁", solarBirthday.getAnniversaryText())
    }

    @Test
    fun timeProgressIsTheElapsedShareOfItsSpan() {
        val term = moment("学期", LocalDate(2026, 3, 5), MomentType.TIME_PROGRESS).apply { startDate = LocalDate(2026, 2, 25) }
        // The span from Feb 25 to Mar 5 is 8 days and 4.5 days have passed by noon on Mar 1, which
        // is 56.25%, reported as 56; the other 44% is still to come.
        assertEquals(56, term.getProgressPercent())
        assertEquals(44, term.getProgressPercent(passed = false))
    }

    @Test
    fun sortByDatePutsTheNearestComingFirstAndSortByCreationTheNewest() {
        val past = moment("过去", LocalDate(2026, 2, 1)).apply { createAt = DateTime(2026, 1, 3, 0, 0) }
        val far = moment("远", LocalDate(2026, 9, 1)).apply { createAt = DateTime(2026, 1, 1, 0, 0) }
        val near = moment("近", LocalDate(2026, 3, 2)).apply { createAt = DateTime(2026, 1, 2, 0, 0) }
        val list = mutableListOf(past, far, near)
        // Mode 1 puts coming moments first, the nearest first, and the past one last.
        list.sortMomentsByMode(1)
        assertEquals(listOf("近", "远", "过去"), list.map(Moment::getName))
        // Mode 2 sorts by createAt, newest first: Jan 3, then Jan 2, then Jan 1.
        list.sortMomentsByMode(2)
        assertEquals(listOf("过去", "近", "远"), list.map(Moment::getName))
    }
}
