/*
 * Stores ThemeData objects through an ObjectBox native cursor. A Factory binds one ThemeDataCursor
 * to each transaction and cursor handle. put then reads each field of the entity and sends it to
 * the native side in a fixed chain of collect calls, labelled with the property ids that
 * ThemeData_ declares. Only the last call carries the entity key and the completion flag. The id
 * it returns is written back into the entity, so an object first saved with entityId 0 afterwards
 * matches its stored row.
 */
package com.obraren.callshow.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class ThemeDataCursor extends Cursor<ThemeData> {
    /**
     * ObjectBox reaches this through ThemeData_.__CURSOR_FACTORY and passes the transaction and
     * native handle that the new cursor is bound to.
     */
    @Internal
    public static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ThemeDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Same instance as ThemeData_.__ID_GETTER, so getId here and the entity info both read
     * entityId.
     */
    public static final ThemeData_.ThemeDataIdGetter ID_GETTER = ThemeData_.__ID_GETTER;

    /**
     * Each constant is read once, at class initialisation, from the matching Property's id. put
     * uses these ids to tell the native side which column each value fills.
     */
    public final static int __ID_id = ThemeData_.id.id;
    public final static int __ID_coverUrl = ThemeData_.coverUrl.id;
    public final static int __ID_detailCoverUrl = ThemeData_.detailCoverUrl.id;
    public final static int __ID_shareUrl = ThemeData_.shareUrl.id;
    public final static int __ID_title = ThemeData_.title.id;
    public final static int __ID_showTitle = ThemeData_.showTitle.id;
    public final static int __ID_ringUrl = ThemeData_.ringUrl.id;
    public final static int __ID_videoUrl = ThemeData_.videoUrl.id;
    public final static int __ID_likeCount = ThemeData_.likeCount.id;
    public final static int __ID_showLikeCount = ThemeData_.showLikeCount.id;
    public final static int __ID_type = ThemeData_.type.id;
    public final static int __ID_imageUrl = ThemeData_.imageUrl.id;
    public final static int __ID_author = ThemeData_.author.id;
    public final static int __ID_templateType = ThemeData_.templateType.id;
    public final static int __ID_isNew = ThemeData_.isNew.id;
    public final static int __ID_adLabel = ThemeData_.adLabel.id;
    public final static int __ID_path = ThemeData_.path.id;
    public final static int __ID_isLike = ThemeData_.isLike.id;
    public final static int __ID_isDown = ThemeData_.isDown.id;
    public final static int __ID_isCurrentTheme = ThemeData_.isCurrentTheme.id;
    public final static int __ID_isTheme = ThemeData_.isTheme.id;
    public final static int __ID_isLocal = ThemeData_.isLocal.id;
    public final static int __ID_coverColor = ThemeData_.coverColor.id;
    public final static int __ID_videoDownloadID = ThemeData_.videoDownloadID.id;
    public final static int __ID_isVideoDownloadSuccess = ThemeData_.isVideoDownloadSuccess.id;
    public final static int __ID_isImageDownloadSuccess = ThemeData_.isImageDownloadSuccess.id;
    public final static int __ID_isShowSetShowBtn = ThemeData_.isShowSetShowBtn.id;
    public final static int __ID_phoneNumber = ThemeData_.phoneNumber.id;
    public final static int __ID_ringtone = ThemeData_.ringtone.id;
    public final static int __ID_isSelect = ThemeData_.isSelect.id;
    public final static int __ID_classifyId = ThemeData_.classifyId.id;
    public final static int __ID_currentPage = ThemeData_.currentPage.id;
    public final static int __ID_isRecordAudio = ThemeData_.isRecordAudio.id;
    public final static int __ID_adId = ThemeData_.adId.id;

    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ThemeData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ThemeData entity) {
        // A null string gets property id 0 for its slot, and the collect call skips that slot. For
        // example, a null coverUrl sets __id2 to 0, so no coverUrl value is written for this
        // object.
        String id = entity.getId();
        int __id12 = id != null ? __ID_id : 0;
        String coverUrl = entity.getCoverUrl();
        int __id2 = coverUrl != null ? __ID_coverUrl : 0;
        String detailCoverUrl = entity.getDetailCoverUrl();
        int __id3 = detailCoverUrl != null ? __ID_detailCoverUrl : 0;
        String shareUrl = entity.getShareUrl();
        int __id4 = shareUrl != null ? __ID_shareUrl : 0;
        // Flag 1 marks the first call in the chain for one object. The key 0 here is not the
        // entity id, which is supplied only on the final call.
        collect400000(cursor, 0, 1, __id12, id, __id2, coverUrl, __id3, detailCoverUrl, __id4, shareUrl);
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String showTitle = entity.getShowTitle();
        int __id6 = showTitle != null ? __ID_showTitle : 0;
        String ringUrl = entity.getRingUrl();
        int __id7 = ringUrl != null ? __ID_ringUrl : 0;
        String videoUrl = entity.getVideoUrl();
        int __id8 = videoUrl != null ? __ID_videoUrl : 0;
        collect400000(cursor, 0, 0, __id5, title, __id6, showTitle, __id7, ringUrl, __id8, videoUrl);
        String imageUrl = entity.getImageUrl();
        int __id9 = imageUrl != null ? __ID_imageUrl : 0;
        String author = entity.getAuthor();
        int __id10 = author != null ? __ID_author : 0;
        String path = entity.getPath();
        int __id11 = path != null ? __ID_path : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id17 = phoneNumber != null ? __ID_phoneNumber : 0;
        collect400000(cursor, 0, 0, __id9, imageUrl, __id10, author, __id11, path, __id17, phoneNumber);
        String ringtone = entity.getRingtone();
        int __id18 = ringtone != null ? __ID_ringtone : 0;
        String classifyId = entity.getClassifyId();
        int __id19 = classifyId != null ? __ID_classifyId : 0;
        String adId = entity.getAdId();
        int __id20 = adId != null ? __ID_adId : 0;
        // Three strings, then numbers in the three long and three int slots. The byte-array, float
        // and double slots are given id 0 and skipped, because no property in ThemeData_ needs
        // them.
        collect313311(cursor, 0, 0, __id18, ringtone, __id19, classifyId, __id20, adId, 0, null, __ID_videoDownloadID, entity.getVideoDownloadID(), __ID_currentPage, entity.getCurrentPage(), __ID_likeCount, entity.getLikeCount(), __ID_showLikeCount, entity.getShowLikeCount(), __ID_type, entity.getType(), __ID_templateType, entity.getTemplateType(), 0, 0, 0, 0);
        // Booleans travel as numbers, true as 1 and false as 0. isNew goes in a long slot, and
        // isLike, isDown and isCurrentTheme go in int slots.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_adLabel, entity.getAdLabel(), __ID_coverColor, entity.getCoverColor(), __ID_isNew, entity.isNew() ? 1 : 0, __ID_isLike, entity.isLike() ? 1 : 0, __ID_isDown, entity.isDown() ? 1 : 0, __ID_isCurrentTheme, entity.isCurrentTheme() ? 1 : 0, 0, 0, 0, 0);
        collect004000(cursor, 0, 0, __ID_isTheme, entity.isTheme() ? 1 : 0, __ID_isLocal, entity.isLocal() ? 1 : 0, __ID_isVideoDownloadSuccess, entity.isVideoDownloadSuccess() ? 1 : 0, __ID_isImageDownloadSuccess, entity.isImageDownloadSuccess() ? 1 : 0);
        // Flag 2 completes the object, with the current entityId as its key. A key of 0 makes the
        // store assign a new id, say 7, which is returned. A non-zero key writes over that row.
        // All the earlier collect calls must come before this one.
        long __assignedId = collect004000(cursor, entity.getEntityId(), 2, __ID_isShowSetShowBtn, entity.isShowSetShowBtn() ? 1 : 0, __ID_isSelect, entity.isSelect() ? 1 : 0, __ID_isRecordAudio, entity.isRecordAudio() ? 1 : 0, 0, 0);
        // Writing the assigned id back means the next put of this same instance updates row 7
        // instead of inserting again.
        entity.setEntityId(__assignedId);
        return __assignedId;
    }
}
