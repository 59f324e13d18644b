/*
 * Posts one notification each day around 9:00 that counts the visible moments falling in the
 * coming week. enqueueDailyReminder must be called to set up the daily schedule; it replaces any
 * earlier schedule under the same tag. Each run of doWork filters the moments and passes the list
 * to configureNotification, which builds the title, text and tap action.
 */
package com.briverex.ticker.service.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.moment.MomentRepository
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.inhistory.TodayInHistoryActivity
import com.briverex.ticker.util.abs
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import java.util.Date
import java.util.concurrent.TimeUnit

class TodayInHistoryWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    companion object {
        const val TAG = "TodayInHistoryWorker"

        fun enqueueDailyReminder() {
            val time = DateTime().withHourOfDay(9).withMinuteOfHour(0).withSecondOfMinute(0)
            val now = DateTime.now()
            // Time left until the next 9:00, today or tomorrow
            val start = if (time.isAfterNow()) Duration(now, time) else Duration(time.plusDays(1), now)

            // With a one-day period, the initial delay only sets when the first run happens.
            // WorkManager may then drift from 9:00 over later days.
            val dailyWorkRequest = PeriodicWorkRequest.Builder(
                TodayInHistoryWorker::class.java,
                1,
                TimeUnit.DAYS
            ).addTag(TAG)
                .setInitialDelay(start.getStandardSeconds().abs(), TimeUnit.SECONDS)
                .build()
            WorkManager
                .getInstance(Utils.getApp())
                .enqueueUniquePeriodicWork(
                    TAG, ExistingPeriodicWorkPolicy.REPLACE, dailyWorkRequest
                )
            LogUtils.d("创建每日提醒任务：" + start.toPeriod())
        }
    }

    override suspend fun doWork(): Result {
        val list = ArrayList<Moment>()
        MomentRepository.getVisible().forEach {
            LogUtils.e(
                it.targetDate.isAfter(LocalDate().minusDays(1)) && it.targetDate.isBefore(
                    LocalDate().plusDays(7)
                ),
                it.targetDate.isAfter(LocalDate.now().minusDays(1)),
                it.targetDate.isBefore(LocalDate.now().plusDays(7))
            )
            // Both bounds are exclusive, so this keeps today through today+6. For example, on the
            // 10th it keeps dates 10 through 16.
            if (it.targetDate.isAfter(LocalDate().minusDays(1)) && it.targetDate.isBefore(LocalDate().plusDays(7))) {
                list.add(it)
            }
        }

        LogUtils.d("创建通知！", list.size)
        // The fixed id 10010 means each run's notification takes the place of the previous one.
        NotificationUtils.notify(10010) { builder -> configureNotification(list, builder) }
        return Result.success()
    }

    private fun configureNotification(list: List<Moment>, builder: NotificationCompat.Builder) {
        val intent = Intent(context, TodayInHistoryActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time and
        // updates its extras.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val simpleDateFormat =
            TimeUtils.getSafeDateFormat(context.getString(R.string.format_date))
        val date = simpleDateFormat.format(Date())
        // An empty list gets the generic history text. Otherwise the count of upcoming moments
        // goes into the message.
        val text =
            if (list.isEmpty()) context.getString(R.string.see_history_of_today) else
                context.getString(R.string.events_approching, list.size)
        builder.setContentTitle(context.getString(R.string.today_is, date))
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setContentText(text)
            .setAutoCancel(true)
            .setOngoing(false)
            .setChannelId("CHANNEL_ALERT_ID")
            .setContentIntent(pendingIntent)
    }
}
