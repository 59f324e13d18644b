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
import com.blankj.utilcode.util.k0_2
import com.blankj.utilcode.util.l1_2
import com.blankj.utilcode.util.o0_2
import com.blankj.utilcode.util.p1_2
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.inhistory.TodayInHistoryActivity
import com.briverex.ticker.util.absLong
import org.joda.time.c_2
import org.joda.time.k_2
import org.joda.time.t_2
import java.util.Date
import java.util.concurrent.TimeUnit

class TodayInHistoryWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    companion object {
        const val TAG = "TodayInHistoryWorker"

        fun enqueueDailyReminder() {
            // Periodic work then repeats once a day from that first run, so the reminder keeps
            // roughly the same time of day.
            val time = c_2().g2(9).l2(0).o2(0)
            val now = c_2.k1()
            // Time left until the next 9:00, today or tomorrow
            val start = if (time.d()) k_2(now, time) else k_2(time.y1(1), now)

            val dailyWorkRequest = PeriodicWorkRequest.Builder(
                TodayInHistoryWorker::class.java,
                1,
                TimeUnit.DAYS
            ).addTag(TAG)
                .setInitialDelay(absLong(start.T()), TimeUnit.SECONDS)
                .build()
            WorkManager
                .getInstance(p1_2.a())
                .enqueueUniquePeriodicWork(
                    TAG, ExistingPeriodicWorkPolicy.REPLACE, dailyWorkRequest
                )
            k0_2.l("创建每日提醒任务：" + start.f())
        }
    }

    override suspend fun doWork(): Result {
        val list = ArrayList<Moment>()
        MomentRepository.getVisible().forEach {
            k0_2.o(
                it.targetDate.x(t_2().A0(1)) && it.targetDate.z(
                    t_2().T0(7)
                ),
                it.targetDate.x(t_2.I0().A0(1)),
                it.targetDate.z(t_2.I0().T0(7))
            )
            // A moment is listed only when its target date falls in the window tested against one
            // day and seven days from now.
            if (it.targetDate.x(t_2().A0(1)) && it.targetDate.z(t_2().T0(7))) {
                list.add(it)
            }
        }

        k0_2.l("创建通知！", list.size)
        // The notification shows even when no moment matches, with a prompt to view today's
        // history instead of a count.
        o0_2.h(10010) { builder -> configureNotification(list, builder) }
        return Result.success()
    }

    private fun configureNotification(list: List<Moment>, builder: NotificationCompat.Builder) {
        val intent = Intent(context, TodayInHistoryActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification replaces the extras of the previous one.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val simpleDateFormat =
            l1_2.O(context.getString(R.string.format_date))
        val date = simpleDateFormat.format(Date())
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
