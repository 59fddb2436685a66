package unnamed;

public final class ConfigHolder2 {

    public static final ConfigCompanion companion = new ConfigCompanion(null);

    /**
     * The Companion object
     */
    public static ConfigCompanion getCompanion() {
        return companion;
    }
}
