/*
 * Starts the upload sync by building five one-time WorkManager requests, all with the same tag,
 * and enqueueing them as a single chain. Moments go first, then alerts, images, labels and time
 * spans. In a WorkManager chain, each request runs only after the one before it succeeds.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class UploadScheduler(private val mContext: Context) {
    /**
     * Sharing one tag lets all requests from this scheduler be queried or cancelled together
     * through WorkManager's tag APIs.
     */
    @Suppress("PrivatePropertyName")
    private val UPLOAD_TAG = "upload"

    fun enqueueUploads() {
        //upload related
        val uploadImageWorker = OneTimeWorkRequest.Builder(UploadImageWorker::class.java)
            .addTag(UPLOAD_TAG).build()
        val uploadMomentWorker = OneTimeWorkRequest.Builder(UploadMomentWorker::class.java)
            .addTag(UPLOAD_TAG).build()
        val uploadAlertWorker = OneTimeWorkRequest.Builder(UploadAlertWorker::class.java)
            .addTag(UPLOAD_TAG).build()
        val uploadLabelWorker = OneTimeWorkRequest.Builder(UploadLabelWorker::class.java)
            .addTag(UPLOAD_TAG).build()
        val uploadTimeSpanWorker =
            OneTimeWorkRequest.Builder(UploadTimeSpanWorker::class.java)
                .addTag(UPLOAD_TAG).build()
        WorkManager.getInstance(mContext)
            .beginWith(uploadMomentWorker)
            .then(uploadAlertWorker)
            .then(uploadImageWorker)
            .then(uploadLabelWorker)
            .then(uploadTimeSpanWorker).enqueue()
    }


}
