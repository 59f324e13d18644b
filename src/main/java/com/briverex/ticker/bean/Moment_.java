/*
 * Describes the stored Moment record to the object store. It gives the entity's names and id, one
 * Property per persisted field with its stored type, and, for converted fields, the converter and
 * the Java type it maps from. It also supplies the id property and its reader, the cursor factory,
 * and the labels relation. __ALL_PROPERTIES lists the properties in the same order as their
 * ordinals. MomentCursor reads its property ids and its id reader from here when writing.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public final class Moment_ implements EntityInfo<Moment> {

    public static final String __DB_NAME = "Moment";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Moment";

    public static final Class<Moment> __ENTITY_CLASS = Moment.class;

    /**
     * Factory the store uses to open a MomentCursor inside a transaction.
     */
    public static final CursorFactory<Moment> __CURSOR_FACTORY = new MomentCursor.Factory();


    /**
     * Id reader shared with MomentCursor, which uses it in getId.
     */
    @Internal
    static final MomentIdGetter __ID_GETTER = new MomentIdGetter();

    /**
     * Singleton passed to every Property and to the labels relation. It is declared before them
     * because static fields initialize in text order, and moving it below them would hand them a
     * null entity.
     */
    public final static Moment_ __INSTANCE = new Moment_();

    /**
     * The arguments are the entity, the field's ordinal in __ALL_PROPERTIES, the property id in
     * the store, the stored type, the name, whether it is the id, and the stored name. Converted
     * fields also pass the converter and the Java type. Here a DateTime is stored as a long
     * through the DateTime converter. Ordinals run from 0 to 33, while store ids follow no such
     * order: deleteAt, for example, is ordinal 0 with id 8.
     */
    public static final Property<Moment> deleteAt = new Property<>(__INSTANCE, 0, 8, long.class, "deleteAt", false, "deleteAt", ConverterUtil.DateTimeConverter.class, DateTime.class);

    public static final Property<Moment> updateAt = new Property<>(__INSTANCE, 1, 9, long.class, "updateAt", false, "updateAt", ConverterUtil.DateTimeConverter.class, DateTime.class);

    public static final Property<Moment> createAt = new Property<>(__INSTANCE, 2, 10, long.class, "createAt", false, "createAt", ConverterUtil.DateTimeConverter.class, DateTime.class);

    /**
     * The only property flagged as the id. It is a boxed Long, so a Moment that has not been
     * stored yet can hold null.
     */
    public static final Property<Moment> id = new Property<>(__INSTANCE, 3, 1, Long.class, "id", true, "id");

    public static final Property<Moment> name = new Property<>(__INSTANCE, 4, 2, String.class, "name");

    public static final Property<Moment> note = new Property<>(__INSTANCE, 5, 3, String.class, "note");

    public static final Property<Moment> dateTime = new Property<>(__INSTANCE, 6, 4, long.class, "dateTime", false, "dateTime", ConverterUtil.DateTimeConverter.class, DateTime.class);

    /**
     * unionDate maps a UnionDate to an int column, and time below likewise maps a LocalTime to an
     * int, while the LocalDate fields map to longs.
     */
    public static final Property<Moment> unionDate = new Property<>(__INSTANCE, 7, 17, int.class, "unionDate", false, "unionDate", ConverterUtil.UnionDateConverter.class, UnionDate.class);

    public static final Property<Moment> periodType = new Property<>(__INSTANCE, 8, 5, int.class, "periodType");

    /**
     * countdownFormat and type are stored as strings through their converters.
     */
    public static final Property<Moment> countdownFormat = new Property<>(__INSTANCE, 9, 42, String.class, "countdownFormat", false, "countdownFormat", CountdownFormatConverter.class, CountdownFormat.class);

    public static final Property<Moment> image = new Property<>(__INSTANCE, 10, 12, String.class, "image");

    public static final Property<Moment> imagePrimaryColor = new Property<>(__INSTANCE, 11, 22, int.class, "imagePrimaryColor");

    public static final Property<Moment> uuid = new Property<>(__INSTANCE, 12, 13, String.class, "uuid");

    public static final Property<Moment> solarDate = new Property<>(__INSTANCE, 13, 32, long.class, "solarDate", false, "solarDate", LocalDateConverter.class, LocalDate.class);

    public static final Property<Moment> type = new Property<>(__INSTANCE, 14, 39, String.class, "type", false, "type", MomentTypeConverter.class, MomentType.class);

    public static final Property<Moment> showInLockScreen = new Property<>(__INSTANCE, 15, 36, boolean.class, "showInLockScreen");

    public static final Property<Moment> sourceSolarDate = new Property<>(__INSTANCE, 16, 35, long.class, "sourceSolarDate", false, "sourceSolarDate", LocalDateConverter.class, LocalDate.class);

    public static final Property<Moment> time = new Property<>(__INSTANCE, 17, 33, int.class, "time", false, "time", LocalTimeConverter.class, LocalTime.class);

    public static final Property<Moment> pauseAt = new Property<>(__INSTANCE, 18, 29, long.class, "pauseAt", false, "pauseAt", ConverterUtil.DateTimeConverter.class, DateTime.class);

    public static final Property<Moment> archivedAt = new Property<>(__INSTANCE, 19, 49, long.class, "archivedAt", false, "archivedAt", ConverterUtil.DateTimeConverter.class, DateTime.class);

    public static final Property<Moment> startDate = new Property<>(__INSTANCE, 20, 40, long.class, "startDate", false, "startDate", LocalDateConverter.class, LocalDate.class);

    public static final Property<Moment> anniversaryMode = new Property<>(__INSTANCE, 21, 52, int.class, "anniversaryMode");

    public static final Property<Moment> position = new Property<>(__INSTANCE, 22, 21, int.class, "position");

    public static final Property<Moment> showShortcut = new Property<>(__INSTANCE, 23, 14, boolean.class, "showShortcut");

    public static final Property<Moment> showNotification = new Property<>(__INSTANCE, 24, 23, boolean.class, "showNotification");

    public static final Property<Moment> needUpdate = new Property<>(__INSTANCE, 25, 11, boolean.class, "needUpdate");

    public static final Property<Moment> dateType = new Property<>(__INSTANCE, 26, 34, int.class, "dateType");

    public static final Property<Moment> expiryAction = new Property<>(__INSTANCE, 27, 50, int.class, "expiryAction");

    public static final Property<Moment> isExpanded = new Property<>(__INSTANCE, 28, 27, boolean.class, "isExpanded");

    public static final Property<Moment> isOverlap = new Property<>(__INSTANCE, 29, 54, boolean.class, "isOverlap");

    public static final Property<Moment> bgVideoPath = new Property<>(__INSTANCE, 30, 47, String.class, "bgVideoPath");

    public static final Property<Moment> bgPicturePath = new Property<>(__INSTANCE, 31, 48, String.class, "bgPicturePath");

    public static final Property<Moment> rrule = new Property<>(__INSTANCE, 32, 41, String.class, "rrule");

    public static final Property<Moment> icsEventUID = new Property<>(__INSTANCE, 33, 56, String.class, "icsEventUID");

    /**
     * Order here matches each property's ordinal, from 0 for deleteAt to 33 for icsEventUID, so an
     * entry of getAllProperties can be found by its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Moment>[] __ALL_PROPERTIES = new Property[]{
            deleteAt,
            updateAt,
            createAt,
            id,
            name,
            note,
            dateTime,
            unionDate,
            periodType,
            countdownFormat,
            image,
            imagePrimaryColor,
            uuid,
            solarDate,
            type,
            showInLockScreen,
            sourceSolarDate,
            time,
            pauseAt,
            archivedAt,
            startDate,
            anniversaryMode,
            position,
            showShortcut,
            showNotification,
            needUpdate,
            dateType,
            expiryAction,
            isExpanded,
            isOverlap,
            bgVideoPath,
            bgPicturePath,
            rrule,
            icsEventUID
    };

    public static final Property<Moment> __ID_PROPERTY = id;

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<Moment> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    @Override
    public Property<Moment>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<Moment> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<Moment> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<Moment> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Many-to-many link between Moment and Label. The first getter reads a Moment's labels list
     * and the second reads a Label's moments list, so the link can be walked from either side. The
     * last argument is the relation's id in the store model. MomentCursor saves pending changes to
     * the labels list after each put.
     */
    public final static RelationInfo<Moment, Label> labels = new RelationInfo<>(__INSTANCE, Label_.__INSTANCE, new ToManyGetter<Moment, Label>() {
        @Override
        public List<Label> getToMany(Moment entity) {
            return entity.labels;
        }
    }, new ToManyGetter<Label, Moment>() {
        @Override
        public List<Moment> getToMany(Label entity) {
            return entity.moments;
        }
    }, 1);

    /**
     * Returns the id as a primitive, turning a null id into 0, the value that marks a Moment as
     * not yet stored.
     */
    @Internal
    static final class MomentIdGetter implements IdGetter<Moment> {
        @Override
        public long getId(Moment object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
