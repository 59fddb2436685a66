/*
 * An empty class; it declares nothing beyond Object's members.
 */
package unnamed;

public class FilterItem {
}
