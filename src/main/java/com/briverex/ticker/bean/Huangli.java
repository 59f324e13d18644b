/*
 * Holds one day's almanac record. It keeps the Gregorian date both as separate parts and as a
 * LocalDate, the lunar date as numbers and as text, and the stem-branch names for day, month and
 * year. It also holds the suitable and avoided activities, festival, zodiac animal, solar term and
 * weekday text. It is an ObjectBox entity whose id the app supplies, and localDate is stored as a
 * Long column through LocalDateConverter. Every field is a nullable boxed or reference type. Each
 * getter and setter reads or writes one field with no checks, and toString prints them all.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import org.joda.time.LocalDate;

@Entity
public class Huangli {

    /**
     * assignable = true lets the app set the id itself instead of ObjectBox choosing it on put, so
     * the caller decides each record's key.
     */
    @Id(assignable = true)
    private Long id;
    //公历年
    private Integer year;
    //公历月
    private Integer month;
    //公历日
    private Integer dayOfMonth;
    //宜
    private String suit;
    //忌
    private String avoid;
    //节日
    private String festival;
    //农历年
    private Integer lunarYear;
    //农历月
    private Integer lunarMonth;
    //农历日
    private Integer lunarDayOfMonth;
    //农历月（文字）
    private String lMonth;
    //农历日（文字）
    private String lDayOfMonth;
    //干支日
    private String gzDate;
    //干支月
    private String gzMonth;
    //干支年
    private String gzYear;
    //大小月
    private Boolean isBigMonth;
    //属相
    private String animal;
    //节气
    private String solarTerm;
    //周几
    private String cnDayOfWeek;
    //类型
    private String type;

    private String term;

    private String desc;

    private Integer status;

    /**
     * Stored through LocalDateConverter as the Long column named in dbType. setLocalDate does not
     * touch year, month or dayOfMonth, and their setters do not touch it.
     */
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate localDate;

    /**
     * Creates an empty record in which every field is null until a setter fills it.
     */
    public Huangli() {
    }

    public String getAnimal() {
        return animal;
    }

    public String getAvoid() {
        return avoid;
    }

    public String getCnDayOfWeek() {
        return cnDayOfWeek;
    }

    /**
     * Returns an Integer that is null when unset. Unboxing it into an int then throws
     * NullPointerException, and the same holds for the other Integer getters.
     */
    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDesc() {
        return desc;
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

    /**
     * Returns a Boolean that may be null. Assigning it to a primitive boolean unboxes it and
     * throws NullPointerException when the value was never set.
     */
    public Boolean getIsBigMonth() {
        return isBigMonth;
    }

    public String getLDayOfMonth() {
        return lDayOfMonth;
    }

    public String getLMonth() {
        return lMonth;
    }

    /**
     * Null on a new instance until setLocalDate is called.
     */
    public LocalDate getLocalDate() {
        return localDate;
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

    public Integer getStatus() {
        return status;
    }

    public String getSuit() {
        return suit;
    }

    public String getTerm() {
        return term;
    }

    public String getType() {
        return type;
    }

    public Integer getYear() {
        return year;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public void setCnDayOfWeek(String cnDayOfWeek) {
        this.cnDayOfWeek = cnDayOfWeek;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /**
     * Because the id is assignable, the caller sets the key here before the record is stored.
     * Putting two records with the same id writes both to one key, so the second overwrites the
     * first.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBigMonth(Boolean isBigMonth) {
        this.isBigMonth = isBigMonth;
    }

    public void setLDayOfMonth(String lDayOfMonth) {
        this.lDayOfMonth = lDayOfMonth;
    }

    public void setLMonth(String lMonth) {
        this.lMonth = lMonth;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and wraps string fields in single quotes. A null
        // field prints as null, so an unset suit shows as suit='null'.
        return "Huangli{" +
                "id=" + id +
                ", year=" + year +
                ", month=" + month +
                ", dayOfMonth=" + dayOfMonth +
                ", suit='" + suit + '\'' +
                ", avoid='" + avoid + '\'' +
                ", festival='" + festival + '\'' +
                ", lunarYear=" + lunarYear +
                ", lunarMonth=" + lunarMonth +
                ", lunarDayOfMonth=" + lunarDayOfMonth +
                ", lMonth='" + lMonth + '\'' +
                ", lDayOfMonth='" + lDayOfMonth + '\'' +
                ", gzDate='" + gzDate + '\'' +
                ", gzMonth='" + gzMonth + '\'' +
                ", gzYear='" + gzYear + '\'' +
                ", isBigMonth=" + isBigMonth +
                ", animal='" + animal + '\'' +
                ", solarTerm='" + solarTerm + '\'' +
                ", cnDayOfWeek='" + cnDayOfWeek + '\'' +
                ", type='" + type + '\'' +
                ", term='" + term + '\'' +
                ", desc='" + desc + '\'' +
                ", status=" + status +
                ", localDate=" + localDate +
                '}';
    }
}
