/*
 * Marks on a calendar the days on which one moment has focus records, and counts that moment's
 * records in the month on screen. onViewCreated installs the custom bar, month and week views,
 * then feeds two sources into shared state: the calendar's month changes set year and month, and
 * the store's time spans for momentId replace spans and the marked days. Both paths end in
 * showHeader, which reads all three fields, so the header is right whichever of them changes
 * first. Week or month layout follows the activity-scoped FocusViewModel. The fragment needs the
 * "id" argument that create puts in.
 */
package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.moment.TimeSpanQueries
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.FragmentFocusCalendarBinding
import com.briverex.ticker.ui.focus.FocusViewModel
import com.briverex.ticker.ui.focus.calendar.TickerBarView
import com.briverex.ticker.ui.focus.calendar.TickerMonthView
import com.briverex.ticker.ui.focus.calendar.TickerWeekView

/**
 * The focus calendar of one moment (argument "id"), on [FragmentFocusCalendarBinding]: the days with
 * focus records are selected in the calendar, the arrows page by month, and the header shows the month
 * and its count of records. A tap on the card switches the calendar between the month and one week.
 */
class FocusCalendarFragment : Fragment() {

    /**
     * Lazy, so the argument is read on first use; requireArguments throws if the fragment was
     * built without arguments, which create always supplies.
     */
    private val momentId by lazy { requireArguments().getLong("id") }
    private val viewModel by activityViewModels<FocusViewModel>()
    private lateinit var binding: FragmentFocusCalendarBinding
    private var spans = emptyList<TimeSpan>()
    private var year = 0
    private var month = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFocusCalendarBinding.inflate(inflater, container, false)
        binding.focusViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarView = binding.calendarView
        calendarView.setWeekBar(TickerBarView::class.java)
        calendarView.setMonthView(TickerMonthView::class.java)
        calendarView.setWeekView(TickerWeekView::class.java)
        // Starts from the calendar's current month so the header is right before any paging.
        year = calendarView.curYear
        month = calendarView.curMonth
        calendarView.setOnMonthChangeListener { y, m ->
            year = y
            month = m
            showHeader()
        }
        binding.prevButton.setOnClickListener { calendarView.scrollToPre() }
        binding.nextButton.setOnClickListener { calendarView.scrollToNext() }
        // The view model is shared with the activity, so the layout change can come from outside
        // this fragment.
        viewModel.calendarWeekMode.observe(viewLifecycleOwner) {
            if (it) calendarView.showWeekView() else calendarView.showMonthView()
        }
        // Each new list first clears the old marks, so a day whose last record is gone loses its
        // mark. distinct keeps one mark per day: records on 3 May, 3 May and 10 May mark two days.
        TimeSpanQueries.liveByMoment(momentId).observe(viewLifecycleOwner) {
            spans = it
            calendarView.clearMultiSelect()
            it.map { span -> span.startAt.toLocalDate() }.distinct().forEach { day ->
                calendarView.putMultiSelect(day.year, day.monthOfYear, day.dayOfMonth)
            }
            showHeader()
        }
    }

    /**
     * Counts records, not days: for the spans above, May shows 3 while only two days are marked.
     */
    private fun showHeader() {
        binding.monthText.text = getString(R.string.focus_calendar_month, year, month)
        val count = spans.count {
            val day = it.startAt.toLocalDate()
            day.year == year && day.monthOfYear == month
        }
        binding.recordsText.text = getString(R.string.focus_calendar_records, count)
    }

    companion object {
        fun create(momentId: Long): FocusCalendarFragment {
            return FocusCalendarFragment().apply {
                arguments = Bundle().apply { putLong("id", momentId) }
            }
        }
    }
}
