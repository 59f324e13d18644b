/*
 * Builds a new TopActivityDialog each call, bound to whatever ActivityUtils reports as the top
 * activity then.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.ActivityUtils
import com.briverex.ticker.ui.dialog.TopActivityDialog

object ActivityDialogFactory : () -> TopActivityDialog {
    override fun invoke(): TopActivityDialog {
        return TopActivityDialog(ActivityUtils.getTopActivity())
    }
}
