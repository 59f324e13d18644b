/*
 * Reacts to system broadcasts: after boot it restores scheduled refreshing, and when the date
 * changes it queues a single immediate refresh.
 */
package com.briverex.ticker.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.util.AndroidVersion
import app.moment.MomentRepository

class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) { //如果是开机启动

            Log.d("iTime", "On boot completed")
            //当前有任务则重新启动
            val count = MomentRepository.countActive()
            // After boot, periodic work is rescheduled and shortcuts refreshed only when at least
            // one moment is active; with zero active moments nothing is scheduled.
            if (count > 0) {
                RefreshWorker.enqueuePeriodicWork(context)
                AndroidVersion.refreshShortcuts(context)
            }
        } else if (Intent.ACTION_DATE_CHANGED == intent.action) { //刷新所有跟日期相关的程序
            LogUtils.d("ACTION_DATE_CHANGED")
            RefreshWorker.enqueueOneTimeWork(context)
        } else if (Intent.ACTION_CONFIGURATION_CHANGED == intent.action) {
            LogUtils.d("ACTION_DATE_CHANGED")
        }
    }
}
