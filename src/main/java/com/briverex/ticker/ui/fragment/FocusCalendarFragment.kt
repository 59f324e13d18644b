package com.briverex.ticker.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import org.joda.time.LocalDate

/**
 * 专注日历：按月显示，有专注记录的日子标出来，可以翻到上个月、下个月，并写出这个月的记录数。
 */
class FocusCalendarFragment : Fragment() {

    private val momentId by lazy { requireArguments().getLong("id") }
    private var month = LocalDate.now().withDayOfMonth(1)
    private var spans = emptyList<TimeSpan>()
    private lateinit var monthText: TextView
    private lateinit var recordsText: TextView
    private lateinit var grid: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.focus_calendar_month, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monthText = ViewCompat.requireViewById(view, R.id.tv_month)
        recordsText = ViewCompat.requireViewById(view, R.id.tv_records_on_this_month)
        grid = ViewCompat.requireViewById(view, R.id.layout_calendar)
        ViewCompat.requireViewById<View>(view, R.id.iv_pre).setOnClickListener {
            month = month.minusMonths(1)
            render()
        }
        ViewCompat.requireViewById<View>(view, R.id.iv_next).setOnClickListener {
            month = month.plusMonths(1)
            render()
        }
        TimeSpanQueries.liveByMoment(momentId).observe(viewLifecycleOwner) {
            spans = it
            render()
        }
    }

    private fun render() {
        val context = requireContext()
        monthText.text = getString(R.string.focus_calendar_month, month.year, month.monthOfYear)
        val next = month.plusMonths(1)
        val inMonth = spans.filter {
            val day = it.startAt.toLocalDate()
            !day.isBefore(month) && day.isBefore(next)
        }
        recordsText.text = getString(R.string.focus_calendar_records, inMonth.size)
        val markedDays = inMonth.map { it.startAt.toLocalDate().dayOfMonth }.toSet()
        val today = LocalDate.now()

        grid.removeAllViews()
        val weekDays = resources.getStringArray(R.array.focus_week_days)
        grid.addView(row(weekDays.map { it to false }, null, Color.parseColor("#8A8D99")))
        // 周一在第一列；月初之前的格子留空
        val blanks = month.dayOfWeek - 1
        val days = month.dayOfMonth().maximumValue
        val cells = List(blanks) { "" } + (1..days).map { it.toString() }
        cells.chunked(7).forEach { week ->
            grid.addView(row(week.map { text -> text to (text.isNotEmpty() && text.toInt() in markedDays) },
                if (today.year == month.year && today.monthOfYear == month.monthOfYear) today.dayOfMonth.toString() else null,
                ContextCompat.getColor(context, R.color.black_space_shuttle)))
        }
    }

    /**
     * 一行 7 格；marked 的格子加圆形底色，与 bold 相同的格子（今天）用粗体
     */
    private fun row(cells: List<Pair<String, Boolean>>, bold: String?, textColor: Int): LinearLayout {
        val context = requireContext()
        val size = (36 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            for (i in 0 until 7) {
                val (text, marked) = cells.getOrElse(i) { "" to false }
                val cell = TextView(context).apply {
                    this.text = text
                    gravity = Gravity.CENTER
                    textSize = 13f
                    setTextColor(textColor)
                    if (marked) setBackgroundResource(R.drawable.focus_day_marked)
                    if (text == bold) setTypeface(typeface, Typeface.BOLD)
                }
                val frame = LinearLayout(context).apply {
                    gravity = Gravity.CENTER
                    addView(cell, LinearLayout.LayoutParams(size, size))
                }
                addView(frame, LinearLayout.LayoutParams(0, size + size / 4, 1f))
            }
        }
    }

    companion object {
        fun create(momentId: Long): FocusCalendarFragment {
            return FocusCalendarFragment().apply {
                arguments = Bundle().apply { putLong("id", momentId) }
            }
        }
    }
}
