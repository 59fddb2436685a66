/*
 * Merges the key sets of several lookup tables into one TagSet, skipping tables that are null and
 * tables whose key set is null.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * @Description: Tag Key 合并工具类
 */
public final class TagListMerger {

    public static TagSet mergeTags(List<LookupTable> lookupTables) {
        // TreeSet removes duplicates and sorts the keys in natural order. For example, {b, a} and
        // {a, c} merge into a, b, c.
        Set<String> keySet = new TreeSet<>();
        TagSet.Builder builder = TagSet.builder();

        if (lookupTables == null) {
            return null;
        }

        for (LookupTable item : lookupTables) {
            if(item == null){
                continue;
            }

            Set<String> itemKeySet = item.getKeySet();
            if(itemKeySet == null){
                continue;
            }
            keySet.addAll(itemKeySet);
        }

        // If there are no keys at all, including when every table is null, the result is null
        // rather than an empty TagSet.
        if(keySet.size() <= 0){
            return null;
        }

        for (String key : keySet) {
            builder.add(key);
        }
        return builder.build();
    }
}
