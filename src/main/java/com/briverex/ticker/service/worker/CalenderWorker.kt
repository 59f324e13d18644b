package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.util.CalendarHelper

/**
 * 更新已写入系统日历的 Moment 事件：标题里的倒数天数每天都变，重复的 Moment 日期会后移。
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
