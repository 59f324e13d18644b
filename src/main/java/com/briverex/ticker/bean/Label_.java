/*
 * Describes the Label entity's metadata to ObjectBox: it is stored under the database name "Tag"
 * with entity id 8 and has two properties, name and id, plus a to-many relation to Moment.
 * LabelCursor reads __ID_GETTER and name.id from here when it writes a Label, and __CURSOR_FACTORY
 * is how ObjectBox obtains that cursor. The static fields and the EntityInfo getters return the
 * same values, so a change to one needs the matching change in the other.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class Label_ implements EntityInfo<Label> {

    public static final String __DB_NAME = "Tag";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "Label";

    public static final Class<Label> __ENTITY_CLASS = Label.class;

    public static final CursorFactory<Label> __CURSOR_FACTORY = new LabelCursor.Factory();
    
    @Internal
    static final LabelIdGetter __ID_GETTER = new LabelIdGetter();
    
    /**
     * This must be declared before name, id and moments, because their constructors take
     * __INSTANCE; if it were declared after them, they would get null during static
     * initialisation.
     */
    public final static Label_ __INSTANCE = new Label_();
    
    /**
     * Ordinal 0, property id 1. LabelCursor.put passes this id as the column for name, or 0 when
     * name is null so that no value is written.
     */
    public static final Property<Label> name = new Property<>(__INSTANCE, 0, 1, String.class, "name");
    
    /**
     * The true flag marks this property as the entity id; LabelIdGetter and LabelCursor read and
     * set it through getId and setId.
     */
    public static final Property<Label> id = new Property<>(__INSTANCE, 1, 2, long.class, "id", true, "id");
    
    @SuppressWarnings("unchecked")
    public final static Property<Label>[] __ALL_PROPERTIES = new Property[]{
        name,
        id
    };
    
    public final static Property<Label> __ID_PROPERTY = id;

    /**
     * The owning side of the Label–Moment many-to-many: the getter returns entity.moments
     * directly, and Moment.labels is the backlink to "moments".
     */
    public static final RelationInfo<Label, Moment> moments = new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, new ToManyGetter<Label, Moment>() {
        @Override
        public List<Moment> getToMany(Label entity) {
            return entity.moments;
        }
    }, 1);
    
    @Override
    public Property<Label>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<Label> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<Label> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Internal
    static final class LabelIdGetter implements IdGetter<Label> {
        @Override
        public long getId(Label object) {
            return object.getId();
        }
    }
    
    @Override
    public CursorFactory<Label> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    /**
     * Returns the same literal as __DB_NAME, so both must change together.
     */
    @Override
    public String getDbName() {
        return "Tag";
    }
    
    @Override
    public int getEntityId() {
        return 8;
    }
    
    @Override
    public String getEntityName() {
        return "Label";
    }
    
    @Override
    public Class<Label> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
