/*
 * Checks the focus screens against a store that is seeded for each test: FocusActivity's calendar
 * and weekly bar chart, the history list with deletion, and the settings screen that feeds the
 * countdown clock. moment() saves a time-usage moment with its timed stretches, and each activity
 * is started with that moment's id under the "id" extra. Data reaches the views asynchronously, so
 * assertions wait with until(). It sleeps and drains the main looper until a condition holds or
 * ten seconds pass.
 */
package com.briverex.ticker.ui.focus

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ActivityFocusSettingsBinding
import com.briverex.ticker.ui.focus.history.FocusHistoryActivity
import com.github.mikephil.charting.charts.BarChart
import com.haibin.calendarview.CalendarView
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FocusScreensTest {

    /**
     * Runs before every test, because moment() and the activities all read and write the store.
     */
    @Before
    fun store() = StoreRule.openStore()

    /**
     * until() never fails by itself. After the deadline it just returns, and the next assertion
     * reports the failure. Sleeping gives background threads time to post, and idle() then runs
     * what they posted.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Fixed when the test instance is built, and every day offset in the seeds and checks counts
     * back from it.
     */
    private val today = LocalDate.now()

    /** A time-usage moment with timed stretches of (days ago, minutes), each from 8:00. */
    private fun moment(vararg spans: Pair<Int, Int>): Long {
        val id = MomentRepository.saveMoment(Moment().apply { name = "读书"; type = MomentType.TIME_USAGE })
        for ((daysAgo, minutes) in spans) {
            // Each stretch starts at 8:00 on its day, so (3, 40) becomes 8:00 to 8:40 three days
            // back.
            val start = today.minusDays(daysAgo).toDateTimeAtStartOfDay().plusHours(8)
            TimeSpanQueries.saveTimeSpan(TimeSpan().apply {
                startAt = start
                finishAt = start.plusMinutes(minutes)
                // duration is derived from the two ends, so it always equals the given minutes.
                duration = Duration(startAt, finishAt)
                moment.targetId = id
            })
        }
        return id
    }

    private fun focus(id: Long) =
        Robolectric.buildActivity(FocusActivity::class.java, Intent().putExtra("id", id)).setup().get()

    @Test
    fun calendarMarksTheFocusDaysAndPagesByMonth() {
        // Two stretches fall today and one three days back, so the calendar marks two days while
        // the monthly count counts stretches.
        val activity = focus(moment(0 to 25, 0 to 30, 3 to 40))
        val calendar = activity.findViewById<CalendarView>(R.id.calendarView)!!
        fun marked(day: LocalDate) = calendar.isSelected(day.year, day.monthOfYear, day.dayOfMonth)
        // Waits for today's mark because the calendar fills in only after the data loads.
        until { marked(today) }
        assertTrue(marked(today.minusDays(3)))
        assertFalse(marked(today.minusDays(1)))
        val records = activity.findViewById<TextView>(R.id.tv_records_on_this_month)!!
        // Counts stretches, not days. Early in a month the stretch from three days back falls in
        // the previous month, giving 2 instead of 3.
        val inMonth = listOf(0, 0, 3).count { today.minusDays(it).monthOfYear == today.monthOfYear }
        assertEquals("本月专注 $inMonth 次", records.text.toString())

        // Paging ahead shows next month's title and zero records, because no stretch lies in the
        // future.
        activity.findViewById<View>(R.id.iv_next)!!.performClick()
        val next = today.plusMonths(1)
        assertEquals("${next.year}年${next.monthOfYear}月", activity.findViewById<TextView>(R.id.tv_month)!!.text.toString())
        assertEquals("本月专注 0 次", records.text.toString())
    }

    @Test
    fun chartShowsTheWeeksTotalsWithTodayHighlighted() {
        // 25 + 30 minutes today make 55. The 40 minutes from eight days ago can never fall in the
        // current seven-day week.
        val activity = focus(moment(0 to 25, 0 to 30, 8 to 40))
        // The chart is the view of the fragment tagged f0 and has data only once loading finishes.
        until { (activity.supportFragmentManager.findFragmentByTag("f0")?.view as BarChart?)?.data != null }
        val chart = activity.supportFragmentManager.findFragmentByTag("f0")!!.view as BarChart
        val week = chart.data.getDataSetByIndex(0)
        // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so subtracting 1 gives the bar
        // index. On a Wednesday that is 3 - 1 = 2.
        val day = today.dayOfWeek - 1
        // the stretch of 8 days ago is in last week
        assertEquals((0 until 7).map { if (it == day) 55f else 0f }, (0 until 7).map { week.getEntryForIndex(it).y })
        assertEquals("本周共专注 55分钟", week.label)
        // The highlighted bar's x is today's index, so today is the bar picked out.
        assertEquals(day.toFloat(), chart.highlighted.x)
    }

    @Test
    fun historyListsTheTimedStretchesAndDeletesOne() {
        // One stretch today and one yesterday, and the list shows today's first.
        val id = moment(0 to 25, 1 to 40)
        val activity = Robolectric.buildActivity(FocusHistoryActivity::class.java, Intent().putExtra("id", id)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        // Only laid-out rows have view holders. mapNotNull drops positions without one, so the
        // list can be shorter than itemCount.
        fun titles() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.title_text)?.text?.toString()
        }
        until { titles().size == 2 }
        assertEquals(listOf("25 分钟", "40 分钟"), titles())

        // Delete asks first, and only the dialog's positive button removes the stretch.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { titles() == listOf("40 分钟") }
        // Checks the store as well as the list, so a row removed only from the adapter fails here.
        assertEquals(listOf(40L), TimeSpanQueries.listByMoment(id).map { it.duration.standardMinutes })
    }

    @Test
    fun focusSettingsStoreTheirValuesForTheClock() {
        val activity = Robolectric.buildActivity(FocusSettingsActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityFocusSettingsBinding>(root)!!
        assertEquals("专注时长 25 分钟", binding.pomoSeekbar.titleView.text.toString())
        // Progress sits one below the minutes shown and stored: progress 44 shows 45 minutes, and
        // break progress 9 stores 10.
        binding.pomoSeekbar.seekBar.progress = 44
        binding.breakSeekbar.seekBar.progress = 9
        binding.autoStartSwitch.switchView.isChecked = true
        binding.vibrateSwitch.switchView.isChecked = false
        // Runs pending main-thread work before the title is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("专注时长 45 分钟", binding.pomoSeekbar.titleView.text.toString())
        // OK stores the values and finishes the activity.
        binding.btnOk.performClick()

        assertTrue(activity.isFinishing)
        // A new PomoSettings reads the stored values rather than the screen's copy.
        val stored = PomoSettings()
        assertEquals(listOf(45, 10), listOf(stored.pomoTime, stored.shortBreakTime))
        assertTrue(stored.isAutoNext)
        assertFalse(stored.vibrate)
        // a pomodoro now counts down the stored minutes
        val work = ClockWork.getInstance()
        // A moment with no stretches is enough to start a focus countdown, which should begin at
        // the stored 45 minutes.
        work.start(moment(), ClockWork.TYPE_FOCUS)
        assertEquals("45:00", work.timeString)
        // Stopped so the instance from getInstance() is not left counting down.
        work.stop()
    }
}
