package com.briverex.ticker.service.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.moment.MomentRepository
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.updateShortcut

/**
 * 重新生成开启了快捷方式的 Moment 的动态快捷方式（名称、图标随 Moment 更新）；
 * 没有 Moment 再用快捷方式时全部移除。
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
