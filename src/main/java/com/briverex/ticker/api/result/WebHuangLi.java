/*
 * Holds one day's record with several parts. It has a Gregorian year, month and day, and a lunar
 * year, month and day in both numeric and text form. It also has the gz year, month and date
 * strings, and descriptive text such as festival, solar term, suit and avoid. Every field is boxed
 * or a String, so any of them may be null. Nothing is computed: each accessor only copies its
 * field.
 */
package com.briverex.ticker.api.result;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or removing
 * fields breaks reading previously serialized instances.
 */
public class WebHuangLi implements Serializable {
    /**
     * The two status codes are 1 and 2. The class itself never compares status with them, and
     * status is a nullable Integer, so other values or null can be stored.
     */
    public static final int STATUS_HOLIDAY = 1;
    public static final int STATUS_WORK = 2;
    private Long id;
    private Integer status;
    private String desc;
    /**
     * 日
     */
    private String cnDayOfWeek;
    private String festival;
    private String animal;
    private String avoid;
    /**
     * "gzYear": "乙未",
     * "gzMonth": "庚子",
     * "gzDate": "乙亥",
     */
    private String gzYear;
    private String gzMonth;
    private String gzDate;
    private Integer year;
    private Integer month;
    private Integer dayOfMonth;
    private Integer lunarYear;
    private Integer lunarMonth;
    private Integer lunarDayOfMonth;

    /**
     * These text forms of the lunar month and day are stored separately from lunarMonth and
     * lunarDayOfMonth; setting one never updates the other.
     */
    private String lMonth;
    private String lDayOfMonth;

    /**
     * A boxed Boolean, so getBigMonth can return null, and unboxing it into a boolean throws
     * NullPointerException. Its accessors are named getBigMonth and setBigMonth, without the
     * field's is prefix.
     */
    private Boolean isBigMonth;
    private String solarTerm;
    private String term;
    private String suit;
    private String type;

    public String getAnimal() {
        return animal;
    }

    public String getAvoid() {
        return avoid;
    }

    public Boolean getBigMonth() {
        return isBigMonth;
    }

    public String getCnDayOfWeek() {
        return cnDayOfWeek;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getFestival() {
        return festival;
    }

    public String getGzDate() {
        return gzDate;
    }

    public String getGzMonth() {
        return gzMonth;
    }

    public String getGzYear() {
        return gzYear;
    }

    public Long getId() {
        return id;
    }

    public Integer getLunarDayOfMonth() {
        return lunarDayOfMonth;
    }

    public Integer getLunarMonth() {
        return lunarMonth;
    }

    public Integer getLunarYear() {
        return lunarYear;
    }

    public Integer getMonth() {
        return month;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getSuit() {
        return suit;
    }

    public String getType() {
        return type;
    }

    public Integer getYear() {
        return year;
    }

    public String getlDayOfMonth() {
        return lDayOfMonth;
    }

    public String getlMonth() {
        return lMonth;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public void setBigMonth(Boolean bigMonth) {
        isBigMonth = bigMonth;
    }

    public void setCnDayOfWeek(String cnDayOfWeek) {
        this.cnDayOfWeek = cnDayOfWeek;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setGzDate(String gzDate) {
        this.gzDate = gzDate;
    }

    public void setGzMonth(String gzMonth) {
        this.gzMonth = gzMonth;
    }

    public void setGzYear(String gzYear) {
        this.gzYear = gzYear;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLunarDayOfMonth(Integer lunarDayOfMonth) {
        this.lunarDayOfMonth = lunarDayOfMonth;
    }

    public void setLunarMonth(Integer lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarYear(Integer lunarYear) {
        this.lunarYear = lunarYear;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setlDayOfMonth(String lDayOfMonth) {
        this.lDayOfMonth = lDayOfMonth;
    }

    public void setlMonth(String lMonth) {
        this.lMonth = lMonth;
    }
}
