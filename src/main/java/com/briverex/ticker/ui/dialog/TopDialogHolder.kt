package com.briverex.ticker.ui.dialog

import com.blankj.utilcode.util.ActivityUtils

/**
 * DESC   : 作用是用来在当前顶部activity上显示dialog
 */
object TopDialogHolder {

    var dialog: TopActivityDialog? = null

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun show() {
        // This early return needs the top activity to be both finishing and destroyed; the check
        // before show() blocks either state.
        if (ActivityUtils.getTopActivity().isFinishing && ActivityUtils.getTopActivity().isDestroyed) return

        // One dialog instance is kept and reused while the same activity stays on top; it is
        // made again when another activity is on top.
        val top = ActivityUtils.getTopActivity()
        if (dialog?.ownerActivity !== top) {
            if (dialog?.ownerActivity?.isDestroyed == false) dialog?.dismiss()
            dialog = TopActivityDialog(top)
        }
        // If the dialog is already showing, it is dismissed first so show() brings it up again
        // from the start.
        if (dialog?.isShowing == true) dialog?.dismiss()

        if (!ActivityUtils.getTopActivity().isFinishing && !ActivityUtils.getTopActivity().isDestroyed) {
            dialog?.show()
        }
    }
}
