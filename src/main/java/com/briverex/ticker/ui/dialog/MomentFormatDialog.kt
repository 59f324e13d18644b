/*
 * Offers a single-choice dialog for how a Moment's countdown is displayed and saves the pick.
 * createDialog seeds the checked row from the current format. onChoiceSelected writes each tap
 * into a shared Ref.IntRef, and onFormatConfirmed reads it when OK is pressed. The moment is then
 * stored through AppSettings and MomentRepository.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.AppSettings
import kotlin.jvm.internal.Ref
import app.moment.MomentRepository

object MomentFormatDialog {

    /**
     * With "mH", index 0 maps to "m" and index 1 maps to "H".
     */
    private fun onFormatConfirmed(
        moment: Moment,
        formatString: String,
        checkedIndex: Ref.IntRef,
        context: Context,
        dialog: AlertDialog,
        view: View
    ) {
        // Each character of the format string belongs to the choice at the same index
        moment.countdownFormat = CountdownFormat.fromString(formatString[checkedIndex.element].toString())
        AppSettings.updateMomentSettings(context, moment)
        MomentRepository.saveMoment(moment)
        dialog.dismiss()
    }

    fun createDialog(moment: Moment, context: Context): AlertDialog {
        val formatString = context.resources.getStringArray(R.array.time_usage_format_titles)
        val formatNames = formatString.toList()
        var countdownFormat = moment.countdownFormat
        // The mutable box lets the choice listener and the OK handler share one index; a format
        // without minutes starts on row 1, otherwise row 0.
        val checkedIndex = Ref.IntRef().apply {
            element = if (!countdownFormat.isShowMinute) 1 else 0
        }
        val listener = DialogInterface.OnClickListener { dialog, which ->
            onChoiceSelected(checkedIndex, dialog, which)
        }
        val dialog = AlertDialog.Builder(context).setSingleChoiceItems(formatNames.toTypedArray(), checkedIndex.element,listener)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel,null)
            .show()
        // getButton returns a button only after show(). Replacing its listener here means OK no
        // longer auto-dismisses, so dismissal happens only after saving in onFormatConfirmed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            onFormatConfirmed(moment, "mH", checkedIndex, context, dialog, it)
        }
        return dialog
    }

    private fun onChoiceSelected(checkedIndex: Ref.IntRef, dialog: DialogInterface, which: Int) {
        checkedIndex.element = which
    }
}
