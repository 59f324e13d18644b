/*
 * Serializable alert that ties content text to a moment by its uuid string. content and momentUuid
 * start as "" rather than null, and the Joda Duration stays null until set.
 */
package com.briverex.ticker.api.result;

import java.io.Serializable;

import org.joda.time.Duration;

public class WebMomentAlert implements Serializable {
    private static final long serialVersionUID = 7805311085531841782L;
    private String content = "";
    private String momentUuid = "";
    private Duration duration;

    public String getContent() {
        return content;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getMomentUuid() {
        return momentUuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setMomentUuid(String momentUuid) {
        this.momentUuid = momentUuid;
    }
}
