/*
 * Process-wide mutable flags that any code may read or set directly.
 */
package unnamed;

/**
 * 静态状态
 *
 */
public class FeatureFlags {

	public static boolean adEnabled;

	/**
	 * sdk 是否已初始化
	 */
	public static boolean sdkInitialized = false;
}
