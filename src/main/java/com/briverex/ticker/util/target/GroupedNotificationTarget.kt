package com.briverex.ticker.util.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.NotificationHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载完成后生成倒数日的常驻通知，交给 listener 发出（可折叠为汇总通知）。
 * 加载失败时用 Glide 给出的占位图生成，逐条生成的通知不会因一张图中断。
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
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
