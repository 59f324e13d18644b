/*
 * Runs UploadTimeSpanWorker twice against a local backend that holds one stored moment and one
 * 25-minute span. The first run is with auto sync never set, and the span must stay in the list
 * listBySync returns. The second run is after the auto-sync preference is stored as true: that
 * list must then be empty, and the server must hold the span's duration under the moment's uuid.
 */
package com.briverex.ticker.service.worker.sync

import androidx.work.testing.TestListenableWorkerBuilder
import app.moment.TimeSpanQueries
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadTimeSpanWorkerTest {
    @Test
    fun pendingFocusSpansAreUploadedOnlyWithAutoSyncOnAndThenMarkedSynced() = runBlocking {
        StoreRule.openStore()
        val app = RuntimeEnvironment.getApplication()
        val host = app.getString(R.string.server_host)
        // The port is the text after the last colon of server_host, so the backend listens where
        // the app's clients call.
        val backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        try {
            val reading = Moment().apply { name = "阅读"; uuid = "m-1" }.also { DBBox.momentBox.put(it) }
            val span = TimeSpan().apply { startAt = DateTime(2026, 1, 1, 9, 0); duration = Duration.standardMinutes(25) }
            // Linked before saving, since the server is later asked for spans by this moment's
            // uuid.
            span.moment.target = reading
            TimeSpanQueries.saveTimeSpan(span)
            val worker = TestListenableWorkerBuilder<UploadTimeSpanWorker>(app).build()

            // auto sync is off until the user turns it on
            worker.doWork()
            assertEquals(1, TimeSpanQueries.listBySync().size)

            KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
            worker.doWork()
            assertTrue(TimeSpanQueries.listBySync().isEmpty())
            // Read back through the app's own TimeSpanApi from Koin, so a match shows the upload
            // reached this backend.
            val uploaded = GlobalContext.get().get<TimeSpanApi>().getByMoment("m-1").data
            assertEquals(listOf(Duration.standardMinutes(25)), uploaded.map { it.duration })
        } finally {
            backend.stop()
        }
    }
}
