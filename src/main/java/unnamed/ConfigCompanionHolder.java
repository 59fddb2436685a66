/*
 * Holds one ConfigCompanion, built once at class load and returned by getCompanion.
 */
package unnamed;

public final class ConfigCompanionHolder {

    public static final ConfigCompanion companion = new ConfigCompanion(null);

    /**
     * The Companion object
     */
    public static ConfigCompanion getCompanion() {
        return companion;
    }
}
