package com.briverex.ticker.ui.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.FragmentStatisticsBinding
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.total
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import org.joda.time.LocalDate

/**
 * One page of the focus chart, on [FragmentStatisticsBinding]: the minutes of focus of each day of this
 * week (position 0), each day of this month (1) or each month of this year (2), as bars. The series'
 * label sums them up, and the current day or month is highlighted with its minutes in [MyMarkerView].
 */
class ChartFragment : Fragment() {

    private val momentId by lazy { requireArguments().getLong("id") }
    private val position by lazy { requireArguments().getInt("position") }
    private lateinit var binding: FragmentStatisticsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        binding.barChart.marker = MyMarkerView(requireContext(), R.layout.focus_chart_marker)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TimeSpanQueries.liveByMoment(momentId).observe(viewLifecycleOwner) { show(it) }
    }

    private fun show(spans: List<TimeSpan>) {
        val today = LocalDate.now()
        // each bar covers the dates [from, to)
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
        val summary = String.format(summaries[position.coerceIn(0, 2)], groups.flatten().total().formatDuration())
        val entries = groups.mapIndexed { i, group -> BarEntry(i.toFloat(), group.total().standardMinutes.toFloat()) }
        val dataSet = BarDataSet(entries, summary).apply {
            color = ContextCompat.getColor(requireContext(), R.color.focus_accent)
        }
        val chart = binding.barChart
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        chart.data = BarData(dataSet)
        chart.highlightValue(current.toFloat(), 0)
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
