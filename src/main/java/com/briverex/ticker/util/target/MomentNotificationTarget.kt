/*
 * A Glide target for one moment's reminder. The loaded bitmap, or on failure the converted error
 * drawable, goes to buildMomentNotification, and the result goes to listener.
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
 * Once the picture has loaded, builds a moment's reminder notification (big picture) and hands it to listener to post.
 * When loading fails, Glide's placeholder is used.
 */
class MomentNotificationTarget(
    private val moment: Moment,
    private val listener: NotificationHelper.NotificationCallback
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener.onNotificationReady(NotificationHelper.buildMomentNotification(moment, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null error drawable ends the load with no notification and no call to listener.
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    /**
     * Empty, as the bitmap was passed on at once and is not held here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
