/*
 * Has no members; an instance holds nothing beyond its identity.
 */
package unnamed;

public class AdConfigItem {
}
