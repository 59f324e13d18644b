/*
 * Three independent launcher helpers with no shared state. One is a dialog that unlocks shortcuts
 * through sharing, one is an Intent that picks a video, and one queues IconShortcutWorker to
 * redraw the shortcuts. They can be called in any order.
 */
package com.briverex.ticker.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briverex.ticker.R
import com.briverex.ticker.service.worker.IconShortcutWorker

/**
 * Unlocking launcher shortcuts (a free user shares the app first), and the system screen that picks a video.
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
                // The chooser's title reuses the button's text; onShared below runs as soon as the
                // chooser is started, and no result from the share sheet is awaited.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.shortcut_go_share)))
                onShared()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * An Intent that lets the gallery or a file manager pick one video, handed back as the result's data (a Uri);
     * with a [context] it is wrapped in a chooser titled pick_video.
     */
    fun pickVideoIntent(context: Context? = null): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("video/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        // Without a context the bare ACTION_GET_CONTENT intent goes out and the system shows its
        // default picker; CATEGORY_OPENABLE keeps to items that can be opened as streams.
        return if (context == null) intent else Intent.createChooser(intent, context.getString(R.string.pick_video))
    }

    /**
     * Draws the launcher shortcuts of the moments again (after the language or the dark mode
     * changed), in the background (IconShortcutWorker).
     */
    fun updateShortcuts(context: Context) {
        // enqueue is not unique work, so each call queues a separate redraw.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(IconShortcutWorker::class.java))
    }
}
