/*
 * Span record linking a user and a moment uuid to start and finish instants plus a Duration, with
 * Joda timestamps for create, update and delete; every method copies one field.
 */
package com.briverex.ticker.api.result;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Unlike WebMoment and WebMomentAlert, it does not implement Serializable.
 */
public class WebTimeSpan {
    /**
     * The boxed ids are null until set.
     */
    private Long id;
    private String uuid;
    private Long userId;
    private String momentUuid;
    /**
     * startAt, finishAt and duration are stored separately. Setting the ends does not recompute
     * duration, so keeping duration equal to finishAt minus startAt is up to the caller.
     */
    private DateTime startAt;
    private DateTime finishAt;
    private Duration duration;
    private DateTime createAt;
    private DateTime updateAt;
    private DateTime deleteAt;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public Duration getDuration() {
        return duration;
    }

    public DateTime getFinishAt() {
        return finishAt;
    }

    public Long getId() {
        return id;
    }

    public String getMomentUuid() {
        return momentUuid;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setFinishAt(DateTime finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMomentUuid(String momentUuid) {
        this.momentUuid = momentUuid;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
