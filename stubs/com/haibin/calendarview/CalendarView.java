// Stand-in for the haibin CalendarView's `CalendarView` (the library is served by no registry here),
// written from the project's callers alone: a week bar over a month page (or one week of it), with the
// bar and the two pages of the caller's own classes, several days selected, and paging by month that a
// listener hears of. It shows the current month at first.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends LinearLayout {

    /** Told the year and month (1 to 12) the calendar pages to. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private final Set<LocalDate> selected = new HashSet<>();
    private View weekBar;
    private DayGridView monthView;
    private DayGridView weekView;
    private boolean weekMode;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setWeekBar(Class<? extends WeekBar> cls) {
        if (weekBar != null) removeView(weekBar);
        weekBar = create(cls);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMonthView(Class<? extends MultiMonthView> cls) {
        monthView = replace(monthView, create(cls), !weekMode);
    }

    public void setWeekView(Class<? extends MultiWeekView> cls) {
        weekView = replace(weekView, create(cls), weekMode);
    }

    private DayGridView replace(DayGridView old, DayGridView view, boolean shown) {
        if (old != null) removeView(old);
        view.owner = this;
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private <T extends View> T create(Class<T> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    /** Shows the whole month page. */
    public void showMonthView() {
        weekMode = false;
        showPage();
    }

    /** Shows only one week of the month. */
    public void showWeekView() {
        weekMode = true;
        showPage();
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    private void showPage() {
        if (monthView != null) monthView.setVisibility(weekMode ? GONE : VISIBLE);
        if (weekView != null) weekView.setVisibility(weekMode ? VISIBLE : GONE);
    }

    public int getCurYear() {
        return LocalDate.now().getYear();
    }

    public int getCurMonth() {
        return LocalDate.now().getMonthOfYear();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Always moves a whole month, even in week mode; haibin's CalendarView moves the week pager
     * one week when the week view is showing.
     */
    public void scrollToPre() {
        moveTo(month.minusMonths(1));
    }

    /**
     * Like scrollToPre, this moves a month in week mode too, where haibin's view moves one week.
     */
    public void scrollToNext() {
        moveTo(month.plusMonths(1));
    }

    /** Pages back to the current month. */
    public void scrollToCurrent() {
        moveTo(LocalDate.now().withDayOfMonth(1));
    }

    private void moveTo(LocalDate first) {
        boolean changed = !first.equals(month);
        month = first;
        redraw();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(month.getYear(), month.getMonthOfYear());
        }
    }

    /** Selects the given days (year, month 1 to 12, day) besides those already selected. */
    public void putMultiSelect(int year, int month, int day) {
        selected.add(new LocalDate(year, month, day));
        redraw();
    }

    public void clearMultiSelect() {
        selected.clear();
        redraw();
    }

    /** Whether the day (year, month 1 to 12, day) is selected. */
    public boolean isSelected(int year, int month, int day) {
        return isSelected(new LocalDate(year, month, day));
    }

    boolean isSelected(LocalDate date) {
        return selected.contains(date);
    }

    LocalDate shownMonth() {
        return month;
    }

    private void redraw() {
        if (monthView != null) monthView.requestLayout();
        if (weekView != null) weekView.requestLayout();
        if (monthView != null) monthView.invalidate();
        if (weekView != null) weekView.invalidate();
    }
}
