/*
 * Runs MainActivity against a LocalBackend that serves a release newer than the app's version. It
 * then polls with waitFor until the background check has shown the upgrade dialog and written
 * CHECKED_AT. A later pause and resume runs the check path again; moving CHECKED_AT back a day
 * lets the check run once more.
 */
package com.briverex.ticker.activity

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.ui.dialog.AppVersionDialog
import com.briverex.ticker.util.launchstarter.utils.LaunchExecutors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.ThreadPoolExecutor

/** The main screen's daily check (OnResumeCoroutine): the new-version prompt and the almanac, at most once a day. */
@RunWith(RobolectricTestRunner::class)
class DailyCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        val host = app.getString(R.string.server_host)
        // The port is the number after the last colon of server_host, so that string has to end
        // with a port.
        backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        StoreRule.openStore()
        // a release above the 150 the app sends
        val release = """{"versionCode":151,"versionName":"1.5.1","updateLog":"修复了一些问题","fileUrl":"$host/ticker.apk"}"""
        // The release is posted before the activity starts, so the first check already finds it.
        OkHttpClient().newCall(Request.Builder().url("$host/api/v1/versions")
            .post(release.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // These are written with commit, so MainActivity's first start already reads them.
        prefs.edit().putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    @After
    fun stopBackend() {
        val pool = LaunchExecutors.getDefaultExecutor() as ThreadPoolExecutor
        // Lets tasks still on the launch pool finish before the server stops; the wait gives up
        // after ten seconds.
        waitFor { pool.activeCount == 0 && pool.queue.isEmpty() }
        backend.stop()
    }

    @Test
    fun aNewerVersionIsOfferedAndTheAlmanacStoredThenNeitherAgainThatDay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for both the dialog and the saved check time, since the second resume below
        // depends on that time being stored.
        waitFor { upgradeDialog() != null && prefs.contains(CHECKED_AT) }
        assertEquals(app.getString(R.string.new_version_detected, "1.5.1"), upgradeDialog()!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("修复了一些问题", upgradeDialog()!!.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        assertEquals(7, DBBox.huangLiBox.count())
        assertNotNull(HuangLiRepository.findByDate(LocalDate.now())!!.gzDate)

        upgradeDialog()!!.dismiss()
        // reset clears Robolectric's dialog record, so upgradeDialog returns null unless a new
        // AppVersionDialog is shown.
        ShadowDialog.reset()
        HuangLiRepository.removeAll()
        main.pause().resume()
        // With no condition, waitFor always runs the full second, giving a repeated check time to
        // show or store anything.
        waitFor(1_000)
        assertNull(upgradeDialog())
        assertEquals(0, DBBox.huangLiBox.count())
    }

    @Test
    fun anIgnoredVersionIsNotOfferedTheNextDay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { upgradeDialog() != null && prefs.contains(CHECKED_AT) }
        upgradeDialog()!!.findViewById<View>(R.id.btn_ignore)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(upgradeDialog()!!.isShowing)

        // last checked yesterday: the check runs again, the almanac comes, the ignored version does not
        val yesterday = DateTime.now().minusDays(1).millis
        // Moving the stored check time back a day makes the next resume check again.
        prefs.edit().putLong(CHECKED_AT, yesterday).commit()
        ShadowDialog.reset()
        HuangLiRepository.removeAll()
        main.pause().resume()
        // Once the check time moves past yesterday the check has run, and the extra second leaves
        // time for the almanac to be stored.
        waitFor { prefs.getLong(CHECKED_AT, 0) > yesterday }
        waitFor(1_000)
        assertEquals(7, DBBox.huangLiBox.count())
        assertNull(upgradeDialog())
    }

    /**
     * Returns null when the latest dialog is of another kind or there is none.
     */
    private fun upgradeDialog() = ShadowDialog.getLatestDialog() as? AppVersionDialog

    /** The check runs on the IO dispatcher and the version checker's thread: run the main looper until done (or the time is up). */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean = { false }) {
        // Never fails at the deadline; the caller's next assertions decide the outcome. Each pass
        // runs the main looper and then sleeps 50 ms, so tasks that the background threads post
        // get run.
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private companion object {
        /** OnResumeCoroutine's preference: when the check last ran */
        const val CHECKED_AT = "chulaa9ohSh4"
    }
}
