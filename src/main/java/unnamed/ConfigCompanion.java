package unnamed;

/**
 * The companion object {@link ConfigHolder2} holds.
 */
public final class ConfigCompanion {
    ConfigCompanion(Object marker) {
    }
}
