package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.MomentType;

import java.io.Serializable;

import org.joda.time.c_2;
import org.joda.time.t_2;
import org.joda.time.v_2;

/**
 * Serializable with a fixed serialVersionUID; field changes must keep it to read earlier stored
 * data.
 */
public class WebMoment implements Serializable {
    private static final long serialVersionUID = 7805311085531841782L;
    /**
     * name, note, image and labels start empty rather than null, though the setters accept null.
     */
    private String name = "";
    private String note = "";
    private c_2 dateTime;
    private Integer periodType = 0;
    private String image = "";
    /**
     * Has a setter but no getter, and toString does not include it.
     */
    private UnionDate unionDate;
    private String uuid;
    private t_2 solarDate;
    /**
     * 农历日期请参看 {@link UnionDate}
     */
    private int dateType;
    private c_2 pauseAt;
    private String labels = "";
    // server
    private Long id;
    private c_2 createAt;
    private c_2 updateAt;
    private c_2 deleteAt;
    private MomentType type;
    private v_2 time;
    /**
     * sourceSolarDate and sourceUuid are kept apart from solarDate and uuid and are not printed by
     * toString.
     */
    private t_2 sourceSolarDate;
    private String sourceUuid;
    private t_2 startDate;

    public c_2 getCreateAt() {
        return createAt;
    }

    public c_2 getDateTime() {
        return dateTime;
    }

    public int getDateType() {
        return dateType;
    }

    public c_2 getDeleteAt() {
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

    public c_2 getPauseAt() {
        return pauseAt;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public t_2 getSolarDate() {
        return solarDate;
    }

    public t_2 getSourceSolarDate() {
        return sourceSolarDate;
    }

    public String getSourceUuid() {
        return sourceUuid;
    }

    public t_2 getStartDate() {

        return startDate;
    }

    public v_2 getTime() {
        return time;
    }

    public MomentType getType() {
        return type;
    }

    public c_2 getUpdateAt() {
        return updateAt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreateAt(c_2 createAt) {
        this.createAt = createAt;
    }

    public void setDateTime(c_2 dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDeleteAt(c_2 deleteAt) {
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

    public void setPauseAt(c_2 pauseAt) {
        this.pauseAt = pauseAt;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setSolarDate(t_2 solarDate) {
        this.solarDate = solarDate;
    }

    public void setSourceSolarDate(t_2 sourceSolarDate) {
        this.sourceSolarDate = sourceSolarDate;
    }

    public void setSourceUuid(String sourceUuid) {
        this.sourceUuid = sourceUuid;
    }

    public void setStartDate(t_2 startDate) {
        this.startDate = startDate;
    }

    public void setTime(v_2 time) {
        this.time = time;
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public void setUnionDate(UnionDate unionDate) {
        this.unionDate = unionDate;
    }

    public void setUpdateAt(c_2 updateAt) {
        this.updateAt = updateAt;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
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
