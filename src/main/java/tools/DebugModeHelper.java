package tools;

import android.content.pm.ApplicationInfo;

import com.obraren.callshow.App;

/** Debug mode: the app is a debuggable build. */
public class DebugModeHelper {

    public static boolean isDebugMode() {
        return (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
