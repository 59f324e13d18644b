/*
 * Builds one notification for each moment that has notifications enabled, then posts them either
 * separately or under an inbox-style group summary. doWork loads and sorts the moments, posts a
 * runnable to the base worker's handler and returns success at once, before anything is shown. The
 * runnable resets the shared list and index and requests the first notification. Each
 * onNotificationReady callback stores the result and requests the next one, so the moments are
 * built strictly one after another, and nothing is posted until the last one is ready.
 */
package com.briverex.ticker.service.worker

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.NotificationIds
import com.briverex.ticker.util.ext.sortMomentsByMode
import app.moment.MomentRepository

class NotificationWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters), NotificationHelper.NotificationCallback {

    /**
     * Position of the moment whose notification is being built; each callback advances it and the
     * runnable resets it.
     */
    var index = 0
    private lateinit var notificationMoments: MutableList<Moment>
    private val mNotifications: MutableList<Notification> = ArrayList()
    /**
     * When true, which is the default, two or more notifications are also grouped under a summary
     * notification.
     */
    private val foldNotification by PreferenceDelegate("zai3euNgeish", true)

    companion object {
        val KEY_CLEAR_NOTIFICATION = "CLEAR_NOTIFICATION"
    }

    private val mManager = NotificationManagerCompat.from(context)

    override fun doWork(): Result {
        notificationMoments = MomentRepository.getNotificationEnabled().toMutableList()
        notificationMoments.sortMomentsByMode(2)

        if (notificationMoments.isNotEmpty()) {
            // When this optional input flag is set, any existing summary is removed before the new
            // set is posted.
            if (inputData.getBoolean(KEY_CLEAR_NOTIFICATION, false)) {
                mManager.cancel(NotificationIds.SUMMARY_NOTIFICATION_ID)
            }
            handler.post(notificationRunnable)
        } else {
            // With no moments left only the summary is cancelled; notifications for single moments
            // are not cancelled here.
            mManager.cancel(NotificationIds.SUMMARY_NOTIFICATION_ID)
        }
        return Result.success()
    }

    //从第一条开始逐条生成通知
    private val notificationRunnable = Runnable {
        LogUtils.i("UPDATING NOTIFICATION SIZE:" + notificationMoments.size)
        mNotifications.clear()
        index = 0
        NotificationHelper.loadMomentNotificationImage(notificationMoments[index], false, this@NotificationWorker)
    }

    override fun onNotificationReady(notification: Notification) {

        mNotifications.add(notification)
        index++

        if (index < notificationMoments.size) {
            NotificationHelper.loadMomentNotificationImage(notificationMoments[index], false, this)
        }
        // Only the callback for the last moment reaches this: with 3 moments, the third callback
        // leaves index at 3 and the list size at 3, so posting starts there.
        if (mNotifications.size == notificationMoments.size) {
            if (mNotifications.size == 1) {

                // Each notification is posted under the moment id read from its extras, narrowed
                // from Long to Int.
                mManager.notify(
                    mNotifications[0].extras.getLong("id").toInt(),
                    mNotifications[0]
                )
            } else {
                if (!foldNotification) {
                   for (n in mNotifications) {
                       mManager.notify(n.extras.getLong("id").toInt(), n)
                   }
                    return
                }
                //折叠为一条汇总通知
                val content = context.getString(R.string.notification_total_moment)
                val style: NotificationCompat.InboxStyle = NotificationCompat.InboxStyle()
                    .setSummaryText(String.format(content, mNotifications.size))
                for (n in mNotifications) {
                    style.addLine(n.extras.getString("summary"))
                }
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "CHANNEL_NOTIFICATION_ID")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setSmallIcon(R.drawable.ic_stat_notify)
                    .setContentText(String.format(content, mNotifications.size))
                    .setStyle(style)
                    .setShowWhen(false)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setGroup("com.example.countdown.notification")
                    .setGroupSummary(true)
                // The summary is posted before its children, under a fixed id, so later runs
                // replace it instead of adding a second one.
                mManager.notify(NotificationIds.SUMMARY_NOTIFICATION_ID, builder.build())
                for (n in mNotifications) {
                    mManager.notify(n.extras.getLong("id").toInt(), n)
                }
            }
        }
    }

}
