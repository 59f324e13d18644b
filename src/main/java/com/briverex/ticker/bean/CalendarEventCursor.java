/*
 * Writes CalendarEvent entities into the ObjectBox store. put first saves a pending Moment target.
 * It then sends eventId, updateAt and createAt with PUT_FLAG_FIRST, and sends deleteAt, the id and
 * momentId with PUT_FLAG_COMPLETE. The id that call returns is stored on the entity. Each DateTime
 * field has its own converter instance, created with the cursor and reused across puts.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

public final class CalendarEventCursor extends Cursor<CalendarEvent> {

    /**
     * Property ids come from CalendarEvent_. A slot passed with id 0 instead of one of these marks
     * a null field whose value is not written.
     */
    private static final int __ID_eventId = CalendarEvent_.eventId.id;
    private static final int __ID_updateAt = CalendarEvent_.updateAt.id;
    private static final int __ID_createAt = CalendarEvent_.createAt.id;
    private static final int __ID_deleteAt = CalendarEvent_.deleteAt.id;
    private static final int __ID_momentId = CalendarEvent_.momentId.id;



    /**
     *
     * 为了避免重复新建 dateTimeConverter 而冗余的内存和性能消耗
     */
    private final ConverterUtil.DateTimeConverter updateAtConverter = new ConverterUtil.DateTimeConverter();
    private final ConverterUtil.DateTimeConverter createAtConverter = new ConverterUtil.DateTimeConverter();
    private final ConverterUtil.DateTimeConverter deleteAtConverter = new ConverterUtil.DateTimeConverter();

    @Override
    public long getId(CalendarEvent entity) {
        return ID_GETTER.getId(entity);
    }

    public CalendarEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CalendarEvent_.__INSTANCE, boxStore);
    }


    private static final CalendarEvent_.CalendarEventIdGetter ID_GETTER = CalendarEvent_.__ID_GETTER;

    @Override
    public long put(CalendarEvent entity) {
        // #####Begin relations#####
        {
            ToOne<Moment> relEntity = entity.getMoment();
            // Only a target the store has not yet saved is put here, so its id exists before
            // momentId is written. The Moment cursor is closed even when that put throws.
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
        Long eventId = entity.getEventId();
        // Each nullable field pairs its property id with its value; for example, a null eventId
        // sends the pair (0, 0), and the value in that pair is ignored.
        int __id1 = eventId != null ? __ID_eventId : 0;
        DateTime updateAt = entity.getUpdateAt();
        int __id2 = updateAt != null ? __ID_updateAt : 0;
        DateTime createAt = entity.getCreateAt();
        int __id3 = createAt != null? __ID_createAt : 0;

        Cursor.collect313311(
                cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __id1, __id1 != 0 ? eventId.longValue() : 0,
                __id2, __id2 != 0 ? updateAtConverter.convertToDatabaseValue(updateAt) : 0,
                __id3, __id3 != 0 ? createAtConverter.convertToDatabaseValue(createAt) : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);

        // A null id goes out as 0. The completing call returns the id actually used, and that id
        // replaces this local.
        long id = entity.getId() != null ? entity.getId(): 0;

        int __id4 = entity.getDeleteAt() != null ? __ID_deleteAt : 0;

        // A non-null deleteAt becomes its getMillis() value; a null one is sent as 0 beside
        // property id 0.
        Long deleteAt = __id4 != 0 ? deleteAtConverter.convertToDatabaseValue(entity.getDeleteAt()) : 0;

        id = Cursor.collect313311(
                cursor, id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id4, deleteAt,
                __ID_momentId, entity.getMoment().getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);
        // Stored back on the entity so a second put targets the same row, and then the store is
        // attached.
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(CalendarEvent entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<CalendarEvent> {
        @Override
        public Cursor<CalendarEvent> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CalendarEventCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
