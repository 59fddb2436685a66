/*
 * Both methods queue the runnable on one shared Handler bound to the main Looper, so it runs later
 * on the main thread.
 */
package support;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread. */
public class MainThreadRunner {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
