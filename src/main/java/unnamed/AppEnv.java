package unnamed;

import android.content.Context;

import com.obraren.callshow.App;

public class AppEnv {

    public static Context getAppContext() {
        return App.getInstance();
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }
}
