/*
 * Tests the numerals typeface page opened from the settings tab. A free typeface is stored and
 * applied at once. A paid one is locked for a free user, stays locked when the ad unlock yields
 * nothing, and applies after a premium is saved. fontPage() walks MainActivity to the page and
 * returns its FontFragment. row() lays out the list so a view holder exists at the position, and
 * button() searches a view tree depth-first for a Button with the given text.
 */
package com.briverex.ticker.ui.fragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.preference.PreferenceManager
import account.AccountManager
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.enums.PremiumDurationType
import com.briverex.ticker.ui.dialog.FontUnlockDialog
import com.briverex.ticker.util.Analytics
import com.briverex.ticker.util.ad.UtilsTransActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class FontFragmentTest {

    /**
     * Getters, so each use reads the current application and its preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun agreed() {
        StoreRule.openStore()
        prefs.edit().putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    /** The settings tab's numerals typeface row clicked: the font page it opens. */
    private fun fontPage(): FontFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.llPreferences.performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.ll_numerals_typeface)!!.performClick()
        val host = Robolectric.buildActivity(BaseFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("数字字体", host.binding.toolbar.title)
        return host.supportFragmentManager.findFragmentById(R.id.fragment_container) as FontFragment
    }

    private fun FontFragment.row(position: Int): View {
        val list = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        // The height is four screens so that later rows such as 7 are laid out and have view
        // holders.
        list.layout(0, 0, 1080, 1920 * 4)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the first match in child order, or null. A view that is neither the button nor a
     * group ends the search on its branch.
     */
    private fun View.button(text: String): Button? =
        if (this is Button && this.text == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).button(text) } }

    @Test
    fun aFreeTypefaceIsStoredAndAppliedAtOnce() {
        val page = fontPage()
        // 21 typefaces are listed, with row 2 free and row 7 paid.
        assertEquals(21, page.adapter.itemCount)
        page.row(2).performClick()
        // The choice is stored as its asset path under Analytics.KEY_TYPEFACE.
        assertEquals("fonts/zcool_kuaile.ttf", prefs.getString(Analytics.KEY_TYPEFACE, null))
        // The typeface Analytics hands out is no longer the default one, so the choice takes
        // effect at once.
        assertNotSame(Typeface.DEFAULT, Analytics.instance().typeface())
        assertEquals(View.VISIBLE, page.row(2).findViewById<View>(R.id.iv_font_checked)!!.visibility)
    }

    @Test
    fun aPaidTypefaceStaysLockedForAFreeUserWhoseAdDoesNotComeAndAMemberGetsIt() {
        val page = fontPage()
        assertEquals(View.VISIBLE, page.row(7).findViewById<View>(R.id.iv_font_locked)!!.visibility)
        page.row(7).performClick()
        val dialog = ShadowDialog.getLatestDialog() as FontUnlockDialog
        // The dialog button has no id here, so it is found by its text.
        dialog.window!!.decorView.button("忽略并继续")!!.performClick()
        assertFalse(dialog.isShowing)
        // the ad unlock: the SDK's stand-in has no ad, so the typeface is neither stored nor unlocked
        val ad = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, ad.component!!.className)
        // The ad activity finishes as soon as it is set up when no ad is available.
        assertTrue(Robolectric.buildActivity(UtilsTransActivity::class.java, ad).setup().get().isFinishing)
        ShadowLooper.idleMainLooper()
        assertNull(prefs.getString(Analytics.KEY_TYPEFACE, null))
        // The per-font flag keyed by the font's asset path stays false.
        assertFalse(prefs.getBoolean("fonts/digital_7_mono.ttf", false))

        // A yearly premium that began yesterday is current, so the same tap now stores the paid
        // typeface.
        AccountManager.savePremium(Premium().apply { startAt = DateTime.now().minusDays(1); durationType = PremiumDurationType.YEARLY })
        page.row(7).performClick()
        assertEquals("fonts/digital_7_mono.ttf", prefs.getString(Analytics.KEY_TYPEFACE, null))
    }
}
