package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.util.CalendarHelper

/**
 * Updates the moments' events written to the system calendar: the days counted in the title change every day, a repeating moment's date moves on.
 */
class CalenderWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    override fun doWork(): Result {
        // Without the permission there is nothing to update; success lets the chain go on.
        if (CalendarHelper.hasCalendarPermissions(context)) {
            CalendarEventRepository.getAll().forEach { CalendarHelper.saveCalendarEvent(context, it) }
        }
        return Result.success()
    }
}
