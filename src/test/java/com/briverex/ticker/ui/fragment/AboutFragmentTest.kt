/*
 * Tests the about page reached from the main screen's settings tab: its rows, the pages its links
 * open, and the upgrade check against a local HTTP backend. setUp starts LocalBackend on the port
 * taken from server_host, opens the store and presets the first_launch and calendar_prompt_off
 * preferences. stopBackend releases the port after each test. about() walks the UI path and builds
 * the page activity from the intent the settings fragment started.
 */
package com.briverex.ticker.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.WebActivity
import com.briverex.ticker.ui.dialog.AppVersionDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = app.getString(R.string.server_host)
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // The port is whatever follows the last colon of server_host, so the app's requests to
        // that host reach the local backend. A host without a port would fail in toInt().
        backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        StoreRule.openStore()
        // commit() writes synchronously, so the flags are in place before MainActivity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** The about page as the settings tab's about row opens it. */
    private fun about(): BaseFragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After switching tabs, the main looper is idled so the fragment transaction completes
        // before the fragment is looked up.
        main.mBinding.llPreferences.performClick()
        ShadowLooper.idleMainLooper()
        val settings = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.ll_about)!!.performClick()
        // Robolectric records started activities rather than launching them, so the about page is
        // built by hand from the recorded intent.
        return Robolectric.buildActivity(BaseFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Keys each row by its label text. associateBy keeps insertion order, which the order
     * assertion relies on, and keeps the last row if two labels match.
     */
    private fun BaseFragmentActivity.rows(): Map<String, View> {
        val rows = findViewById<ViewGroup>(R.id.about_items)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.about_item_text)!!.text.toString() }
    }

    /**
     * Unlike until() elsewhere, this idles before sleeping, so posted results are handled while
     * the request runs off the main thread. It returns silently after ten seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun theAboutRowShowsTheVersionAndThePolicyPages() {
        val page = about()
        assertEquals("关于", page.binding.toolbar.title)
        assertEquals(listOf("V 7.7.8", "给我们发邮件", "开源许可", "检查更新"), page.rows().keys.toList())
        // nextStartedActivity consumes what it returns, so the later call sees only the privacy
        // page's intent.
        page.rows().getValue("开源许可").performClick()
        val license = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, license.component!!.className)
        assertEquals("https://ticker.example/license", license.getStringExtra(WebActivity.EXTRA_URL))
        page.findViewById<View>(R.id.txt_privacy)!!.performClick()
        assertEquals("隐私政策", shadowOf(page).nextStartedActivity.getStringExtra(WebActivity.EXTRA_TITLE))
    }

    @Test
    fun checkingForAnUpgradeOffersTheNewerVersion() {
        // A release record is POSTed to the backend before the page asks for updates.
        val release = """{"versionCode":151,"versionName":"1.5.1","updateLog":"修复了一些问题","fileUrl":"$host/ticker.apk"}"""
        OkHttpClient().newCall(Request.Builder().url("$host/api/v1/versions")
            .post(release.toRequestBody("application/json".toMediaType())).build()).execute().close()
        about().rows().getValue("检查更新").performClick()
        // The check answers asynchronously, so the test polls for the version dialog.
        waitFor { ShadowDialog.getLatestDialog() is AppVersionDialog }
        val dialog = ShadowDialog.getLatestDialog() as AppVersionDialog
        assertEquals("发现新版本 1.5.1", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
