/*
 * Gathers every stored alarm, pairs each one with the moment it targets, and uploads the resulting
 * alerts in a single API call as a background WorkManager job. Alarms whose moment lookup returns
 * null are dropped, and the worker reports success once the request call returns.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.moment.AlarmRepository
import app.moment.MomentRepository
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.WebMomentAlert
import com.briverex.ticker.api.service.AlertApi
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadAlertWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved lazily through Koin on first use inside doWork.
     */
    private val alertApi: AlertApi by inject()

    override suspend fun doWork(): ListenableWorker.Result {
        return coroutineScope {
            val pushAlarm = ArrayList<WebMomentAlert>()
            // An alarm becomes an alert only when its target moment exists, so three alarms with
            // one missing moment yield two alerts.
            AlarmRepository.getAllAlarms().forEach { alarm ->
                val moment = MomentRepository.getById(alarm.moment.targetId)
                var webMomentAlert: WebMomentAlert? = null
                moment?.let {
                    webMomentAlert = WebMomentAlert()
                    webMomentAlert?.let { item ->
                        item.content = alarm.content
                        item.duration = alarm.duration
                        item.momentUuid = moment.uuid
                    }
                }

                if (webMomentAlert != null) pushAlarm.add(webMomentAlert!!)
            }
            // The list is sent even when empty, and the failure callback does nothing, so the
            // success result below does not depend on which callback ran.
            request({ alertApi.uploadAlerts(pushAlarm) },
                { LogUtils.d("UploadAlertWorker OK") },
                { })
            ListenableWorker.Result.success()
        }
    }

}
