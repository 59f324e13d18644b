/*
 * Writes ProgressWidget objects into the store. put() first saves a Moment target that still needs
 * saving, then writes the fields in two collect calls and returns the resulting id, which it also
 * sets on the entity together with the store reference. The property ids are read once into static
 * fields from ProgressWidget_, and Factory creates a cursor for a given transaction.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ProgressWidgetCursor extends Cursor<ProgressWidget> {
    private final static ProgressWidget_.ProgressWidgetIdGetter ID_GETTER = ProgressWidget_.__ID_GETTER;

    private final static int __ID_progressType = ProgressWidget_.progressType.id;
    private final static int __ID_backgroundColor = ProgressWidget_.backgroundColor.id;
    private final static int __ID_backgroundAlpha = ProgressWidget_.backgroundAlpha.id;
    private final static int __ID_cornerRadius = ProgressWidget_.cornerRadius.id;
    private final static int __ID_layoutStyle = ProgressWidget_.layoutStyle.id;
    private final static int __ID_textColor = ProgressWidget_.textColor.id;
    private final static int __ID_momentId = ProgressWidget_.momentId.id;


    /**
     * The store uses this to open a cursor of this type inside a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<ProgressWidget> {
        @Override
        public Cursor<ProgressWidget> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProgressWidgetCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(ProgressWidget entity) {
        return ID_GETTER.getId(entity);
    }

    public ProgressWidgetCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ProgressWidget_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long put(ProgressWidget entity) {
        ToOne<Moment> momentId = entity.getMoment();
        // Only a target that still needs a put is saved first, so its id exists before the link is
        // written. The target cursor is closed in finally even if that put throws.
        if (momentId != null && momentId.internalRequiresPutTarget()) {
            Cursor<Moment> momentIdCursor = getRelationTargetCursor(Moment.class);
            try {
                momentId.internalPutTarget(momentIdCursor);
            } finally {
                momentIdCursor.close();
            }
        }


        // PUT_FLAG_FIRST starts a write that spans two calls. momentId and five ints fill the
        // numeric slots, the zero/null pairs leave the string and byte-array slots empty, and the
        // trailing zeros are slots left unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST, 0, null, 0, null, 0, null, 0, null, __ID_momentId,
                entity.getMoment().getTargetId(), __ID_progressType, entity.getProgressType(),
                __ID_backgroundColor, entity.getBackgroundColor(), __ID_backgroundAlpha,
                entity.getBackgroundAlpha(), __ID_cornerRadius, entity.getCornerRadius(),
                __ID_layoutStyle, entity.getLayoutStyle(), 0, 0, 0, 0);


        Long id = entity.getId();
        // textColor, the seventh value, goes in this second call, and PUT_FLAG_COMPLETE ends the
        // write. An id of 0 asks the store for a new id, and the id it returns is the one used
        // from here on.
        long __id = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, __ID_textColor,
                entity.getTextColor(), 0, 0, 0, 0, 0, 0);


        // Once the id is written back, a second put() of the same object updates its stored row
        // instead of adding a new one.
        entity.setId(__id);
        attachEntity(entity);
        return __id;
    }

    private void attachEntity(ProgressWidget entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
