/*
 * Saves a TIME_USAGE moment whose format shows minutes, picks the second item in
 * MomentFormatDialog and confirms. The dialog must then close, and the moment read back from the
 * store must no longer show minutes.
 */
package com.briverex.ticker.ui.dialog

import android.content.DialogInterface
import app.moment.MomentRepository
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.shadows.ShadowWallpaper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWallpaper::class])
class MomentFormatDialogTest {

    @Test
    fun theChosenPrecisionIsStoredWithTheMoment() {
        StoreRule.openStore()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val moment = Moment().apply {
            name = "读书"
            type = MomentType.TIME_USAGE
            MomentRepository.saveMoment(this)
        }
        assertTrue(moment.countdownFormat.isShowMinute)

        val dialog = MomentFormatDialog.createDialog(moment, activity)
        // Clicks position 1, the second item; no item view is passed.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the confirm click before the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
        // Read back by id so the check covers what was saved, not only the object in memory.
        assertFalse(MomentRepository.getById(moment.id)!!.countdownFormat.isShowMinute)
    }
}
