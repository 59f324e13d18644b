/*
 * A Glide target that turns the loaded bitmap into a moment's countdown notification through
 * NotificationHelper and passes it to the callback. A failed load takes the same path with the
 * error drawable.
 */
package com.briverex.ticker.util.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Once the picture has loaded, builds a moment's ongoing notification and hands it to listener to post (it may fold into a summary).
 * When loading fails, Glide's placeholder is used, so one picture doesn't stop the notifications built one by one.
 */
class GroupedNotificationTarget(
    private val moment: Moment,
    private val isCounting: Boolean,
    private val listener: NotificationHelper.NotificationCallback
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener.onNotificationReady(
            NotificationHelper.buildCountdownNotification(moment, resource, isCounting)
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // With no error drawable nothing is built, and listener is never called for this moment.
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    /**
     * Nothing to release: the bitmap is handed on at once and the target keeps no reference to it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
