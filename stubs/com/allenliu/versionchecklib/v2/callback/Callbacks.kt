// Stand-in for CheckVersionLib v2's callbacks (com.allenliu.versionchecklib.v2.callback, served by no
// registry here), written from the project's callers alone.
package com.allenliu.versionchecklib.v2.callback

import android.app.Dialog
import android.content.Context
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData

/** Hears how the version request went: on success it gives what the version dialog shows, or null to show none. */
interface RequestVersionListener {
    fun onRequestVersionFailure(message: String)

    fun onRequestVersionSuccess(downloadBuilder: DownloadBuilder, result: String): UIData?
}

/** Told when the user cancels the version dialog (back key, touch outside). */
fun interface OnCancelListener {
    fun onCancel()
}

/** Makes the dialog shown for a new version in place of the library's own. */
fun interface CustomVersionDialogListener {
    fun getCustomVersionDialog(context: Context, versionBundle: UIData): Dialog
}
