/*
 * Background job that runs the calendar subscription in ICalendarUtil and reports success whenever
 * subscribe returns without throwing.
 */
package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.briverex.ticker.util.calendar.ICalendarUtil

class ICalendarWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        ICalendarUtil.subscribe()
        return Result.success()
    }

}
