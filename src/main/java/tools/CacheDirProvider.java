package tools;

import java.io.File;

import com.obraren.callshow.App;

/** The app's cache folder on external storage; null when there is none. */
public class CacheDirProvider {

    public static String getDirPath() {
        File dir = App.getInstance().getExternalCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }
}
