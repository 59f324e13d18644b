/*
 * Static model of the Alarm entity for ObjectBox, holding the entity id and name, one Property per
 * stored field, the id getter, the cursor factory and the moment relation. The store calls the
 * EntityInfo getters, which return these shared static instances. AlarmCursor reads each
 * Property's id to tag the values it writes. Static fields initialize top to bottom, so __INSTANCE
 * exists before the Property constants that take it.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class Alarm_ implements EntityInfo<Alarm> {

    public static final String __DB_NAME = "Alarm";
    public static final int __ENTITY_ID = 23;
    public static final String __ENTITY_NAME = "Alarm";
    public static final Class<Alarm> __ENTITY_CLASS = Alarm.class;

    public static final CursorFactory<Alarm> __CURSOR_FACTORY = new AlarmCursor.Factory();

    @Internal
    static final AlarmIdGetter __ID_GETTER = new AlarmIdGetter();

    public final static Alarm_ __INSTANCE = new Alarm_();
    /**
     * 标识
     */
    public final static Property<Alarm> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * 下次时间   日期型
     */
    public final static Property<Alarm> nextTime = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "nextTime", false, "nextTime", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * 间隔
     */
    public final static Property<Alarm> duration = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "duration", false, "duration", DurationConverter.class, Duration.class);
    /**
     * 内容   字符串型
     */
    public final static Property<Alarm> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

    /**
     * 状态
     */
    public final static Property<Alarm> status = new Property<>(__INSTANCE, 4, 5, Integer.class, "status");

    public final static Property<Alarm> calendarReminderId = new Property<>(__INSTANCE, 5, 6, Long.class, "calendarReminderId");

    /**
     * Holds the relation's target id. AlarmCursor fills it from moment.getTargetId() in its
     * second, completing write.
     */
    public final static Property<Alarm> momentId = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "momentId", true);

    /**
     * Listed in ordinal order from 0 to 6. getAllProperties returns this same array, so a change
     * to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Alarm>[] __ALL_PROPERTIES = new Property[] {id, nextTime, duration, content, status, calendarReminderId, momentId};

    public final static Property<Alarm> __ID_PROPERTY = id;

    @Override
    public Property<Alarm>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Alarm> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Alarm> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Alarm> getCursorFactory() {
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
    public Class<Alarm> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class AlarmIdGetter implements IdGetter<Alarm> {
        @Override
        public long getId(Alarm object) {
            // An unsaved alarm has a null id and reports 0 here.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }


    /**
     * Links Alarm to Moment through the momentId property. The getter hands back the entity's own
     * moment field.
     */
    public static final RelationInfo<Alarm, Moment> moment = new RelationInfo<>(Alarm_.__INSTANCE, Moment_.__INSTANCE,
            Alarm_.momentId, new ToOneGetter<Alarm, Moment>() {
        @Override
        public ToOne<Moment> getToOne(Alarm entity) {
            return entity.moment;
        }
    });

}
