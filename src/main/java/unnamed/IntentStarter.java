package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class IntentStarter {
    /** Starts the activity; one that cannot be started is only logged. */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("IntentStarter", "cannot start " + intent, e);
        }
    }
}
