/*
 * Draws the dashboard style of the mini time progress: a faint full gauge with a solid arc over it
 * whose sweep is the passed share. The companion holds the one instance only weakly, so it is
 * rebuilt after being collected.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.withAlpha
import java.lang.ref.WeakReference

/**
 * A dashboard: a 270° arc, the part passed drawn solid
 */
class MiniProgressDashboardWidgetHolder(context: Context) :
    MiniProgressWidgetHolder(context, R.string.progress_dashboard, 4) {

    override fun drawProgress(canvas: Canvas, width: Int, height: Int, passed: Float, color: Int) {
        val stroke = width / 10f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
        }
        // The oval is inset by one stroke on every side so the round caps stay inside the bitmap.
        // For example, width 100 gives a stroke of 10 and an oval from 10 to 90.
        val rect = RectF(stroke, stroke, width - stroke, height - stroke)
        paint.color = color.withAlpha(0.3f)
        // Starting at 135° and sweeping 270° clockwise leaves the bottom quarter open. A passed
        // share of 0.5 sweeps 135°.
        canvas.drawArc(rect, 135f, 270f, false, paint)
        paint.color = color
        canvas.drawArc(rect, 135f, 270f * passed, false, paint)
    }

    companion object {
        private var instance: WeakReference<MiniProgressDashboardWidgetHolder>? = null
        fun getInstance(context: Context): MiniProgressDashboardWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = MiniProgressDashboardWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }
    }
}
