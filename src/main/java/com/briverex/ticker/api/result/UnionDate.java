/*
 * Packs a calendar date, a one-digit type and a leap-month flag into one int, and keeps the parsed
 * fields beside it. Every constructor, and every setter except setLeap, funnels into updateValue,
 * either directly or through setValue and parseValue. updateValue clamps type-1 dates and
 * recomputes value, so the fields and the int stay in step. equals and hashCode use only the
 * packed int. toString renders type 1 as Chinese year, month and day text, and every other type
 * through toDateTime.
 */
package com.briverex.ticker.api.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.LocalDate;

/**
 * 用一个整数同时表示公历与农历日期：
 * 闰月标记 * 1000000000 + 年 * 100000 + 月 * 1000 + 日 * 10 + 类型
 * 农历（类型为 1）时年份限制在 1900 - 2099，日不超过 30
 */
@Deprecated
public class UnionDate implements Comparable<UnionDate> {
    public static final String[] CHINESE_MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String NUMBER = "0123456789";
    private static final String[] CHINESE_NUMBER = new String[]{"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_MONTH_NUMBER = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    /**
     * Decimal place values: 2023-05-17 as type 0 packs to 202300000 + 5000 + 170 + 0 = 202305170,
     * leaving two digits each for month and day and one for type. With the leap flag added, the
     * sum stays within int only while year is at most 11474.
     */
    private final int LEAP_OFFSET = 1000000000; // 是否是闰月
    private final int YEAR_OFFSET = 100000;     // 年
    private final int MONTH_OFFSET = 1000;      // 月
    private final int DAY_OFFSET = 10;          // 日
    private int value;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int type = 0;
    private boolean isLeap;

    public UnionDate(int value) {
        setValue(value);
    }

    public UnionDate(DateTime datetime) {
        this(datetime, 0);
    }

    /**
     * Keeps only the year, month and day of datetime in its own zone; the time of day is dropped.
     */
    public UnionDate(DateTime datetime, int type) {
        updateValue(datetime.getYear(), datetime.getMonthOfYear(), datetime.getDayOfMonth(), type);
    }

    public UnionDate() {
        org.joda.time.base.AbstractDateTime nowTime = new DateTime();
        updateValue(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 0);
    }

    public UnionDate(int year, int monthOfYear, int dayOfMonth, int type) {
        updateValue(year, monthOfYear, dayOfMonth, type);
    }

    public UnionDate(int year, int monthOfYear, int dayOfMonth, int type, int leap) {
        updateValue(year, monthOfYear, dayOfMonth, type, leap == 1);
    }

    public UnionDate(int year, int monthOfYear, int dayOfMonth, int type, boolean isLeap) {
        updateValue(year, monthOfYear, dayOfMonth, type, isLeap);
    }

    public UnionDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        updateValue(year, monthOfYear, dayOfMonth, 0);
    }

    /**
     * 将数字表示的天转换为中文表达
     */
    public static String getChinaDayString(int day) {
        // day / 10 picks the prefix and day % 10 the digit, so 15 gives "十五" and 23 gives "廿三".
        // 10, 20 and 30 are returned whole, and any day above 30 returns an empty string.
        if (day > 30) return "";

        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        String[] flag = new String[]{"初", "十", "廿", "三"};
        int temp = day % 10;
        if (temp == 0) temp = 9;
        return flag[day / 10] + CHINESE_NUMBER[temp];
    }

    private String monthToChinaFormat(int month) {
        // The modulo wraps 13 back to index 0, but a month of 0 or below gives a negative index
        // and throws.
        return CHINESE_MONTH_NUMBER[(month - 1) % CHINESE_MONTH_NUMBER.length];
    }

    private String numberToChinaFormat(int num) {
        return numberToChinaFormat(String.valueOf(num));
    }

    private String numberToChinaFormat(String num) {
        StringBuilder sb = new StringBuilder();
        // Maps each character by its position in NUMBER, so "2023" becomes "二〇二三"; any non-digit
        // gives index -1 and throws ArrayIndexOutOfBoundsException.
        for (char n : num.toCharArray()) {
            sb.append(CHINESE_NUMBER[NUMBER.indexOf(n)]);
        }
        return sb.toString();
    }

    private void parseValue() {
        int temp = this.value;
        // Peels fields off from the largest offset down: 1202302031 yields leap 1, year 2023,
        // month 2, day 3 and type 1. updateValue then reapplies the type-1 clamps, so value itself
        // may change.
        int leap = (temp / LEAP_OFFSET);
        temp = temp % LEAP_OFFSET;
        int year = temp / YEAR_OFFSET;
        temp = temp % YEAR_OFFSET;
        int month = temp / MONTH_OFFSET;
        temp = temp % MONTH_OFFSET;
        int day = temp / DAY_OFFSET;
        temp = temp % DAY_OFFSET;

        updateValue(year, month, day, temp, leap == 1);
    }

    private void updateValue(int year, int monthOfYear, int dayOfMonth, int type) {
        updateValue(year, monthOfYear, dayOfMonth, type, false);
    }

    private void updateValue(int year, int monthOfYear, int dayOfMonth, int type, boolean isLeap) {
        // Type 1 clamps year into 1900 to 2099 and day to at most 30, so 1850-03-31 is stored as
        // 1900-03-30; other types pass through unchanged.
        if (type == 1) {
            year = Math.max(Math.min(year, 2099), 1900);
            dayOfMonth = Math.min(dayOfMonth, 30);
        }

        this.dayOfMonth = dayOfMonth;
        this.monthOfYear = monthOfYear;
        this.year = year;
        this.type = type;
        this.isLeap = isLeap;
        this.value = (isLeap ? LEAP_OFFSET : 0) +
                this.year * YEAR_OFFSET +
                this.monthOfYear * MONTH_OFFSET +
                this.dayOfMonth * DAY_OFFSET +
                this.type;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getYear() {
        return year;
    }

    public boolean isLeap() {
        return isLeap;
    }

    public void setLeap(boolean leap) {
        isLeap = leap;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality needs every packed part to match, type and leap flag included, so identical
        // digits stored as type 0 and type 1 are unequal; hashCode returns the same int.
        if (!(o instanceof UnionDate)) return false;

        return getValue() == ((UnionDate) o).getValue();
    }

    @Override
    public int hashCode() {
        return getValue();
    }

    /**
     * These setters rebuild through the four-argument updateValue, which passes isLeap as false,
     * so each one clears the leap flag; setType(1) also applies the lunar clamps.
     */
    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        updateValue(this.year, this.monthOfYear, this.dayOfMonth, this.type);
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
        updateValue(this.year, this.monthOfYear, this.dayOfMonth, this.type);
    }

    public void setType(int type) {
        this.type = type;
        updateValue(this.year, this.monthOfYear, this.dayOfMonth, this.type);
    }

    public void setValue(int value) {
        this.value = value;
        parseValue();
    }

    public void setYear(int year) {
        this.year = year;
        updateValue(this.year, this.monthOfYear, this.dayOfMonth, this.type);
    }

    public DateTime toDateTime() {
        int year = getYear();
        int monthOfYear = getMonthOfYear();
        int dayOfMonth = getDayOfMonth();

        // Calendar.set is lenient by default and takes a zero-based month, so 2023, month 13, day
        // 1 reads back as 2024-01-01. The normalized fields then build a LocalDate, which would
        // reject out-of-range values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear - 1, dayOfMonth);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return new LocalDate(year, monthOfYear, dayOfMonth).toDateTimeAtStartOfDay();
    }

    @Override
    public String toString() {
        if (this.type == 1) {
            // Gives text like "2023年闰二月初三". CHINESE_MONTH is indexed by monthOfYear - 1, so the
            // month must be 1 to 12.
            StringBuilder yearString = new StringBuilder(this.year + "年");
            if (this.isLeap) yearString.append("闰");
            return yearString.append(CHINESE_MONTH[this.monthOfYear - 1]).append("月")
                    .append(UnionDate.getChinaDayString(this.dayOfMonth)).toString();
        }

        return DateTimeFormat.mediumDate().print(toDateTime());
    }

    @Override
    public int compareTo(@NonNull UnionDate o) {
        return 0;
    }
}
