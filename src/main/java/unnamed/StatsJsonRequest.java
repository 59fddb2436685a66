/*
 * Sends JSON bodies to URLs built by getUrl, in three shapes: the action with the payload passed
 * through AESUtils.encrypt, the payload beside a true flag, or the payload alone. Each method logs
 * the body under TAG, then sends it through the builder from BaseRequest. Each uses the same retry
 * policy, method code 1 and the caller's success and error listeners.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于json格式的请求
 */
public class StatsJsonRequest extends BaseRequest {

    public static final String TAG = StringDecoder.decode("");

    public StatsJsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * When json is null, only the action goes in the body, with no payload or flag.
     */
    public void requestEncrypted(String action, JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(""), action);
            if (json != null) {
                String payload = AESUtils.encrypt(json.toString());
                requestData.put(StringDecoder.decode(""), payload);
                requestData.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            // If encrypting or a put fails, the unencrypted json object is added under another key
            // and the request is still sent.
            e.printStackTrace();
            try {
                requestData.put(StringDecoder.decode(""), json);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // In the encrypted case the logged body holds the action and the encrypted payload, not
        // the original json.
        LogUtils.logd(TAG, JsonStringFormatter.format(requestData.toString()));

        // The same policy values (2500, 3, 1.0F) appear in all three methods, so change them
        // together.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0F);

        requestBuilder()
            .url(url)
            .json(requestData)
            .retryPolicy(retryPolicy)
            .successListener(listener)
            .failListener(errorListener)
            .method(1)
            .build()
            .request();
    }

    /**
     * Sends json unencrypted next to a true flag, with no action key.
     */
    public void requestWithFlag(JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(""), true);
            requestData.put(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.logd(TAG, JsonStringFormatter.format(requestData.toString()));

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0F);

        requestBuilder()
            .url(url)
            .json(requestData)
            .retryPolicy(retryPolicy)
            .successListener(listener)
            .failListener(errorListener)
            .method(1)
            .build()
            .request();
    }

    /**
     * Sends only json under a single key, with no action, no flag and no encryption.
     */
    public void requestPlain(JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.logd(TAG, JsonStringFormatter.format(requestData.toString()));

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0F);

        requestBuilder()
            .url(url)
            .json(requestData)
            .retryPolicy(retryPolicy)
            .successListener(listener)
            .failListener(errorListener)
            .method(1)
            .build()
            .request();
    }
}
