/*
 * Keeps decoded bitmaps in a size-limited memory cache and, when space runs out, evicts the bitmap
 * that has been read the fewest times. put starts a bitmap's count at zero, get raises it, and
 * removeNext scans the counts for the lowest; remove and clear keep the count map in step with the
 * base cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapUsageCache extends LimitedMemoryCache {
    /**
     * Keyed by the bitmap object, not the cache key, so one bitmap stored under two keys shares a
     * single count.
     */
    public final Map<Bitmap, Integer> bitmapCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapUsageCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if (result) {
            bitmapCounts.put(value, 0);
        }
        return result;
    }

    @Override
    public int getSize(Bitmap value) {
        // Bytes per row times rows: an ARGB_8888 bitmap 100 pixels wide and 50 high counts 400 ×
        // 50 = 20,000 bytes toward the limit.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap removeNext() {
        Bitmap leastUsedValue = null;

        Set<Map.Entry<Bitmap, Integer>> entries = bitmapCounts.entrySet();
        // Iterating a synchronized map's entry set needs the map's own lock held, or a concurrent
        // put or get could break the iteration.
        synchronized (bitmapCounts) {
            Integer lowestUseCount = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastUsedValue == null) {
                    leastUsedValue = entry.getKey();
                    lowestUseCount = entry.getValue();
                } else {
                    Integer usageCount = entry.getValue();
                    // Only a strictly lower count wins, so among equal counts the first entry met
                    // is evicted; an empty map returns null.
                    if (usageCount < lowestUseCount) {
                        lowestUseCount = usageCount;
                        leastUsedValue = entry.getKey();
                    }
                }
            }
        }

        bitmapCounts.remove(leastUsedValue);
        return leastUsedValue;
    }

    @Override
    public void clear() {
        bitmapCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            Integer usageCount = bitmapCounts.get(value);
            if (usageCount != null) {
                bitmapCounts.put(value, usageCount + 1);
            }
        }
        return value;
    }

    @Override
    public Bitmap remove(String key) {
        // Uses super.get so that looking up the bitmap to drop its count does not first increment
        // that count.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapCounts.remove(value);
        }
        return super.remove(key);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        // Weak references let a bitmap dropped from the size-limited set be reclaimed once nothing
        // else holds it.
        return new WeakReference<>(value);
    }
}
