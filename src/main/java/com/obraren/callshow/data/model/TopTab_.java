/*
 * Describes the TopTab entity to ObjectBox: its names, model entity id, a shared cursor factory,
 * an id getter and eleven Property objects. TopTabCursor reads its column ids from these
 * properties, and the EntityInfo getters return the same statics. Static fields initialise in
 * source order, so __INSTANCE comes before the properties that name it as owner. The array and
 * __ID_PROPERTY come after the properties they reference.
 */
package com.obraren.callshow.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TopTab".
 */
public final class TopTab_ implements EntityInfo<TopTab> {

    public static final String __DB_NAME = "TopTab";

    /**
     * Model id of the TopTab type, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "TopTab";

    public static final Class<TopTab> __ENTITY_CLASS = TopTab.class;

    public static final CursorFactory<TopTab> __CURSOR_FACTORY = new TopTabCursor.Factory();

    @Internal
    public static final TopTabIdGetter __ID_GETTER = new TopTabIdGetter();

    /**
     * Owner passed to every Property below; it must be initialised before them.
     */
    public static final TopTab_ __INSTANCE = new TopTab_();

    /**
     * Here the String id sits at ordinal 0, and the long key entityId at ordinal 1, marked by
     * true. For every property in this class the model id is one more than the ordinal, for
     * example tabName at 2 and 3.
     */
    public static final io.objectbox.Property<TopTab> id
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 0, 1, String.class, "id");
    public static final io.objectbox.Property<TopTab> entityId
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 1, 2, long.class, "entityId", true, "entityId");
    public static final io.objectbox.Property<TopTab> tabName
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 2, 3, String.class, "tabName");
    public static final io.objectbox.Property<TopTab> tabType
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 3, 4, String.class, "tabType");
    /**
     * A boolean property. TopTabCursor stores it as 1 or 0 in a long slot.
     */
    public static final io.objectbox.Property<TopTab> isSelect
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 4, 5, boolean.class, "isSelect");
    public static final io.objectbox.Property<TopTab> selecteIcon
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 5, 6, String.class, "selecteIcon");
    public static final io.objectbox.Property<TopTab> unselecteIcon
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 6, 7, String.class, "unselecteIcon");
    public static final io.objectbox.Property<TopTab> afterFontColor
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 7, 8, String.class, "afterFontColor");
    public static final io.objectbox.Property<TopTab> beforeFontColor
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 8, 9, String.class, "beforeFontColor");
    public static final io.objectbox.Property<TopTab> classify
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 9, 10, String.class, "classify");
    /**
     * The only numeric field besides the key; TopTabCursor writes it in the first long slot.
     */
    public static final io.objectbox.Property<TopTab> jumpType
            = new io.objectbox.Property<>(TopTab_.__INSTANCE, 10, 11, int.class, "jumpType");

    /**
     * Ordered by ordinal from 0 to 10, so index i holds the property whose ordinal is i, and
     * entityId sits at index 1.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<TopTab>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            entityId,
            tabName,
            tabType,
            isSelect,
            selecteIcon,
            unselecteIcon,
            afterFontColor,
            beforeFontColor,
            classify,
            jumpType,
    };

    /**
     * entityId, not the String id, is the key that TopTabIdGetter reads and TopTabCursor.put
     * assigns.
     */
    public static final io.objectbox.Property<TopTab> __ID_PROPERTY = entityId;

    /**
     * Returns entityId, the key TopTabCursor.put passes to its final collect call and then
     * replaces with the id the store returns.
     */
    @Internal
    public static final class TopTabIdGetter implements IdGetter<TopTab> {
        @Override
        public long getId(TopTab object) {
            return object.getEntityId();
        }
    }

    @Override
    public io.objectbox.Property<TopTab> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TopTab> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME.
     */
    @Override
    public String getEntityName() {
        return "TopTab";
    }

    @Override
    public IdGetter<TopTab> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Always returns the one static factory, so every cursor opened for TopTab is a TopTabCursor.
     */
    @Override
    public CursorFactory<TopTab> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<TopTab>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
}
