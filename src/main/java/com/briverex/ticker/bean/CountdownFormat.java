/*
 * Records which time units a countdown shows as eight flags, and converts them to and from a short
 * letter string and a Joda-Time PeriodType. fromString reads the flags from a stored code, and
 * toString writes them back in a fixed year-to-millisecond order. toPeriodType turns the flags
 * into the set of fields used to split a duration. getDefault and getDaysOnly are preset
 * instances, and equals and hashCode compare all eight flags so two formats can be compared or
 * used as keys. Instances stay mutable through the setters.
 */
package com.briverex.ticker.bean;

import android.text.TextUtils;

import java.util.Objects;

import org.joda.time.PeriodType;

public class CountdownFormat {

    /**
     * Each unit is one case-sensitive letter: "M" is month and "m" is minute, so a code must not
     * change case between storing and parsing.
     */
    public static final String YEAR = "Y";
    public static final String MONTH = "M";
    public static final String WEEK = "W";
    public static final String DAY = "D";
    public static final String HOUR = "H";
    public static final String MINUTE = "m";
    public static final String SECOND = "s";
    public static final String MILLISECOND = "c";
    /**
     * FULL joins every code in the order toString uses, giving "YMWDHmsc".
     */
    public static final String FULL = YEAR + MONTH + WEEK + DAY + HOUR + MINUTE + SECOND + MILLISECOND;

    /**
     * Every flag starts false, so the no-argument constructor gives a format that shows nothing.
     */
    private boolean showYear = false;
    private boolean showMonth = false;
    private boolean showWeek = false;
    private boolean showDay = false;
    private boolean showHour = false;
    private boolean showMinute = false;
    private boolean showSecond = false;
    private boolean showMillisecond = false;

    public CountdownFormat(boolean showYear, boolean showMonth, boolean showWeek, boolean showDay, boolean showHour,
                           boolean showMinute, boolean showSecond, boolean showMillisecond) {
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showWeek = showWeek;
        this.showDay = showDay;
        this.showHour = showHour;
        this.showMinute = showMinute;
        this.showSecond = showSecond;
        this.showMillisecond = showMillisecond;
    }

    public CountdownFormat() {
    }

    /**
     * Each code is tested with contains, so letter order and repeats don't matter and unknown
     * characters are ignored: "sDs" sets only day and second. A null or empty string returns
     * getDefault, but a non-empty string with no known letter, such as "x", returns the all-false
     * format.
     */
    public static CountdownFormat fromString(String string) {

        if (TextUtils.isEmpty(string)) {
            return getDefault();
        }

        CountdownFormat countdownFormat = new CountdownFormat();

        if (string.contains(YEAR)) {
            countdownFormat.setShowYear(true);
        }

        if (string.contains(MONTH)) {
            countdownFormat.setShowMonth(true);
        }

        if (string.contains(WEEK)) {
            countdownFormat.setShowWeek(true);
        }

        if (string.contains(DAY)) {
            countdownFormat.setShowDay(true);
        }

        if (string.contains(HOUR)) {
            countdownFormat.setShowHour(true);
        }

        if (string.contains(MINUTE)) {
            countdownFormat.setShowMinute(true);
        }

        if (string.contains(SECOND)) {
            countdownFormat.setShowSecond(true);
        }

        if (string.contains(MILLISECOND)) {
            countdownFormat.setShowMillisecond(true);
        }

        return countdownFormat;
    }

    /**
     * toString of this preset is "D".
     */
    public static CountdownFormat getDaysOnly() {
        CountdownFormat countdownFormat = new CountdownFormat();
        countdownFormat.setShowDay(true);
        return countdownFormat;
    }

    /**
     * Shows years, days, hours, minutes and seconds, so toString gives "YDHms". fromString also
     * returns this for null or empty input.
     */
    public static CountdownFormat getDefault() {
        CountdownFormat countdownFormat = new CountdownFormat();
        countdownFormat.setShowYear(true);
        countdownFormat.setShowDay(true);
        countdownFormat.setShowHour(true);
        countdownFormat.setShowMinute(true);
        countdownFormat.setShowSecond(true);
        return countdownFormat;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CountdownFormat that = (CountdownFormat) o;
        // Compares the same eight flags that hashCode hashes.
        return showYear == that.showYear &&
                showMonth == that.showMonth &&
                showWeek == that.showWeek &&
                showDay == that.showDay &&
                showHour == that.showHour &&
                showMinute == that.showMinute &&
                showMillisecond == that.showMillisecond &&
                showSecond == that.showSecond;
    }

    /**
     * Starts from the standard type with milliseconds already removed, so showMillisecond never
     * changes the result, then drops each unit whose flag is false. For the default format, months
     * and weeks are removed, so a Period of this type carries that span in the fields that remain.
     * If every flag is false, no fields are left.
     */
    public PeriodType toPeriodType() {
        PeriodType periodType = PeriodType.standard().withMillisRemoved();

        if (!showYear) {
            periodType = periodType.withYearsRemoved();
        }

        if (!showMonth) {
            periodType = periodType.withMonthsRemoved();
        }

        if (!showWeek) {
            periodType = periodType.withWeeksRemoved();
        }

        if (!showDay) {
            periodType = periodType.withDaysRemoved();
        }

        if (!showHour) {
            periodType = periodType.withHoursRemoved();
        }

        if (!showMinute) {
            periodType = periodType.withMinutesRemoved();
        }

        if (!showSecond) {
            periodType = periodType.withSecondsRemoved();
        }
        return periodType;
    }

    @Override
    public String toString() {
        // Appends codes in the fixed order Y, M, W, D, H, m, s, c, so fromString(toString())
        // restores the same flags. The all-false format is the exception: its empty string parses
        // back to the default.
        StringBuilder builder = new StringBuilder();

        if (showYear) {
            builder.append(YEAR);
        }

        if (showMonth) {
            builder.append(MONTH);
        }

        if (showWeek) {
            builder.append(WEEK);
        }

        if (showDay) {
            builder.append(DAY);
        }

        if (showHour) {
            builder.append(HOUR);
        }

        if (showMinute) {
            builder.append(MINUTE);
        }

        if (showSecond) {
            builder.append(SECOND);
        }

        if (showMillisecond) {
            builder.append(MILLISECOND);
        }

        return builder.toString();

    }

    @Override
    public int hashCode() {
        // Hashes the eight flags that equals compares, so equal formats give equal hash codes.
        return Objects.hash(showYear, showMonth, showWeek, showDay, showHour, showMinute, showSecond,
                showMillisecond);
    }

    public boolean isShowDay() {
        return showDay;
    }

    public boolean isShowHour() {
        return showHour;
    }

    public boolean isShowMillisecond() {
        return showMillisecond;
    }

    public boolean isShowMinute() {
        return showMinute;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public boolean isShowSecond() {
        return showSecond;
    }

    public boolean isShowWeek() {
        return showWeek;
    }

    public boolean isShowYear() {
        return showYear;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    public void setShowHour(boolean showHour) {
        this.showHour = showHour;
    }

    public void setShowMillisecond(boolean showMillisecond) {
        this.showMillisecond = showMillisecond;
    }

    public void setShowMinute(boolean showMinute) {
        this.showMinute = showMinute;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }
}
