/*
 * Runs the daily reminder worker and checks the notification it posts, then checks how the
 * reminder is scheduled. The notification's text counts the moments due within the coming week, or
 * shows an invitation when none are due. It goes to the alert channel and opens
 * TodayInHistoryActivity when tapped. Scheduling is periodic, once a day, with a first delay that
 * runs until the next nine o'clock. Enqueueing again replaces the earlier request, and after each
 * test the Joda clock is restored and WorkManager stopped.
 */
package com.briverex.ticker.service.worker

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.testing.TestListenableWorkerBuilder
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.ui.inhistory.TodayInHistoryActivity
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TodayInHistoryWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        TestWork.stop()
    }

    /**
     * Runs the worker to completion and expects exactly one posted notification, which it returns.
     */
    private fun remind(): Notification {
        runBlocking { TestListenableWorkerBuilder<TodayInHistoryWorker>(app).build().doWork() }
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun theNineOClockReminderCountsTheMomentsOfTheComingWeek() {
        StoreRule.openStore()
        MomentRepository.saveMoment(Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(3) })
        // Thirty days ahead falls outside the week, so only the moment three days out is counted
        // and the text reads 1.
        MomentRepository.saveMoment(Moment().apply { name = "旅行"; solarDate = LocalDate.now().plusDays(30) })

        val reminder = remind()
        // The expected title uses the device's current date in the same pattern; the Joda clock is
        // not fixed in this test.
        val today = SimpleDateFormat("yyyy年M月d日").format(Date())
        assertEquals("今天是 $today", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("1 个事件即将到来", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationHelper.CHANNEL_ALERT_ID, reminder.channelId)
        // The saved Intent behind the content intent shows which activity a tap opens.
        assertEquals(TodayInHistoryActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun withNothingComingItInvitesToTodayInHistory() {
        StoreRule.openStore()
        // With an empty store nothing is coming, so the text is the invitation.
        assertEquals("看看历史上的今天", remind().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theDailyReminderFirstComesAtTheNextNineOClock() {
        // Only this test needs WorkManager; the clock is pinned after WorkManager starts.
        val work = TestWork.start()
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 12, 0).millis)
        TodayInHistoryWorker.enqueueDailyReminder()
        val afterNoon = work.getWorkInfosForUniqueWork(TodayInHistoryWorker.TAG).get().single()
        // At 12:00 the next nine o'clock is 09:00 the following day, 21 hours away.
        assertEquals(TimeUnit.HOURS.toMillis(21), afterNoon.initialDelayMillis)
        // After the first run it repeats every day.
        assertEquals(TimeUnit.DAYS.toMillis(1), afterNoon.periodicityInfo!!.repeatIntervalMillis)

        // enqueued again (each start does) it replaces the one before
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 2, 7, 30).millis)
        // At 07:30 the next nine o'clock is the same morning, 90 minutes away.
        TodayInHistoryWorker.enqueueDailyReminder()
        // The replaced request stays listed as CANCELLED, so only live requests are kept, and
        // exactly one remains.
        val early = work.getWorkInfosForUniqueWork(TodayInHistoryWorker.TAG).get().filter { it.state != WorkInfo.State.CANCELLED }
        assertEquals(listOf(TimeUnit.MINUTES.toMillis(90)), early.map { it.initialDelayMillis })
    }
}
