package com.briverex.ticker.util

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R

/**
 * 桌面快捷方式的解锁：免费用户分享应用后即可使用
 */
object ShortcutSupport {

    /**
     * Asks the user to share the app to unlock launcher shortcuts. Choosing to share opens the
     * system's share sheet with the app's invitation and counts as shared ([onShared]).
     */
    fun showShortcutDialog(activity: Activity, onShared: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.shortcut_share_unlock)
            .setMessage(R.string.shortcut_share_message)
            .setPositiveButton(R.string.shortcut_go_share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shortcut_share_text, activity.getString(R.string.app_name)))
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.shortcut_go_share)))
                onShared()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
