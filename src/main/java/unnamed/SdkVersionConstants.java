package unnamed;

/**
 *
 * SDK版本
 *
 */
public interface SdkVersionConstants {

    /**
     * A版本SDK的版本名称
     */
    String VERSION_A = "19";

    /**
     * B版本SDK的版本名称
     */
    String VERSION_B = "30";
}
