/*
 * A lazily created singleton that posts statistics JSON through a StatsJsonRequest bound to the
 * SDK application. Each post method calls a different request method: requestWithFlag,
 * requestEncrypted with a tag, or requestPlain. All three pass response and error listeners with
 * empty bodies, so callers get no result or failure signal.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public class StatsReporter {
    public static volatile StatsReporter sInstance;
    public StatsJsonRequest requestManager;

    public StatsReporter() {
        // SceneAdSdk.getApplication is read only once, at the first getInstance call.
        requestManager = new StatsJsonRequest(SceneAdSdk.getApplication());
    }

    public static StatsReporter getInstance() {
        // Double-checked locking: because the field is volatile, the unlocked first read sees a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (sInstance == null) {
            synchronized (StatsReporter.class) {
                if (sInstance == null) {
                    sInstance = new StatsReporter();
                }
            }
        }

        return sInstance;
    }


    public void postStatistics(JSONObject jsonObject) {
        requestManager.requestWithFlag(jsonObject, new NetworkCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new NetworkCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    public void postWithTag(String tag, JSONObject jsonObject) {
        requestManager.requestEncrypted(tag, jsonObject, new NetworkCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new NetworkCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    public void postJson(JSONObject jsonObject) {
        requestManager.requestPlain(jsonObject, new NetworkCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new NetworkCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
