/*
 * Serializable record of a moment. It holds name, note, image and labels text, date and time
 * values in several Joda types, period and date type codes, and server bookkeeping such as id and
 * timestamps. Fields are read and written only through one-line accessors, with no cross-field
 * checks. So solarDate, dateTime, unionDate, startDate and the source fields are independent, and
 * the caller must keep them consistent. toString prints only part of the state.
 */
package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.MomentType;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class WebMoment implements Serializable {
    /**
     * Changing this value makes previously serialized WebMoment instances fail to deserialize.
     */
    private static final long serialVersionUID = 7805311085531841782L;
    /**
     * The text fields start as "" and periodType as 0, so a fresh instance returns those rather
     * than null; the setters still accept null.
     */
    private String name = "";
    private String note = "";
    private DateTime dateTime;
    /**
     * Boxed, so after setPeriodType(null), getPeriodType returns null, and unboxing it throws
     * NullPointerException.
     */
    private Integer periodType = 0;
    private String image = "";
    private UnionDate unionDate;
    private String uuid;
    private LocalDate solarDate;
    /**
     * 农历日期请参看 {@link UnionDate}
     */
    private int dateType;
    private DateTime pauseAt;
    /**
     * Labels are kept as a single String here, not as WebLabel objects.
     */
    private String labels = "";
    // server
    private Long id;
    private DateTime createAt;
    private DateTime updateAt;
    private DateTime deleteAt;
    private MomentType type;
    private LocalTime time;
    private LocalDate sourceSolarDate;
    private String sourceUuid;
    private LocalDate startDate;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public int getDateType() {
        return dateType;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public DateTime getPauseAt() {
        return pauseAt;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public LocalDate getSolarDate() {
        return solarDate;
    }

    public LocalDate getSourceSolarDate() {
        return sourceSolarDate;
    }

    public String getSourceUuid() {
        return sourceUuid;
    }

    public LocalDate getStartDate() {

        return startDate;
    }

    public LocalTime getTime() {
        return time;
    }

    public MomentType getType() {
        return type;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPauseAt(DateTime pauseAt) {
        this.pauseAt = pauseAt;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setSolarDate(LocalDate solarDate) {
        this.solarDate = solarDate;
    }

    public void setSourceSolarDate(LocalDate sourceSolarDate) {
        this.sourceSolarDate = sourceSolarDate;
    }

    public void setSourceUuid(String sourceUuid) {
        this.sourceUuid = sourceUuid;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public void setTime(LocalTime time) {
        this.time = time;
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public void setUnionDate(UnionDate unionDate) {
        this.unionDate = unionDate;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Omits unionDate, solarDate, dateType, pauseAt, type, time, startDate, sourceSolarDate
        // and sourceUuid; null references print as "null".
        return "WebMoment{" +
                "name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", dateTime=" + dateTime +
                ", periodType=" + periodType +
                ", image='" + image + '\'' +
                ", uuid='" + uuid + '\'' +
                ", id=" + id +
                ", createAt=" + createAt +
                ", updateAt=" + updateAt +
                ", deleteAt=" + deleteAt +
                ", labels='" + labels + '\'' +
                '}';
    }
}
