/*
 * Describes KeyValue to ObjectBox: its entity name and id, the id, key and value properties, the
 * id getter and the cursor factory. KeyValueCursor takes its property ids from here, and queries
 * can use the public Property fields. Every field is static and set when the class initialises.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class KeyValue_ implements EntityInfo<KeyValue> {

    public static final String __DB_NAME = "KeyValue";
    public static final int __ENTITY_ID = 22;
    public static final String __ENTITY_NAME = "KeyValue";
    public static final Class<KeyValue> __ENTITY_CLASS = KeyValue.class;
    public static final CursorFactory<KeyValue> __CURSOR_FACTORY = new KeyValueCursor.Factory();
    @Internal
    static final KeyValueIdGetter __ID_GETTER = new KeyValueIdGetter();
    /**
     * Must come before the Property fields, which take __INSTANCE and would receive null if it
     * came later, because static fields initialise in text order.
     */
    public static final KeyValue_ __INSTANCE = new KeyValue_();
    /**
     * Position 0 and property id 1, marked as the id property; key and value follow at positions 1
     * and 2 with ids 2 and 3.
     */
    public static final Property<KeyValue> id = new Property<KeyValue>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<KeyValue> key = new Property<KeyValue>(__INSTANCE, 1, 2, String.class, "key");
    public static final Property<KeyValue> value = new Property<KeyValue>(__INSTANCE, 2, 3, String.class, "value");
    /**
     * Listed in position order; getAllProperties returns this same array.
     */
    public static final Property<KeyValue>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            value
    };
    public static final Property<KeyValue> __ID_PROPERTY = id;

    @Override
    public Property<KeyValue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KeyValue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<KeyValue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<KeyValue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<KeyValue> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class KeyValueIdGetter implements IdGetter<KeyValue> {
        @Override
        public long getId(KeyValue object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
