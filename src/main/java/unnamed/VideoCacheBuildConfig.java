/*
 * Fixed build constants for the video cache library: a release build with debug off, plus its
 * application id and version fields.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class VideoCacheBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.danikula.videocache";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
