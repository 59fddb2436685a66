/*
 * Holds one mutable global flag, switched on by default.
 */
package unnamed;

public class GlobalSwitches {
    public static boolean enabled = true;
}
