package unnamed;

import android.os.Build;

/** Which maker's system the phone runs, for the maker-specific handling of the call screen. */
public class RomChecker {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
