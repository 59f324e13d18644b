/*
 * Describes the ProgressWidget entity to the ObjectBox runtime. Each Property pairs a field with
 * its ordinal in __ALL_PROPERTIES, its model property id and its Java type, and the getters hand
 * these constants, the id getter and the cursor factory to the library. The moment RelationInfo
 * ties the momentId property to the Moment entity through the entity's own ToOne. Static fields
 * initialise in text order, so __INSTANCE is built before the inline properties that reference it.
 * The static block runs last, filling the remaining properties before __ALL_PROPERTIES and the
 * relation read them.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ProgressWidget_ implements EntityInfo<ProgressWidget> {

  public static final Property<ProgressWidget> backgroundAlpha;
  public static final Property<ProgressWidget> backgroundColor;
  public static final Property<ProgressWidget> cornerRadius;
  /**
   * Listed in ordinal order, from 0 for id to 7 for momentId, so each property's ordinal is its
   * index in this array.
   */
  public static final io.objectbox.Property<ProgressWidget>[] __ALL_PROPERTIES;
  /**
   * Links to the related entity {@link Moment}.
   */
  public static final io.objectbox.relation.RelationInfo<ProgressWidget, Moment> moment;
  public static final Property<ProgressWidget> layoutStyle;

  public static final String __DB_NAME = "ProgressWidget";

  public static final int __ENTITY_ID = 17;

  public static final String __ENTITY_NAME = "ProgressWidget";

  public static final Class<ProgressWidget> __ENTITY_CLASS = ProgressWidget.class;

  public static final CursorFactory<ProgressWidget> __CURSOR_FACTORY = new ProgressWidgetCursor.Factory();

  @Internal
  static final ProgressWidgetIdGetter __ID_GETTER = new ProgressWidgetIdGetter();

  public static final ProgressWidget_ __INSTANCE = new ProgressWidget_();

  /**
   * The only property constructed with the id flag set; the static block also exposes it as
   * __ID_PROPERTY.
   */
  public static final Property<ProgressWidget> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final Property<ProgressWidget> progressType = new Property<>(__INSTANCE, 1, 2, int.class, "progressType");

  public static final Property<ProgressWidget> textColor = new Property<>(__INSTANCE, 6, 7, int.class, "textColor");

  public static final Property<ProgressWidget> momentId;

  public static final io.objectbox.Property<ProgressWidget> __ID_PROPERTY;

  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<ProgressWidget>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<ProgressWidget> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ProgressWidget> getEntityClass() {
    return __ENTITY_CLASS;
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
  public IdGetter<ProgressWidget> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<ProgressWidget> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Internal
  static final class ProgressWidgetIdGetter implements IdGetter<ProgressWidget> {
    @Override
    public long getId(ProgressWidget object) {
      Long id = object.getId();
      // A null id means the object has no id yet, and 0 is what ObjectBox reads as a new object;
      // an id of 42L yields 42.
      return id != null ? id : 0;
    }
  }

  static {
    backgroundColor = new Property<>(__INSTANCE, 2, 3, int.class, "backgroundColor");
    // Ordinal 3 but model id 8: the ordinal follows __ALL_PROPERTIES while the model id does not,
    // so neither number can be renumbered to match the other.
    backgroundAlpha = new Property<>(__INSTANCE, 3, 8, int.class, "backgroundAlpha");
    cornerRadius = new Property<>(__INSTANCE, 4, 4, int.class, "cornerRadius");
    layoutStyle = new Property<>(__INSTANCE, 5, 6, int.class, "layoutStyle");
    momentId = new Property<>(__INSTANCE, 7, 5, long.class, "momentId", true);
    __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        progressType,
        backgroundColor,
        backgroundAlpha,
        cornerRadius,
        layoutStyle,
        textColor,
        momentId
    };
    __ID_PROPERTY = id;
    // Built after momentId is assigned, since a RelationInfo created earlier in the block would
    // receive null as its target-id property.
    moment = new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE,
        momentId, new ToOneGetter<ProgressWidget, Moment>() {
      @Override
      public ToOne<Moment> getToOne(ProgressWidget entity) {
        return entity.getMoment();
      }
    });
  }

}
