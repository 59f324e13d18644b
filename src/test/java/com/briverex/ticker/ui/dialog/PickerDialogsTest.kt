/*
 * Drives the date and time pickers under Robolectric and checks what their callbacks or the store
 * receive. Each test shows a dialog, finds its wheels by tag, turns them, taps OK and then
 * asserts. The helpers chain: shown() takes the window of the most recent dialog, turn() sets a
 * NumberPicker found by its tag and returns the same view so calls can be strung together, and
 * ok() clicks the confirm view. Because shown() always reads the latest dialog, every helper call
 * has to come after the show() it refers to.
 */
package com.briverex.ticker.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {
    /**
     * One plain activity hosts every dialog. JUnit builds a new test instance for each test, so
     * each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The picker shown last: its layout with the wheels. */
    private fun shown(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Assigning value does not notify the picker's value-change listener, so a wheel that depends
     * on another keeps its old range.
     */
    private fun View.turn(wheel: String, value: Int) = apply { findViewWithTag<NumberPicker>(wheel).value = value }

    private fun View.ok() = findViewById<View>(R.id.tv_ok)!!.performClick()

    /**
     * Opens a picker on date in the given type, sets the wheels to year 2024, month value 2 and
     * day 15, then confirms and returns (solar date, type). The same month value 2 means February
     * on the solar wheels but the third lunar month on the lunar ones, as the two tests below
     * show.
     */
    private fun pick(date: LocalDate, dateType: Int): Pair<LocalDate, Int> {
        // Stays null unless the listener runs, and the !! at the end turns a missing callback into
        // a failure.
        var chosen: Pair<LocalDate, Int>? = null
        DatePickDialog(activity, date, dateType, object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelected(solarDate: LocalDate, dateType: Int) {
                chosen = solarDate to dateType
            }
        }).show()
        return shown().let { picker ->
            picker.turn("year", 2024).turn("month", 2).turn("day", 15).ok()
            // OK must also close the dialog, and this is checked before the result is read.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            chosen!!
        }
    }

    @Test
    fun solarDateComesBackAsChosen() {
        // The picker opens in June, but only the wheels decide the result, and type 0 comes back
        // unchanged.
        assertEquals(LocalDate(2024, 2, 15) to 0, pick(LocalDate(2024, 6, 1), 0))
    }

    @Test
    fun lunarDateComesBackAsItsSolarDateWithTheLunarType() {
        // Lunar 2024 has no leap month: wheel row 2 is 三月 (row 0 正月), and 三月十五 is 2024-04-23.
        assertEquals(LocalDate(2024, 4, 23) to 1, pick(LocalDate(2024, 6, 1), 1))
    }

    @Test
    fun theLunarBoxSwitchesTheWheelsOnTheSameDay() {
        var chosen: Pair<LocalDate, Int>? = null
        DatePickDialog(activity, LocalDate(2023, 3, 22), 0, object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelected(solarDate: LocalDate, dateType: Int) {
                chosen = solarDate to dateType
            }
        }).show()
        val picker = shown()
        // Checking the box redraws the wheels as the lunar form of the day already shown, without
        // resetting them.
        picker.findViewById<CheckBox>(R.id.chk_lunar)!!.isChecked = true
        // 2023-03-22 is the first day of the leap second month (闰二月, row 2 after 正月 and 二月).
        assertEquals("闰二月", picker.findViewWithTag<NumberPicker>("month").let { it.displayedValues[it.value] })
        // The day wheel's values start at 1 while displayedValues is 0-based, hence value - 1. The
        // month wheel above is indexed directly because its values start at 0.
        assertEquals("初一", picker.findViewWithTag<NumberPicker>("day").let { it.displayedValues[it.value - 1] })
        picker.ok()
        // No wheel was turned, so OK returns the starting solar day with lunar type 1.
        assertEquals(LocalDate(2023, 3, 22) to 1, chosen)
    }

    @Test
    fun timePickerReturnsTheChosenTimeOrNone() {
        val chosen = mutableListOf<Date?>()
        // Only the Date is collected. A list keeps the second dialog's result apart from the
        // first.
        PickerDialogs.createTimePicker(activity) { date, _ -> chosen += date }.show()
        shown().turn("hour", 8).turn("minute", 30).ok()
        // single() fails if the callback ran zero times or more than once.
        val time = Calendar.getInstance().apply { time = chosen.single()!! }
        assertEquals(8 to 30, time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE))

        PickerDialogs.createTimePicker(activity) { date, _ -> chosen += date }.show()
        // Ignore still calls back, with a null date. If it skipped the callback, last() would
        // still be the earlier time and assertNull would fail.
        shown().findViewById<View>(R.id.tv_ignore)!!.performClick()
        assertNull(chosen.last())
    }

    @Test
    fun birthdayPickerSavesABirthday() {
        // The birthday picker saves through MomentRepository, so the store is opened first.
        StoreRule.openStore()
        PickerDialogs.showBirthdayPicker(activity)
        val picker = shown()
        picker.findViewById<CheckBox>(R.id.chk_lunar)!!.isChecked = true
        // Lunar 1990 正月初一 is 1990-01-27.
        picker.turn("year", 1990).turn("month", 0).turn("day", 1).ok()
        // single() also proves that exactly one birthday moment was saved.
        val birthday = MomentRepository.getActiveByType(MomentType.BIRTHDAY).single()
        assertEquals(activity.getString(R.string.birthday), birthday.name)
        assertEquals(LocalDate(1990, 1, 27), birthday.sourceSolarDate)
        assertEquals(1, birthday.dateType)
    }
}
