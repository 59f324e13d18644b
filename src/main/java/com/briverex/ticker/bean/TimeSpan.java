/*
 * Holds one named span of time with start and finish instants, a duration, an indexed uuid and a
 * sync flag, stored by ObjectBox and linked to at most one Moment.
 */
package com.briverex.ticker.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@Entity
public class TimeSpan extends BaseObservable implements Serializable {
    /**
     * Assignable, so a put keeps an id the caller set; a null id is read as 0, which lets the
     * store assign one.
     */
    @Id(assignable = true)
    private Long id;
    private String name;
    @Index
    private String uuid;
    /**
     * Start, finish and duration are stored as longs through these converters, and TimeSpanCursor
     * does the conversion on put.
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime startAt;
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime finishAt;
    @Convert(converter = ConverterUtil.DurationConverter.class, dbType = Long.class)
    private Duration duration;
    private boolean sync = false;
    @Expose(serialize = false, deserialize = false)
    private ToOne<Moment> moment = new ToOne<>(this, TimeSpan_.moment);
    
    /**
     * Filled in by TimeSpanCursor after each put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    public Duration getDuration() {
        return duration;
    }

    public DateTime getFinishAt() {
        return finishAt;
    }

    public Long getId() {
        return id;
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public String getName() {
        return name;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public boolean getSync() {
        return sync;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Callers must pass a non-null duration, although the cursor itself only writes the duration
     * slot when it is non-null.
     */
    public void setDuration(@NotNull Duration duration) {
        this.duration = duration;
    }

    public void setFinishAt(DateTime finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoment(ToOne<Moment> moment) {
        this.moment = moment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
