package com.briverex.ticker.ui.focus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.total
import org.joda.time.LocalDate

/**
 * 专注统计图表的一页：position 0 为本周每天，1 为本月每天，2 为今年每月的专注时长柱状图。
 */
class ChartFragment : Fragment() {

    private val momentId by lazy { requireArguments().getLong("id") }
    private val position by lazy { requireArguments().getInt("position") }
    private lateinit var summaryText: TextView
    private lateinit var barsView: BarsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        summaryText = TextView(context).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.black_space_shuttle))
        }
        barsView = BarsView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            addView(summaryText)
            addView(barsView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TimeSpanQueries.liveByMoment(momentId).observe(viewLifecycleOwner) { show(it) }
    }

    private fun show(spans: List<TimeSpan>) {
        val today = LocalDate.now()
        // 每根柱子对应 [起, 止) 一段日期
        val periods: List<Pair<LocalDate, LocalDate>>
        val labels: List<String>
        val current: Int
        when (position) {
            0 -> {
                val monday = today.withDayOfWeek(1)
                periods = (0 until 7).map { monday.plusDays(it) to monday.plusDays(it + 1) }
                labels = resources.getStringArray(R.array.focus_week_days).toList()
                current = today.dayOfWeek - 1
            }
            1 -> {
                val first = today.withDayOfMonth(1)
                val days = today.dayOfMonth().maximumValue
                periods = (0 until days).map { first.plusDays(it) to first.plusDays(it + 1) }
                labels = (1..days).map { if (it == 1 || it % 5 == 0) it.toString() else "" }
                current = today.dayOfMonth - 1
            }
            else -> {
                val first = today.withDayOfYear(1)
                periods = (0 until 12).map { first.plusMonths(it) to first.plusMonths(it + 1) }
                labels = (1..12).map { it.toString() }
                current = today.monthOfYear - 1
            }
        }
        val groups = periods.map { (from, to) ->
            spans.filter {
                val day = it.startAt.toLocalDate()
                !day.isBefore(from) && day.isBefore(to)
            }
        }
        val summaries = resources.getStringArray(R.array.focus_chart_summary)
        summaryText.text = String.format(summaries[position.coerceIn(0, 2)], groups.flatten().total().formatDuration())
        barsView.setBars(groups.map { it.total().millis.toFloat() }, labels, current)
    }

    /**
     * 柱状图：高度按最大值缩放，当前这一段（今天、本月）的柱子颜色深一些，下面是各柱的标签
     */
    @SuppressLint("ViewConstructor")
    private class BarsView(context: Context) : View(context) {
        private val dp = resources.displayMetrics.density
        private var values = emptyList<Float>()
        private var labels = emptyList<String>()
        private var current = -1
        private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#8A8D99")
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
            textAlign = Paint.Align.CENTER
        }
        private val rect = RectF()

        fun setBars(values: List<Float>, labels: List<String>, current: Int) {
            this.values = values
            this.labels = labels
            this.current = current
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            if (values.isEmpty()) return
            val labelHeight = textPaint.textSize * 1.6f
            val chartBottom = height - labelHeight
            val slot = width.toFloat() / values.size
            val barWidth = minOf(slot * 0.6f, 16 * dp)
            val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
            values.forEachIndexed { i, value ->
                val centerX = slot * i + slot / 2
                // 没有记录的一段也画一条细线，看得出位置
                val barHeight = maxOf(chartBottom * 0.9f * value / max, 2 * dp)
                barPaint.color = Color.parseColor(if (i == current) "#FFC455" else "#FFE3AD")
                rect.set(centerX - barWidth / 2, chartBottom - barHeight, centerX + barWidth / 2, chartBottom)
                canvas.drawRoundRect(rect, barWidth / 4, barWidth / 4, barPaint)
                labels.getOrNull(i)?.let { canvas.drawText(it, centerX, height - textPaint.descent(), textPaint) }
            }
        }
    }

    companion object {
        fun create(momentId: Long, position: Int): ChartFragment {
            return ChartFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", momentId)
                    putInt("position", position)
                }
            }
        }
    }
}
