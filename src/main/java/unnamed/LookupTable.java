/*
 * Contract for a table that maps each string key to several strings.
 */
package unnamed;

import java.util.Set;

public interface LookupTable {
    Set<String> getKeySet();

    String[] getValues(String string);
}
