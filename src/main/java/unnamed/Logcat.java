package unnamed;

import android.util.Log;

/**
 * Log lines of the background executor and the stream helpers.
 */
public final class Logcat {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
