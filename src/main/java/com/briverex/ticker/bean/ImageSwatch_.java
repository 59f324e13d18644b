/*
 * Describes ImageSwatch to ObjectBox: its entity name and id, its five properties, which one is
 * the id, the id getter and the cursor factory. ImageSwatchCursor reads its property ids from
 * here. The interface methods return static fields that are set when the class initialises.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ImageSwatch_ implements EntityInfo<ImageSwatch> {

    public static final String __DB_NAME = "ImageSwatch";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "ImageSwatch";
    public static final Class<ImageSwatch> __ENTITY_CLASS = ImageSwatch.class;
    public static final CursorFactory<ImageSwatch> __CURSOR_FACTORY = new ImageSwatchCursor.Factory();
    @Internal
    static final ImageSwatchIdGetter __ID_GETTER = new ImageSwatchIdGetter();
    /**
     * Declared before the Property fields, which each take __INSTANCE; static fields initialise in
     * text order, so moving it below them would hand them null.
     */
    public static final ImageSwatch_ __INSTANCE = new ImageSwatch_();
    /**
     * The arguments after __INSTANCE are the position in __ALL_PROPERTIES and the property id;
     * true marks the id property.
     */
    public static final Property<ImageSwatch> id = new Property<ImageSwatch>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<ImageSwatch> image = new Property<ImageSwatch>(__INSTANCE, 1, 2, String.class, "image");
    /**
     * Property ids jump from 2 to 13 here, so positions 2 to 4 carry ids 13 to 15; the cursor
     * sends these ids, not the positions.
     */
    public static final Property<ImageSwatch> backgroundColor = new Property<ImageSwatch>(__INSTANCE, 2, 13, int.class, "backgroundColor");
    public static final Property<ImageSwatch> primaryTextColor = new Property<ImageSwatch>(__INSTANCE, 3, 14, int.class, "primaryTextColor");
    public static final Property<ImageSwatch> secondaryTextColor = new Property<ImageSwatch>(__INSTANCE, 4, 15, int.class, "secondaryTextColor");
    /**
     * The order matches each property's position argument.
     */
    public static final Property<ImageSwatch>[] __ALL_PROPERTIES = new Property[]{
            id,
            image,
            backgroundColor,
            primaryTextColor,
            secondaryTextColor
    };
    public static final Property<ImageSwatch> __ID_PROPERTY = id;

    @Override
    public Property<ImageSwatch>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ImageSwatch> getIdProperty() {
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
    public Class<ImageSwatch> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<ImageSwatch> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ImageSwatch> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class ImageSwatchIdGetter implements IdGetter<ImageSwatch> {
        @Override
        public long getId(ImageSwatch object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
