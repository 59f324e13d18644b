/*
 * Downloads labels with their timers from the server and merges them into local storage: each
 * server label is matched to a local label by name and each timer by uuid, reusing existing
 * records and saving new ones. Timers are attached to the label before it is stored.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.LabelApi
import com.briverex.ticker.bean.Label
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.moment.LabelRepository
import app.moment.MomentRepository

/**
 * 从服务器下载标签及其计时并保存到本地
 */

class DownloadLabelWorker(val context: Context, workerParameters: WorkerParameters)
    : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved lazily through Koin on first use inside doWork.
     */
    private val labelApi by inject<LabelApi>()

    override suspend fun doWork(): Result = coroutineScope {
        request(
            { labelApi.downloadLabels() },
            success = { result ->
                val webLabels = result.data
                LogUtils.d("同步${webLabels.size}个标签")
                webLabels.forEach { serverLabel ->
                    val label = if (!LabelRepository.hasLabelNamed(serverLabel.name)) {
                        // The name is the only matching key, so a label is created locally only
                        // when none shares the server name.
                        Label().apply {
                            name = serverLabel.name
                        }
                    } else {
                        LabelRepository.getLabelByName(serverLabel.name)!!
                    }
                    serverLabel.moments.forEach {
                        // A timer already stored under this uuid is reused rather than saved
                        // again.
                        val moment = if (!MomentRepository.existsByUuid(it.uuid)) {
                            val m = it.toMoment()
                            MomentRepository.saveMoment(m)
                            m
                        } else {
                            MomentRepository.getByUuid(it.uuid)!!
                        }
                        label.moments.add(moment)
                    }
                    LogUtils.d("同步标签:${label.name},有${serverLabel.moments.size}个计时")
                    // Stored only after all of its timers have been attached.
                    LabelRepository.putLabel(label)
                }
            },
            error = {
                LogUtils.e("同步标签出错:${it.message}")
            }
        )
        // Returned even when the error branch ran, so WorkManager treats the work as finished and
        // does not retry.
        Result.success()
    }
}
