/*
 * Writes a TimeSpan into the store in two native collect calls. The first sends the string values,
 * the converted times and the sync flag, and the second sends the Moment target id and the object
 * id and returns the id the store used. Before either call, an unsaved Moment target is put
 * through its own cursor so its id exists when momentId is written. The returned id is copied back
 * into the entity, and the cursor's box store is attached to it.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class TimeSpanCursor extends Cursor<TimeSpan> {
  private static final TimeSpan_.TimeSpanIdGetter ID_GETTER = TimeSpan_.__ID_GETTER;

  /**
   * Model property ids cached once from TimeSpan_; the collect calls address each value by these
   * ids.
   */
  private static final int __ID_name = TimeSpan_.name.id;
  private static final int __ID_startAt = TimeSpan_.startAt.id;
  private static final int __ID_finishAt = TimeSpan_.finishAt.id;
  private static final int __ID_duration = TimeSpan_.duration.id;
  private static final int __ID_uuid = TimeSpan_.uuid.id;
  private static final int __ID_sync = TimeSpan_.sync.id;
  private static final int __ID_momentId = TimeSpan_.momentId.id;

  /**
   * One converter per converted field, created with each cursor.
   */
  private final ConverterUtil.DateTimeConverter startAtConverter = new ConverterUtil.DateTimeConverter();
  private final ConverterUtil.DateTimeConverter finishAtConverter = new ConverterUtil.DateTimeConverter();
  private final ConverterUtil.DurationConverter durationConverter = new ConverterUtil.DurationConverter();

  public TimeSpanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TimeSpan_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TimeSpan entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(TimeSpan entity) {
    ToOne<Moment> moment = entity.getMoment();
    // Closing in finally releases the target cursor even if putting the Moment throws.
    if (moment != null && moment.internalRequiresPutTarget()) {
      Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
      try {
        moment.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    String name = entity.getName();
    // A property id of 0 tells the collect call to skip that slot, so a null name is simply not
    // written; the same pattern guards uuid, the dates and duration.
    int __id1 = name != null ? __ID_name : 0;
    String uuid = entity.getUuid();
    int __id4 = uuid != null ? __ID_uuid : 0;
    DateTime startAt = entity.getStartAt();
    int __id2 = startAt != null ? __ID_startAt : 0;
    DateTime finishAt = entity.getFinishAt();
    int __id3 = finishAt != null ? __ID_finishAt : 0;
    Duration duration = entity.getDuration();
    int __id5 = duration != null ? __ID_duration : 0;

    // The PUT_FLAG_FIRST call opens the put and must come before the PUT_FLAG_COMPLETE call; sync
    // is sent as 1 for true and 0 for false.
    collect313311(
            cursor, 0, PUT_FLAG_FIRST,
            __id1, name, __id4, uuid,
            0, null,
            0, null,
            __id2, __id2 != 0 ? startAtConverter.convertToDatabaseValue(startAt) : 0,
            __id3, __id3 != 0 ? finishAtConverter.convertToDatabaseValue(finishAt) : 0,
            __id5, __id5 != 0 ? durationConverter.convertToDatabaseValue(duration) : 0,
            __ID_sync, entity.getSync() ? 1 : 0,
            0, 0,
            0, 0, 0, 0, 0, 0
    );


    Long id = entity.getId();
    // Passing 0 for a null id asks the store for a new id; an id such as 42 is written under 42,
    // and 42 comes back.
    long insertedId = collect313311(
            cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
            0, null,
            0, null,
            0, null,
            0, null,
            __ID_momentId, entity.getMoment().getTargetId(),
            0, 0,
            0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    );
    entity.setId(insertedId);
    attachEntity(entity);
    return insertedId;
  }

  @SuppressWarnings("PointlessBooleanExpression")
  private void attachEntity(TimeSpan entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Internal
  static final class Factory implements CursorFactory<TimeSpan> {
    @Override
    public Cursor<TimeSpan> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new TimeSpanCursor(tx, cursor, boxStoreForEntities);
    }
  }
}
