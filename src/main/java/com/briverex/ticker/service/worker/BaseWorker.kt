package com.briverex.ticker.service.worker

import android.content.Context
import android.os.Handler
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The common base of the app's workers: a Worker with a handler on the main thread, for what a
 * worker has to post there.
 */
abstract class BaseWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    val handler = Handler(context.mainLooper)
}
