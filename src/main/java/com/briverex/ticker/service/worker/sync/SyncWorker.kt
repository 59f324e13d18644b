/*
 * Starts one background sync pass when auto sync is on. The worker moves no data itself: it builds
 * nine one-time requests, each tagged as upload or download, links them into one WorkManager chain
 * and suspends only until that chain is accepted.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import kotlinx.coroutines.coroutineScope
import account.AccountManager

class SyncWorker (
    val context: Context,
    workerParameters: WorkerParameters
): CoroutineWorker(context, workerParameters) {

    /**
     * Every upload request carries this tag and every download request carries the other, so
     * WorkManager can look up or cancel each group by tag.
     */
    private val uploadTag = "upload"
    private val downloadTag = "download"

    /**
     * With auto sync off this reports success without enqueuing anything.
     */
    override suspend fun doWork(): Result = coroutineScope {
        if (!AccountManager.isAutoSyncEnabled()) return@coroutineScope Result.success()
        val uploadImageRequest = OneTimeWorkRequest.Builder(UploadImageWorker::class.java)
            .addTag(uploadTag)
            .build()
        val uploadMomentRequest = OneTimeWorkRequest.Builder(UploadMomentWorker::class.java)
            .addTag(uploadTag)
            .build()
        val uploadLabelRequest = OneTimeWorkRequest.Builder(UploadLabelWorker::class.java)
            .addTag(uploadTag)
            .build()
        val uploadAlertRequest = OneTimeWorkRequest.Builder(UploadAlertWorker::class.java)
            .addTag(uploadTag)
            .build()
        val uploadTimeSpanRequest = OneTimeWorkRequest.Builder(UploadTimeSpanWorker::class.java)
            .addTag(uploadTag)
            .build()
        val downloadMomentRequest = OneTimeWorkRequest.Builder(DownloadMomentWorker::class.java)
            .addTag(downloadTag)
            .build()
        val downloadLabelRequest  = OneTimeWorkRequest.Builder(DownloadLabelWorker::class.java)
            .addTag(downloadTag)
            .build()
        val downloadAlertRequest = OneTimeWorkRequest.Builder(DownloadAlertWorker::class.java)
            .addTag(downloadTag)
            .build()
        val downloadTimeSpanRequest = OneTimeWorkRequest.Builder(DownloadTimeSpanWorker::class.java)
            .addTag(downloadTag)
            .build()
        // The chain runs one request at a time in this order: the image upload, then the four
        // downloads, then the four remaining uploads. If one fails, WorkManager also marks
        // everything after it as failed.
        WorkManager.getInstance(context)
            .beginWith(uploadImageRequest)
            .then(downloadMomentRequest)
            .then(downloadAlertRequest)
            .then(downloadLabelRequest)
            .then(downloadTimeSpanRequest)
            .then(uploadMomentRequest)
            .then(uploadLabelRequest)
            .then(uploadAlertRequest)
            .then(uploadTimeSpanRequest)
            .enqueue()
            .result
            .await()
        // Success here means only that the chain was enqueued, because await waits on the enqueue
        // operation and not on the chained workers finishing.
        Result.success()
    }

}
