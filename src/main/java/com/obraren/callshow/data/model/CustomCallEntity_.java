/*
 * Describes CustomCallEntity to ObjectBox: its names, entity id, eleven properties, id property,
 * cursor factory and id getter. Each is held in a static field, and the EntityInfo methods return
 * those fields. CustomCallEntityCursor copies its property ids and id getter from here, and
 * MyObjectBox registers __INSTANCE with the store builder. The entity id and property ids must
 * match those in MyObjectBox.buildEntityCustomCallEntity.
 */
package com.obraren.callshow.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * CustomCallEntity 的元数据
 *
 */
public final class CustomCallEntity_ implements EntityInfo<CustomCallEntity> {

    public final static String __DB_NAME = "CustomCallEntity";

    /**
     * Must equal the entity id 8 that MyObjectBox gives CustomCallEntity.
     */
    public final static int __ENTITY_ID = 8;

    public final static String __ENTITY_NAME = "CustomCallEntity";

    public final static Class<CustomCallEntity> __ENTITY_CLASS = CustomCallEntity.class;

    /**
     * The store builds cursors through this factory. Each cursor it returns is a
     * CustomCallEntityCursor for the given transaction.
     */
    public final static CursorFactory<CustomCallEntity> __CURSOR_FACTORY = new CustomCallEntityCursor.Factory();

    @Internal
    public final static CustomCallEntityIdGetter __ID_GETTER = new CustomCallEntityIdGetter();

    /**
     * Must stay above the Property fields, which pass __INSTANCE to their constructors. Static
     * fields initialize in text order, so placed lower it would still be null when they read it.
     */
    public final static CustomCallEntity_ __INSTANCE = new CustomCallEntity_();

    public static final Property<CustomCallEntity>[] __ALL_PROPERTIES;
    /**
     * Unlike CallLogEntity_, here position and model id advance together, with position n holding
     * id n + 1. For example, type at position 10 has id 11, which is also the lastPropertyId
     * MyObjectBox records for this entity.
     */
    public static final Property<CustomCallEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CustomCallEntity> acceptWay = new Property<>(__INSTANCE, 1, 2, int.class, "acceptWay");
    public static final Property<CustomCallEntity> acceptRes = new Property<>(__INSTANCE, 2, 3, int.class, "acceptRes");
    public static final Property<CustomCallEntity> rejectRes = new Property<>(__INSTANCE, 3, 4, int.class, "rejectRes");
    /**
     * acceptPath, rejectPath and centerPath are the only String properties, the three that
     * CustomCallEntityCursor.put checks for null. Every other non-id property is an int.
     */
    public static final Property<CustomCallEntity> acceptPath = new Property<>(__INSTANCE, 4, 5, String.class, "acceptPath");
    public static final Property<CustomCallEntity> rejectPath = new Property<>(__INSTANCE, 5, 6, String.class, "rejectPath");
    public static final Property<CustomCallEntity> wayId = new Property<>(__INSTANCE, 6, 7, int.class, "wayId");
    public static final Property<CustomCallEntity> btnId = new Property<>(__INSTANCE, 7, 8, int.class, "btnId");
    public static final Property<CustomCallEntity> centerRes = new Property<>(__INSTANCE, 8, 9, int.class, "centerRes");
    public static final Property<CustomCallEntity> centerPath = new Property<>(__INSTANCE, 9, 10, String.class, "centerPath");
    public static final Property<CustomCallEntity> type = new Property<>(__INSTANCE, 10, 11, int.class, "type");

    @SuppressWarnings("unchecked")
    public static final Property<CustomCallEntity> __ID_PROPERTY = id;

    static {
        // Filled after every Property field above has been built, in position order 0 through 10.
        // getAllProperties returns this same array rather than a copy.
        __ALL_PROPERTIES = new Property[]{
                id,
                acceptWay,
                acceptRes,
                rejectRes,
                acceptPath,
                rejectPath,
                wayId,
                btnId,
                centerRes,
                centerPath,
                type
        };
    }

    @Override
    public Property<CustomCallEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomCallEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<CustomCallEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<CustomCallEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CustomCallEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class CustomCallEntityIdGetter implements IdGetter<CustomCallEntity> {

        @Override
        public long getId(CustomCallEntity object) {
            // Reads the id through getId. This is the value CustomCallEntityCursor.getId returns
            // and the key its second collect call passes.
            return object.getId();
        }
    }
}
