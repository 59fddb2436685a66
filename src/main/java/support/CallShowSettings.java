package support;

import unnamed.AppSettings;

/** The settings screen's switches, kept in AppSettings: the call show and push notifications. */
public class CallShowSettings {

    public static boolean isCallShowEnabled() {
        return AppSettings.isUseCallshow();
    }

    public static void setCallShowEnabled(boolean enabled) {
        AppSettings.INSTANCE.setUseCallshow(enabled);
    }

    public static boolean isPushEnabled() {
        return !AppSettings.INSTANCE.isHasClosePush();
    }

    public static void setPushEnabled(boolean enabled) {
        AppSettings.INSTANCE.setHasClosePush(!enabled);
    }
}
