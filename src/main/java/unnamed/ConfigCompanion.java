package unnamed;

/**
 * The companion object {@link ConfigCompanionHolder} holds.
 */
public final class ConfigCompanion {
    ConfigCompanion(Object marker) {
    }
}
