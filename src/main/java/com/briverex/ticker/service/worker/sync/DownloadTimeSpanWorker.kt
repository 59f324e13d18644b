/*
 * Downloads time spans changed since the last sync and applies them to the local store. doWork
 * reads the stored sync time, requests spans in a launched coroutine and joins it, so the work
 * ends only after the response is handled. Deleted spans are removed, and new ones are saved only
 * when their moment exists locally.
 */
package com.briverex.ticker.service.worker.sync

import account.AccountManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.util.ext.request
import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.joda.time.DateTime

class DownloadTimeSpanWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved from Koin on first use, so no lookup happens when auto sync is off.
     */
    private val timeSpanApi by lazy {
        get<TimeSpanApi>()
    }

    override suspend fun doWork(): Result = coroutineScope {
        if (!AccountManager.isAutoSyncEnabled()) return@coroutineScope Result.success()

        // Assigning lastSyncAt writes it back through the delegate, which is how the new sync time
        // gets stored.
        var lastSyncAt by PreferenceDelegate("Wangie0g", -1L)
        // -1 marks a missing timestamp, which is sent as null
        var since: Long? = if (lastSyncAt == -1L) null else lastSyncAt
        // Taken before the request, so what changes while it runs is asked for again next time
        val syncedAt = DateTime.now().millis

        launch {
            request({
                timeSpanApi.get(since)
            }, {
                if (it.isOK()) {
                    it.data.forEach { webTimeSpan ->
                        if (webTimeSpan.deleteAt != null) {
                            TimeSpanQueries.removeByUuid(webTimeSpan.uuid)
                        } else {
                            // Spans already stored are left as they are.
                            if (!TimeSpanQueries.existsByUuid(webTimeSpan.uuid)) {
                                // Spans whose moment is not stored locally are skipped.
                                MomentRepository.getByUuid(webTimeSpan.momentUuid)?.let { moment ->
                                    val momentTimeSpan = webTimeSpan.toTimeSpan()
                                    momentTimeSpan.moment.target = moment
                                    TimeSpanQueries.saveTimeSpan(momentTimeSpan)
                                }
                            }
                        }
                    }
                    // Remember when the spans were last downloaded; the next sync asks for what changed since
                    lastSyncAt = syncedAt
                }
            }, {})
        }.join()

        // Success is returned whatever the response; on a non-OK response lastSyncAt is unchanged,
        // so the next run asks for the same range again.
        Result.success()
    }
}
