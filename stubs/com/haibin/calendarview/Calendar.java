// Stand-in for the haibin CalendarView's `Calendar` (the library is served by no registry here), written
// from the project's callers alone: one day of the calendar views, with its day and whether it is today
// or in the month shown.
package com.haibin.calendarview;

import org.joda.time.LocalDate;

public final class Calendar {
    private final LocalDate date;
    private final boolean currentMonth;

    Calendar(LocalDate date, boolean currentMonth) {
        this.date = date;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthOfYear();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isCurrentDay() {
        // Compared with today on each call; haibin's Calendar returns a flag the library stored
        // when it built the day.
        return date.equals(LocalDate.now());
    }

    /** Whether the day belongs to the month the view shows (not a neighbour month's day filling a row). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    LocalDate getDate() {
        return date;
    }
}
