package unnamed;

import android.content.Context;

/**
 * Ends the current phone call; returns whether it could.
 */
public interface CallEnder {
    boolean endCall(Context context);
}
