/*
 * Keeps one shared instance that hands out a ScheduledTask per source package name, creating it on
 * first request and caching it under that name. Each task is built with the application context
 * and a name made of the app's own package name, NAME_SEPARATOR and the source name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * {@link PrefsManager}通过该类，可获取指定的preference（创建或返回）
 */
public class PrefsManager {

    public static PrefsManager instance;

    /**
     * The context of the first call is kept; later calls ignore their argument.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public static final String NAME_SEPARATOR = StringDecryptor.decrypt("");

    public Context context;

    public HashMap<String, ScheduledTask> prefsCache = new HashMap<>();

    public PrefsManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = (app != null) ? app : context;
    }

    public ScheduledTask getPrefs(String sourcePackageName) {
        // Null or empty names return null and are never cached.
        if (TextUtils.isEmpty(sourcePackageName)) {
            return null;
        }
        ScheduledTask result;
        synchronized (prefsCache) {
            result = prefsCache.get(sourcePackageName);
            if (result == null) {
                result = new ScheduledTask(context, context.getPackageName() + NAME_SEPARATOR + sourcePackageName);
                prefsCache.put(sourcePackageName, result);
            }
        }
        return result;
    }
}
