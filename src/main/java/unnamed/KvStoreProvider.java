package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Opens the MMKV store of a name.
 */
public final class KvStoreProvider {
    public static MMKV open(String name) {
        return MMKV.mmkvWithID(name);
    }
}
