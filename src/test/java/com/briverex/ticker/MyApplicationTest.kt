/*
 * Reads what the application's own start enqueued in WorkManager, without TestWork, and checks the
 * periodic refresh and the daily reminder.
 */
package com.briverex.ticker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.service.worker.TodayInHistoryWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * get blocks on the future, and single fails unless exactly one request of that unique name is
     * waiting to run.
     */
    private fun scheduled(name: String): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun theStartSchedulesTheQuarterHourlyRefreshAndTheDailyReminder() {
        val refresh = scheduled(RefreshWorker::class.java.name)
        assertEquals(TimeUnit.MINUTES.toMillis(15), refresh.periodicityInfo!!.repeatIntervalMillis)
        // A 15-minute interval with a 5-minute flex lets each run fall within the last 5 minutes
        // of its period.
        assertEquals(TimeUnit.MINUTES.toMillis(5), refresh.periodicityInfo!!.flexIntervalMillis)
        assertEquals(TimeUnit.DAYS.toMillis(1), scheduled(TodayInHistoryWorker.TAG).periodicityInfo!!.repeatIntervalMillis)
    }
}
