package unnamed;

import android.content.Context;

public class AppEnv {

    public static Context getAppContext() {
        return AppHolder.context;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }
}
