/*
 * Final AdRequestBase subclass adding no members; all behavior is inherited.
 */
package unnamed;

public final class PlaceholderAdRequest extends AdRequestBase {
}
