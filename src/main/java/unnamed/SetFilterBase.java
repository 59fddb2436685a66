package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A filter over a set of items and sets of items paired to a key.
 */
public abstract class SetFilterBase {
    public final HashSet<String> items;
    public final HashMap<String, HashSet<String>> pairs;

    public SetFilterBase(HashSet<String> items, HashMap<String, HashSet<String>> pairs) {
        this.items = items;
        this.pairs = pairs;
    }

    public abstract boolean containsItem(String value);

    public abstract boolean containsIn(HashSet<String> container, String value);
}
