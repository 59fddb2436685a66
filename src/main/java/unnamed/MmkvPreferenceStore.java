/*
 * Keeps string and long values in an MMKV store; the store name and each key come from
 * StringDecryptor.decrypt at every call. Long reads default to 0 when nothing is stored, and a
 * null Long passed to a setter throws on unboxing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvPreferenceStore {

    public final MMKV store;

    public MmkvPreferenceStore() {
        store = KvStoreProvider.open(StringDecryptor.decrypt(""));
    }

    public void setString(String value) {
        store.putString(StringDecryptor.decrypt(""), value);
    }
    public Long getLong() {
        return store.getLong(StringDecryptor.decrypt(""), 0L);
    }
    public Long getLongValue() {
        return store.getLong(StringDecryptor.decrypt(""), 0L);
    }
    public String getString() {
        return store.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }
    public void setLongValue(Long value) {
        store.putLong(StringDecryptor.decrypt(""), value);
    }
    public void setLong(Long value) {
        store.putLong(StringDecryptor.decrypt(""), value);
    }
}
