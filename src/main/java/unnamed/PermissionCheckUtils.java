package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class PermissionCheckUtils {

    /** Whether the overlay (draw over other apps) permission is there. */
    public interface OverlayPermissionCheck {
        boolean isAvailable(Context context);
    }

    /** Whether the app-op {@code op} is allowed for this app. */
    public static boolean checkOp(Context context, int op) {
        return AppOpsChecker.checkOp(context, op, AppOpsManager.MODE_ALLOWED) == AppOpsManager.MODE_ALLOWED;
    }
}
