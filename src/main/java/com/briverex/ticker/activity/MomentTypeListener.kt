/*
 * Handles a moment type picked in ChooseMomentTypeDialog by closing that dialog and building an
 * intent for AddActivity. Starting that activity is handed to an ActionSnackbar anchored on the
 * add image, as the lambda given to its show call.
 */
package com.briverex.ticker.activity

import android.content.Intent
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.ui.ActionSnackbar
import com.briverex.ticker.ui.dialog.ChooseMomentTypeDialog
import com.briverex.ticker.util.DefaultColors

class MomentTypeListener internal constructor(private val mainActivity: MainActivity) : ChooseMomentTypeDialog.OnMomentTypeChosenListener {
    override fun onMomentTypeSelected(type: MomentType) {
        mainActivity.momentTypeDialog.dismiss()
        val intent = Intent(mainActivity.activity, AddActivity::class.java)
        // Only the enum's name goes into the extra, so the reading side has to map the String back
        // to a MomentType by name.
        intent.putExtra("type", type.name)
        ActionSnackbar.make(mainActivity.activity, mainActivity.mBinding.imgAdd).setColor(DefaultColors.A0).show { launchIntent(mainActivity, intent) }
    }

    private fun launchIntent(mainActivity: MainActivity, intent: Intent) {
        mainActivity.activity.startActivity(intent)
    }

}
