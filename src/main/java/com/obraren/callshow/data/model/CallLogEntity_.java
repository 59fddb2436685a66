/*
 * Describes CallLogEntity to ObjectBox: its names, entity id, property list, id property, cursor
 * factory and id getter. Each is held in a static field, and the EntityInfo methods return those
 * fields. CallLogEntityCursor reads its property ids and id getter from here, and MyObjectBox
 * registers __INSTANCE with the store builder. The entity id and property ids must match those in
 * MyObjectBox.buildEntityCallLogEntity.
 */
package com.obraren.callshow.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * CallLogEntity 的元数据
 *
 */
public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {

    public final static String __DB_NAME = "CallLogEntity";

    /**
     * Must equal the entity id 4 that MyObjectBox gives CallLogEntity.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "CallLogEntity";

    public final static Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;

    public final static CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();

    @Internal
    public final static CallLogEntityIdGetter __ID_GETTER = new CallLogEntityIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields initialize in text order, so moving this line below them would
     * hand them null.
     */
    public final static CallLogEntity_ __INSTANCE = new CallLogEntity_();

    public static final Property<CallLogEntity>[] __ALL_PROPERTIES;
    /**
     * After __INSTANCE come the position in __ALL_PROPERTIES, the model property id, the Java type
     * and the name. id also passes true, marking it as the id property, plus its database name.
     * Position and model id differ: callId sits at position 1 but has id 7, so
     * CallLogEntityCursor.__ID_callId is 7, and that matches the id MyObjectBox gives callId.
     */
    public static final Property<CallLogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CallLogEntity> callId = new Property<>(__INSTANCE, 1, 7, long.class, "callId");
    public static final Property<CallLogEntity> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");
    public static final Property<CallLogEntity> number = new Property<>(__INSTANCE, 3, 3, String.class, "number");
    public static final Property<CallLogEntity> date = new Property<>(__INSTANCE, 4, 4, long.class, "date");
    public static final Property<CallLogEntity> time = new Property<>(__INSTANCE, 5, 5, long.class, "time");
    public static final Property<CallLogEntity> type = new Property<>(__INSTANCE, 6, 6, int.class, "type");

    @SuppressWarnings("unchecked")
    public static final Property<CallLogEntity> __ID_PROPERTY = id;

    static {
        // This block runs after the Property fields above, so the array holds the built objects.
        // Its order follows each property's position argument, 0 through 6.
        __ALL_PROPERTIES = new Property[]{
                id,
                callId,
                name,
                number,
                date,
                time,
                type
        };
    }

    @Override
    public Property<CallLogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CallLogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<CallLogEntity> getEntityClass() {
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
    public CursorFactory<CallLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {

        @Override
        public long getId(CallLogEntity object) {
            // CallLogEntityCursor.getId goes through this getter, so this is the id that the
            // cursor reads.
            return object.getId();
        }
    }
}
