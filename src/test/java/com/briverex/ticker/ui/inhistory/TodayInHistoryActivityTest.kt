/*
 * Robolectric test of the today-in-history screen against a local backend. Before each test, the
 * backend is started on the port taken from the app's server host and seeded over HTTP with one
 * event dated today and one dated tomorrow. The test queues the daily reminder and opens the
 * screen. It then polls the list until today's event appears, while the load finishes off the main
 * thread. Finally it switches the reminder off and checks the unique reminder work is cancelled.
 * stopBackend shuts down both the server and the test work manager.
 */
package com.briverex.ticker.ui.inhistory

import android.widget.TextView
import androidx.work.WorkInfo
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.TestWork
import com.briverex.ticker.service.worker.TodayInHistoryWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TodayInHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        val host = app.getString(R.string.server_host)
        // The port is whatever follows the last colon of the host string: a host ending in ":8080"
        // starts the backend on 8080. A host with no colon fails in toInt.
        backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        // Month and day come from today's and tomorrow's dates. The years differ, so only the
        // month and day can decide which event shows.
        val events = """[{"year":1970,"month":${today.monthOfYear},"day":${today.dayOfMonth},"title":"今天发生的事"},
            {"year":1971,"month":${tomorrow.monthOfYear},"day":${tomorrow.dayOfMonth},"title":"明天发生的事"}]"""
        // The call is synchronous. close() releases the response, whose body is never read.
        OkHttpClient().newCall(Request.Builder().url("$host/api/v1/moments/public/toh")
            .post(events.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @After
    fun stopBackend() {
        backend.stop()
        TestWork.stop()
    }

    @Test
    fun showsTheDaysEventsAndTurnsTheReminderOff() {
        val work = TestWork.start()
        TodayInHistoryWorker.enqueueDailyReminder()
        val screen = Robolectric.buildActivity(TodayInHistoryActivity::class.java).setup().get()
        val list = screen.binding.listView
        val texts = ArrayList<String>()
        // Polls for up to 10 seconds. Each pass idles the main looper and sleeps 50 ms. It then
        // measures and lays out the list so its rows exist, and collects every row's text again.
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts.contains("今天发生的事") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            texts.clear()
            // Rows without the event text view are skipped by the safe call.
            for (i in 0 until list.childCount) list.getChildAt(i).findViewById<TextView>(R.id.tv_event)?.let { texts += it.text.toString() }
        }
        // On failure, the message lists the texts that were found.
        assertTrue(texts.toString(), texts.contains("今天发生的事"))
        assertFalse(texts.contains("明天发生的事"))

        // The switch starts checked, because the reminder was queued before the screen was built.
        assertTrue(screen.binding.switchView.isChecked)
        screen.binding.switchView.performClick()
        assertFalse(TodayInHistoryViewModel.reminderOn)
        val reminder = work.getWorkInfosForUniqueWork(TodayInHistoryWorker.TAG).get()
        // single() also requires exactly one work item under the unique name.
        assertEquals(WorkInfo.State.CANCELLED, reminder.single().state)
    }
}
