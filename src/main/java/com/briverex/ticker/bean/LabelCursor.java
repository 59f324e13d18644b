package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the label entity
 * It turns a given "label" object into a Cursor-friendly format when a DB operation occur (e.g. put)
 */
public final class LabelCursor extends Cursor<Label> {
    @Internal
    static final class Factory implements CursorFactory<Label> {
        @Override
        public Cursor<Label> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LabelCursor(tx, cursor, boxStore);
        }
    }
    
    private static final Label_.LabelIdGetter ID_GETTER = Label_.__ID_GETTER;
    
    private final static int __ID_name = Label_.name.id;
    
    
    public LabelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Label_.__INSTANCE, boxStore);
    }
    
    @Override
    public final long getId(Label entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Puts an object into its ObjectBox and returns its id.
     * After put, the id property on the entity is assigned the new id as well.
     *
     * @param entity to put
     * @return its id
     */
    @Override
    public final long put(Label entity) {
        String name = entity.getName();
        // A null name is written with property id 0, so the column is skipped instead of stored as
        // null.
        int __id1 = name != null ? __ID_name : 0;
        
        // The flag 3 marks this as the first and last call for the entity; all remaining slots are
        // unused and passed as 0 or null.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a new Label (id 0) reuse the assigned id on later puts.
        entity.setId(__assignedId);

        attachEntity(entity);
        // The to-many moments list is saved only after the Label has its id, since relation rows
        // need it.
        checkApplyToManyToDb(entity.moments, Moment.class);
        return __assignedId;
    }
    
    private void attachEntity(Label entity) {
        // Gives the entity the store so its relations can load lazily after put.
        entity.__boxStore = boxStoreForEntities;
    }
}
