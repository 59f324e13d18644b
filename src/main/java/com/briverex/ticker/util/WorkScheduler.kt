/*
 * Wraps WorkManager for one-off delayed jobs and reports whether the app still has anything that
 * needs scheduling. Unique jobs are keyed by the worker's class name, so cancelUniqueWork must be
 * given that name to stop a job queued by enqueueUniqueDelayed. The query methods read the moment
 * and calendar repositories. hasAnyData combines them and, through clearDynamicShortcuts, may
 * remove launcher shortcuts as a side effect.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.pm.ShortcutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.util.ext.targetDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.sign
import app.moment.MomentRepository
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Seconds

object WorkScheduler {
    fun cancelUniqueWork(id: String) {
        com.blankj.utilcode.util.LogUtils.d("cancelUniqueWork:$id")
        WorkManager.getInstance(Utils.getApp()).cancelUniqueWork(id)
    }

    fun <T : ListenableWorker> enqueueUniqueDelayed(
        context: Context,
        clazz: Class<T>,
        delay: Long = 0
    ) {
        val instance = WorkManager.getInstance(context)
        // delay is in milliseconds, and the default 0 lets the job run as soon as WorkManager
        // allows. REPLACE cancels a still-pending request for the same worker class.
        val request = OneTimeWorkRequest.Builder(clazz)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        // The unique work name is the worker's class name
        instance.enqueueUniqueWork(
            clazz.name,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun <T : ListenableWorker> enqueueDelayed(context: Context, clazz: Class<T>, delay: Long = 0) {
        // Not unique, so each call adds another request and repeated calls run the worker that
        // many times.
        WorkManager.getInstance(context)
            .enqueue(
                OneTimeWorkRequest.Builder(clazz)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .build()
            )
    }

    /**
     * Moments that are not paused, fall on today and are at most five minutes past.
     */
    fun getActiveMoments(): List<Moment> {
        val now = DateTime.now()
        return MomentRepository.getVisible().filter {
            // Paused moments are dropped outright.
            if (it.pauseAt != null) {
                false
            } else {
                val target = it.targetDateTime()
                // daysBetween counts whole 24-hour spans, so 0 means the target is less than a day
                // away in either direction. After that only the seconds check decides: a target 23
                // hours ahead or 4 minutes ago passes, while one 6 minutes ago fails.
                val sign = Days.daysBetween(now, target).days
                when (sign.sign) {
                    0 -> Seconds.secondsBetween(now, target).seconds >= -5 * 60
                    else -> false
                }
            }
        }

    }

    /**
     * Removes all dynamic shortcuts when no moment uses one; returns true if some moment still does.
     */
    fun clearDynamicShortcuts(context: Context): Boolean {
        // On versions without shortcut support nothing is touched and false is returned.
        if (AndroidVersion.supportsShortcuts()) {
            if (MomentRepository.countShortcuts() == 0L) {
                context.getSystemService(ShortcutManager::class.java)!!.removeAllDynamicShortcuts()
            } else {
                return true
            }
        }
        return false
    }

    fun hasCalendarEvents(): Boolean {
        return CalendarEventRepository.count() != 0L
    }

    fun hasMoments(): Boolean {
        return MomentRepository.countNotificationEnabled() > 0
    }

    fun hasAnyData(context: Context): Boolean {
        // Short-circuit order matters here: shortcuts are cleared only when there are no calendar
        // events and no moments with notifications enabled.
        return hasCalendarEvents() || hasMoments() || clearDynamicShortcuts(context)
    }
}
