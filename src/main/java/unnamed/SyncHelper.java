/*
 * Holds one process-wide SyncInstrumentation in a static field. startSync replaces it with a new
 * instance built for the given Instrumentation class and the application context, and stopSync
 * stops whichever instance is current.
 */
package unnamed;

import android.app.Instrumentation;

public class SyncHelper {
    public final static String TAG = "sync." + SyncHelper.class
            .getSimpleName();

    public static SyncInstrumentation instrumentation;

    public static void stopSync() {
        SyncInstrumentation instrumentation = SyncHelper.instrumentation;
        if (instrumentation != null) {
            instrumentation.stop();
        }
    }

    public static void startSync(Class<? extends Instrumentation> instrumentationClass) {
        instrumentation = new SyncInstrumentation(AppEnv.getAppContext(), instrumentationClass, null, null);

    }
}
