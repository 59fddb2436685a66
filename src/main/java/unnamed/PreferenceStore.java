/*
 * Wraps one private SharedPreferences file opened by name and reads or writes single typed values
 * in it. Each put opens its own editor and applies it, so the write is saved asynchronously. A
 * read of a missing key returns 0, 0L, null or the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file of a name.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
