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

    /** The guess-song game's count of right answers, kept across visits. */
    public static int getGuessRightSongNum() {
        return AppSettings.readInt("key_guess_right_song_num", 0);
    }

    public static void setGuessRightSongNum(int num) {
        AppSettings.saveInt("key_guess_right_song_num", num);
    }
}
