package com.briverex.ticker.util.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载完成后生成 Moment 的提醒通知（大图），交给 listener 发出。
 * 加载失败时用 Glide 给出的占位图生成。
 */
class MomentNotificationTarget(
    private val moment: Moment,
    private val listener: NotificationHelper.NotificationCallback
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener.onNotificationReady(NotificationHelper.buildMomentNotification(moment, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
