/*
 * Stores strings and string arrays in two private SharedPreferences files: the key "device_id"
 * goes to a file named by the caller, every other key to a fixed default file. Arrays are saved as
 * one newline-joined string and split again on read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesStore extends KeyValueStore {
    public final SharedPreferences defaultPrefs;
    public final SharedPreferences deviceIdPrefs;

    public SharedPreferencesStore(final Context context, final String deviceIdPrefsName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        defaultPrefs = context.getSharedPreferences("snssdk_openudid", 0);
        deviceIdPrefs = context.getSharedPreferences(deviceIdPrefsName, 0);
    }

    @Override
    public String getString(final String key) {
        return getPreferences(key).getString(key, null);
    }

    @Override
    public void putString(final String key, final String value) {
        // Null or empty values are ignored, so they never overwrite or clear a stored value;
        // remove is the way to clear one.
        if (!TextUtils.isEmpty(value)) {
            final SharedPreferences.Editor editor = getPreferences(key).edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    @Override
    public String[] getStringArray(final String key) {
        final String stringList = getPreferences(key).getString(key, null);
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        // An element that itself contained a newline comes back split into several elements.
        return stringList.split("\n");
    }

    @Override
    public void putStringArray(final String key, final String[] value) {
        if (key == null || value == null) {
            return;
        }
        // An array of "a" and "b" is stored as a and b separated by a newline; an empty array
        // joins to an empty string and writes nothing.
        final String stringList = TextUtils.join("\n", value);
        if (!TextUtils.isEmpty(stringList)) {
            final SharedPreferences.Editor editor = getPreferences(key).edit();
            editor.putString(key, stringList);
            editor.apply();
        }
    }

    @Override
    public void remove(final String key) {
        final SharedPreferences sharedPreferences = getPreferences(key);
        if (sharedPreferences != null && sharedPreferences.contains(key)) {
            getPreferences(key).edit().remove(key).apply();
        }
        // After the preferences entry is cleared, the parent's remove still runs for the same key.
        super.remove(key);
    }

    // device_id 单独存放，其余键存放在 openudid 文件中
    public final SharedPreferences getPreferences(final String key) {
        return "device_id".equals(key) ? deviceIdPrefs : defaultPrefs;
    }
}
