package com.briverex.ticker.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.briverex.ticker.bean.TimeSpan
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A day's time axis (0 to 24 o'clock): each stretch of focus is a coloured bar on it, with 0, 6, 12, 18 and 24
 * marked below. A stretch still timed is drawn up to now.
 */
class TimeUsageChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val spans = mutableListOf<TimeSpan>()
    private val dp = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEF2") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC455") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8A8D99")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    fun setData(list: List<TimeSpan>) {
        spans.clear()
        spans.addAll(list)
        invalidate()
    }

    /**
     * Redraws; a stretch still timed grows with it
     */
    fun refresh() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (24 * dp + textPaint.textSize * 1.5f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val labelHeight = textPaint.textSize * 1.5f
        val top = paddingTop.toFloat()
        val bottom = height - paddingBottom - labelHeight
        val radius = 4 * dp
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)

        val dayStart = LocalDate.now().toDateTimeAtStartOfDay()
        val start = dayStart.millis
        val end = dayStart.plusDays(1).millis
        val scale = (right - left) / (end - start)
        val now = DateTime.now().millis
        for (span in spans) {
            val from = span.startAt.millis.coerceIn(start, end)
            val to = (span.finishAt?.millis ?: now).coerceIn(start, end)
            if (to <= from) continue
            val x1 = left + (from - start) * scale
            // a very short stretch is still at least 2dp wide, so it shows
            val x2 = maxOf(left + (to - start) * scale, x1 + 2 * dp)
            rect.set(x1, top, x2.coerceAtMost(right), bottom)
            canvas.drawRect(rect, barPaint)
        }

        val textY = height - paddingBottom - textPaint.descent()
        for (hour in 0..24 step 6) {
            val x = (left + (right - left) * hour / 24f)
                .coerceIn(left + textPaint.textSize, right - textPaint.textSize)
            canvas.drawText(hour.toString(), x, textY, textPaint)
        }
    }
}
