/*
 * Final subclass that adds no members, so it behaves exactly like ConfigBase.
 */
package unnamed;

public final class DefaultSettings extends ConfigBase {
}
