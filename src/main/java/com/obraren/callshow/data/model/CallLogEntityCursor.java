/*
 * Writes CallLogEntity objects into an ObjectBox store. CallLogEntity_ keeps a Factory instance,
 * and the store uses it to build this cursor for a transaction. put then reads each field through
 * the entity's getters and sends them in one native call, keyed by property ids copied from
 * CallLogEntity_. It writes the id that call returns back onto the entity.
 */
package com.obraren.callshow.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * CallLogEntity 的游标类
 * <p>
 * 注意：此类由 ObjectBox 自动生成。
 */
public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
  // 表别名、属性别名 为高效的属性字段id查找提供了ID

  /** {@link CallLogEntity_#callId} 的有效实体ID。 */
  public final static int __ID_callId = CallLogEntity_.callId.id;
  /** {@link CallLogEntity_#name} 的有效实体ID。 */
  public final static int __ID_name = CallLogEntity_.name.id;
  /** {@link CallLogEntity_#number} 的有效实体ID。 */
  public final static int __ID_number = CallLogEntity_.number.id;
  /** {@link CallLogEntity_#date} 的有效实体ID。 */
  public final static int __ID_date = CallLogEntity_.date.id;
  /** {@link CallLogEntity_#time} 的有效实体ID。 */
  public final static int __ID_time = CallLogEntity_.time.id;
  /** {@link CallLogEntity_#type} 的有效实体ID。 */
  public final static int __ID_type = CallLogEntity_.type.id;


  @Internal
  public static final class Factory implements CursorFactory<CallLogEntity> {

    @Override
    public Cursor<CallLogEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CallLogEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Shares the getter instance held by CallLogEntity_, so getId reads the same field that the
   * metadata names as the id property.
   */
  public final static CallLogEntity_.CallLogEntityIdGetter ID_GETTER = CallLogEntity_.__ID_GETTER;


  @Override
  public final long getId(CallLogEntity entity) {
    return ID_GETTER.getId(entity);
  }


  public CallLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CallLogEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(CallLogEntity entity) {
    String name = entity.getName();
    // A null string is sent with property id 0, the same pair the unused string and byte-array
    // slots carry, so it goes in as an empty slot.
    int __id1 = name != null ? __ID_name : 0;
    String number = entity.getNumber();
    int __id2 = number != null ? __ID_number : 0;

    // Slots come in the order strings, byte array, three longs, three ints, float, double. name
    // and number take two of the three string slots, callId, date and time fill the long slots,
    // and type takes the first int slot. Flag 3 covers both the opening flag 1 and the completing
    // flag 2 that CustomCallEntityCursor splits over two calls, so this single call does the whole
    // write, with entity.getId() as the key.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, __id2, number, 0, null, 0, null, __ID_callId, entity.getCallId(), __ID_date, entity.getDate(), __ID_time, entity.getTime(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

    // The returned id is set on the caller's object, so it carries the id the store returned.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
