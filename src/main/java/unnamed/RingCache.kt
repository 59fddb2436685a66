package unnamed

import com.tencent.mmkv.MMKV

/** Where each downloaded ring (by its id) was saved. */
object RingCache {

    private val store: MMKV by lazy { MMKV.mmkvWithID("ring_cache")!! }

    @JvmStatic
    fun get(ringId: String): String? = store.decodeString(ringId, null)

    @JvmStatic
    fun put(ringId: String, path: String) {
        store.encode(ringId, path)
    }
}
