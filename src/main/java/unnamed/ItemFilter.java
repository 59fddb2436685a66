/*
 * Abstract predicate whose subclasses decide whether a FilterItem is accepted.
 */
package unnamed;

public abstract class ItemFilter {
    public abstract boolean accept(FilterItem model);
}
