package unnamed;

import android.content.Context;

/**
 * Opens what a click names; returns whether it opened something.
 */
public abstract class IntentHandler {
    public abstract boolean openIntent(Context context, String clickBean);
}
