/*
 * Compile-time constants describing a non-debug release build with version code 236.
 */
package unnamed;

public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String CHANNEL = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 236;
  public static final String FLAVOR = "";
}
