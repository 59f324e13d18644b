// Stand-in for the haibin CalendarView's `MultiMonthView` (the library is served by no registry here),
// written from the project's callers alone: the month page of a calendar with several days selected. The
// month's weeks are drawn, Monday first, with the neighbour months' days filling the first and last rows.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiMonthView extends DayGridView {
    public MultiMonthView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> days() {
        LocalDate month = owner != null ? owner.shownMonth() : LocalDate.now().withDayOfMonth(1);
        // Monday always comes first here; haibin's view starts weeks on Sunday unless its
        // week_start_with attribute says otherwise.
        LocalDate first = month.withDayOfWeek(1);
        LocalDate end = month.plusMonths(1);
        List<Calendar> days = new ArrayList<>();
        // Four to six rows, as the month needs, so a February starting on Monday gives four;
        // haibin's default month mode always shows six rows.
        for (LocalDate d = first; d.isBefore(end) || days.size() % 7 != 0; d = d.plusDays(1)) {
            days.add(day(d, month));
        }
        return days;
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected, boolean selectedBefore,
                 boolean selectedAfter) {
        if (selected) {
            onDrawSelected(canvas, day, x, y, false, selectedBefore, selectedAfter);
        }
        onDrawText(canvas, day, x, y, false, selected);
    }

    /** Draws the marks of a day that has a scheme (no day here has one). */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Draws a selected day's background; the two flags tell whether the day before and the day after
     * are selected too. The result is ignored.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}
