/*
 * Static model of CalendarEvent for ObjectBox, holding the entity id and name, one Property per
 * stored field, the id getter, the cursor factory and the moment relation. The EntityInfo getters
 * return these shared statics. CalendarEventCursor reads each Property's id to tag values in its
 * writes. The properties are declared out of ordinal order, and __ALL_PROPERTIES lists them id,
 * eventId, updateAt, createAt, deleteAt, momentId, which matches their ordinals 0 to 5.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

public final class CalendarEvent_ implements EntityInfo<CalendarEvent> {

    public static final String __DB_NAME = "CalendarEvent";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "CalendarEvent";
    public static final Class<CalendarEvent> __ENTITY_CLASS = CalendarEvent.class;

    public static final CursorFactory<CalendarEvent> __CURSOR_FACTORY = new CalendarEventCursor.Factory();

    @Internal
    static final CalendarEventIdGetter __ID_GETTER = new CalendarEventIdGetter();

    public final static CalendarEvent_ __INSTANCE = new CalendarEvent_();
    /**
     * 标识
     */
    public final static Property<CalendarEvent> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true/*这个id值应该手动设置*/, "id");
    /**
     * 日历 id
     */
    public final static Property<CalendarEvent> eventId = new Property<>(__INSTANCE, 1, 2, Long.class, "eventId");

    /**
     * Ordinal 5 but property id 3, so the cursor tags the relation target id with 3 when it writes
     * the row.
     */
    public final static Property<CalendarEvent> momentId = new io.objectbox.Property<>(__INSTANCE, 5, 3, long.class, "momentId",true);


    /**
     * 删除时间
     */
    public final static Property<CalendarEvent> deleteAt = new Property<>(__INSTANCE, 4, 6, long.class, "deleteAt",false, "deleteAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * 创建时间
     */
    public final static Property<CalendarEvent> createAt = new Property<>(__INSTANCE, 3, 5, long.class, "createAt", false, "createAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * 修改时间
     */
    public final static Property<CalendarEvent> updateAt = new Property<>(__INSTANCE, 2, 4, long.class, "updateAt", false, "updateAt", ConverterUtil.DateTimeConverter.class, DateTime.class);


    /**
     * The array is shared, so any change to it is seen by every caller of getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CalendarEvent>[] __ALL_PROPERTIES = new Property[]{
            id,
            eventId,
            updateAt,
            createAt,
            deleteAt,
            momentId
    };

    public final static Property<CalendarEvent> __ID_PROPERTY = id;

    @Override
    public Property<CalendarEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CalendarEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CalendarEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CalendarEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CalendarEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class CalendarEventIdGetter implements IdGetter<CalendarEvent> {
        @Override
        public long getId(CalendarEvent object) {
            // A null id, as on an unsaved event with no id set, reports 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }


    /**
     * Ties CalendarEvent to Moment via momentId. The getter goes through getMoment, so a relation
     * object swapped in with setMoment(ToOne) is the one used.
     */
    public static final RelationInfo<CalendarEvent, Moment> moment = new RelationInfo<>(CalendarEvent_.__INSTANCE, Moment_.__INSTANCE,
            CalendarEvent_.momentId, new ToOneGetter<CalendarEvent, Moment>() {
        @Override
        public ToOne<Moment> getToOne(CalendarEvent entity) {
            return entity.getMoment();
        }
    });
}
