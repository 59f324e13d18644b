/*
 * Mutable holder of one history event as given: year, month and day are separate ints with no
 * range check, so no date is built or validated here, and title is kept as given.
 */
package com.briverex.ticker.api.result;

/**
 * An event of today in history as the server publishes it: the year it happened, its month and day,
 * and what happened.
 */
public class TodayHistory {
    private int year;
    private int month;
    private int day;
    private String title;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
