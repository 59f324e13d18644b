// Stand-in for the haibin CalendarView's `MultiWeekView` (the library is served by no registry here),
// written from the project's callers alone: one week of a calendar with several days selected, the week
// of the shown month's selected day (its first day, or today in the current month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiWeekView extends DayGridView {
    public MultiWeekView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> days() {
        LocalDate month = owner != null ? owner.shownMonth() : LocalDate.now().withDayOfMonth(1);
        LocalDate today = LocalDate.now();
        LocalDate anchor = today.withDayOfMonth(1).equals(month) ? today : month;
        // Monday starts the week here; haibin's default week starts on Sunday.
        LocalDate monday = anchor.withDayOfWeek(1);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(day(monday.plusDays(i), month));
        }
        return days;
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected, boolean selectedBefore,
                 boolean selectedAfter) {
        if (selected) {
            onDrawSelected(canvas, day, x, false, selectedBefore, selectedAfter);
        }
        onDrawText(canvas, day, x, false, selected);
    }

    /** Draws the marks of a day that has a scheme (no day here has one). */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /**
     * Draws a selected day's background; the two flags tell whether the day before and the day after
     * are selected too. The result is ignored.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                       boolean isSelected);
}
