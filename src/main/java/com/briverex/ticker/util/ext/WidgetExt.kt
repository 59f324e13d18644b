/*
 * Turns a Widget's settings into what the home-screen widget shows: the current moment, a
 * background image in RemoteViews, colour tweaks and the configuration screen for its type.
 * applyBackground draws a colour locally. A picture is loaded through Glide's app-wide manager
 * into an AppWidgetTarget, which updates the widget when the load ends. bindTutorial keeps its
 * seen state in the default SharedPreferences.
 */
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
 * The moment a widget shows now: its enabled moments sorted by mode 1, the one at currentMomentIndex (a tap on the widget moves on).
 * A widget with no moments takes the first active moment; with none at all, an empty moment that asks to add one.
 */
fun Widget.toMoment(): Moment {
    val moments = enabledMoments
    if (moments.isEmpty()) {
        return MomentRepository.getFirstActive() ?: Moment().apply {
            name = Utils.getApp().getString(R.string.widget_no_moment)
            solarDate = LocalDate.now()
        }
    }
    // Called for its effect on moments; its return value is not used.
    moments.sortMomentsByMode(1)
    // A null index counts as 0 and the modulo wraps it, e.g. 3 moments and index 7 pick
    // moments[1].
    return moments[(currentMomentIndex ?: 0) % moments.size]
}

/**
 * Puts the widget's background (a colour or a picture, with rounded corners and alpha) into the ImageView viewId names
 */
fun Widget.applyBackground(views: RemoteViews, viewId: Int) {
    val size = WidgetSize.ofWidget(this)
    // The extra width and height are in dp and are converted to px before being added to the size
    // WidgetSize reports.
    val width = size.width + dpToPx(bgAdditionalWidth)
    val height = size.height + dpToPx(bgAdditionalHeight)
    // The alpha is set on the ImageView itself, so it covers both the colour branch and the
    // picture branch.
    views.setInt(viewId, "setImageAlpha", bgAlpha)
    if (bgImage.isNullOrEmpty()) {
        val bitmap = CircleBitmap(width, height)
        bitmap.setColor(bgColor)
        bitmap.setRadius(dpToPx(bgCornerRadius))
        setWidgetBitmap(bitmap.createBitmap(), views, viewId)
    } else {
        val context = Utils.getApp()
        // The app-wide manager is used because the load is not tied to a screen; override decodes
        // the picture at the widget's pixel size.
        val request = ImageLoader.getInstance(context).asBitmap().load(bgImage).override(width, height)
        val target = AppWidgetTarget(context, viewId, views, id.toInt())
        if (bgCornerRadius > 0) {
            // CenterCrop runs before RoundedCorners so that the corners are cut on the final,
            // cropped frame.
            request.transform(CenterCrop(), RoundedCorners(dpToPx(bgCornerRadius))).into(target)
        } else {
            request.centerCrop().into(target)
        }
    }
}

/**
 * Leaves it as it is when the bitmap is null (the widget has no size yet)
 */
fun Widget.setWidgetBitmap(bitmap: Bitmap?, views: RemoteViews, viewId: Int) {
    bitmap?.let { views.setImageViewBitmap(viewId, it) }
}

fun RemoteViews.applyTextColor(viewIds: List<Int>, color: Int) {
    viewIds.forEach { setTextColor(it, color) }
}

/** The colour times the alpha (0..1) */
fun Int.withAlpha(alpha: Float): Int =
    Color.argb((Color.alpha(this) * alpha).toInt(), Color.red(this), Color.green(this), Color.blue(this))

/** Each channel times 1 + factor: a negative factor darkens, a positive one lightens */
fun Int.darken(factor: Float): Int {
    // e.g. red 200 with factor -0.2 gives 160; with 0.5 it gives 300, clamped to 255.
    fun scale(c: Int) = (c * (1 + factor)).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(this), scale(Color.red(this)), scale(Color.green(this)), scale(Color.blue(this)))
}

/**
 * Any other type, null included, opens the small widget's configuration.
 */
fun Widget.getConfigActivityClass(): Class<out Activity> = when (type) {
    WidgetType.MINI -> MiniWidgetConfigActivity::class.java
    WidgetType.MEDIUM -> MediumWidgetConfigActivity::class.java
    WidgetType.BANNER -> BannerWidgetConfigActivity::class.java
    WidgetType.LARGE -> LargeWidgetConfigActivity::class.java
    else -> SmallWidgetConfigActivity::class.java
}

/**
 * A tutorial hint: shown until seen; a tap runs onClick and records it as seen (key), after which it is not shown again
 */
fun LottieAnimationView.bindTutorial(key: String, onClick: () -> Unit) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // An absent key reads as false, so a fresh install shows the hint.
    visibility = if (prefs.getBoolean(key, false)) View.GONE else View.VISIBLE
    setOnClickListener {
        // apply writes asynchronously; the hint is hidden before onClick runs.
        prefs.edit().putBoolean(key, true).apply()
        visibility = View.GONE
        onClick()
    }
}
