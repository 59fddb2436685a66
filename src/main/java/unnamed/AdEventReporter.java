/*
 * Builds ad lifecycle events as JSON and uploads them. Every public report method except
 * reportStatus funnels into buildEventJsonWithExtra with a numeric event type (request 0, response
 * 1, load 2, show 3, click 4, custom 5). That method assembles the fixed fields, merges the caller
 * maps, adds the city and the stored show and click counts, then hands the object to uploadEvent.
 * uploadEvent maps the event type to an API path, lifts any nested object found under a fixed key
 * to the top level and passes the result to EventUploader. reportStatus takes a separate path
 * through the JsonApiRequest held in statReporter and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件数据上报
 */
public class AdEventReporter {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * reporter to other threads.
     */
    public static volatile AdEventReporter instance;

    public JsonApiRequest statReporter;
    public Context appContext;

    /**
     * Lazily creates the shared reporter. Only the context from the call that builds it is used,
     * and contexts passed later are ignored. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }

        return instance;
    }

    /**
     * Keeps the application context rather than the given one, so the long-lived reporter does not
     * retain an Activity passed by a caller.
     */
    public AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        statReporter = new JsonApiRequest(context.getApplicationContext());
    }

    /**
     * Request and response reports take the id from the SceneAdRequest and pass the request along,
     * so its app version and version code are included; the load, show and click reports pass null
     * and leave those fields out.
     */
    public void reportAdRequest(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, Map<String, Object> extra) {
        buildEventJson(request.getRequestId(), positionId, adRequestId, requestSuccessCount, 0, request, extra);
    }

    /**
     * The WithExtra variants also take a second map, which is sent as the nested object together
     * with the city rather than being merged directly like the first map.
     */
    public void reportAdRequestWithExtra(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, Map<String, Object> extra1, Map<String, Object> extra2) {
        buildEventJsonWithExtra(request.getRequestId(), positionId, adRequestId, requestSuccessCount, 0, request, extra1, extra2);
    }

    public void reportAdResponse(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, Map<String, Object> extra) {
        buildEventJson(request.getRequestId(), positionId, adRequestId, requestSuccessCount, 1, request, extra);
    }

    public void reportAdResponseWithExtra(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, Map<String, Object> extra1, Map<String, Object> extra2) {
        buildEventJsonWithExtra(request.getRequestId(), positionId, adRequestId, requestSuccessCount, 1, request, extra1, extra2);
    }

    public void reportAdLoad(int aggregationRequestId, String positionId, String sourceRequestId, int loadSuccessCount, Map<String, Object> extra) {
        buildEventJson(aggregationRequestId, positionId, sourceRequestId, loadSuccessCount, 2, null, extra);
    }

    public void reportAdShow(int aggregationRequestId, String positionId, String sourceRequestId, int loadSuccessCount, Map<String, Object> extra) {
        buildEventJson(aggregationRequestId, positionId, sourceRequestId, loadSuccessCount, 3, null, extra);
    }

    public void reportAdClick(int aggregationRequestId, String positionId, String sourceRequestId, int loadSuccessCount, Map<String, Object> extra) {
        buildEventJson(aggregationRequestId, positionId, sourceRequestId, loadSuccessCount, 4, null, extra);
    }

    /**
     * Custom events send a fixed string in the position field and the caller's positionId in the
     * source-request field.
     */
    public void reportCustomEvent(int aggregationRequestId, String positionId, int loadSuccessCount, Map<String, Object> extra) {
        buildEventJson(aggregationRequestId, StringDecryptor.decrypt(""), positionId, loadSuccessCount, 5, null, extra);
    }

    /**
     * 构建事件流数据 json格式
     * @param requestId 本次请求的标记
     * @param positionId 聚合广告
     * @param sourceRequestId 当前广告的第三方请求id
     * @param requestSuccessCount 第三方请求发出的次数或者是请求成功后广告的返回条数
     * @param eventType 事件类型
     * @param extra 额外的数据
     */
    private void buildEventJson(int requestId, String positionId, String sourceRequestId, int requestSuccessCount, int eventType, SceneAdRequest request, Map<String, Object> extra) {
        buildEventJsonWithExtra(requestId, positionId, sourceRequestId, requestSuccessCount, eventType, request, extra, null);
    }

    /**
     * Order matters when keys collide: extra1 entries are put after the fixed fields and replace
     * any field with the same key. A non-null extra2 is modified in place by adding the city, so
     * the caller's map keeps that entry afterwards.
     */
    private void buildEventJsonWithExtra(int requestId, String positionId, String sourceRequestId, int requestSuccessCount, int eventType, SceneAdRequest request, Map<String, Object> extra1, Map<String, Object> extra2) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), requestId);
            json.put(StringDecryptor.decrypt(""), positionId);
            json.put(StringDecryptor.decrypt(""), eventType);
            json.put(StringDecryptor.decrypt(""), sourceRequestId);
            // A count of zero or less is sent as an empty string, e.g. 3 becomes "3" while 0
            // becomes "".
            json.put(StringDecryptor.decrypt(""), requestSuccessCount > 0 ? String.valueOf(requestSuccessCount) : "");
            json.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(TextUtils.equals(positionId, StringDecryptor.decrypt("")) ? "" : ""));

            if (request != null) {
                json.put(StringDecryptor.decrypt(""), request.getAppVersion());
                json.put(StringDecryptor.decrypt(""), request.getVersionCode());
            }

            if (extra1 != null) {
                Iterator<Map.Entry<String, Object>> iterator = extra1.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            // Even without extra2 the nested object is still sent, holding at least the city.
            if (extra2 == null) {
                extra2 = new HashMap<>();
            }
            extra2.put(StringDecryptor.decrypt(""), ServiceLocator.getService(ISdkConfigService.class).getCity());
            JSONObject jsonObject = new JSONObject(extra2);
            json.put(StringDecryptor.decrypt(""), jsonObject);

            ISdkConfigService sdkConfigService = ServiceLocator.getService(ISdkConfigService.class);
            int showTimes = sdkConfigService.getAdShowTimes(appContext);
            // Show and click counts are added only when positive, so zero counts leave those
            // fields out entirely.
            if (showTimes > 0) {
                json.put(StringDecryptor.decrypt(""), showTimes);
            }
            int clickTimes = sdkConfigService.getAdClickTimes(appContext);
            if (clickTimes > 0) {
                json.put(StringDecryptor.decrypt(""), clickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadEvent(json, eventType);
    }

    /**
     * 上传事件
     * @param json json格式数据
     * @param eventType 事件类型
     */
    private void uploadEvent(@NonNull JSONObject json, int eventType) {
        String apiPath = "";
        // An event type with no case here keeps the empty path and is dropped by the check below,
        // as is any case whose path resolves to an empty string.
        switch (eventType) {
            case 3:
                apiPath = StringDecryptor.decrypt("");
                break;
            case 0:
                apiPath = StringDecryptor.decrypt("");
                break;
            case 1:
                apiPath = StringDecryptor.decrypt("");
                break;
            case 4:
                apiPath = StringDecryptor.decrypt("");
                break;
            case 5:
                apiPath = StringDecryptor.decrypt("");
                break;
        }

        if (TextUtils.isEmpty(apiPath)) {
            return;
        }

        JSONObject customParas = json.optJSONObject(StringDecryptor.decrypt(""));
        if (customParas != null) {  // 将自定义参数重新写在第一层
            json.remove(StringDecryptor.decrypt(""));
            try {
                // Keys copied out of the nested object overwrite top-level keys with the same
                // name.
                Iterator<String> iterator = customParas.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    json.put(key, customParas.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventUploader.getInstance().execUpload(appContext, apiPath, json);
    }

    /**
     * Status reports skip the JSON building above and go through statReporter; both callbacks only
     * log, so nothing here retries a failed upload.
     */
    public void reportStatus(int type, String requestId, String positionId, String adJson, String extra) {
        statReporter.uploadStatus(type, requestId, positionId, adJson, extra, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(null, StringDecryptor.decrypt(""));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(null, StringDecryptor.decrypt("") + error.getMessage());
            }
        });
    }


}
