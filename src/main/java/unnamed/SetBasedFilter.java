/*
 * Answers membership checks with direct HashSet lookups, either on the items set given to the
 * superclass or on a set the caller passes in.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A filter implementation based on sets.
 */
public class SetBasedFilter extends SetFilterBase {

    public SetBasedFilter(HashSet<String> items, HashMap<String, HashSet<String>> pairs) {
        super(items, pairs);
    }

    @Override
    public boolean containsItem(String value) {
        return items.contains(value);
    }

    @Override
    public boolean containsIn(HashSet<String> container, String value) {
        return container.contains(value);
    }
}
