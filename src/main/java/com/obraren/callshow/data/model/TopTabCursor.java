/*
 * Stores TopTab objects through an ObjectBox native cursor in three collect calls. The first two
 * carry the eight string properties, four per call. The last carries jumpType, isSelect and the
 * entity key. The id that last call returns is written back into entityId, so an object saved with
 * key 0 gets a store-assigned id, and later puts update that row.
 */
package com.obraren.callshow.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class TopTabCursor extends Cursor<TopTab> {
    @Internal
    public static final class Factory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TopTabCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final TopTab_.TopTabIdGetter ID_GETTER = TopTab_.__ID_GETTER;

    public final static int __ID_id = TopTab_.id.id;
    public final static int __ID_tabName = TopTab_.tabName.id;
    public final static int __ID_tabType = TopTab_.tabType.id;
    public final static int __ID_isSelect = TopTab_.isSelect.id;
    public final static int __ID_selecteIcon = TopTab_.selecteIcon.id;
    public final static int __ID_unselecteIcon = TopTab_.unselecteIcon.id;
    public final static int __ID_afterFontColor = TopTab_.afterFontColor.id;
    public final static int __ID_beforeFontColor = TopTab_.beforeFontColor.id;
    public final static int __ID_classify = TopTab_.classify.id;
    public final static int __ID_jumpType = TopTab_.jumpType.id;

    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TopTab entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TopTab entity) {
        String id = entity.getId();
        // A null string gets property id 0, so its slot is skipped. A null tabName, for instance,
        // sets __id2 to 0.
        int __id12 = id != null ? __ID_id : 0;
        String tabName = entity.getTabName();
        int __id2 = tabName != null ? __ID_tabName : 0;
        String tabType = entity.getTabType();
        int __id3 = tabType != null ? __ID_tabType : 0;
        String selecteIcon = entity.getSelecteIcon();
        int __id4 = selecteIcon != null ? __ID_selecteIcon : 0;
        // Flag 1 opens the chain of calls for this object, and key 0 is a placeholder.
        collect400000(cursor, 0, 1, __id12, id, __id2, tabName, __id3, tabType, __id4, selecteIcon);
        String unselecteIcon = entity.getUnselecteIcon();
        int __id5 = unselecteIcon != null ? __ID_unselecteIcon : 0;
        String afterFontColor = entity.getAfterFontColor();
        int __id6 = afterFontColor != null ? __ID_afterFontColor : 0;
        String beforeFontColor = entity.getBeforeFontColor();
        int __id7 = beforeFontColor != null ? __ID_beforeFontColor : 0;
        String classify = entity.getClassify();
        int __id8 = classify != null ? __ID_classify : 0;
        collect400000(cursor, 0, 0, __id5, unselecteIcon, __id6, afterFontColor, __id7, beforeFontColor, __id8, classify);
        // Flag 2 completes the object. jumpType fills the first long slot and isSelect the second,
        // as 1 or 0. The two trailing slots have id 0 and are skipped. An entityId of 0 asks the
        // store for a new id.
        long __assignedId = collect004000(cursor, entity.getEntityId(), 2, __ID_jumpType, entity.getJumpType(), __ID_isSelect, entity.isSelect() ? 1 : 0, 0, 0, 0, 0);
        entity.setEntityId(__assignedId);
        return __assignedId;
    }
}
