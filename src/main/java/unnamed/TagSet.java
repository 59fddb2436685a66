/*
 * Holds a sorted, read-only set of tag keys, given all at once or added through Builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tag keys {@link TagListMerger} gathers.
 */
public final class TagSet {
    public final Set<String> keys;

    public TagSet(Set<String> keys) {
        // Copying into a TreeSet sorts the keys and cuts off later changes to the given set, such
        // as a Builder adding more.
        this.keys = Collections.unmodifiableSet(new TreeSet<>(keys));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Set<String> keys = new TreeSet<>();

        public Builder add(String key) {
            keys.add(key);
            return this;
        }

        public TagSet build() {
            return new TagSet(keys);
        }
    }
}
