/*
 * Writes Alarm entities into the ObjectBox store. put first saves the Moment target if the
 * relation still needs it. It then sends the plain fields in a PUT_FLAG_FIRST call and the id and
 * moment link in a PUT_FLAG_COMPLETE call. Finally it stores the returned id on the entity and
 * attaches the store. Alarm_ supplies the property ids and the factory that builds this cursor.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * CURSOR—Alarm
 *
 */
public final class AlarmCursor extends Cursor<Alarm> {
    /**
     * Property ids are read from Alarm_ once. For a null field, the put calls pass 0 in place of
     * one of these, and that marks the slot as unused so its value is ignored.
     */
    private static final int __ID_nextTime = Alarm_.nextTime.id;
    private static final int __ID_duration = Alarm_.duration.id;
    private static final int __ID_content = Alarm_.content.id;
    private static final int __ID_status = Alarm_.status.id;
    private static final int __ID_calendarReminderId = Alarm_.calendarReminderId.id;
    private static final int __ID_momentId = Alarm_.momentId.id;

    /**
     *
     * 为了避免重复新建 dateTimeConverter 而冗余的内存和性能消耗
     */
    private final ConverterUtil.DateTimeConverter nextTimeConverter = new ConverterUtil.DateTimeConverter();
    private final DurationConverter durationConverter = new DurationConverter();

    public AlarmCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Alarm_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Alarm entity) {
        return ID_GETTER.getId(entity);
    }


    private static final Alarm_.AlarmIdGetter ID_GETTER = Alarm_.__ID_GETTER;

    /**
     * 分两步写入：先写普通属性，再写 id 和关联的 moment
     */
    @Override
    public long put(Alarm entity) {
        // #####Begin relations#####
        {
            ToOne<Moment> relEntity = entity.moment;
            // Only a target that is not yet stored needs a put here. Doing it first means
            // getTargetId in the second call sees the target's assigned id. The target cursor is
            // closed in finally even if the put throws.
            if (relEntity != null && relEntity.internalRequiresPutTarget()) {
                Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
                try {
                    relEntity.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        // #####End relations#####
        String content = entity.getContent();
        // Each nullable field pairs its property id with its value; for example, a null status
        // sends the pair (0, 0), so no status value is written for this row.
        int __id1 = content != null ? __ID_content : 0;
        DateTime nextTime = entity.getNextTime();
        int __id2 = nextTime != null ? __ID_nextTime : 0;
        Duration duration = entity.getDuration();
        int __id3 = duration != null ? __ID_duration : 0;
        Long calendarReminderId = entity.getCalendarReminderId();
        int __id6 = calendarReminderId != null ? __ID_calendarReminderId : 0;
        Integer status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;
        collect313311(
                cursor, 0, PUT_FLAG_FIRST,
                __id1, content, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? nextTimeConverter.convertToDatabaseValue(nextTime) : 0,
                __id3, __id3 != 0 ? durationConverter.convertToDatabaseValue(duration) : 0,
                __id6, __id6 != 0 ? calendarReminderId : 0,
                __id7, __id7 != 0 ? status : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // A null id becomes 0, which asks the store for a new id; a non-null id writes to the row
        // with that key.
        Long id = entity.getId();
        long __assignedId = collect313311(
                cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_momentId, entity.moment.getTargetId(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Written back so a later put of the same object targets the same row instead of adding
        // another.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }
    private void attachEntity(Alarm entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<Alarm> {
        @Override
        public Cursor<Alarm> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AlarmCursor(tx, cursor, boxStoreForEntities);
        }
    }

}
