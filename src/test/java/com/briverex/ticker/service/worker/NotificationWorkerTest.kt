/*
 * Checks the notifications for pinned moments: how one is built, how the worker groups several
 * under a summary, what deleting a moment leaves behind, and when no summary appears. Joda time is
 * fixed at noon on 2026-03-01 before each test so the countdowns are stable. Every test waits
 * through waitFor, because pictures load on Glide's threads while posting happens on the main
 * thread. Notifications are told apart by their id extra, which the summary lacks, so momentId
 * returns -1 for it.
 */
package com.briverex.ticker.service.worker

import android.app.Notification
import android.app.NotificationManager
import androidx.preference.PreferenceManager
import androidx.work.testing.TestWorkerBuilder
import app.moment.MomentManager
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.ext.formatDate
import com.bumptech.glide.Glide
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter over the shadow NotificationManager, read again on each access so waitFor sees new
     * posts.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun noon() = DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 12, 0).millis)

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        // Glide is one per process: the next test starts it with its own Application
        Glide.tearDown()
    }

    /** the pictures load on Glide's threads; the notifications are built on the main thread */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after ten seconds without failing; the assertion after the wait is what reports
        // a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * A moment with isShowNotification set is what these tests treat as pinned; its other fields
     * keep their defaults.
     */
    private fun pinned(name: String, date: LocalDate) =
        Moment().apply { this.name = name; solarDate = date; isShowNotification = true }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * Moment notifications carry the moment's id in their extras; -1 marks one without it, such as
     * the group summary.
     */
    private fun Notification.momentId() = extras.getLong("id", -1)

    @Test
    fun aPinnedMomentsNotificationStaysAndReadsItsCountdownAndDate() {
        // The id is set by hand because this moment is never saved; the helper is called directly
        // rather than through the worker.
        val exam = pinned("考试", LocalDate(2026, 3, 10)).apply { id = 7 }
        var built: Notification? = null
        // The notification arrives through the callback once its picture has loaded, so the test
        // stores it and waits for it.
        NotificationHelper.loadMomentNotificationImage(exam, false,
            object : NotificationHelper.NotificationCallback {
                override fun onNotificationReady(notification: Notification) {
                    built = notification
                }
            })
        waitFor { built != null }

        val notification = built!!
        assertEquals("考试，只剩8天", notification.title())
        // its date in the app's language, as the detail screen shows it
        assertEquals(exam.formatDate(), notification.text())
        // The ongoing flag is set, so the user cannot swipe the notification away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(NotificationHelper.CHANNEL_NOTIFICATION_ID, notification.channelId)
    }

    @Test
    fun theWorkerFoldsThePinnedMomentsUnderOneSummary() {
        StoreRule.openStore()
        val exam = pinned("考试", LocalDate(2026, 3, 10)).also { MomentRepository.saveMoment(it) }
        val move = pinned("搬家", LocalDate(2026, 3, 21)).also { MomentRepository.saveMoment(it) }
        // Not pinned, so it gets no notification; the expected total is two moment notifications
        // plus one summary.
        MomentRepository.saveMoment(Moment().apply { name = "旅行"; solarDate = LocalDate(2026, 4, 1) })

        TestWorkerBuilder<NotificationWorker>(app, Executors.newSingleThreadExecutor()).build().doWork()
        waitFor { posted.size == 3 }

        // The summary is the only post without an id extra.
        val summary = posted.single { it.momentId() == -1L }
        // Its text counts the pinned moments, two here.
        assertEquals("共 2 个事件", summary.text())
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        // Taking out the summary leaves the per-moment notifications, keyed by moment id.
        val byMoment = (posted - summary).associateBy { it.momentId() }
        assertEquals(setOf(exam.id, move.id), byMoment.keys)
        assertTrue(byMoment.getValue(exam.id).title().contains("考试"))
        assertTrue(byMoment.getValue(move.id).title().contains("搬家"))
        assertTrue(byMoment.values.all { it.flags and Notification.FLAG_ONGOING_EVENT != 0 })
    }

    @Test
    fun deletingOneMomentLeavesTheOthersNotifications() {
        StoreRule.openStore()
        // Started for this test only, around the delete through MomentManager; it is stopped at
        // the end of the test.
        TestWork.start()
        val exam = pinned("考试", LocalDate(2026, 3, 10)).also { MomentRepository.saveMoment(it) }
        // due this evening, as the moments whose countdown the app follows closely
        val move = pinned("搬家", LocalDate(2026, 3, 1)).apply { time = LocalTime(18, 0) }.also { MomentRepository.saveMoment(it) }
        TestWorkerBuilder<NotificationWorker>(app, Executors.newSingleThreadExecutor()).build().doWork()
        // Two moment notifications plus the summary.
        waitFor { posted.size == 3 }

        MomentManager.deleteMoment(app, exam)
        // Any summary is removed from the list, so only moment notifications are compared: the
        // deleted moment's notification is gone and the other one remains.
        assertEquals(listOf(move.id), posted.map { it.momentId() } - (-1L))
        TestWork.stop()
    }

    @Test
    fun oneMomentOrFoldingOffPostsNoSummary() {
        StoreRule.openStore()
        val exam = pinned("考试", LocalDate(2026, 3, 10)).also { MomentRepository.saveMoment(it) }

        TestWorkerBuilder<NotificationWorker>(app, Executors.newSingleThreadExecutor()).build().doWork()
        waitFor { posted.isNotEmpty() }
        // A single pinned moment gets only its own notification, with no summary.
        assertEquals(listOf(exam.id), posted.map { it.momentId() })

        // folding turned off in the settings: each moment on its own
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("zai3euNgeish", false).commit()
        val move = pinned("搬家", LocalDate(2026, 3, 21)).also { MomentRepository.saveMoment(it) }
        TestWorkerBuilder<NotificationWorker>(app, Executors.newSingleThreadExecutor()).build().doWork()
        // The first run's notification is still posted, so there are two posts in all and neither
        // is a summary.
        waitFor { posted.size == 2 }
        assertEquals(setOf(exam.id, move.id), posted.map { it.momentId() }.toSet())
    }
}
