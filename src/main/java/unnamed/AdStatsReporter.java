/*
 * Collects app and ad telemetry as JSON event payloads and hands them to an event queue or to
 * separate ad, cache, sync and upload helpers. Most track methods build a JSONObject whose keys
 * come from Xxtea.decrypt and pass it to sendEvent. sendEvent reads the isDisableAndroidId flag of
 * IModuleSceneAdService: when the flag is set, events go to the in-memory pendingEvents list;
 * otherwise they go straight into eventQueue. flushPendingEvents(false) later replays that list
 * through sendEvent and clears it. The object is a lazily created singleton holding the
 * application context, and pendingSource is static state that trackUpload uses once and then
 * clears.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {
    /**
     * Volatile, so the double-checked lock in getInstance makes a fully constructed object visible
     * to other threads.
     */
    public static volatile AdStatsReporter instance;
    public Context appContext;
    public EventQueue eventQueue;
    // 待发送的埋点事件队列（用于延迟发送）
    public List<EventRecord> pendingEvents;

    /**
     * Static and set through setPendingSource, so it is shared by every caller rather than tied to
     * the instance.
     */
    public static volatile String pendingSource; // 临时存储，使用后清空

    /**
     * 单例
     */
    public static AdStatsReporter getInstance(Context context) {
        // The first null check skips locking once the object exists. The second check, inside the
        // lock, stops two threads that both passed the first check from each building an instance.
        // The context passed on later calls is ignored.
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public AdStatsReporter(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the lifetime of the singleton.
        appContext = context.getApplicationContext();
        eventQueue = new EventQueue(appContext);
    }

    public void trackDefault() {
        // Sends a fixed event name with no payload; sendDefault does the same.
        sendEvent(Xxtea.decrypt(""), null);
    }

    public void flushQueue() {
        EventCacheManager.getInstance(appContext).flush();
    }

    public void trackRequest(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, @Nullable Map<String,Object> map) {
        AdEventReporter.getInstance(appContext).reportAdRequest(request,positionId,adRequestId,requestSuccessCount,map);
    }

    /**
     * 发送事件；禁用AndroidId时先加入待发送队列
     */
    public void sendEvent(String eventName, JSONObject eventData) {
        // 检查是否禁用了AndroidId
        if (ServiceLocator.get(IModuleSceneAdService.class).isDisableAndroidId()) {
            // 禁用了AndroidId，将事件加入延迟队列
            queueEvent(eventName, eventData);
            // Returning here keeps the event out of eventQueue until flushPendingEvents replays
            // it. The flag is read on every call, so each event is routed by the flag's state at
            // the moment it is sent.
            return;
        }

        // 没有禁用时，直接发送
        eventQueue.enqueue(eventName, eventData);
    }

    public void trackRequestWithExtras(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, @Nullable Map<String,Object> map, Map<String, Object> extras) {
        AdEventReporter.getInstance(appContext).reportAdRequestWithExtra(request,positionId,adRequestId,requestSuccessCount,map, extras);
    }

    /**
     * A null payload is replaced with a fresh object; a non-null one is changed in place, so the
     * caller's JSONObject gains the added key.
     */
    public void trackEventWithPayload(String str,JSONObject jsonObject) {
        try {
            if(jsonObject == null){
                jsonObject = new JSONObject();
            }
            jsonObject.put(Xxtea.decrypt(""), str);
            sendEvent(Xxtea.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackIdentity(String loginId, String uniqueCode) {
        JSONObject customEventRec = new JSONObject();
        try {
            customEventRec.put(Xxtea.decrypt(""), loginId);
            customEventRec.put(Xxtea.decrypt(""), uniqueCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent before the unique code is stored in UserIdStore. A JSONException on
        // either put is printed, and whatever was already added is still sent.
        sendEvent(Xxtea.decrypt(""), customEventRec);
        UserIdStore.getInstance().setUniqueCode(uniqueCode);
        UserIdStore.getInstance().saveUniqueCode(uniqueCode);
    }

    /**
     * 事件记录内部类
     */
    public class EventRecord {
        /**
         * Held by reference, so changes the caller makes to the JSONObject after queueing show up
         * when the record is replayed.
         */
        public String eventName;
        public JSONObject eventData;

        public EventRecord(String name, JSONObject data) {
            this.eventName = name;
            this.eventData = data;
        }
    }

    public void trackMap(String eventName, Map<?,?> map) {
        try {
            // A null map sends a null payload rather than an empty object. Any exception from the
            // conversion is caught, and the event is then dropped.
            sendEvent(eventName, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSimpleEvent(String stage) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), stage);
            sendEvent(Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void flush() {
        StatsSyncManager.getInstance(appContext).sync();
    }

    /**
     * 将事件添加到待发送队列
     */
    private synchronized void queueEvent(String eventName, JSONObject eventData) {
        // The list is created on the first deferred event. This method is synchronized with
        // flushPendingEvents, so adding and draining cannot interleave.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new EventRecord(eventName, eventData));
    }

    public void trackWithFields(String str1,String str2,String str3) {
        // An empty str2 drops the event entirely. str3 and str1 are optional, and their keys are
        // left out when they are empty.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), str2);
            if (!TextUtils.isEmpty(str3)) {
                customEventRec.put(Xxtea.decrypt(""), str3);
            }
            if (!TextUtils.isEmpty(str1)) {
                customEventRec.put(Xxtea.decrypt(""), str1);
            }
            sendEvent(Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses jsonPayload, finds or creates a nested object under one key, and writes key and value
     * into it under two further keys. Any failure, such as input that does not parse, returns
     * jsonPayload unchanged; on success the re-serialized JSON string is returned.
     */
    public static String mergeJsonFields(String jsonPayload,String key,String value) {
        try {
            JSONObject jsonObject = new JSONObject(jsonPayload);
            JSONObject commonFields = jsonObject.optJSONObject(Xxtea.decrypt(""));
            if(commonFields == null){
                commonFields = new JSONObject();
                jsonObject.put(Xxtea.decrypt(""), commonFields);
            }
            commonFields.put(Xxtea.decrypt(""), key);
            commonFields.put(Xxtea.decrypt(""), value);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonPayload;
    }


    public void trackKey(String str) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), str);
            sendEvent(Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackUpload(String str) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), str);
            // pendingSource is checked and read before being cleared, so a single setPendingSource
            // value tags at most one upload event.
            if (!TextUtils.isEmpty(pendingSource)) {
                customEventRec.put(Xxtea.decrypt(""), pendingSource);
                pendingSource = null;
            }
            sendEvent(Xxtea.decrypt(""), customEventRec);
            // The same JSONObject that was just given to sendEvent is also passed to
            // UploadManager.
            UploadManager.getInstance().execUpload(appContext,Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setPendingSource(String source) {
        pendingSource = source;
    }

    public void trackTwoFields(String str1, String str2) {
        JSONObject customEventRec = new JSONObject();
        try {
            customEventRec.put(Xxtea.decrypt(""), str1);
            customEventRec.put(Xxtea.decrypt(""), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(Xxtea.decrypt(""), customEventRec);
    }

    public void trackUrl(String url, long firstLaunchTime) {
        // Rejects an empty URL or a non-positive timestamp, then any firstLaunchTime that is not
        // today's date. Both cases log a warning and send nothing.
        if (TextUtils.isEmpty(url) || firstLaunchTime <= 0) {
            LogUtils.logw((String)null, Xxtea.decrypt(""));
            return;
        }
        if (!isSameDay(firstLaunchTime)) {
            LogUtils.logw((String)null, Xxtea.decrypt(""));
            return;
        }
        // Appends two query parameters, the second being the current epoch milliseconds. The URL
        // then goes to eventQueue.sendUrl directly rather than through sendEvent, so the AndroidId
        // deferral does not apply to it.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(Xxtea.decrypt(""), Xxtea.decrypt(""));
        builder.appendQueryParameter(Xxtea.decrypt(""), String.valueOf(System.currentTimeMillis()));
        String processedUrl = builder.build().toString();
        LogUtils.logi((String)null, Xxtea.decrypt("") + processedUrl);
        eventQueue.sendUrl(processedUrl);
    }

    /**
     * Compares year and day-of-year in the default Calendar and time zone. For example, 23:59
     * yesterday and 00:01 today have different DAY_OF_YEAR values and fail. Checking the year as
     * well stops the same day number in different years from matching.
     */
    private boolean isSameDay(long timestamp) {
        Calendar targetDay = Calendar.getInstance();
        targetDay.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        return targetDay.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && targetDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public void trackWithUpload(String str, String str1) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), str);
            if (!TextUtils.isEmpty(str1)) {
                customEventRec.put(Xxtea.decrypt(""), str1);
            }
            sendEvent(Xxtea.decrypt(""), customEventRec);
            UploadManager.getInstance().execUpload(appContext,Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackLong(String str1, long j) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""),str1);
            customEventRec.put(Xxtea.decrypt(""),j);
            sendEvent(Xxtea.decrypt(""),customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void recordRequest(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, @Nullable Map<String,Object> map) {
        AdEventReporter.getInstance(appContext).reportAdResponse(request,positionId,adRequestId,requestSuccessCount,map);
    }

    public void recordRequestWithExtras(SceneAdRequest request, String positionId, String adRequestId, int requestSuccessCount, @Nullable Map<String,Object> map, Map<String, Object> extras) {
        AdEventReporter.getInstance(appContext).reportAdResponseWithExtra(request,positionId,adRequestId,requestSuccessCount,map, extras);
    }

    public void recordResult(int aggregationRequestId, String positionId, String sourceRequestId, int loadSuccessCount, @Nullable Map<String,Object> map) {
        AdEventReporter.getInstance(appContext).reportAdShow(aggregationRequestId,positionId,sourceRequestId,loadSuccessCount,map);
    }

    public void recordFailure(int type, String requestId, String positionId, String adJson, String extra) {
        AdEventReporter.getInstance(appContext).reportStatus(type,requestId,positionId,adJson,extra);
    }

    /**
     * request must be non-null because its c, a and b values are read directly. effect is added
     * only when it is positive. The extraParams entries are written last, so they overwrite any
     * fixed key with the same name.
     */
    public void trackAdEvent(int type, SceneAdRequest request, String scene, String adSource, long effect, Map<String,Object> extraParams) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), type);
            customEventRec.put(Xxtea.decrypt(""), request.c());
            customEventRec.put(Xxtea.decrypt(""), scene);
            customEventRec.put(Xxtea.decrypt(""), adSource);
            customEventRec.put(Xxtea.decrypt(""), request.a());
            customEventRec.put(Xxtea.decrypt(""), request.b());
            customEventRec.put(Xxtea.decrypt(""), ServiceLocator.get(ISdkConfigService.class).getCity());
            if (effect > 0L) {
                customEventRec.put(Xxtea.decrypt(""), effect);
            }
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    customEventRec.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackStatus(int eventType, String stage, String source, String info) {
        try {
            JSONObject customEventRec = new JSONObject();
            customEventRec.put(Xxtea.decrypt(""), eventType);
            customEventRec.put(Xxtea.decrypt(""), stage);
            customEventRec.put(Xxtea.decrypt(""), source);
            // The info key is left out when info is empty; the other three fields are always
            // written.
            if (!TextUtils.isEmpty(info)) {
                customEventRec.put(Xxtea.decrypt(""), info);
            }
            sendEvent(Xxtea.decrypt(""), customEventRec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackEventObject(String eventType, JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put(Xxtea.decrypt(""), eventType);
            sendEvent(Xxtea.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tag becomes a key with the value true, and the tags are also joined with a separator.
     * deleteCharAt removes exactly one trailing character; for tags a and b the builder holds a,
     * separator, b, separator before the trim. An empty list skips the trim. A JSONException stops
     * further puts, but the event is still sent.
     */
    public void trackKeys(List<String> tagList) {
        JSONObject jsonObject = new JSONObject();
        try {
            StringBuilder builder = new StringBuilder();
            for (String tag : tagList) {
                jsonObject.put(tag, true);
                builder.append(tag).append(Xxtea.decrypt(""));
            }
            if (tagList.size() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            jsonObject.put(Xxtea.decrypt(""), builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(Xxtea.decrypt(""), jsonObject);
    }

    public void reportUroi(String placement, @NonNull String adId, @NonNull UROIAdEnum.Operate operate, @NonNull String adn, @Nullable Double price, @Nullable String sourceType) {
        IModuleSceneAdService adService = ServiceLocator.get(IModuleSceneAdService.class);
        // When the UROI SDK has not been initialised, a warning is logged and nothing is reported.
        if(!adService.hasCsjUroiSdkInit()){
            LogUtils.logw((String)null,Xxtea.decrypt(""));
            return;
        }

        // setShow is true only for ad_show; the SDK version code is passed as its decimal String
        // form.
        UroiAdEvent.Builder builder = new UroiAdEvent.Builder().setAdId(adId).setOperate(operate).setAdn(parseAdn(adn)).setShow(operate == UROIAdEnum.Operate.ad_show).setPlacement(placement).setSdkVersion(String.valueOf(adService.getSDKVersionCode()));
        if(!TextUtils.isEmpty(sourceType)){
            builder.setSourceType(SourceTypeMapper.map(sourceType));
        }
        // Union type and price are set only for clicks and shows. A null or zero price marks
        // unknown_price. Any other price sets waterfall_target and is passed through
        // String.valueOf, so 1.5 becomes the text 1.5.
        if(operate==UROIAdEnum.Operate.ad_click||operate==UROIAdEnum.Operate.ad_show){
            if(price==null||price==0){
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            }else{
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setPrice(String.valueOf(price));
            }
        }
        UroiReporter.report(builder.build());
    }

    private UROIAdEnum.ADN parseAdn(String str) {
        // Maps three recognised network names to ADN values by exact, case-sensitive equals. A
        // null or any other string yields other.
        if(Xxtea.decrypt("").equals(str)){
            return UROIAdEnum.ADN.bytedance_pangle;
        }else if(Xxtea.decrypt("").equals(str)){
            return UROIAdEnum.ADN.gdt;
        }else if(Xxtea.decrypt("").equals(str)){
            return UROIAdEnum.ADN.baidu;
        }else {
            return UROIAdEnum.ADN.other;
        }
    }


    /**
     * 发送默认事件
     */
    public void sendDefault() {
        sendEvent(Xxtea.decrypt(""), null);
    }

    /**
     * 发送所有待发送的事件
     */
    public synchronized void flushPendingEvents(boolean shouldDisableAndroidId) {
        // Passing true, or having nothing queued, does nothing. Otherwise the events are replayed
        // in insertion order, and the list is cleared but kept allocated.
        if (!shouldDisableAndroidId && pendingEvents != null) {
            for (EventRecord event : pendingEvents) {
                sendEvent(event.eventName, event.eventData);
            }
            pendingEvents.clear();
        }
    }
}
