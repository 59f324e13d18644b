/*
 * Checks the reminder path end to end under Robolectric. Saving an alarm for a stored moment
 * schedules exactly one alarm, and firing that alarm's PendingIntent posts a notification titled
 * with the moment's name. Removing the alarm then cancels the schedule. Before each test the store
 * is opened and exact alarms are permitted, because createAlarm schedules through the shadow
 * AlarmManager as soon as it is called.
 */
package com.briverex.ticker.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.moment.AlarmRepository
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access reads the shadow of the AlarmManager service afresh; the test reads
     * it once after scheduling and again after removal.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun store() {
        StoreRule.openStore()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun reminderIsScheduledAndItsAlarmPostsTheMomentsNotification() {
        val exam = Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(3) }
        MomentRepository.saveMoment(exam)
        AlarmRepository.createAlarm(Alarm(Duration.standardHours(1), "考试前一小时").apply { moment.target = exam })

        val scheduled = alarms.scheduledAlarms.single()
        // The trigger is the moment's target time minus the alarm's duration: a moment three days
        // out with a one-hour alarm fires one hour before its target, compared in epoch
        // milliseconds.
        assertEquals(exam.targetDateTime().minusHours(1).millis, scheduled.triggerAtMs)
        // Sending the operation stands in for the system delivering the alarm to the receiver.
        scheduled.operation!!.send()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted asynchronously, so the loop sleeps and drains the main looper
        // for up to ten seconds until the title appears.
        val deadline = System.currentTimeMillis() + 10_000
        fun titles() = notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }
        while ("考试" !in titles() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue("考试" in titles())

        // removing the moment's alarm cancels the one scheduled
        AlarmRepository.removeAlarm(exam.id)
        // removeAlarm is given the moment's id here, and the scheduled list must be empty right
        // after it returns, with no looper idling in between.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
