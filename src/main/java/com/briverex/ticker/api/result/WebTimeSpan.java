package com.briverex.ticker.api.result;

import org.joda.time.c_2;
import org.joda.time.k_2;

/**
 * Records a span between startAt and finishAt for the moment named by momentUuid; duration is
 * stored as given, not computed from the two times.
 */
public class WebTimeSpan {
    private Long id;
    private String uuid;
    private Long userId;
    private String momentUuid;
    private c_2 startAt;
    private c_2 finishAt;
    /**
     * Nothing here keeps duration consistent with startAt and finishAt, so readers that need both
     * must reconcile them.
     */
    private k_2 duration;
    private c_2 createAt;
    private c_2 updateAt;
    /**
     * createAt, updateAt and deleteAt are plain fields; nothing here sets them.
     */
    private c_2 deleteAt;

    public c_2 getCreateAt() {
        return createAt;
    }

    public c_2 getDeleteAt() {
        return deleteAt;
    }

    public k_2 getDuration() {
        return duration;
    }

    public c_2 getFinishAt() {
        return finishAt;
    }

    public Long getId() {
        return id;
    }

    public String getMomentUuid() {
        return momentUuid;
    }

    public c_2 getStartAt() {
        return startAt;
    }

    public c_2 getUpdateAt() {
        return updateAt;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreateAt(c_2 createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(c_2 deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setDuration(k_2 duration) {
        this.duration = duration;
    }

    public void setFinishAt(c_2 finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMomentUuid(String momentUuid) {
        this.momentUuid = momentUuid;
    }

    public void setStartAt(c_2 startAt) {
        this.startAt = startAt;
    }

    public void setUpdateAt(c_2 updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
