package com.briverex.ticker.util.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.preference.PreferenceManager
import app.moment.MomentRepository
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.ui.CircleBitmap
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.widget.banner.BannerWidgetConfigActivity
import com.briverex.ticker.widget.base.WidgetSize
import com.briverex.ticker.widget.large.LargeWidgetConfigActivity
import com.briverex.ticker.widget.medium.MediumWidgetConfigActivity
import com.briverex.ticker.widget.mini.MiniWidgetConfigActivity
import com.briverex.ticker.widget.small.SmallWidgetConfigActivity
import org.joda.time.LocalDate

/**
 * 小部件当前显示的时刻：已启用的时刻按模式 1 排序后取 currentMomentIndex 处（点小部件换下一个）。
 * 小部件没有时刻时取第一个进行中的时刻；一个都没有时是一个提示添加的空时刻。
 */
fun Widget.toMoment(): Moment {
    val moments = enabledMoments
    if (moments.isEmpty()) {
        return MomentRepository.getFirstActive() ?: Moment().apply {
            name = Utils.getApp().getString(R.string.widget_no_moment)
            solarDate = LocalDate.now()
        }
    }
    moments.sortMomentsByMode(1)
    return moments[(currentMomentIndex ?: 0) % moments.size]
}

/**
 * 把小部件的背景（纯色或图片，带圆角与透明度）放进 viewId 所指的 ImageView
 */
fun Widget.applyBackground(views: RemoteViews, viewId: Int) {
    val size = WidgetSize.ofWidget(this)
    val width = size.width + dpToPx(bgAdditionalWidth)
    val height = size.height + dpToPx(bgAdditionalHeight)
    views.setInt(viewId, "setImageAlpha", bgAlpha)
    if (bgImage.isNullOrEmpty()) {
        val bitmap = CircleBitmap(width, height)
        bitmap.setColor(bgColor)
        bitmap.setRadius(dpToPx(bgCornerRadius))
        setWidgetBitmap(bitmap.createBitmap(), views, viewId)
    } else {
        val context = Utils.getApp()
        val request = ImageLoader.getInstance(context).asBitmap().load(bgImage).override(width, height)
        val target = AppWidgetTarget(context, viewId, views, id.toInt())
        if (bgCornerRadius > 0) {
            request.transform(CenterCrop(), RoundedCorners(dpToPx(bgCornerRadius))).into(target)
        } else {
            request.centerCrop().into(target)
        }
    }
}

/**
 * 位图为 null（小部件还没有大小）时不动
 */
fun Widget.setWidgetBitmap(bitmap: Bitmap?, views: RemoteViews, viewId: Int) {
    bitmap?.let { views.setImageViewBitmap(viewId, it) }
}

fun RemoteViews.applyTextColor(viewIds: List<Int>, color: Int) {
    viewIds.forEach { setTextColor(it, color) }
}

/** 颜色乘以透明度 alpha（0..1） */
fun Int.withAlpha(alpha: Float): Int =
    Color.argb((Color.alpha(this) * alpha).toInt(), Color.red(this), Color.green(this), Color.blue(this))

/** 各色值乘以 1 + factor：factor 为负变暗，为正变亮 */
fun Int.darken(factor: Float): Int {
    fun scale(c: Int) = (c * (1 + factor)).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(this), scale(Color.red(this)), scale(Color.green(this)), scale(Color.blue(this)))
}

fun Widget.getConfigActivityClass(): Class<out Activity> = when (type) {
    WidgetType.MINI -> MiniWidgetConfigActivity::class.java
    WidgetType.MEDIUM -> MediumWidgetConfigActivity::class.java
    WidgetType.BANNER -> BannerWidgetConfigActivity::class.java
    WidgetType.LARGE -> LargeWidgetConfigActivity::class.java
    else -> SmallWidgetConfigActivity::class.java
}

/**
 * 教程提示：没看过时显示，点一下执行 onClick 并记下已看过（key），之后不再显示
 */
fun LottieAnimationView.bindTutorial(key: String, onClick: () -> Unit) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    visibility = if (prefs.getBoolean(key, false)) View.GONE else View.VISIBLE
    setOnClickListener {
        prefs.edit().putBoolean(key, true).apply()
        visibility = View.GONE
        onClick()
    }
}
