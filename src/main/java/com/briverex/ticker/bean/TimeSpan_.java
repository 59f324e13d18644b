/*
 * Supplies the ObjectBox metadata for TimeSpan: property descriptors with ordinals, model ids and
 * types, the id getter, the factory that builds TimeSpanCursor, and the relation to Moment.
 * TimeSpanCursor reads the model ids from these descriptors when it writes an entity. Every field
 * is initialised inline in text order. As a result, __INSTANCE exists before any property refers
 * to it, and the properties exist before __ALL_PROPERTIES and the relation use them.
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

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class TimeSpan_ implements EntityInfo<TimeSpan> {

  public static final String __DB_NAME = "TimeSpan";

  public static final int __ENTITY_ID = 19;

  public static final String __ENTITY_NAME = "TimeSpan";

  public static final Class<TimeSpan> __ENTITY_CLASS = TimeSpan.class;

  public static final CursorFactory<TimeSpan> __CURSOR_FACTORY = new TimeSpanCursor.Factory();

  @Internal
  static final TimeSpanIdGetter __ID_GETTER = new TimeSpanIdGetter();

  public static final TimeSpan_ __INSTANCE = new TimeSpan_();

  public static final Property<TimeSpan> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final Property<TimeSpan> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Stored as long with a converter to DateTime; queries on this property work on the converted long
   * value.
   */
  public static final Property<TimeSpan> startAt = new Property<>(__INSTANCE, 2, 3, long.class, "startAt", false, "startAt",
          ConverterUtil.DateTimeConverter.class, DateTime.class);

  public static final Property<TimeSpan> finishAt = new Property<>(__INSTANCE, 3, 4, long.class, "finishAt", false, "finishAt",
          ConverterUtil.DateTimeConverter.class, DateTime.class);

  /**
   * Ordinal 4 but model id 8, as with uuid (5 and 9) and sync (6 and 11): ordinals follow
   * __ALL_PROPERTIES, model ids do not.
   */
  public static final Property<TimeSpan> duration = new Property<>(__INSTANCE, 4, 8, long.class, "duration", false, "duration",
          ConverterUtil.DurationConverter.class, Duration.class);

  public static final Property<TimeSpan> uuid = new Property<>(__INSTANCE, 5, 9, String.class, "uuid");

  public static final Property<TimeSpan> sync = new Property<>(__INSTANCE, 6, 11, boolean.class, "sync");

  public static final Property<TimeSpan> momentId = new Property<>(__INSTANCE, 7, 7, long.class, "momentId", true);

  /**
   * Kept in ordinal order, so each property sits at the index given by its second constructor
   * argument.
   */
  public static final Property<TimeSpan>[] __ALL_PROPERTIES = new Property[]{
  id,
  name,
  startAt,
  finishAt,
  duration,
  uuid,
  sync,
  momentId
};

  public static final Property<TimeSpan> __ID_PROPERTY = id;
  /**
   * Reaches the ToOne through getMoment and uses momentId as the property holding the target's id.
   */
  public static final RelationInfo<TimeSpan, Moment> moment = new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE,
          momentId, new ToOneGetter<TimeSpan, Moment>() {
    @Override
    public ToOne<Moment> getToOne(TimeSpan entity) {
      return entity.getMoment();
    }
  });

  @SuppressWarnings("unchecked")
  @Override
  public Property<TimeSpan>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<TimeSpan> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<TimeSpan> getEntityClass() {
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
  public IdGetter<TimeSpan> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<TimeSpan> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Internal
  static final class TimeSpanIdGetter implements IdGetter<TimeSpan> {
    @Override
    public long getId(TimeSpan object) {
      Long id = object.getId();
      // Maps a null id to 0, the value the store treats as not yet stored; TimeSpanCursor relies
      // on this through ID_GETTER.
      return id != null ? id : 0;
    }
  }

}
