/*
 * When auto sync is on and labels exist, converts every stored label to its web form and uploads
 * them all in one request through a LabelApi injected by Koin. Each branch returns success,
 * including when sync is off or there are no labels.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.LabelApi
import com.briverex.ticker.util.toWebLabels
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.moment.LabelRepository
import account.AccountManager

class UploadLabelWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * This is resolved lazily from Koin, so the lookup happens only once an upload is reached.
     */
    private val labelApi: LabelApi by inject()

    override suspend fun doWork(): Result = coroutineScope {
        val autoSyncSettings = AccountManager
        if (!autoSyncSettings.isAutoSyncEnabled()) return@coroutineScope Result.success()
        val labels = LabelRepository.getAllLabels()
        if (labels.isEmpty()) return@coroutineScope Result.success()
        val webLabels = labels.toWebLabels()
        LogUtils.d("执行上传标签任务，数量：" + webLabels.size)
        // The second lambda only logs the response's isOK flag. The outcome never changes the
        // Result returned below.
        request({ labelApi.uploadLabels(webLabels) }, { it ->
            LogUtils.d("执行上传标签任务：" + it.isOK)
        })
        return@coroutineScope Result.success()
    }
}
