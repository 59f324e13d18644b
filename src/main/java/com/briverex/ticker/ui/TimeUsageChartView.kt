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
 * 一天的时间轴（0 点到 24 点），每段专注画成轴上的一段色条，下面标出 0、6、12、18、24 点。
 * 还在计时的一段画到现在。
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
     * 重画，还在计时的一段随之变长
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
            // 很短的一段也至少画 2dp 宽，才看得见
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
