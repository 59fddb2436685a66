/*
 * Describes the ThemeData entity to ObjectBox: its database name, model entity id, cursor factory,
 * id getter and one Property per stored field. ThemeDataCursor takes its column ids from these
 * Property objects. The EntityInfo getters at the end return the same static objects to the
 * library. Static fields initialise in source order, so __INSTANCE must stay above the properties
 * that take it as owner. __ALL_PROPERTIES and __ID_PROPERTY must stay below the properties they
 * list, or they would hold nulls.
 */
package com.obraren.callshow.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ThemeData".
 */
public final class ThemeData_ implements EntityInfo<ThemeData> {

    /**
     * Name of the entity in the database, returned by getDbName.
     */
    public static final String __DB_NAME = "ThemeData";

    /**
     * Model id of the entity type as a whole, not of any stored object; getEntityId returns it.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ThemeData";

    public static final Class<ThemeData> __ENTITY_CLASS = ThemeData.class;

    /**
     * One shared factory, which the store uses to open a ThemeDataCursor for any transaction that
     * touches ThemeData.
     */
    public static final CursorFactory<ThemeData> __CURSOR_FACTORY = new ThemeDataCursor.Factory();

    @Internal
    public static final ThemeDataIdGetter __ID_GETTER = new ThemeDataIdGetter();

    /**
     * Single owner instance passed to every Property below, so it must be created before them.
     */
    public static final ThemeData_ __INSTANCE = new ThemeData_();

    /**
     * Arguments are owner, ordinal, model property id, Java type and field name. The extra true
     * marks entityId as the id property, stored under the name entityId. Its ordinal 0 matches its
     * first place in __ALL_PROPERTIES.
     */
    public static final io.objectbox.Property<ThemeData> entityId
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 0, 1, long.class, "entityId", true, "entityId");
    public static final io.objectbox.Property<ThemeData> id
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 1, 2, String.class, "id");
    /**
     * The model id (30) is unrelated to the ordinal (2). ThemeDataCursor labels the coverUrl value
     * with this id through coverUrl.id, so the two stay tied together.
     */
    public static final io.objectbox.Property<ThemeData> coverUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 2, 30, String.class, "coverUrl");
    public static final io.objectbox.Property<ThemeData> detailCoverUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 3, 27, String.class, "detailCoverUrl");
    public static final io.objectbox.Property<ThemeData> shareUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 4, 23, String.class, "shareUrl");
    public static final io.objectbox.Property<ThemeData> title
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 5, 4, String.class, "title");
    public static final io.objectbox.Property<ThemeData> showTitle
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 6, 18, String.class, "showTitle");
    public static final io.objectbox.Property<ThemeData> ringUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 7, 20, String.class, "ringUrl");
    public static final io.objectbox.Property<ThemeData> videoUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 8, 5, String.class, "videoUrl");
    /**
     * An int property. ThemeDataCursor sends likeCount through a long slot, and other ints such as
     * showLikeCount through int slots.
     */
    public static final io.objectbox.Property<ThemeData> likeCount
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 9, 6, int.class, "likeCount");
    public static final io.objectbox.Property<ThemeData> showLikeCount
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 10, 31, int.class, "showLikeCount");
    public static final io.objectbox.Property<ThemeData> type
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 11, 7, int.class, "type");
    public static final io.objectbox.Property<ThemeData> imageUrl
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 12, 3, String.class, "imageUrl");
    public static final io.objectbox.Property<ThemeData> author
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 13, 11, String.class, "author");
    public static final io.objectbox.Property<ThemeData> templateType
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 14, 16, int.class, "templateType");
    /**
     * A boolean property. ThemeDataCursor stores it as 1 or 0, derived from the entity's flag.
     */
    public static final io.objectbox.Property<ThemeData> isNew
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 15, 28, boolean.class, "isNew");
    public static final io.objectbox.Property<ThemeData> adLabel
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 16, 32, int.class, "adLabel");
    public static final io.objectbox.Property<ThemeData> path
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 17, 8, String.class, "path");
    public static final io.objectbox.Property<ThemeData> isLike
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 18, 9, boolean.class, "isLike");
    public static final io.objectbox.Property<ThemeData> isDown
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 19, 29, boolean.class, "isDown");
    public static final io.objectbox.Property<ThemeData> isCurrentTheme
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 20, 10, boolean.class, "isCurrentTheme");
    public static final io.objectbox.Property<ThemeData> isTheme
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 21, 22, boolean.class, "isTheme");
    public static final io.objectbox.Property<ThemeData> isLocal
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 22, 24, boolean.class, "isLocal");
    public static final io.objectbox.Property<ThemeData> coverColor
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 23, 33, int.class, "coverColor");
    /**
     * One of two long properties, both sent in long slots of the same collect call as currentPage.
     */
    public static final io.objectbox.Property<ThemeData> videoDownloadID
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 24, 15, long.class, "videoDownloadID");
    public static final io.objectbox.Property<ThemeData> isVideoDownloadSuccess
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 25, 13, boolean.class, "isVideoDownloadSuccess");
    public static final io.objectbox.Property<ThemeData> isImageDownloadSuccess
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 26, 14, boolean.class, "isImageDownloadSuccess");
    public static final io.objectbox.Property<ThemeData> isShowSetShowBtn
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 27, 34, boolean.class, "isShowSetShowBtn");
    public static final io.objectbox.Property<ThemeData> phoneNumber
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 28, 19, String.class, "phoneNumber");
    public static final io.objectbox.Property<ThemeData> ringtone
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 29, 21, String.class, "ringtone");
    public static final io.objectbox.Property<ThemeData> isSelect
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 30, 35, boolean.class, "isSelect");
    public static final io.objectbox.Property<ThemeData> classifyId
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 31, 36, String.class, "classifyId");
    public static final io.objectbox.Property<ThemeData> currentPage
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 32, 37, long.class, "currentPage");
    public static final io.objectbox.Property<ThemeData> isRecordAudio
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 33, 25, boolean.class, "isRecordAudio");
    public static final io.objectbox.Property<ThemeData> adId
            = new io.objectbox.Property<>(ThemeData_.__INSTANCE, 34, 38, String.class, "adId");

    /**
     * Listed in ordinal order, from entityId at 0 to adId at 34, so index i holds the property
     * whose ordinal is i. getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ThemeData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            entityId,
            id,
            coverUrl,
            detailCoverUrl,
            shareUrl,
            title,
            showTitle,
            ringUrl,
            videoUrl,
            likeCount,
            showLikeCount,
            type,
            imageUrl,
            author,
            templateType,
            isNew,
            adLabel,
            path,
            isLike,
            isDown,
            isCurrentTheme,
            isTheme,
            isLocal,
            coverColor,
            videoDownloadID,
            isVideoDownloadSuccess,
            isImageDownloadSuccess,
            isShowSetShowBtn,
            phoneNumber,
            ringtone,
            isSelect,
            classifyId,
            currentPage,
            isRecordAudio,
            adId,
    };

    /**
     * The key is entityId, the long that ThemeDataIdGetter reads and that ThemeDataCursor.put
     * overwrites with the assigned id.
     */
    public static final io.objectbox.Property<ThemeData> __ID_PROPERTY = entityId;

    /**
     * Reads an object's key from entityId, the same value put passes as the key of its final
     * collect call.
     */
    @Internal
    public static final class ThemeDataIdGetter implements IdGetter<ThemeData> {
        @Override
        public long getId(ThemeData object) {
            return object.getEntityId();
        }
    }

    @Override
    public io.objectbox.Property<ThemeData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ThemeData> getEntityClass() {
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
        return "ThemeData";
    }

    @Override
    public IdGetter<ThemeData> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Always returns the same factory, so every cursor the store opens for ThemeData is a
     * ThemeDataCursor.
     */
    @Override
    public CursorFactory<ThemeData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<ThemeData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
}
