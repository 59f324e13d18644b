/*
 * Persisted alarm record holding an optional content string, the next fire time, a repeat
 * interval, a status code, a calendar reminder id and a to-one link to a Moment. AlarmCursor reads
 * these getters to write rows, and Alarm_ describes the same fields. A field added here therefore
 * needs a matching Property there and a slot in the cursor's writes.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@Entity
public class Alarm {

    /**
     * Set by AlarmCursor.attachEntity after each put. It is transient, so Java serialization skips
     * it.
     */
    transient BoxStore __boxStore;

    private String content;

    /**
     * Boxed, so a never-stored alarm has a null id; the cursor and the id getter turn that null
     * into 0 before writing.
     */
    @Id
    private Long id;


    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    private DateTime nextTime;

    @Convert(converter = DurationConverter.class,dbType = Long.class)
    private Duration duration;

    private Integer status;

    private Long calendarReminderId;

    /**
     *
     * 关联的 moment
     */
    public ToOne<Moment> moment = new ToOne<>(this, Alarm_.moment);

    public Alarm(){

    }

    /**
     * Leaves id, nextTime, status, calendarReminderId and the relation target unset; they stay
     * null until set or loaded.
     */
    public Alarm(Duration duration,String content){
        this.duration = duration;
        this.content = content;
    }

    public Long getCalendarReminderId() {
        return calendarReminderId;
    }






    public String getContent() {
        return content;
    }

    public Duration getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public DateTime getNextTime() {
        return nextTime;
    }


    public Integer getStatus() {
        return status;
    }



    public void setCalendarReminderId(Long calendarReminderId) {
        this.calendarReminderId = calendarReminderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNextTime(DateTime nextTime) {
        this.nextTime = nextTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
