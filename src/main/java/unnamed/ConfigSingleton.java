package unnamed;

/**
 * The one instance {@link ConfigHolder} holds.
 */
public final class ConfigSingleton {
    ConfigSingleton(byte marker) {
    }
}
