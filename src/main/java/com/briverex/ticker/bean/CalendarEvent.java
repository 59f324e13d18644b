/*
 * Persisted link between a calendar event id and a Moment, with creation, deletion and update
 * times. Unlike Alarm, its id is assignable. CalendarEventCursor reads these getters, including
 * getMoment, to write the row.
 */
package com.briverex.ticker.bean;

import androidx.annotation.NonNull;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

@Entity
public class CalendarEvent {

    transient BoxStore __boxStore;

    /**
     * With assignable set, a non-null id set here is written as the row key; a null id is sent as
     * 0.
     */
    @Id(assignable = true)
    private Long id;

    /**
     * 日历 id
     */
    private Long eventId;

    @NonNull
    private ToOne<Moment> moment=new ToOne<>(this,CalendarEvent_.moment);

    /**
     * Changes only the target of the existing relation object, and a new target is saved on the
     * next put. The overload below swaps the relation object itself. That replacement must not be
     * null, because put calls getMoment().getTargetId().
     */
    public void setMoment(Moment moment) {
        this.moment.setTarget(moment);
    }
    public void setMoment(ToOne<Moment> moment) {
        this.moment=moment;
    }
    /**
     * 创建时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    private DateTime createAt;

    /**
     * 删除时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    private DateTime deleteAt;

    /**
     * 更新时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    private DateTime updateAt;
    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public Long getEventId() {
        return eventId;
    }

    public Long getId() {
        return id;
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

}
