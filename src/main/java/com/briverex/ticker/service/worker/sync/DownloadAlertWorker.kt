/*
 * Background sync job that downloads alerts from the server and adds a local alarm for each one
 * that has none yet. doWork passes request the download call, a handler for the returned list and
 * an error handler that only logs, then reports success.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.AlertApi
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.moment.AlarmRepository
import app.moment.AlarmStore
import app.moment.MomentRepository

class DownloadAlertWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),
    KoinComponent {

    /**
     * Resolved lazily through Koin on its first use inside doWork.
     */
    private val alertApi by inject<AlertApi>()

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        request(
            { alertApi.downloadAlerts() },
            {
                val webAlerts = it.data
                LogUtils.i("同步提醒：${webAlerts.size}个")
                // An alert is skipped when its moment uuid already has a local alarm or matches no
                // local moment, so only missing alarms are created.
                webAlerts.forEach { alert ->
                    val moment = MomentRepository.getByUuid(alert.momentUuid)
                    // 本地无该提醒
                    if (AlarmStore.findAlarmByMomentUuid(alert.momentUuid) == null && moment != null) {
                        Alarm().apply {
                            this.moment.target = moment
                            this.duration = alert.duration
                            this.content = alert.content
                        }.let {
                            AlarmRepository.createAlarm(it)
                        }
                    }
                }
            },
            {
                LogUtils.d("同步提醒失败：${it.message}")
            }
        )
        // Returned once request completes, so a download whose error is only logged still ends as
        // success and is not retried.
        ListenableWorker.Result.success()
    }
}
