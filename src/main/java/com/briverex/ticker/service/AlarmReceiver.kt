/*
 * Runs when a reminder alarm fires: looks up the alarm and its moment, removes the stored alarm
 * entry, and posts the notification once the moment's picture is loaded.
 */
package com.briverex.ticker.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.moment.AlarmRepository
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.NotificationIds

/**
 * The target of the reminder alarms AlarmScheduler sets: shows the reminder notification of the
 * alarm's moment.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing alarm, or an alarm with no linked moment, ends the call without a
        // notification.
        val alarm = AlarmRepository.getAlarmById(intent.getLongExtra("id", -1)) ?: return
        val moment = alarm.moment.target ?: return
        // Fired alarms no longer need restoring after a reboot.
        context.getSharedPreferences("app_alarm", Context.MODE_PRIVATE).edit { remove(alarm.id.toString()) }
        // goAsync keeps the broadcast alive while the picture loads; finish in the callback
        // releases it.
        val result = goAsync()
        NotificationHelper.loadMomentBitmap(moment, object : NotificationHelper.NotificationCallback {
            override fun onNotificationReady(notification: Notification) {
                NotificationManagerCompat.from(context)
                    .notify(NotificationIds.APPROACHING_OFFSET + moment.id.toInt(), notification)
                result.finish()
            }
        })
    }
}
