/*
 * Uploads moments waiting for sync to the server as a WorkManager coroutine job, but only when
 * auto sync is enabled. The pending list from MomentRepository is mapped to WebMoment objects and
 * sent in one momentApi call through the request helper. On success each sent moment's pending
 * flag is cleared; on a permission-deny error, each rejected moment found by uuid gets a fresh
 * uuid and is saved as pending again.
 */
package com.briverex.ticker.service.worker.sync

import account.AccountManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.moment.MomentRepository

class UploadMomentWorker(val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    private val momentApi: MomentApi by inject()

    override suspend fun doWork(): Result {
        return coroutineScope {
            if (!AccountManager.isAutoSyncEnabled()) {
                return@coroutineScope Result.success()
            }
            val needUpdateList = MomentRepository.getPendingUpdate()
            // An empty list returns before any network call, so no empty upload is sent.
            if (needUpdateList.isEmpty()) {
                return@coroutineScope Result.success()
            }
            LogUtils.d("执行上传计时任务，数量：${needUpdateList.size}")
            val webMomentList = needUpdateList.map { it.toWebMoment() }
            request(action = {
                momentApi.uploadMoments(webMomentList)
            }, success = {
                LogUtils.d("完成执行上传计时任务")
                needUpdateList.forEach { moment ->
                    MomentRepository.clearNeedUpdate(moment.uuid)
                }
            }, error = {
                LogUtils.e("执行上传计时任务出错:${it.code}-${it.message}")
                if (it.code == ResultError.CODE_PERMISSION_DENY) {
                    it.data?.forEach { errorData ->
                        if (errorData is WebMoment) {
                            LogUtils.e(errorData.name + "-" + errorData.uuid)
                            // Rejected entries with a null or empty uuid cannot be looked up, so
                            // they are skipped.
                            if (errorData.uuid.isNullOrEmpty().not()) {
                                val errorMoment =
                                    MomentRepository.getByUuid(errorData.uuid)
                                if (errorMoment != null) {
                                    // The server rejected this uuid, so give the moment a new one and queue it again
                                    errorMoment.assignUuid()
                                    errorMoment.isNeedUpdate = true
                                    MomentRepository.saveMoment(errorMoment)
                                    LogUtils.i("新uuid:" + errorMoment.name + "-" + errorMoment.uuid)
                                }
                            }
                        }
                    }
                }
            })
            // Every path reports success, so WorkManager never retries this run. Moments from a
            // failed upload keep their pending flag because clearNeedUpdate is called only in the
            // success callback.
            return@coroutineScope Result.success()
        }
    }
}
