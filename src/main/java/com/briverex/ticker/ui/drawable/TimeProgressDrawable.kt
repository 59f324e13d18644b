package com.briverex.ticker.ui.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A progress bar with round ends: the track across, the foreground by the percentage.
 */
class TimeProgressDrawable(private val width: Int, private val height: Int = width / 20) : Drawable() {
    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = 0xFFFFFFFF.toInt()
    private var bgColor = 0x80FFFFFF.toInt()

    /** 0..100 */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setBgColor(color: Int) {
        bgColor = color
    }

    override fun draw(canvas: Canvas) {
        val r = height / 2f
        paint.color = bgColor
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        paint.color = color
        canvas.drawRoundRect(RectF(0f, 0f, width * progress / 100f, height.toFloat()), r, r, paint)
    }

    fun toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
