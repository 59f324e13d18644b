/*
 * Runs one refresh pass of the app's scheduled state, either every 15 minutes or once on demand.
 * doWork queues a fixed chain of four follow-up workers and checks the shared ClockWork focus
 * timer against MomentRepository. It then updates widgets, the real-time service and the overlay
 * on the main thread, and finally reschedules moments and alarms.
 */
package com.briverex.ticker.service.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.moment.AlarmRepository
import app.moment.MomentManager
import app.moment.MomentRepository
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.service.AppService
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.widget.WidgetTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class RefreshWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    val handler = Handler(context.mainLooper)

    private var refreshPendingIntent = AndroidVersion.pendingService(
        context, 803,
        Intent(context, AppService::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    companion object {
        // The unique name is the class name and the policy is REPLACE, so calling this again drops
        // the current schedule and starts a new one. The 5-minute flex lets each run fall in the
        // last 5 minutes of each 15-minute period, and 15 minutes is WorkManager's minimum
        // periodic interval.
        fun enqueuePeriodicWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val workRequest =
                PeriodicWorkRequest.Builder(RefreshWorker::class.java, 15L, TimeUnit.MINUTES, 5, TimeUnit.MINUTES).build()
            workManager.enqueueUniquePeriodicWork(
                RefreshWorker::class.java.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        }

        // This uses a separate unique name, so a one-shot run never replaces the periodic
        // schedule. REPLACE cancels a one-shot run that is still pending.
        fun enqueueOneTimeWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequestBuilder<RefreshWorker>().build()
            workManager.enqueueUniqueWork("REFRESH_WORKER", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            val worker1 = OneTimeWorkRequest.from(IconShortcutWorker::class.java)
            val worker2 = OneTimeWorkRequest.from(CalenderWorker::class.java)
            val worker3 = OneTimeWorkRequest.from(NotificationWorker::class.java)

            // The chain runs one worker at a time in the order given, and a failed step stops the
            // steps after it. enqueue returns without waiting, so the rest of doWork runs while
            // the chain is still going.
            WorkManager.getInstance(context)
                .beginWith(worker1)
                .then(worker2)
                .then(worker3)
                // the subscribed calendar (ICS) is read again too
                .then(OneTimeWorkRequest.from(ICalendarWorker::class.java))
                .enqueue()

            val work = ClockWork.getInstance()
            // A running timer is kept only while its moment still exists as TIME_USAGE, and then
            // FocusService gets action 202. Otherwise the timer is stopped, so it does not keep
            // counting for a moment that is gone or has changed type.
            if (work.isStarted) {
                if (MomentRepository.existsByIdAndType(
                        work.momentId,
                        MomentType.TIME_USAGE
                    )
                ) {
                    val intent = Intent(context, FocusService::class.java)
                    intent.putExtra("action", 202)
                    // From Android O, a service started from the background must be started as a
                    // foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent)
                    } else {
                        context.startService(intent)
                    }
                } else {
                    work.stop()
                }
            }
            // The widget, service and overlay updates are made on the main thread. delay suspends
            // the coroutine for one second without blocking that thread.
            withContext(Dispatchers.Main) {
                delay(1000)
                WidgetTools.updateAllWidget(context)
                if (RealTimeService.isRunning(context)) {
                    RealTimeService.update(context)
                }
                OverlapManager.showOverlap()
            }

            MomentManager.rescheduleMoments()

            // 重新安设闹钟
            AlarmRepository.getAllAlarms().forEach { alarm ->
                val targetId = alarm.moment.targetId
                // Only alarms whose target moment is active are refreshed. The others are left as
                // they are.
                if (MomentRepository.isActiveById(targetId)) {
                    AlarmRepository.refreshAlarm(alarm)
                }
            }

            // Success is returned whatever the chained workers later report.
            Result.success()
        }
    }
}
