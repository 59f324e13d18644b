/*
 * Draws the wave style of the mini time progress: a faint disc with a filled sine-wave surface
 * clipped inside it, whose height is the passed share. The companion holds the one instance only
 * weakly.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.withAlpha
import java.lang.ref.WeakReference
import kotlin.math.sin

/**
 * Water: the height of the water in the circle is the part passed
 */
class MiniProgressWaveWidgetHolder(context: Context) :
    MiniProgressWidgetHolder(context, R.string.progress_wave, 2) {

    override fun drawProgress(canvas: Canvas, width: Int, height: Int, passed: Float, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Centre and radius come from the width alone, so the disc fits only a square canvas, such
        // as the holder's side × side bitmap.
        val r = width / 2f
        paint.color = color.withAlpha(0.3f)
        canvas.drawCircle(r, r, r, paint)
        // The level is measured from the top. For example, passed 0.25 on a 100 px canvas puts the
        // water line at 75.
        val level = height * (1 - passed)
        val wave = Path().apply {
            moveTo(0f, level)
            for (x in 0..width) {
                // One full sine period spans the width, with an amplitude of a twentieth of the
                // height (5 px for 100).
                lineTo(x.toFloat(), level + sin(x / width.toFloat() * 2 * Math.PI).toFloat() * height / 20f)
            }
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            close()
        }
        // save and restore bound the circular clip so it applies only to the wave.
        canvas.save()
        canvas.clipPath(Path().apply { addCircle(r, r, r, Path.Direction.CW) })
        paint.color = color
        canvas.drawPath(wave, paint)
        canvas.restore()
    }

    companion object {
        private var instance: WeakReference<MiniProgressWaveWidgetHolder>? = null
        fun getInstance(context: Context): MiniProgressWaveWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MiniProgressWaveWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }
}
