package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.moment.MomentRepository
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.updateShortcut

/**
 * Rebuilds the dynamic shortcuts of the moments that have one turned on (name and icon follow the moment);
 * removes them all once no moment uses a shortcut any more.
 */
class IconShortcutWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    override fun doWork(): Result {
        // false: no moment uses a shortcut (they were all removed) or the system has none
        if (WorkScheduler.clearDynamicShortcuts(context)) {
            val moments = MomentRepository.getShortcutEnabled()
            // Glide starts loading the icons on the main thread
            handler.post { moments.forEach { it.updateShortcut(context) } }
        }
        return Result.success()
    }
}
