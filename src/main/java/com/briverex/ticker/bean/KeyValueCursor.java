/*
 * Writes KeyValue objects, two optional strings plus an id, into an ObjectBox store with a single
 * collect call, then stores the assigned id on the object. getId and the Factory let the store
 * read ids and open a cursor for each transaction.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class KeyValueCursor extends Cursor<KeyValue> {
    private static final KeyValue_.KeyValueIdGetter ID_GETTER = KeyValue_.__ID_GETTER;

    private final static int __ID_key = KeyValue_.key.id;
    private final static int __ID_value = KeyValue_.value.id;

    @Override
    public long getId(KeyValue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KeyValue entity) {
        // A null id is sent as 0, which makes the store insert a new object.
        Long id = entity.getId();
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        int __id2 = value != null ? __ID_value : 0;

        // FIRST and COMPLETE together make this a one-call put. A null key or value is sent with
        // id 0 so its slot stays empty, and each remaining slot is sent as 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE | PUT_FLAG_FIRST,
                __id1, __id1 != 0 ? key : null, __id2, __id2 != 0 ? value : null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The caller's object now holds the stored id, so putting it again updates it rather than
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public KeyValueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyValue_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<KeyValue> {
        @Override
        public Cursor<KeyValue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new KeyValueCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
