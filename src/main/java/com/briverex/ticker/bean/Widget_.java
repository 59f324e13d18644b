/*
 * Static metadata that describes the Widget entity to ObjectBox. It holds the entity name and id,
 * one Property for each stored field, the id getter, the cursor factory, and two relations to
 * Moment: a to-one relation backed by momentId and a standalone to-many relation. WidgetCursor
 * reads each Property's id to know where a value is written, and it passes __INSTANCE to the base
 * cursor. Statics are initialised in text order, so a field must be declared below every static it
 * reads, or it would see null.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "Widget".
 */
public final class Widget_ implements EntityInfo<Widget> {

    // Leading underscores for static constants to avoid clashing with property names
    public static final String __ENTITY_NAME = "Widget";
    /**
     * The database name is the same as the entity name.
     */
    public static final String __DB_NAME = "Widget";

    /**
     * Model id of the entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<Widget> __ENTITY_CLASS = Widget.class;

    public static final CursorFactory<Widget> __CURSOR_FACTORY = new WidgetCursor.Factory();
    @Internal
    static final WidgetIdGetter __ID_GETTER = new WidgetIdGetter();

    /**
     * Must stay above the Property fields because each one passes __INSTANCE, which would still be
     * null if it were declared later.
     */
    public static final Widget_ __INSTANCE = new Widget_();

    /**
     * In each Property, the first number is the position in __ALL_PROPERTIES and the second is the
     * model property id that WidgetCursor uses as the write key; here id sits at position 0 with
     * model id 1 and is marked as the id.
     */
    public static final Property<Widget> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * The Java type is WidgetType, and WidgetTypeConverter maps it to the int kind stored.
     */
    public static final Property<Widget> type = new Property<Widget>(__INSTANCE, 1, 2, int.class, "type", false, "type", WidgetType.WidgetTypeConverter.class, WidgetType.class);

    /**
     * Model ids are not in position order, for example bgColor at position 2 has id 31, so the two
     * numbers cannot be derived from each other.
     */
    public static final Property<Widget> bgColor = new Property<Widget>(__INSTANCE, 2, 31, int.class, "bgColor");

    public static final Property<Widget> bgAlpha = new Property<Widget>(__INSTANCE, 3, 42, int.class, "bgAlpha");

    public static final Property<Widget> textColor = new Property<Widget>(__INSTANCE, 4, 4, int.class, "textColor");

    public static final Property<Widget> fontSize = new Property<Widget>(__INSTANCE, 5, 44, int.class, "fontSize");

    /**
     * Integer rather than int, so the value can be null; WidgetCursor skips writing it when it is.
     */
    public static final Property<Widget> currentMomentIndex = new Property<Widget>(__INSTANCE, 6, 48, Integer.class, "currentMomentIndex");

    public static final Property<Widget> bgAdditionalHeight = new Property<Widget>(__INSTANCE, 7, 41, int.class, "bgAdditionalHeight");

    public static final Property<Widget> bgAdditionalWidth = new Property<Widget>(__INSTANCE, 8, 51, int.class, "bgAdditionalWidth");

    public static final Property<Widget> bgCornerRadius = new Property<Widget>(__INSTANCE, 9, 35, int.class, "bgCornerRadius");

    public static final Property<Widget> blurRadius = new Property<Widget>(__INSTANCE, 10, 38, int.class, "blurRadius");

    public static final Property<Widget> width = new Property<Widget>(__INSTANCE, 11, 26, int.class, "width");

    public static final Property<Widget> height = new Property<Widget>(__INSTANCE, 12, 27, int.class, "height");

    public static final Property<Widget> layoutStyle = new Property<Widget>(__INSTANCE, 13, 43, int.class, "layoutStyle");

    /**
     * bgImage and labelId are nullable object types, and the cursor writes each only when it is
     * present.
     */
    public static final Property<Widget> bgImage = new Property<>(__INSTANCE, 14, 46, String.class, "bgImage");

    public static final Property<Widget> labelId = new Property<>(__INSTANCE, 15, 47, Long.class, "labelId");

    public static final Property<Widget> progressType = new Property<Widget>(__INSTANCE, 16, 49, int.class, "progressType");

    /**
     * Stored by the cursor as 1 for true and 0 for false.
     */
    public static final Property<Widget> configured = new Property<Widget>(__INSTANCE, 17, 50, boolean.class, "configured");

    /**
     * Holds the to-one target id that WidgetCursor takes from getMoment().getTargetId().
     */
    public static final Property<Widget> momentId = new Property<>(__INSTANCE, 18, 15, long.class, "momentId", true);

    /**
     * The order must match each Property's first number, from id at 0 to momentId at 18.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Widget>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            bgColor,
            bgAlpha,
            textColor,
            fontSize,
            currentMomentIndex,
            bgAdditionalHeight,
            bgAdditionalWidth,
            bgCornerRadius,
            blurRadius,
            width,
            height,
            layoutStyle,
            bgImage,
            labelId,
            progressType,
            configured,
            momentId
    };

    public static final Property<Widget> __ID_PROPERTY = id;

    /**
     * To-one relation to Moment whose target id lives in momentId; the getter returns the entity's
     * ToOne.
     */
    public static final RelationInfo<Widget, Moment> moment = new RelationInfo<>(__INSTANCE,
            Moment_.__INSTANCE, momentId, new ToOneGetter<Widget, Moment>() {
        @Override
        public ToOne<Moment> getToOne(Widget entity) {
            return entity.getMoment();
        }
    });

    /**
     * To-many relation to Moment with relation id 3 and no backing property; the getter returns
     * the entity's list.
     */
    public static final RelationInfo<Widget, Moment> moments = new RelationInfo<>(__INSTANCE,
            Moment_.__INSTANCE, new ToManyGetter<Widget, Moment>() {
        @Override
        public List<Moment> getToMany(Widget entity) {
            return entity.getMoments();
        }
    }, 3);

    /**
     * Treats a null id as 0, the value for an object that has not been stored yet.
     */
    @Internal
    static final class WidgetIdGetter implements IdGetter<Widget> {
        @Override
        public long getId(Widget object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * These overrides hand the static fields above to ObjectBox unchanged.
     */
    @Override
    public Class<Widget> getEntityClass() {
        return __ENTITY_CLASS;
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
    public Property<Widget> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Widget>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Widget> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Widget> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
