package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar look of a screen.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent, showing the window background above the screen.
     * darkFont picks dark status bar icons, for light backgrounds; otherwise they stay light.
     */
    public static void setStatusBarStyle(Activity activity, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
