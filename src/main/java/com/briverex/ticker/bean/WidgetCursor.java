/*
 * Writes Widget entities into the ObjectBox store. put first stores an unsaved Moment target of
 * the to-one relation, then passes the property values to the native cursor in three collect313311
 * calls: the first is flagged PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE, and the last also
 * carries the entity id. The id that comes back is set on the entity, the store is attached, and
 * pending changes to the moments to-many list are applied. All property ids come from Widget_, and
 * Widget_ hands out the nested Factory so that ObjectBox can create a cursor for each transaction
 * and native cursor handle.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link Cursor} class for {@link Widget}.
 */
public final class WidgetCursor extends Cursor<Widget> {
    // Leading underscores for static constants to avoid clashing with property names

    @Internal
    static final class Factory implements CursorFactory<Widget> {
        /**
         * Builds one cursor bound to the given transaction and native handle; Widget_ exposes this
         * factory as __CURSOR_FACTORY.
         */
        @Override
        public Cursor<Widget> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new WidgetCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shared getter that reports a null id as 0.
     */
    private static final Widget_.WidgetIdGetter ID_GETTER = Widget_.__ID_GETTER;

    /**
     * One converter per cursor; it turns a WidgetType into the value stored in the type property.
     */
    private final WidgetType.WidgetTypeConverter typeConverter = new WidgetType.WidgetTypeConverter();

    /**
     * Cached model property ids, each read from the matching Widget_ Property, for example type
     * gives 2 and bgColor gives 31.
     */
    private final static int __ID_type = Widget_.type.id;
    private final static int __ID_bgColor = Widget_.bgColor.id;
    private final static int __ID_bgAlpha = Widget_.bgAlpha.id;
    private final static int __ID_textColor = Widget_.textColor.id;
    private final static int __ID_fontSize = Widget_.fontSize.id;
    private final static int __ID_currentMomentIndex = Widget_.currentMomentIndex.id;
    private final static int __ID_bgAdditionalHeight = Widget_.bgAdditionalHeight.id;
    private final static int __ID_bgAdditionalWidth = Widget_.bgAdditionalWidth.id;
    private final static int __ID_bgCornerRadius = Widget_.bgCornerRadius.id;
    private final static int __ID_blurRadius = Widget_.blurRadius.id;
    private final static int __ID_width = Widget_.width.id;
    private final static int __ID_height = Widget_.height.id;
    private final static int __ID_layoutStyle = Widget_.layoutStyle.id;
    private final static int __ID_bgImage = Widget_.bgImage.id;
    private final static int __ID_labelId = Widget_.labelId.id;
    private final static int __ID_progressType = Widget_.progressType.id;
    private final static int __ID_configured = Widget_.configured.id;
    private final static int __ID_momentId = Widget_.momentId.id;

    /**
     * Passes Widget_.__INSTANCE so the base cursor has the entity's metadata.
     */
    public WidgetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Widget_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Widget entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Widget entity) {
        // If the to-one target is new or changed, it is put through a Moment cursor first, so that
        // its id exists before momentId is written below; the finally block closes that cursor
        // even when the put throws.
        ToOne<Moment> moment = entity.getMoment();
        if (moment != null && moment.internalRequiresPutTarget()) {
            Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
            try {
                moment.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String bgImage = entity.getBgImage();
        // A property id of 0 marks a slot as unused, so nullable bgImage, labelId and type are
        // sent only when non-null, and a null is left unwritten.
        int __id3 = bgImage != null ? __ID_bgImage : 0;
        Long labelId = entity.getLabelId();
        int __id9 = labelId != null ? __ID_labelId : 0;
        WidgetType type = entity.getType();
        int __id19 = type != null ? __ID_type : 0;

        // The first call starts the put. Slots given 0 and null carry nothing; the used slots hold
        // bgImage, labelId, the to-one target id, the converted type, and the three colour and
        // alpha values.
        long __assignedId = collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id3, bgImage, 0, null, 0, null, 0, null, __id9, __id9 != 0 ? labelId : 0, __ID_momentId, entity.getMoment().getTargetId(), __id19, __id19 != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __ID_bgColor, entity.getBgColor(), __ID_bgAlpha, entity.getBgAlpha(), __ID_textColor, entity.getTextColor(), 0, 0, 0, 0);
        Integer __id48 = entity.getCurrentMomentIndex();
        // currentMomentIndex is a nullable Integer and gets the same id-0 treatment, so a null is
        // not stored as 0.
        int __id48IsNull = __id48 != null ? __ID_currentMomentIndex : 0;
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_fontSize, entity.getFontSize(), __id48IsNull, __id48IsNull != 0 ? __id48 : 0, __ID_bgAdditionalHeight, entity.getBgAdditionalHeight(), __ID_bgAdditionalWidth, entity.getBgAdditionalWidth(), __ID_bgCornerRadius, entity.getBgCornerRadius(), __ID_blurRadius, entity.getBlurRadius(), 0, 0, 0, 0);
        Long id = entity.getId();
        // The final call passes the existing id, or 0 when the entity has none; with 0 the store
        // assigns a new id. PUT_FLAG_COMPLETE ends the put, and this call's return value is the id
        // used. configured is stored as 1 or 0.
        __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null, __ID_width, entity.getWidth(), __ID_height, entity.getHeight(), __ID_layoutStyle, entity.getLayoutStyle(), __ID_progressType, entity.getProgressType(), __ID_configured, entity.isConfigured() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // a copy.
        entity.setId(__assignedId);

        // Gives the entity the cursor's store, so its relations can be resolved after the put.
        attachEntity(entity);
        // moments is the standalone to-many relation declared in Widget_ with id 3, so its changes
        // are applied after the entity's own row.
        checkApplyToManyToDb(entity.getMoments(), Moment.class);
        return __assignedId;
    }

    /**
     * Sets the entity's __boxStore field to the base cursor's boxStoreForEntities.
     */
    private void attachEntity(Widget entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
