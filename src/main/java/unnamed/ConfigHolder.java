/*
 * Holds one ConfigSingleton, created when this class loads; getInstance always returns that same
 * object.
 */
package unnamed;

/**
 * 单例持有者
 *
 */
public final class ConfigHolder {

    public static ConfigSingleton getInstance() {
        return ConfigHolder.instance;
    }

    public static final ConfigSingleton instance = new ConfigSingleton((byte) 0);
}
