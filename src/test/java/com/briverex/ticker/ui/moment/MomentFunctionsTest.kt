/*
 * Works the detail screen's functions bar on moments saved through a helper: each test opens
 * MomentActivity for the moment's id, waits for the bar's data, taps its buttons, and checks the
 * stored moment and the system services Robolectric shadows. The waits drive the main looper by
 * hand, because the bar's data arrives from another thread. Tests that fix the Joda clock and the
 * Glide instance are reset after each test.
 */
package com.briverex.ticker.ui.moment

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.database.DatabaseUtils
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.moment.MomentRepository
import com.briverex.ticker.FakeCalendar
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentMomentBinding
import com.briverex.ticker.databinding.FragmentMomentFunctionsBinding
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.drawable.PlayPauseDrawable
import com.bumptech.glide.Glide
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The detail screen's functions bar, used as a person would on a stored moment. */
@RunWith(RobolectricTestRunner::class)
class MomentFunctionsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * detail and bar are set only by open, so every test calls open before touching them.
     */
    private lateinit var detail: MomentActivity
    private lateinit var bar: FragmentMomentFunctionsBinding

    @Before
    fun store() = StoreRule.openStore()

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        // Glide is torn down so the next test does not reuse this one's instance.
        Glide.tearDown()
    }

    /**
     * The uuid equals the name, and the default date lies 10 days ahead; edit runs before the
     * save, so its changes are what get stored.
     */
    private fun moment(name: String, edit: Moment.() -> Unit = {}) = Moment().apply {
        this.name = name
        uuid = name
        solarDate = LocalDate.now().plusDays(10)
        edit()
        MomentRepository.saveMoment(this)
    }

    /**
     * Reads the moment from the store again so the checks see saved values, not the test's copy.
     */
    private fun stored(m: Moment) = MomentRepository.getById(m.id)!!

    /** Opens [m]'s detail screen and waits for the bar to show it (the store's data comes on another thread). */
    private fun open(m: Moment) {
        detail = Robolectric.buildActivity(MomentActivity::class.java, Intent(app, MomentActivity::class.java).putExtra("id", m.id)).setup().get()
        bar = DataBindingUtil.getBinding(detail.supportFragmentManager.findFragmentById(R.id.functions_container)!!.requireView())!!
        // The fourth button's icon turning into a PlayPauseDrawable is taken as the sign that the
        // moment's data has arrived.
        until { bar.btnFunc4.iconView.drawable is PlayPauseDrawable }
    }

    /**
     * Unlike AccountTesting's until, this one fails the test with "timed out" when the condition
     * is still false after 10 seconds.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }

    /**
     * Clicks a button of the most recent AlertDialog, then runs the main looper so the click's
     * effects take place.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pauseThenResumeIsStoredAndTheCountdownFollows() {
        val start = DateTime(2026, 3, 1, 12, 0)
        DateTimeUtils.setCurrentMillisFixed(start.millis)
        // From Feb 19 to noon on Mar 1, 2026 is 10 days, which is what the card shows first.
        val term = moment("开学") { solarDate = LocalDate(2026, 2, 19) }
        open(term)
        val card: FragmentMomentBinding = DataBindingUtil.getBinding(detail.supportFragmentManager.findFragmentById(R.id.card_container)!!.requireView())!!
        until { card.countdownView.text.contains("10天") }

        bar.btnFunc4.performClick()
        until { stored(term).pauseAt != null && bar.btnFunc4.title == "继续" }
        // The pause is stamped with the fixed clock, start.
        assertEquals(start.millis, stored(term).pauseAt!!.millis)
        // two days on, a paused count stands still
        DateTimeUtils.setCurrentMillisFixed(start.plusDays(2).millis)
        // The clock moves two days ahead and the looper runs two seconds, giving the card time to
        // redraw if it would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(card.countdownView.text.toString(), card.countdownView.text.contains("10天"))

        bar.btnFunc4.performClick()
        // After the resume the card counts the full 12 days from Feb 19 to Mar 3, including the
        // two paused days.
        until { stored(term).pauseAt == null && card.countdownView.text.contains("12天") }
        assertEquals("暂停", bar.btnFunc4.title)
    }

    @Test
    fun pinningPostsTheMomentsNotificationAndUnpinningRemovesIt() {
        val wedding = moment("婚礼")
        open(wedding)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        bar.btnFunc1.performClick()
        // Matched by the notification title starting with the moment's name.
        until { manager.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("婚礼") } }
        assertTrue(stored(wedding).isShowNotification)
        assertTrue(bar.btnFunc1.isChecked())

        bar.btnFunc1.performClick()
        until { manager.allNotifications.isEmpty() }
        assertFalse(stored(wedding).isShowNotification)

        // with notifications off, the system settings open instead
        manager.setNotificationsEnabled(false)
        bar.btnFunc1.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(detail).nextStartedActivity.action)
        assertFalse(stored(wedding).isShowNotification)
    }

    @Test
    fun aShortcutIsUnlockedBySharingAndRefusedPastFour() {
        val trip = moment("旅行")
        open(trip)
        // the free tier has to share the app first
        bar.btnFunc2.performClick()
        assertEquals(app.getString(R.string.share_to_unlock), ShadowToast.getTextOfLatestToast())
        assertFalse(bar.btnFunc2.isChecked())
        // The neutral button and then the positive button lead to a share chooser.
        dialogButton(AlertDialog.BUTTON_NEUTRAL)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).nextStartedActivity.action)

        bar.btnFunc2.performClick()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // The shortcut id equals the moment's name, which the helper also uses as its uuid.
        until { shortcuts.dynamicShortcuts.any { it.id == "旅行" } }
        assertTrue(stored(trip).isShowShortcut)

        // four moments with shortcuts are the most
        (1..3).forEach { moment("节日$it") { isShowShortcut = true } }
        open(moment("第五个"))
        bar.btnFunc2.performClick()
        assertEquals(app.getString(R.string.shortcut_limited), ShadowToast.getTextOfLatestToast())
        assertFalse(bar.btnFunc2.isChecked())
        // The refused fifth moment leaves the count at 4.
        assertEquals(4L, MomentRepository.countShortcutEnabled())
    }

    @Test
    fun theCalendarEventIsWrittenAndRemoved() {
        val calendar = FakeCalendar.register()
        val exam = moment("考试")
        open(exam)
        // without the permission it is asked for and nothing is written
        bar.btnFunc3.performClick()
        // Without the permission the click requests WRITE_CALENDAR and writes neither the local
        // record nor the calendar row.
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(detail).lastRequestedPermission.requestedPermissions[0])
        assertFalse(bar.btnFunc3.isChecked())
        assertFalse(CalendarEventRepository.exists(exam.id))

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        bar.btnFunc3.performClick()
        // The local record holds the calendar event id, which the query below uses.
        val eventId = CalendarEventRepository.findById(exam.id)!!.eventId!!
        calendar.db.rawQuery("SELECT title, allDay FROM events WHERE _id = ?", arrayOf("$eventId")).use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(0), it.getString(0).contains("考试"))
            // a moment without a time is an all-day event
            assertEquals(1, it.getInt(1))
        }

        bar.btnFunc3.performClick()
        assertFalse(CalendarEventRepository.exists(exam.id))
        // Removing the event also leaves the calendar's events table empty.
        assertEquals(0L, DatabaseUtils.queryNumEntries(calendar.db, "events"))
    }

    @Test
    fun anAnniversaryOpensTheFormatPageInsteadOfPausing() {
        // The moment lies two years in the past.
        val love = moment("相识") { type = MomentType.ANNIVERSARY; solarDate = LocalDate.now().minusYears(2) }
        open(love)
        // For this type the pause button is hidden and the fifth button takes its place.
        assertEquals(View.GONE, bar.btnFunc4.visibility)
        assertEquals(View.VISIBLE, bar.btnFunc5.visibility)
        bar.btnFunc5.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(detail).nextStartedActivity
        assertEquals(MyFlutterActivity::class.java.name, page.component!!.className)
        // The route carries the moment's id, which is also passed as a separate extra.
        assertEquals("/moment/${love.id}/format", page.getStringExtra(MyFlutterActivity.EXTRA_ROUTE))
        assertEquals(love.id, page.getLongExtra(MyFlutterActivity.EXTRA_MOMENT_ID, -1))
    }
}
