/*
 * Writes Moment objects into the object store. put reads each field and turns date, time and
 * enum-like values into plain numbers or strings, using one converter per property. It then hands
 * the values to the store in five collect calls that together form one record. The calls must run
 * in order: the first is flagged as the start, and the last is flagged complete. Only the last
 * call carries the object's id, and it returns the id the store assigned. That id is copied back
 * into the object, the object is tied to the store, and pending label links are saved.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public final class MomentCursor extends Cursor<Moment> {


    /**
     * Store-side property ids for each field, read once from the Moment_ property definitions. put
     * passes them to say which slot holds which field, and passing 0 instead leaves a slot empty.
     */
    private static final int __ID_deleteAt = Moment_.deleteAt.id;
    private static final int __ID_updateAt = Moment_.updateAt.id;
    private static final int __ID_createAt = Moment_.createAt.id;
    private static final int __ID_name = Moment_.name.id;
    private static final int __ID_note = Moment_.note.id;
    private static final int __ID_dateTime = Moment_.dateTime.id;
    private static final int __ID_unionDate = Moment_.unionDate.id;
    private static final int __ID_periodType = Moment_.periodType.id;
    private static final int __ID_countdownFormat = Moment_.countdownFormat.id;
    private static final int __ID_image = Moment_.image.id;
    private static final int __ID_imagePrimaryColor = Moment_.imagePrimaryColor.id;
    private static final int __ID_uuid = Moment_.uuid.id;
    private static final int __ID_solarDate = Moment_.solarDate.id;
    private static final int __ID_type = Moment_.type.id;
    private static final int __ID_showInLockScreen = Moment_.showInLockScreen.id;
    private static final int __ID_sourceSolarDate = Moment_.sourceSolarDate.id;
    private static final int __ID_time = Moment_.time.id;
    private static final int __ID_pauseAt = Moment_.pauseAt.id;
    private static final int __ID_archivedAt = Moment_.archivedAt.id;
    private static final int __ID_startDate = Moment_.startDate.id;
    private static final int __ID_anniversaryMode = Moment_.anniversaryMode.id;
    private static final int __ID_position = Moment_.position.id;
    private static final int __ID_showShortcut = Moment_.showShortcut.id;
    private static final int __ID_showNotification = Moment_.showNotification.id;
    private static final int __ID_needUpdate = Moment_.needUpdate.id;
    private static final int __ID_dateType = Moment_.dateType.id;
    private static final int __ID_expiryAction = Moment_.expiryAction.id;
    private static final int __ID_isExpanded = Moment_.isExpanded.id;
    private static final int __ID_isOverlap = Moment_.isOverlap.id;
    private static final int __ID_bgVideoPath = Moment_.bgVideoPath.id;
    private static final int __ID_bgPicturePath = Moment_.bgPicturePath.id;
    private static final int __ID_rrule = Moment_.rrule.id;
    private static final int __ID_icsEventUID = Moment_.icsEventUID.id;

    /**
     * One converter instance per converted property. Each turns a non-null field value into the
     * number or string stored for it, and put only calls it after a null check.
     */
    private final ConverterUtil.DateTimeConverter deleteAtConverter = new ConverterUtil.DateTimeConverter();

    private final ConverterUtil.DateTimeConverter updateAtConverter = new ConverterUtil.DateTimeConverter();

    private final ConverterUtil.DateTimeConverter createAtConverter = new ConverterUtil.DateTimeConverter();

    private final ConverterUtil.DateTimeConverter dateTimeConverter = new ConverterUtil.DateTimeConverter();

    private final ConverterUtil.UnionDateConverter unionDateConverter = new ConverterUtil.UnionDateConverter();

    private final CountdownFormatConverter countdownFormatConverter = new CountdownFormatConverter();

    private final LocalDateConverter solarDateConverter = new LocalDateConverter();

    private final MomentTypeConverter typeConverter = new MomentTypeConverter();

    private final LocalDateConverter sourceSolarDateConverter = new LocalDateConverter();

    private final LocalTimeConverter timeConverter = new LocalTimeConverter();

    private final ConverterUtil.DateTimeConverter pauseAtConverter = new ConverterUtil.DateTimeConverter();

    private final ConverterUtil.DateTimeConverter archivedAtConverter = new ConverterUtil.DateTimeConverter();

    private final LocalDateConverter startDateConverter = new LocalDateConverter();

    /**
     * A cursor is bound to a transaction and a native cursor handle, and the Moment_ instance
     * supplies the property layout the base class needs.
     */
    public MomentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Moment_.__INSTANCE, boxStore);
    }

    /**
     * Factory, reached through Moment_.__CURSOR_FACTORY, that builds a MomentCursor for a given
     * transaction and native handle.
     */
    @Internal
    static final class Factory implements CursorFactory<Moment> {
        @Override
        public Cursor<Moment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MomentCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id reader from Moment_ that maps a null id to 0.
     */
    private static final Moment_.MomentIdGetter ID_GETTER = Moment_.__ID_GETTER;


    /**
     * Returns 0 for an object whose id is null, such as one that has never been stored.
     */
    @Override
    public long getId(Moment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Each nullable field gets its property id only when it is non-null, otherwise 0. A 0 id makes
     * the collect call skip that slot, so a null name or null date is not written at all rather
     * than stored as an empty value. Primitive and boolean fields always go out with their own id,
     * with booleans written as 1 or 0.
     */
    @Override
    public long put(Moment entity) {
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String note = entity.getNote();
        int __id3 = note != null ? __ID_note : 0;
        CountdownFormat countdownFormat = entity.getCountdownFormat();
        int __id10 = countdownFormat != null ? __ID_countdownFormat : 0;
        String image = entity.getImage();
        int __id11 = image != null ? __ID_image : 0;

        // The first batch, flagged PUT_FLAG_FIRST, opens the record with four string slots: name,
        // note, the countdown format converted to a string, and image. The key is 0 here because
        // the id is only supplied with the completing batch.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id2, name, __id3, note, __id10, __id10 != 0 ? countdownFormatConverter.convertToDatabaseValue(countdownFormat) : null,
                __id11, image);

        String uuid = entity.getUuid();
        int __id13 = uuid != null ? __ID_uuid : 0;
        MomentType type = entity.getType();
        int __id15 = type != null ? __ID_type : 0;
        String bgVideoPath = entity.getBgVideoPath();
        int __id45 = bgVideoPath != null ? __ID_bgVideoPath : 0;
        String bgPicturePath = entity.getBgPicturePath();
        int __id46 = bgPicturePath != null ? __ID_bgPicturePath : 0;

        // The second four-string batch has no flags and continues the same record with uuid, the
        // type converted to a string, and the two background paths.
        collect400000(cursor, 0, 0,
                __id13, uuid, __id15, __id15 != 0 ? typeConverter.convertToDatabaseValue(type) : null,
                __id45, bgVideoPath, __id46, bgPicturePath);

        String rrule = entity.getRrule();
        int __id49 = rrule != null ? __ID_rrule : 0;
        String icsEventUID = entity.getIcsEventUID();
        int __id57 = icsEventUID != null ? __ID_icsEventUID : 0;
        DateTime deleteAt = entity.deleteAt;
        int __id4 = deleteAt != null ? __ID_deleteAt : 0;
        DateTime updateAt = entity.updateAt;
        int __id5 = updateAt != null ? __ID_updateAt : 0;
        DateTime createAt = entity.createAt;
        int __id6 = createAt != null ? __ID_createAt : 0;
        UnionDate unionDate = entity.getUnionDate();
        int __id18 = unionDate != null ? __ID_unionDate : 0;

        // This wider batch has three string slots, one byte-array slot, three long slots, three
        // int slots, a float slot and a double slot. Only two strings are used here, so the third
        // string and the byte-array slot get 0/null, and the trailing zeros fill the float and
        // double slots. Dates go in as longs from their converters and unionDate as an int, while
        // periodType and imagePrimaryColor are always written.
        collect313311(cursor, 0, 0,
                __id49, rrule, __id57, icsEventUID,
                0, null, 0, null,
                __id4, __id4 != 0 ? deleteAtConverter.convertToDatabaseValue(deleteAt).longValue():0,
                __id5, __id5 != 0 ? updateAtConverter.convertToDatabaseValue(updateAt).longValue():0,
                __id6, __id6 != 0 ? createAtConverter.convertToDatabaseValue(createAt).longValue():0,
                __id18, __id18 != 0 ? unionDateConverter.convertToDatabaseValue(unionDate).intValue():0,
                __ID_periodType, entity.getPeriodType(), __ID_imagePrimaryColor, entity.getImagePrimaryColor(),
                0, 0, 0, 0);

        DateTime dateTime = entity.getDateTime();
        int __id7 = dateTime != null ? __ID_dateTime : 0;
        LocalDate solarDate = entity.getSolarDate();
        int __id24 = solarDate != null ? __ID_solarDate : 0;
        LocalDate sourceSolarDate = entity.getSourceSolarDate();
        int __id36 = sourceSolarDate != null ? __ID_sourceSolarDate : 0;
        LocalTime time = entity.getTime();
        int __id39 = time != null ? __ID_time : 0;

        // Same slot layout with no strings: dateTime, solarDate and sourceSolarDate go in as
        // longs, time as an int, plus the always-written anniversaryMode and position.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id7, __id7 != 0 ? dateTimeConverter.convertToDatabaseValue(dateTime).longValue():0,
                __id24, __id24 != 0 ? solarDateConverter.convertToDatabaseValue(solarDate).longValue():0,
                __id36, __id36 != 0 ? sourceSolarDateConverter.convertToDatabaseValue(sourceSolarDate).longValue():0,
                __id39, __id39 != 0 ? timeConverter.convertToDatabaseValue(time).intValue():0,
                __ID_anniversaryMode, entity.getAnniversaryMode(), __ID_position, entity.getPosition(),
                0, 0, 0, 0);

        DateTime pauseAt = entity.getPauseAt();
        int __id30 = pauseAt != null ? __ID_pauseAt : 0;
        DateTime archivedAt = entity.getArchivedAt();
        int __id50 = archivedAt != null ? __ID_archivedAt : 0;
        LocalDate startDate = entity.getStartDate();
        int __id41 = startDate != null ? __ID_startDate : 0;

        // pauseAt, archivedAt and startDate fill the long slots, and dateType, expiryAction and
        // showInLockScreen (as 1 or 0) fill the int slots.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id30, __id30 != 0 ? pauseAtConverter.convertToDatabaseValue(pauseAt).longValue():0,
                __id50, __id50 != 0 ? archivedAtConverter.convertToDatabaseValue(archivedAt).longValue():0,
                __id41, __id41 != 0 ? startDateConverter.convertToDatabaseValue(startDate).longValue():0,
                __ID_dateType, entity.getDateType(), __ID_expiryAction, entity.getExpiryAction(),
                __ID_showInLockScreen, entity.isShowInLockScreen() ? 1 : 0, 0, 0, 0, 0);

        // The last batch, flagged PUT_FLAG_COMPLETE, closes the record and is the only one given
        // the key. A null id becomes 0, which makes the store assign a new id, while an existing
        // id writes over that record. The remaining booleans go in as three longs and two ints.
        Long _id = entity.getId();
        long __assignedId4 = collect313311(cursor, _id != null ? _id : 0, Cursor.PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_showShortcut, entity.isShowShortcut() ? 1 : 0, __ID_showNotification, entity.isShowNotification() ? 1 : 0,
                __ID_needUpdate, entity.isNeedUpdate() ? 1 : 0, __ID_isExpanded, entity.isExpanded() ? 1 : 0,
                __ID_isOverlap, entity.isOverlap() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // The assigned id is written back before the label links are saved, so the relation step
        // sees the object's own id.
        entity.setId(__assignedId4);
        attachEntity(entity);
        // Saves pending changes to the labels to-many relation, which only happens once the object
        // has its id.
        checkApplyToManyToDb(entity.labels, Label.class);
        return __assignedId4;
    }

    /**
     * Gives the object the cursor's store reference, kept in its __boxStore field.
     */
    private void attachEntity(Moment entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
