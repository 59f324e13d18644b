/*
 * Robolectric tests of the main activity's settings tab. Each test builds MainActivity, selects
 * the tab with the preferences button, then clicks a row and checks the intent or dialog that
 * follows. settings() must run before the click helper, because it assigns the activity whose
 * started-activity record click reads. Started activities are only recorded, so a test that needs
 * the next screen, such as help, builds it from the recorded intent. The widget and overlay tests
 * store data or fake a system permission before the tab is built.
 */
package com.briverex.ticker.ui.fragment

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.ui.dialog.WidgetsDialog
import com.briverex.ticker.widget.medium.MediumWidgetConfigActivity
import app.moment.WidgetRepository
import org.robolectric.shadows.ShadowDialog
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.PreferenceKeys
import floating.FloatWindow
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Before
    fun agreed() {
        StoreRule.openStore()
        // commit() stores the two startup flags synchronously, before any test builds
        // MainActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    /**
     * Assigned by settings() and read by click, so click is only valid after settings() has run in
     * the same test.
     */
    private lateinit var main: MainActivity

    /** The main screen with its settings tab chosen. */
    private fun settings(): SettingsFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.llPreferences.performClick()
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
    }

    /**
     * Finds the row in the tab's view and clicks it. The started intent is read from main, where
     * the fragment's start is recorded.
     */
    private fun SettingsFragment.click(id: Int): Intent {
        requireView().findViewById<android.view.View>(id)!!.performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun theSettingsTabShowsItsRowsAndThePremiumCardOpensMembership() {
        val tab = settings()
        assertEquals("开通会员，解锁全部功能", tab.requireView().findViewById<TextView>(R.id.tv_unlock_premium)!!.text.toString())
        // The premium card starts the membership activity.
        assertEquals(PremiumActivity::class.java.name, tab.click(R.id.card_premium).component!!.className)
    }

    @Test
    fun theWidgetsRowListsThePlacedWidgetsAndATapOpensItsSettings() {
        WidgetRepository.save(Widget().apply { id = 7L; type = WidgetType.SMALL })
        // Saved second, with id 9 and the medium type. The list's position 1 is expected to hold
        // this widget.
        WidgetRepository.save(Widget().apply { id = 9L; type = WidgetType.MEDIUM })
        val tab = settings()
        tab.requireView().findViewById<android.view.View>(R.id.ll_widgets)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WidgetsDialog
        val list = dialog.binding.recyclerView
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, the view holder lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.overlap)!!.performClick()
        // This start is read from the application, not from main, because the dialog starts it.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MediumWidgetConfigActivity::class.java.name, opened.component!!.className)
        // The widget id 9 travels as the int extra "appWidgetId" to the medium widget's config
        // screen.
        assertEquals(9, opened.getIntExtra("appWidgetId", -1))
    }

    @Test
    fun icsRateShareAndHelpOpenTheirPages() {
        val tab = settings()
        val ics = tab.click(R.id.ll_ics)
        assertEquals(MyFlutterActivity::class.java.name, ics.component!!.className)
        // The ICS row opens the Flutter activity at a route given as a string extra.
        assertEquals("/settings/ics", ics.getStringExtra(MyFlutterActivity.EXTRA_ROUTE))
        assertEquals("market://details?id=com.briverex.ticker", tab.click(R.id.ll_rate_app).dataString)
        val share = tab.click(R.id.ll_share_app)
        // Sharing wraps the real send intent in a chooser. The text is read from that inner
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://ticker.example/download"))
        // The help intent is built into a real host activity, so its toolbar and contained web
        // page can be checked.
        val help = Robolectric.buildActivity(BaseFragmentActivity::class.java, tab.click(R.id.ll_help_feedback)).setup().get()
        assertEquals("帮助与反馈", help.binding.toolbar.title)
        val page = help.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebFragment
        assertEquals("https://ticker.example/help", page.url)
    }

    @Test
    fun theOverlaySwitchShowsTheOverlayAndTurnsItOff() {
        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
        MomentRepository.saveMoment(Moment().apply {
            name = "悬浮"
            solarDate = LocalDate.now().plusDays(3)
            // Marks the moment to be shown on the overlay.
            isOverlap = true
        })
        // Grants the draw-over-apps permission, so the switch takes the path that shows the
        // overlay instead of asking for the permission.
        ShadowSettings.setCanDrawOverlays(true)
        val tab = settings()
        // The first click enables the overlay and shows the floating window under the overlay
        // manager's tag.
        tab.requireView().findViewById<android.view.View>(R.id.switch_overlap)!!.performClick()
        assertTrue(OverlapManager.isOverlapEnabled())
        assertTrue(FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN))

        // The second click disables it, hides the window, and clears the overlay mark from every
        // moment.
        tab.requireView().findViewById<android.view.View>(R.id.switch_overlap)!!.performClick()
        assertFalse(OverlapManager.isOverlapEnabled())
        assertFalse(FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN))
        assertTrue(MomentRepository.getOverlapping().isEmpty())
    }

    @Test
    fun withoutTheOverlayPermissionTheSwitchOpensTheSystemsPage() {
        ShadowSettings.setCanDrawOverlays(false)
        val tab = settings()
        // Without the permission, the click opens the system's overlay permission page.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, tab.click(R.id.switch_overlap).action)
        // After the redirect, the overlay setting still reads enabled.
        assertTrue(OverlapManager.isOverlapEnabled())
    }
}
