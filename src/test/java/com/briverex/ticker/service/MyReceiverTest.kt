/*
 * Sends boot and date-change broadcasts to the app's receiver and then inspects what WorkManager
 * holds. TestWork.start supplies a WorkManager before each test and TestWork.stop tears it down
 * afterwards. A boot with an active moment must enqueue the periodic refresh under its unique name
 * plus one icon-shortcut job. A boot with only archived moments enqueues neither, and two date
 * changes leave a single live refresh.
 */
package com.briverex.ticker.service

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.service.worker.IconShortcutWorker
import com.briverex.ticker.service.worker.RefreshWorker
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The broadcasts reach MyReceiver through its manifest entry. */
@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var work: WorkManager

    @Before
    fun start() {
        work = TestWork.start()
    }

    @After
    fun stop() = TestWork.stop()

    /**
     * Broadcasts are delivered on the main looper, so idling it after sending is what runs the
     * receiver before the assertions.
     */
    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The periodic refresh is unique work named after the RefreshWorker class; get() blocks on the
     * returned future.
     */
    private fun periodicRefresh(): List<WorkInfo> = work.getWorkInfosForUniqueWork(RefreshWorker::class.java.name).get()

    @Test
    fun afterABootTheRefreshIsScheduledAgainAndTheShortcutsRenewed() {
        // The store must be open before saving; a moment three days ahead and not archived is what
        // this test treats as active.
        StoreRule.openStore()
        MomentRepository.saveMoment(Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(3) })

        broadcast(Intent.ACTION_BOOT_COMPLETED)

        // the refresh re-arms the moments' reminder alarms, which a reboot clears
        val refresh = periodicRefresh().single()
        // The refresh repeats every 15 minutes with a 5-minute flex window, so WorkManager runs
        // each execution within the last 5 minutes of its period.
        assertEquals(TimeUnit.MINUTES.toMillis(15), refresh.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.MINUTES.toMillis(5), refresh.periodicityInfo!!.flexIntervalMillis)
        assertEquals(1, work.getWorkInfosByTag(IconShortcutWorker::class.java.name).get().size)
    }

    @Test
    fun aBootWithNoActiveMomentSchedulesNothing() {
        StoreRule.openStore()
        // Archived, so the receiver sees no active moment even though the moment's date is today.
        MomentRepository.saveMoment(Moment().apply { name = "旧事"; solarDate = LocalDate.now(); archivedAt = DateTime.now() })

        broadcast(Intent.ACTION_BOOT_COMPLETED)

        // Neither the refresh nor the shortcut job exists at all, not even as cancelled work.
        assertTrue(periodicRefresh().isEmpty())
        assertTrue(work.getWorkInfosByTag(IconShortcutWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun aNewDayRefreshesOnce() {
        broadcast(Intent.ACTION_DATE_CHANGED)
        broadcast(Intent.ACTION_DATE_CHANGED)

        // The date-change refresh uses the unique name REFRESH_WORKER, separate from the periodic
        // one. The replaced request stays listed as CANCELLED, which is why the assertions filter
        // it out.
        val refreshes = work.getWorkInfosForUniqueWork("REFRESH_WORKER").get()
        // the second replaces the first
        assertEquals(1, refreshes.count { it.state != WorkInfo.State.CANCELLED })
        // The surviving request carries the worker's class name as a tag.
        assertTrue(refreshes.single { it.state != WorkInfo.State.CANCELLED }.tags.contains(RefreshWorker::class.java.name))
    }
}
