/*
 * Writes CustomCallEntity objects into an ObjectBox store. CustomCallEntity_ keeps a Factory
 * instance that builds this cursor for a transaction. put sends the entity's ten non-id fields
 * over two native calls, using property ids copied from CustomCallEntity_. The second call returns
 * the id, and put sets it on the entity.
 */
package com.obraren.callshow.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * CustomCallEntity 的游标类
 * <p>
 * 注意：此类由 ObjectBox 自动生成。
 */
public final class CustomCallEntityCursor extends Cursor<CustomCallEntity> {
  // 表别名、属性别名 为高效的属性字段id查找提供了ID

  /** {@link CustomCallEntity_#acceptWay} 的有效实体ID。 */
  public final static int __ID_acceptWay = CustomCallEntity_.acceptWay.id;
  /** {@link CustomCallEntity_#acceptRes} 的有效实体ID。 */
  public final static int __ID_acceptRes = CustomCallEntity_.acceptRes.id;
  /** {@link CustomCallEntity_#rejectRes} 的有效实体ID。 */
  public final static int __ID_rejectRes = CustomCallEntity_.rejectRes.id;
  /** {@link CustomCallEntity_#acceptPath} 的有效实体ID。 */
  public final static int __ID_acceptPath = CustomCallEntity_.acceptPath.id;
  /** {@link CustomCallEntity_#rejectPath} 的有效实体ID。 */
  public final static int __ID_rejectPath = CustomCallEntity_.rejectPath.id;
  /** {@link CustomCallEntity_#wayId} 的有效实体ID。 */
  public final static int __ID_wayId = CustomCallEntity_.wayId.id;
  /** {@link CustomCallEntity_#btnId} 的有效实体ID。 */
  public final static int __ID_btnId = CustomCallEntity_.btnId.id;
  /** {@link CustomCallEntity_#centerRes} 的有效实体ID。 */
  public final static int __ID_centerRes = CustomCallEntity_.centerRes.id;
  /** {@link CustomCallEntity_#centerPath} 的有效实体ID。 */
  public final static int __ID_centerPath = CustomCallEntity_.centerPath.id;
  /** {@link CustomCallEntity_#type} 的有效实体ID。 */
  public final static int __ID_type = CustomCallEntity_.type.id;

  @Internal
  public static final class Factory implements CursorFactory<CustomCallEntity> {

    @Override
    public Cursor<CustomCallEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CustomCallEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Shares the getter instance held by CustomCallEntity_, so getId and the metadata read the same
   * id.
   */
  public final static CustomCallEntity_.CustomCallEntityIdGetter ID_GETTER = CustomCallEntity_.__ID_GETTER;


  @Override
  public final long getId(CustomCallEntity entity) {
    return ID_GETTER.getId(entity);
  }


  public CustomCallEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CustomCallEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(CustomCallEntity entity) {
    String acceptPath = entity.getAcceptPath();
    // Each null path string is sent with property id 0, the pair the unused slots also use, so it
    // counts as an empty slot.
    int __id1 = acceptPath != null ? __ID_acceptPath : 0;
    String rejectPath = entity.getRejectPath();
    int __id2 = rejectPath != null ? __ID_rejectPath : 0;
    String centerPath = entity.getCenterPath();
    int __id3 = centerPath != null ? __ID_centerPath : 0;

    // All three string slots take the paths: acceptPath, rejectPath and centerPath. acceptWay,
    // acceptRes and rejectRes are ints widened into the three long slots, and wayId, btnId and
    // centerRes fill the three int slots. The byte-array, float and double slots stay empty. This
    // call passes key 0 and flag 1, opening the write, and its return value is ignored.
    collect313311(cursor, 0, 1, __id1, acceptPath, __id2, rejectPath, __id3, centerPath, 0, null, __ID_acceptWay, entity.getAcceptWay(), __ID_acceptRes, entity.getAcceptRes(), __ID_rejectRes, entity.getRejectRes(), __ID_wayId, entity.getWayId(), __ID_btnId, entity.getBtnId(), __ID_centerRes, entity.getCenterRes(), 0, 0.0f, 0, 0.0);

    // type has no slot left in the first call, so it goes here as the first of four long slots,
    // with the other three empty. Flag 2 completes the write. Only this call passes the entity's
    // own id as the key, so its result is the id the store assigned.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_type, entity.getType(), 0, 0L, 0, 0L, 0, 0L);

    // Setting the id keeps the caller's object in step with the stored record.
    entity.setId(__assignedId);
    return __assignedId;
  }

}
