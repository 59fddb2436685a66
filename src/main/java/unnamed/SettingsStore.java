/*
 * Saves and loads one JSONObject as a string under a single key of a PreferenceStore.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore {

    public final PreferenceStore storage = new PreferenceStore(SceneAdSdk.getApplication(), StringDecryptor.decrypt(""));

    public JSONObject loadSettings() {
        String jsonStr = storage.getString(StringDecryptor.decrypt(""));
        JSONObject result = null;
        // Missing or empty text gives a new empty object; text that fails to parse prints a stack
        // trace and returns null, so callers must handle null.
        if (TextUtils.isEmpty(jsonStr)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * result must not be null, since toString is called on it.
     */
    public void saveSettings(JSONObject result) {
        storage.putString(StringDecryptor.decrypt(""), result.toString());
    }

}
