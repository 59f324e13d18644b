/*
 * Serves an ICS feed from a local HTTP server and runs the calendar worker against it, to check
 * how subscribed events turn into moments. The feed body is rebuilt from the mutable events string
 * on every request, so a test changes the calendar just by reassigning it between syncs. The
 * subscription address and the auto-sync flag are stored in KeyValueRepository before the worker
 * runs. A second test checks that the periodic RefreshWorker enqueues the calendar worker.
 */
package com.briverex.ticker.service.worker

import android.os.Looper
import androidx.work.testing.TestListenableWorkerBuilder
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.ConfigKeys
import com.briverex.ticker.util.PreferenceKeys
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/** A subscribed calendar (an ICS address) is read into moments. */
@RunWith(RobolectricTestRunner::class)
class ICalendarWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port; the tests read it back from server.address to build
     * the subscription address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * Holds the VEVENT blocks. The handler reads it at request time, not when the context is
     * registered.
     */
    private var events = ""

    /**
     * Builds one all-day event with CRLF line endings, as iCalendar uses. As the assertions show,
     * the UID becomes the moment's uuid, DTSTART its solar date and SUMMARY its name.
     */
    private fun event(uid: String, date: String, name: String) =
        "BEGIN:VEVENT\r\nUID:$uid\r\nDTSTAMP:20260101T000000Z\r\nDTSTART;VALUE=DATE:$date\r\nSUMMARY:$name\r\nDESCRIPTION:课表\r\nEND:VEVENT\r\n"

    @Before
    fun serve() {
        server.createContext("/school.ics") { exchange ->
            val body = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\n${events}END:VCALENDAR\r\n".toByteArray()
            // The declared length is the byte count, not the character count; the two differ
            // because the event names take several bytes each in UTF-8.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * doWork is a suspend function, so it runs blocking on the test thread; its Result is not
     * checked.
     */
    private fun sync() = runBlocking { TestListenableWorkerBuilder<ICalendarWorker>(app).build().doWork() }

    @Test
    fun subscribedEventsBecomeMomentsAndDroppedOnesAreArchived() {
        StoreRule.openStore()
        KeyValueRepository.put(ConfigKeys.calendarSubscriptionKey(), "http://localhost:${server.address.port}/school.ics")
        events = event("exam@school", "20260310", "期末考试") + event("trip@school", "20260401", "春游")

        // only while auto sync is on
        sync()
        // With auto sync not yet switched on, the worker imports nothing.
        assertTrue(MomentRepository.getIcsEvents().isEmpty())

        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
        sync()
        val exam = MomentRepository.getByUuid("exam@school")!!
        assertEquals("期末考试", exam.name)
        assertEquals(LocalDate(2026, 3, 10), exam.solarDate)
        // Both events from the feed are now stored as moments.
        assertEquals(setOf("期末考试", "春游"), MomentRepository.getIcsEvents().map { it.name }.toSet())

        // the trip left the calendar
        events = event("exam@school", "20260311", "期末考试")
        sync()
        // Same id as before: the changed event updates the existing row instead of inserting a new
        // one.
        assertEquals(exam.id, MomentRepository.getByUuid("exam@school")!!.id)
        assertEquals(LocalDate(2026, 3, 11), MomentRepository.getByUuid("exam@school")!!.solarDate)
        // The trip dropped out of the feed, so it is kept but marked archived rather than deleted.
        assertNotNull(MomentRepository.getByUuid("trip@school")!!.archivedAt)
    }

    @Test
    fun theQuarterHourlyRefreshReadsTheSubscriptionAgain() {
        StoreRule.openStore()
        val work = TestWork.start()
        try {
            // the refresh ends with widget updates on the main thread: run it beside the main looper
            val refresh = GlobalScope.async(Dispatchers.IO) { TestListenableWorkerBuilder<RefreshWorker>(app).build().doWork() }
            // Idles the main looper in 100 ms steps so the widget updates queued on it can run
            // while the worker finishes on the IO dispatcher.
            while (!refresh.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The refresh enqueues exactly one calendar sync, tagged with the worker's class name.
            assertEquals(1, work.getWorkInfosByTag(ICalendarWorker::class.java.name).get().size)
        } finally {
            // In finally so WorkManager is torn down even when an assertion fails.
            TestWork.stop()
        }
    }
}
