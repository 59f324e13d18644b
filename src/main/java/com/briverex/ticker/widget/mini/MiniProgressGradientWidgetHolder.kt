/*
 * Draws the gradient bar style of the mini time progress: a faint rounded track with a fill over
 * it whose length is the passed share, shaded from 40% alpha up to full colour. The companion
 * holds the one instance only weakly.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.withAlpha
import java.lang.ref.WeakReference

/**
 * A gradient bar: the part passed goes from light to dark
 */
class MiniProgressGradientWidgetHolder(context: Context) :
    MiniProgressWidgetHolder(context, R.string.progress_gradient, 3) {

    override fun drawProgress(canvas: Canvas, width: Int, height: Int, passed: Float, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The bar is a quarter of the height, centred vertically, with a radius of half its own
        // height so the ends are round. For example, height 100 gives a bar from 37.5 to 62.5.
        val barHeight = height / 4f
        val top = (height - barHeight) / 2
        val r = barHeight / 2
        paint.color = color.withAlpha(0.3f)
        canvas.drawRoundRect(RectF(0f, top, width.toFloat(), top + barHeight), r, r, paint)
        // The gradient spans the full width, not just the filled part, so a short fill shows only
        // the light end.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, color.withAlpha(0.4f), color, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, top, width * passed, top + barHeight), r, r, paint)
    }

    companion object {
        private var instance: WeakReference<MiniProgressGradientWidgetHolder>? = null
        fun getInstance(context: Context): MiniProgressGradientWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MiniProgressGradientWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }
}
