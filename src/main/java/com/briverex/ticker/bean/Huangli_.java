/*
 * Describes the Huangli entity to ObjectBox: its names and entity id, each stored property with
 * its type and ids, which property is the id, how to read an object's id and how to create its
 * cursor. HuangliCursor reads its property ids from here, and queries can use the public Property
 * fields. All of this lives in static final fields set when the class initialises, and each
 * interface method simply returns one of them.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.joda.time.LocalDate;

public final class Huangli_ implements EntityInfo<Huangli> {

    /**
     * The database name and the entity name are the same string.
     */
    public static final String __DB_NAME = "Huangli";
    /**
     * The entity id reported through getEntityId, which the store matches against its model.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "Huangli";
    public static final Class<Huangli> __ENTITY_CLASS = Huangli.class;
    /**
     * Creates only the nested Factory; this does not initialise the outer HuangliCursor class.
     */
    public static final CursorFactory<Huangli> __CURSOR_FACTORY = new HuangliCursor.Factory();
    @Internal
    static final HuangliIdGetter __ID_GETTER = new HuangliIdGetter();
    /**
     * Must stay above the Property fields. Static fields initialise in text order, and each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final Huangli_ __INSTANCE = new Huangli_();
    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third is its
     * property id; true marks the id property.
     */
    public static final Property<Huangli> id = new Property<Huangli>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<Huangli> year = new Property<Huangli>(__INSTANCE, 1, 2, Integer.class, "year");
    public static final Property<Huangli> month = new Property<Huangli>(__INSTANCE, 2, 3, Integer.class, "month");
    public static final Property<Huangli> dayOfMonth = new Property<Huangli>(__INSTANCE, 3, 4, Integer.class, "dayOfMonth");
    /**
     * Property ids skip 5, so from here on the position and the id differ. For example, suit is at
     * position 4 with id 6, and HuangliCursor sends 6 together with the suit string.
     */
    public static final Property<Huangli> suit = new Property<Huangli>(__INSTANCE, 4, 6, String.class, "suit");
    public static final Property<Huangli> avoid = new Property<Huangli>(__INSTANCE, 5, 7, String.class, "avoid");
    public static final Property<Huangli> festival = new Property<Huangli>(__INSTANCE, 6, 8, String.class, "festival");
    public static final Property<Huangli> lunarYear = new Property<Huangli>(__INSTANCE, 7, 9, Integer.class, "lunarYear");
    public static final Property<Huangli> lunarMonth = new Property<Huangli>(__INSTANCE, 8, 10, Integer.class, "lunarMonth");
    public static final Property<Huangli> lunarDayOfMonth = new Property<Huangli>(__INSTANCE, 9, 11, Integer.class, "lunarDayOfMonth");
    public static final Property<Huangli> lMonth = new Property<Huangli>(__INSTANCE, 10, 12, String.class, "lMonth");
    public static final Property<Huangli> lDayOfMonth = new Property<Huangli>(__INSTANCE, 11, 13, String.class, "lDayOfMonth");
    public static final Property<Huangli> gzDate = new Property<Huangli>(__INSTANCE, 12, 14, String.class, "gzDate");
    public static final Property<Huangli> gzMonth = new Property<Huangli>(__INSTANCE, 13, 15, String.class, "gzMonth");
    public static final Property<Huangli> gzYear = new Property<Huangli>(__INSTANCE, 14, 16, String.class, "gzYear");
    /**
     * A Boolean property that HuangliCursor writes as 1 or 0.
     */
    public static final Property<Huangli> isBigMonth = new Property<Huangli>(__INSTANCE, 15, 17, Boolean.class, "isBigMonth");
    public static final Property<Huangli> animal = new Property<Huangli>(__INSTANCE, 16, 18, String.class, "animal");
    public static final Property<Huangli> solarTerm = new Property<Huangli>(__INSTANCE, 17, 19, String.class, "solarTerm");
    public static final Property<Huangli> cnDayOfWeek = new Property<Huangli>(__INSTANCE, 18, 20, String.class, "cnDayOfWeek");
    public static final Property<Huangli> type = new Property<Huangli>(__INSTANCE, 19, 21, String.class, "type");
    public static final Property<Huangli> term = new Property<Huangli>(__INSTANCE, 20, 22, String.class, "term");
    public static final Property<Huangli> desc = new Property<Huangli>(__INSTANCE, 21, 23, String.class, "desc");
    public static final Property<Huangli> status = new Property<Huangli>(__INSTANCE, 22, 24, Integer.class, "status");
    /**
     * Stored as a long but exposed as a Joda LocalDate, with LocalDateConverter converting between
     * the two; false marks it as not the id property.
     */
    public static final Property<Huangli> localDate = new Property<Huangli>(__INSTANCE, 23, 25, long.class, "localDate", false, "localDate", LocalDateConverter.class, LocalDate.class);
    /**
     * The order matches each property's position argument, from id at 0 to localDate at 23.
     */
    public static final Property<Huangli>[] __ALL_PROPERTIES = new Property[]{
            id,
            year,
            month,
            dayOfMonth,
            suit,
            avoid,
            festival,
            lunarYear,
            lunarMonth,
            lunarDayOfMonth,
            lMonth,
            lDayOfMonth,
            gzDate,
            gzMonth,
            gzYear,
            isBigMonth,
            animal,
            solarTerm,
            cnDayOfWeek,
            type,
            term,
            desc,
            status,
            localDate
    };
    public static final Property<Huangli> __ID_PROPERTY = id;

    @Override
    public Property<Huangli>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Huangli> getIdProperty() {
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
    public Class<Huangli> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<Huangli> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Huangli> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class HuangliIdGetter implements IdGetter<Huangli> {
        @Override
        public long getId(Huangli object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
