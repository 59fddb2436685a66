package cachecleaner;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

import tools.CacheFileUtil;

/**
 * Clears the app's own cache folder, where the images (Glide's disk cache) and the played rings
 * are kept. Runs on a background thread.
 */
public class CacheClearer {

    private static final CacheClearer INSTANCE = new CacheClearer();

    public static CacheClearer getInstance() {
        return INSTANCE;
    }

    public String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** Empties the cache folder; the folder itself stays. */
    public void clear(Context context) {
        Glide.get(context).clearDiskCache();
        File[] files = new File(getCachePath(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                CacheFileUtil.deleteDir(file.getAbsolutePath());
            }
        }
    }
}
