/*
 * Shows a dialog asking for calendar access. The positive button starts a permission request
 * through PermissionUtils, the neutral button passes the injected preference delegate and true to
 * MainActivity.setGranted, and cancel only closes the dialog. The activity supplies both the
 * dialog context and every string.
 */
package com.briverex.ticker.activity

import android.app.AlertDialog
import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R

internal class CalendarPermissionPrompt(
    private val activity: MainActivity,
    private val granted: PreferenceDelegate<Boolean>
) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.calenar_permission_request))
            .setMessage(activity.getString(R.string.calenar_permission_request_desc))
            .setPositiveButton(activity.getString(R.string.grant_calendar_permission)) { di, _ -> requestCalendarPermission(di) }
            .setNeutralButton(R.string.dont_show_again) { _, _ -> MainActivity.setGranted(granted, true) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun requestCalendarPermission(di: DialogInterface?) {
        // The permission group is named by a string, and both callbacks are empty, so the
        // request's outcome is not acted on here.
        PermissionUtils.permission("CALENDAR")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {}
                override fun onDenied() {}
            }).request()
    }
}
