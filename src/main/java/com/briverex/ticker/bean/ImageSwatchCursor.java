/*
 * Writes ImageSwatch objects into an ObjectBox store in a single collect call and writes the
 * assigned id back onto the object. getId and the Factory give the store an object's id and a
 * cursor for each transaction.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ImageSwatchCursor extends Cursor<ImageSwatch> {
    private static final ImageSwatch_.ImageSwatchIdGetter ID_GETTER = ImageSwatch_.__ID_GETTER;

    private final static int __ID_image = ImageSwatch_.image.id;
    private final static int __ID_backgroundColor = ImageSwatch_.backgroundColor.id;
    private final static int __ID_primaryTextColor = ImageSwatch_.primaryTextColor.id;
    private final static int __ID_secondaryTextColor = ImageSwatch_.secondaryTextColor.id;

    @Override
    public long getId(ImageSwatch entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ImageSwatch entity) {
        // A null id is sent as 0, so the store inserts a new object and assigns its id.
        Long id = entity.getId();
        String image = entity.getImage();
        int __id1 = image != null ? __ID_image : 0;

        // One call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE because all four properties
        // fit in it. The three colors are primitives and are always sent with their ids, while a
        // null image is sent with id 0 and its slot left empty.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE | PUT_FLAG_FIRST,
                __id1, __id1 != 0 ? image : null, 0, null, 0, null, 0, null, __ID_backgroundColor, entity.getBackgroundColor(), __ID_primaryTextColor, entity.getPrimaryTextColor(), __ID_secondaryTextColor, entity.getSecondaryTextColor(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the id back, so a later put of the same object updates it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Passes ImageSwatch_.__INSTANCE so the base cursor uses this entity's property metadata.
     */
    public ImageSwatchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageSwatch_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<ImageSwatch> {
        @Override
        public Cursor<ImageSwatch> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ImageSwatchCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
