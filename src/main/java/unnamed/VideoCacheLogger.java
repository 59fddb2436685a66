package unnamed;

import android.util.Log;

/**
 * 简单的日志工具类
 */
public final class VideoCacheLogger {

    /**
     * 默认的日志TAG
     */
    public static final String TAG = "VideoCache";

    /**
     * 是否启用日志
     */
    public static boolean enabled = true;

    /**
     * 记录信息级别的日志
     * @param message 日志信息
     */
    public static void logInfo(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    /**
     * 记录警告级别的日志
     * @param message 日志信息
     */
    public static void logWarn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    /**
     * 记录错误级别的日志
     * @param message 日志信息
     */
    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    /**
     * 记录调试级别的日志
     * @param message 日志信息
     */
    public static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
