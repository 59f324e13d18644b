/*
 * Extension helpers used across the app: starting vector animations, choosing a moment's picture,
 * short vibrations, drawing drawables into bitmaps, parsing and formatting Joda dates, converting
 * labels for the web API, and refreshing a moment's launcher shortcut. The picture helpers feed
 * updateShortcut, which loads getImageOrDefault's result into a ShortcutIconTarget. parseDate and
 * formatWithPattern's default share the "yyyy-MM-dd" pattern, so their output and input match. No
 * helper keeps state; each works only on its receiver and arguments.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.ImageView
import com.google.gson.Gson
import com.briverex.ticker.R
import com.briverex.ticker.api.result.WebLabel
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.service.worker.sync.toWebMoment
import com.briverex.ticker.util.target.ShortcutIconTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate

/**
 * Only an AnimatedVectorDrawable that is not already running is started, so repeated calls never
 * restart it; other drawables are left alone.
 */
fun ImageView.startAnimation() {
    val drawable: Drawable? = drawable
    if (drawable is AnimatedVectorDrawable) {
        if (!drawable.isRunning) {
            drawable.start()
        }
    }
}

/**
 * A non-empty bgPicturePath wins; otherwise the moment's image, or the bundled default picture, is
 * used.
 */
fun Moment.getBackgroundImage(c: Context): String {
    return if (!bgPicturePath.isNullOrEmpty()) bgPicturePath!! else getImageOrDefault(c)
}

fun Moment.getImageOrDefault(c: Context): String {
    val defaultImage = FileUtils.getResourceUri(c.resources, R.drawable.default_picture)
    // Images hosted on file.bmob.cn are not used; the default picture is returned instead
    return if (!image.isNullOrEmpty() && image?.contains("file.bmob.cn") == false) {
        image!!
    } else {
        defaultImage
    }
}

/**
 * Vibrates for 100 ms, using VibrationEffect on API 26 and above and the older millisecond
 * overload below it.
 */
fun Vibrator.vibrateShort() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrate(100)
    }
}

fun Drawable.toBitmap(): Bitmap {
    // An AdaptiveIconDrawable is never a BitmapDrawable, so it is always drawn at its intrinsic
    // size onto a new ARGB_8888 bitmap.
    return if (AndroidVersion.isAdaptiveIconSupported() && this is AdaptiveIconDrawable) {
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bitmap
    } else {
        // Any drawable that is neither adaptive nor a BitmapDrawable is drawn onto a new bitmap
        // below.
        if (this is BitmapDrawable && bitmap != null) {
            // The drawable's own bitmap is returned as is, with no copy made here.
            return bitmap!!
        }
        val bitmap: Bitmap
        // Drawables that report no intrinsic size, such as -1, get a 1x1 bitmap instead.
        bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, or draw() paints into the drawable's previous bounds
        // rather than filling the bitmap.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bitmap
    }
}

/**
 * Joda throws IllegalArgumentException on text that does not match the pattern; the result is
 * midnight in the default zone.
 */
fun String.parseDate(): DateTime {
    return DateTimeFormat.forPattern("yyyy-MM-dd")
        .parseLocalDate(this)
        .toDateTimeAtStartOfDay()
}

/**
 * Medium date style in the current app locale; with withTime, " HH:mm" is appended.
 */
fun DateTime.formatDateTime(withTime: Boolean = false): String {
    val builder = StringBuilder()
        .append(DateTimeFormat.mediumDate().withLocale(LocaleUtils.getCurrentLocale()).print(this))
    if (withTime) {
        builder.append(" ").append(formatHourMinute())
    }
    return builder.toString()
}

/**
 * Moments go into a set, so equal WebMoments within one label collapse into one.
 */
fun List<Label>.toWebLabels(): List<WebLabel> = map { label ->
    WebLabel().apply {
        name = label.name
        moments =
            label.moments.map { moment ->
                moment.toWebMoment()
            }.toMutableSet()
    }
}

fun Moment.updateShortcut(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        // Any existing dynamic shortcut with this moment's uuid is removed before the new icon is
        // loaded.
        shortcutManager?.removeDynamicShortcuts(listOf(uuid))

        // The icon is 150x150 with 5 px rounded corners; the launcher icon stands in while loading
        // and on error.
        ImageLoader.with(context).asBitmap()
            .load(getImageOrDefault(context))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .override(150, 150)
            .transforms(
                RoundedCorners(5)
            )
            .into(ShortcutIconTarget(this, context))
    }
}


inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, T::class.java)

/**
 * True only for exactly midnight in the DateTime's own zone, down to the millisecond.
 */
fun DateTime.isStartOfDay(): Boolean =
    getHourOfDay() == 0 &&
            getMinuteOfHour() == 0 &&
            getSecondOfMinute() == 0 &&
            getMillisOfSecond() == 0

/**
 * Compares the receiver's date with today's date in the default zone.
 */
fun DateTime.isUtcZone(): Boolean = toLocalDate() == LocalDate()

fun DateTime.formatWithPattern(pattern: String = "yyyy-MM-dd"): String {
    return DateTimeFormat.forPattern(pattern).print(this)
}

fun DateTime.formatHourMinute(): String {
    return DateTimeFormat.forPattern("HH:mm").print(this)
}

fun DateTime.formatHourMinuteSecond(): String {
    return DateTimeFormat.forPattern("HH:mm:ss").print(this)
}

fun DateTime.formatWeekday(): String {
    return DateTimeFormat.forPattern("E")
        .withLocale(LocaleUtils.getCurrentLocale())
        .print(this)
}

fun Int.toPixels(): Int {
    return ScreenUtils.dpToPx(this.toFloat())
}

fun Int.dp(): String = "${this}dp"

/**
 * As with kotlin.math.abs, Int.MIN_VALUE stays negative because its positive value overflows.
 */
fun Int.abs(): Int = kotlin.math.abs(this)

fun Long.abs(): Long = kotlin.math.abs(this)
