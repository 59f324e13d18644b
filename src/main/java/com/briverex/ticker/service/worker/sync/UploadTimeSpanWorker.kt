/*
 * Uploads the local time spans that TimeSpanQueries.listBySync returns, then marks them as synced
 * in the local store. It does nothing when auto sync is off or the list is empty. The network call
 * goes through the request helper, which takes a call, a result callback and an error callback,
 * and only an OK result triggers the local save. Each return gives success, so WorkManager never
 * retries this worker.
 */
package com.briverex.ticker.service.worker.sync

import account.AccountManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.util.ext.request
import app.moment.TimeSpanQueries
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadTimeSpanWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        if (!AccountManager.isAutoSyncEnabled()) {
            return@coroutineScope ListenableWorker.Result.success()
        }

        val count = TimeSpanQueries.listBySync()

        // With an empty list it returns here, so no request is made and nothing is logged.
        if (count.isEmpty()) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        LogUtils.d("Upload TimeSpan:${count.size}")

        val list = count.map {
            it.toWebTimeSpan()
        }
        // Only spans that belong to a moment are sent; every pending span is marked as synced on success
        request({
            timeSpanApi
                .upload(list.filter { it.momentUuid.isNullOrEmpty().not() })
        }, {
            if (it.isOK()) {
                count.forEach { ls ->
                    ls.sync = true
                    TimeSpanQueries.saveTimeSpan(ls)
                }
            }
        }, {
            LogUtils.d(it.message)
        })
        return@coroutineScope ListenableWorker.Result.success()
    }

    /**
     * The Koin lazy delegate resolves this on first access inside doWork, so declaring it after
     * doWork works.
     */
    private val timeSpanApi: TimeSpanApi by inject()

}
