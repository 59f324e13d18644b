/*
 * Groups WebMoment objects under a named label owned by userId, with Joda timestamps for create,
 * update and delete; every method is a plain field accessor.
 */
package com.briverex.ticker.api.result;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;

public class WebLabel {
    private Long id;
    private String name;
    /**
     * Starts empty, so getMoments is non-null until setMoments replaces the set, possibly with
     * null. WebMoment does not override equals or hashCode, so the HashSet keeps distinct
     * instances even when their fields match.
     */
    private Set<WebMoment> moments = new HashSet<>();
    private Long userId;
    private DateTime createAt;
    private DateTime updateAt;
    private DateTime deleteAt;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public Long getId() {
        return id;
    }

    public Set<WebMoment> getMoments() {
        return moments;
    }

    public String getName() {
        return name;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoments(Set<WebMoment> moments) {
        this.moments = moments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
