/*
 * Robolectric tests that drive the floating overlay cards from start to finish. A moment saved
 * with its overlap flag is shown through OverlapManager, and each test reads back the texts of
 * every window the window manager holds. Setup opens the store, stores OverlapManager.STATUS_SHOW
 * in the default preferences and grants the draw-over-apps permission. Teardown dismisses the
 * overlays, stops the shared ClockWork and puts Joda back on the system clock, since all three
 * outlive a single test. Time moves only through Joda's fixed clock, and the main looper is idled
 * so the card's per-second redraw actually runs.
 */
package com.briverex.ticker.ui.overlap

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.util.PreferenceKeys
import floating.FloatWindow
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OverlapTest {

    @Before
    fun overlayOn() {
        StoreRule.openStore()
        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
        // commit writes synchronously, so the status is already stored when a test body calls
        // showOverlap.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("riteiqu1yooM", OverlapManager.STATUS_SHOW).commit()
        // Robolectric answers Settings.canDrawOverlays from this value, so the overlay permission
        // reads as granted.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun close() {
        // Overlays go first, then the ClockWork singleton is stopped so its ticking cannot reach
        // the next test, then Joda's real clock is restored.
        OverlapManager.dismissOverlays()
        ClockWork.getInstance().stop()
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** The texts of the overlay windows shown, in order. */
    private fun overlayTexts(): List<String> {
        // WindowManagerGlobal is a hidden framework class reached by reflection; its mViews list
        // holds the root view of each added window in the order the windows were added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // A view that is not VISIBLE is skipped together with its children, so hidden parts of
            // a card add no text.
            if (view.visibility != View.VISIBLE) return
            // Empty text views are skipped, so index 0 and index 1 in the tests mean the first and
            // second non-empty texts, not fixed views.
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        ReflectionHelpers.getField<List<View>>(global, "mViews").forEach { collect(it) }
        return texts
    }

    /**
     * The date three days ahead keeps the moment in the future, isOverlap marks it for the
     * overlay, and apply returns the saved Moment so callers can read its id.
     */
    private fun save(name: String, type: MomentType) = Moment().apply {
        this.name = name
        this.type = type
        solarDate = LocalDate.now().plusDays(3)
        isOverlap = true
        MomentRepository.saveMoment(this)
    }

    @Test
    fun theCountdownCardShowsItsMomentFollowsTheClockAndOpensTheSettings() {
        // The clock is frozen first so that the one-day jump below moves it by exactly 86,400,000
        // ms.
        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis())
        save("生日会", MomentType.COUNTDOWN)
        OverlapManager.showOverlap()
        ShadowLooper.idleMainLooper()
        assertTrue(FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_COUNTDOWN))
        val before = overlayTexts()
        // Index 0 is the moment's name; index 1 is the counting text that the next step compares
        // against.
        assertEquals("生日会", before[0])

        // a day later the card, redrawn every second, counts one day less
        DateTimeUtils.setCurrentMillisFixed(DateTimeUtils.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        // Idling the looper for one second lets the card's one-second redraw run against the moved
        // clock.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotEquals(before[1], overlayTexts()[1])

        // a tap on the picture opens the settings: choosing another moment there moves the card to it
        val other = save("旅行", MomentType.COUNTDOWN)
        // The card's view model is a private field, read by reflection so its image-click handler
        // runs as a tap on the picture would.
        CountdownOverlap.inst.let { ReflectionHelpers.getField<OverlapCountdownViewModel>(it, "viewModel").onImageClick() }
        assertTrue(FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_SETTINGS))
        // Idling lets the settings window bind its moment list, which now includes the newly saved
        // moment.
        ShadowLooper.idleMainLooper()
        assertTrue(overlayTexts().contains("旅行"))
        val settings = ReflectionHelpers.getField<com.briverex.ticker.databinding.OverlapSettingsBinding>(SettingsOverlap.inst, "binding")
        // Robolectric creates no RecyclerView rows until the list is measured and laid out, so a
        // fixed 800 by 1200 frame gives the holders room to exist.
        settings.momentList.measure(0, 0)
        settings.momentList.layout(0, 0, 800, 1200)
        // The row at adapter position 1 is taken to be the moment saved as other; the id check
        // after saving confirms it.
        settings.momentList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settings.saveText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(other.id, OverlapManager.getCurrentOverlapId())
        assertEquals("旅行", overlayTexts()[0])
    }

    @Test
    fun theTimeUsageCardShowsItsMomentAndFollowsTheClock() {
        // A TIME_USAGE moment shows the time-usage card instead of the countdown card.
        val moment = save("读书", MomentType.TIME_USAGE)
        OverlapManager.showOverlap()
        ShadowLooper.idleMainLooper()
        assertTrue(FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_TIME_USAGE))
        assertEquals("读书", overlayTexts()[0])

        // The clock is frozen before ClockWork starts, so the following +3000 ms jump makes the
        // running time exactly 3 seconds.
        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis())
        ClockWork.getInstance().start(moment.id, ClockWork.TYPE_CLOCK)
        DateTimeUtils.setCurrentMillisFixed(DateTimeUtils.currentTimeMillis() + 3000)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // takeLast(5) keeps only the minutes and seconds, whatever text comes before them.
        assertEquals("00:03", overlayTexts()[1].takeLast(5))
    }
}
