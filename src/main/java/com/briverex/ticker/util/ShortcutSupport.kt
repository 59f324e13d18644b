package com.briverex.ticker.util

import android.content.Context
import android.content.Intent
import com.briverex.ticker.R

/**
 * Entries into the system's screens: the one that picks a video.
 */
object ShortcutSupport {

    /**
     * An Intent that lets the gallery or a file manager pick one video, handed back as the result's data (a Uri);
     * with a [context] it is wrapped in a chooser titled pick_video.
     */
    fun pickVideoIntent(context: Context? = null): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("video/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        return if (context == null) intent else Intent.createChooser(intent, context.getString(R.string.pick_video))
    }
}
