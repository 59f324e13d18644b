/*
 * Installs a test WorkManager whose factory ignores the requested worker class, while
 * SynchronousExecutor runs WorkManager's internal tasks on the calling thread. start must run
 * before the code under test enqueues anything, and stop after the test, as AddActivityTest does
 * in its @Before and @After methods.
 */
package com.briverex.ticker

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment

/**
 * A test WorkManager for a test's application: it keeps what is enqueued, and a request that comes due runs a worker
 * that only succeeds, so a test sees what was scheduled without the real worker running behind it.
 */
object TestWork {
    fun start(): WorkManager {
        val app = RuntimeEnvironment.getApplication()
        val succeeds = object : WorkerFactory() {
            // Every request gets this worker whatever workerClassName it names, so no app worker
            // code runs when work executes.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                object : Worker(appContext, workerParameters) {
                    override fun doWork() = Result.success()
                }
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(succeeds).build()
        )
        return WorkManager.getInstance(app)
    }

    /** Later tests get the app's own WorkManager again (MyApplication starts it on first use). */
    fun stop() = WorkManagerImpl.setDelegate(null)
}
