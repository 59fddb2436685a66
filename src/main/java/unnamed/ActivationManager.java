/*
 * Coordinates a device activation request and a channel prejudgement request to a remote service,
 * holding them back until the user agrees, a permission is held and the app has reached the
 * foreground. Lifecycle and agreement events set the agreed, permissionGranted and foregrounded
 * flags and then call tryActivate, which sends the activation only when all three hold and caches
 * a success for the rest of the calendar day. getPrejudgeNature either answers from the stored
 * channel or queues its listener in pendingListeners and starts or defers a request;
 * dispatchPrejudgeResult then notifies and empties that queue. Each request path retries a failure
 * once per instance lifetime before reporting code 500, and channel, nature flag and attribution
 * status are persisted through PreferenceStore and reloaded at construction. All state lives in
 * fields of one lazily created instance.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    public static volatile ActivationManager instance;

    /**
     * Persists channel, nature flag and attribution status; the in-memory fields below mirror it.
     */
    public PreferenceStore preferences;

    public String activityChannel;
    public boolean isNatureChannel;
    public int attributionStatus;

    /**
     * Ensures the preference values are read only once, even if loadFromPreferences is called
     * again.
     */
    public boolean loaded = false;
    /**
     * The three gates tryActivate needs together: agreement, the permission, and the app having
     * reached the foreground.
     */
    public boolean agreed = false;
    public boolean permissionGranted = false;
    public boolean foregrounded = false;
    /**
     * Set when a prejudge or device request had to wait for agreement or foreground;
     * dispatchPrejudgeResult clears it.
     */
    public boolean pendingRequest;
    /**
     * Set with cacheTime by markCached; tryActivate clears it once cacheTime is no longer on the
     * current day.
     */
    public boolean cacheValid;
    /**
     * Guards only tryActivate; the other two request paths use prejudgeRequesting and
     * deviceRequesting.
     */
    public boolean requesting;
    /**
     * Set when agreement is withdrawn, so requestActivate and getPrejudgeNature answer code -2 at
     * once instead of queuing.
     */
    public boolean cancelled;
    public long cacheTime;
    /**
     * Possibly a chain of several callers' listeners, built in requestActivate and called once
     * with the next activation result.
     */
    public DeviceActivateListener pendingCallback;
    /**
     * Counters are never reset, so each path gets a single retry over the whole lifetime of the
     * instance.
     */
    public int activateRetryCount = 0;//激活 重试次数
    public int prejudgeRetryCount = 0;//激活 重试次数
    public int deviceRetryCount = 0;//激活 重试次数

    public boolean prejudgeRequesting;
    public boolean deviceRequesting;

    /**
     * Assigned only by a successful tryActivate; requestDeviceActivate parses into a local of the
     * same name and leaves this field alone.
     */
    public DeviceActivateBean activateBean;

    /**
     * A copy-on-write list, so adding listeners while dispatchPrejudgeResult iterates does not
     * throw ConcurrentModificationException.
     */
    public List<PrejudgeListener> pendingListeners;

    public static ActivationManager getInstance() {
        if (instance == null) {
            synchronized (ActivationManager.class) {
                if (instance == null) {
                    instance = new ActivationManager();
                }
            }
        }
        return instance;
    }

    /**
     * If the permission is already granted here, tryActivate does not have to wait for lifecycle
     * event 1 or 2.
     */
    public ActivationManager() {
        if (ContextCompat.checkSelfPermission(
                SceneAdSdk.getApplication(),
                StringDecoder.decode("")
        ) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        preferences = new PreferenceStore(SceneAdSdk.getApplication(), StringDecoder.decode(""));
        pendingListeners = new CopyOnWriteArrayList<>();
        loadFromPreferences();
    }

    /**
     * The nature flag defaults to true when nothing is stored; a non-empty channel is pushed into
     * the SDK params on every call, not only the first.
     */
    public void loadFromPreferences() {
        if (!loaded) {
            String channel = preferences.getString(StringDecoder.decode(""));
            boolean isNature = preferences.getBoolean(StringDecoder.decode(""), true);
            activityChannel = channel;
            isNatureChannel = isNature;
            attributionStatus = preferences.getInt(StringDecoder.decode(""));
            loaded = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getParams() != null) {
            SceneAdSdk.getParams().setActivityChannel(activityChannel);
        }
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public boolean isNatureChannel() {
        return isNatureChannel;
    }

    /**
     * On agreement, runs a deferred device request if the app is already foregrounded, then tries
     * activation; on refusal, fails every queued prejudge listener and the pending activation
     * callback with code -2.
     */
    public void onAgreementChanged(boolean agreed) {
        if (agreed) {
            this.agreed = true;
            cancelled = false;
            if (pendingRequest && foregrounded) {
                requestDeviceActivate();
            }
            tryActivate();

        } else {
            cancelled = true;
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = -2;
            dispatchPrejudgeResult(bean);
            //处理设备激活回调
            DeviceActivateBean activateBean = new DeviceActivateBean();
            activateBean.code = -2;
            if (pendingCallback != null) {
                pendingCallback.onDeviceActivated(activateBean);
                pendingCallback = null;
            }
        }
    }

    /**
     * Runs on ThreadUtils; events 1 and 2 record the permission and 3 and 4 record foregrounding,
     * each acting only on its first occurrence, and other values are ignored.
     */
    public void onLifecycleChanged(int lifecycle) {
        ThreadUtils.execute(() -> {
            switch (lifecycle) {
                case 1:
                case 2:
                    if (!permissionGranted) {
                        permissionGranted = true;
                        tryActivate();
                    }
                    break;

                case 3:
                case 4:
                    if (!foregrounded) {
                        foregrounded = true;
                        if (pendingRequest) {
                            ConsentManager consent = ConsentManager.getInstance();
                            // Declined consent gets the prejudge request; otherwise a deferred
                            // request runs only if the user has already agreed.
                            if (consent.isDeclined()) {
                                requestPrejudgeNature();
                            } else if (agreed) {
                                requestDeviceActivate();
                            }
                        }
                        // Called even with no deferred request, since foregrounding may complete
                        // the last gate for activation.
                        tryActivate();
                    }
                    break;
            }
        });
    }

    /**
     * prejudgeRequesting stops a second request while one is in flight; callers still queue their
     * listeners and share the result.
     */
    private void requestPrejudgeNature() {
        if (prejudgeRequesting) {
            return;
        }
        prejudgeRequesting = true;
        //判断渠道
        new ActivityReporter(SceneAdSdk.getApplication().getApplicationContext()).requestPrejudgeNature(new NetworkCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                PrejudgeNatureBean bean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                bean.code = 200;
                boolean permitted = ConsentManager.getInstance().isPermitted();
                
                
                // doAfterAgreed is true when consent is permitted or the channel is not nature;
                // e.g. a nature channel without permission gives false.
                boolean isNature = !bean.isNatureChannel;
                bean.doAfterAgreed = permitted || isNature;
                // The last argument persists the result only for non-nature channels; a nature
                // result updates the in-memory fields only.
                saveAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionStatus, !bean.isNatureChannel);
                reportAttributionEvent(StringDecoder.decode(""), bean.activityChannel, bean.isNatureChannel, bean.attributionStatus);//激活日志
                dispatchPrejudgeResult(bean);
                prejudgeRequesting = false;
            }

        }, new NetworkCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                //激活日志
                reportChannelEvent(
                        StringDecoder.decode(""),
                        error.getMessage()
                );
                // The in-flight flag is cleared before the recursive call, otherwise its own guard
                // would return at once; a second failure reports 500.
                if (getPrejudgeRetryCount() == 0) {
                    incrementPrejudgeRetryCount();
                    //发起请求
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    prejudgeRequesting = false;
                    requestPrejudgeNature();
                } else {
                    PrejudgeNatureBean bean = new PrejudgeNatureBean();
                    bean.code = 500;
                    dispatchPrejudgeResult(bean);
                    prejudgeRequesting = false;
                }
            }
        });
    }

    /**
     * 上报用户自定义事件
     */
    public void reportCustomEvent(final int eventId, String eventName) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }
        //判断激活事件是否返回
        if (activateBean != null) {//设备激活获取的
            if (activateBean.customizeCodeList != null && !activateBean.customizeCodeList.isEmpty()) {
                if (!activateBean.customizeCodeList.contains(String.valueOf(eventId))) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + eventId + StringDecoder.decode(""));
                    return;
                }
            }
        }

        new ActivityReporter(application).reportCustomEvent(eventId, eventName);
    }


    public void reportEvent(final int status) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }

        new ActivityReporter(application).report(status);
    }


    /**
     * A cached activation answers immediately; otherwise no network gives -1 and cancellation -2,
     * and the listener is chained onto pendingCallback so several callers all receive the same
     * result.
     */
    public void requestActivate(final int lifecycle, final DeviceActivateListener listener) {
        if (cacheValid) {
            listener.onDeviceActivated(activateBean);
        } else {
            if (!Machine.isNetworkOK(SceneAdSdk.getApplication().getApplicationContext())) {
                DeviceActivateBean activateBean = new DeviceActivateBean();
                activateBean.code = -1;
                listener.onDeviceActivated(activateBean);
                return;
            }
            if (cancelled) {
                DeviceActivateBean activateBean = new DeviceActivateBean();
                activateBean.code = -2;
                listener.onDeviceActivated(activateBean);
                return;
            }
            DeviceActivateListener previous = pendingCallback;
            // E.g. listeners A then B give a callback that calls A and then B; a third caller
            // wraps that pair again.
            pendingCallback = previous == null ? listener : bean -> {
                previous.onDeviceActivated(bean);
                listener.onDeviceActivated(bean);
            };
            // Feeds the caller's lifecycle value through the same gate logic, which may trigger
            // tryActivate.
            onLifecycleChanged(lifecycle);
        }
    }

    /**
     * Records the success time so tryActivate can skip further requests until the day changes.
     */
    public void markCached() {
        cacheValid = true;
        cacheTime = System.currentTimeMillis();
    }

    /**
     * Uses the same activation request as tryActivate but delivers the result to the prejudge
     * listeners; it neither sets the activateBean field, marks the cache nor calls
     * pendingCallback.
     */
    private void requestDeviceActivate() {
        if (deviceRequesting) {
            return;
        }
        deviceRequesting = true;
        //判断渠道
        new DeviceActivateRequest(SceneAdSdk.getApplication().getApplicationContext()).request(new NetworkCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                //激活设备
                DeviceActivateBean activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                activateBean.code = 200;
                DeviceActivateStore.getInstance().save(activateBean);
                // The same response is parsed a second time into the prejudge shape so queued
                // listeners receive the fields they expect.
                PrejudgeNatureBean bean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                bean.code = 200;
                boolean permitted = ConsentManager.getInstance().isPermitted();
                boolean isNature = !activateBean.isNatureChannel;
                bean.doAfterAgreed = permitted || isNature;
                saveAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionStatus, !bean.isNatureChannel);
                //激活日志
                reportAttributionEvent(StringDecoder.decode(""), bean.activityChannel, bean.isNatureChannel, activateBean.attributionStatus);
                dispatchPrejudgeResult(bean);
                deviceRequesting = false;
            }

        }, new NetworkCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                //激活日志
                reportChannelEvent(
                        StringDecoder.decode(""),
                        error.getMessage()
                );
                // Same one-retry scheme as the prejudge path, with its own counter and in-flight
                // flag.
                if (getDeviceRetryCount() == 0) {
                    incrementDeviceRetryCount();
                    //发起请求
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    deviceRequesting = false;
                     requestDeviceActivate();
                } else {
                    PrejudgeNatureBean bean = new PrejudgeNatureBean();
                    bean.code = 500;
                    dispatchPrejudgeResult(bean);
                    deviceRequesting = false;
                }

            }
        });

    }


    /**
     * Guards run in order: attribution switched off in the SDK params, a request in flight, a
     * cache from the same day, then the three gates; only when all pass is a request sent.
     */
    public void tryActivate() {
        if (SceneAdSdk.getParams() != null && !SceneAdSdk.getParams().isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (requesting) {
            return;
        }
        if (cacheValid) {
            if (isSameDay(System.currentTimeMillis(), cacheTime)) {
                return;
            }
            cacheValid = false;
        }
        if (agreed && permissionGranted && foregrounded) {
            requesting = true;
            new DeviceActivateRequest(SceneAdSdk.getApplication().getApplicationContext()).request(new NetworkCallbacks.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                    // Marked cached before parsing, so calls made during the rest of this handler
                    // already see a valid cache.
                    getInstance().markCached();
                    activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    activateBean.code = 200;

                    DeviceActivateStore.getInstance().save(activateBean);
                    // Activation results are always persisted, whatever the nature flag.
                    saveAttribution(activateBean.activityChannel, activateBean.isNatureChannel, activateBean.attributionStatus, true);
                    reportAttributionEvent(StringDecoder.decode(""), activateBean.activityChannel, activateBean.isNatureChannel, activateBean.attributionStatus);//激活日志

                    // The pending callback is consumed before requesting is cleared and before the
                    // follow-up events are triggered.
                    if (pendingCallback != null) {
                        pendingCallback.onDeviceActivated(activateBean);
                        pendingCallback = null;
                    }

                    requesting = false;
                    //开关刷新
                    if (activateBean != null && !activateBean.isNatureChannel) {
                        SceneAdSdk.refreshOutAdConfig();

                    }
                    EventDispatcher.getInstance().updateStatus(activateBean.status);
                    // Both triggers read isNatureChannel, which saveAttribution has just updated
                    // from this response.
                    triggerMainProcessEvents();

                    triggerParamsEvents();
                }

            }, new NetworkCallbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    //激活日志
                    reportChannelEvent(
                            StringDecoder.decode(""),
                            error.getMessage()
                    );
                    // Cleared first so the retry below is not stopped by its own in-flight guard;
                    // the retry must also pass every other guard again.
                    requesting = false;
                    if (getActivateRetryCount() == 0) {
                        incrementActivateRetryCount();
                        //发起请求
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        tryActivate();
                    } else {
                        // After the single retry is used up, waiting callers get code 500; with no
                        // callers the failure is only logged and reported.
                        if (pendingCallback != null) {
                            DeviceActivateBean activateBean = new DeviceActivateBean();
                            activateBean.code = 500;
                            pendingCallback.onDeviceActivated(activateBean);
                            pendingCallback = null;
                        }
                    }


                }
            });

        }
    }


    public DeviceActivateBean getCurrentActivateBean() {
        return activateBean;
    }

    /**
     * 渠道/归因数据存储
     */
    private void saveAttribution(String channel, boolean isNature, int status,boolean isSave) {
        activityChannel = channel;
        isNatureChannel = isNature;
        attributionStatus = status;
        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getParams() != null) {
            SceneAdSdk.getParams().setActivityChannel(activityChannel);
        }
        if(isSave){
            if (!TextUtils.isEmpty(channel)) {
                preferences.putString(StringDecoder.decode(""), channel);
            }
            preferences.putBoolean(StringDecoder.decode(""), isNature);
            preferences.putInt(StringDecoder.decode(""), status);
        }

    }

    /**
     * 判断两个时间是否为同一天
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String date1 = sdf.format(time1);
        String date2 = sdf.format(time2);
        return date1.equals(date2);
    }

    /**
     * With attribution switched off the listener is never called. Without force, a stored
     * non-empty channel is answered at once from memory; otherwise the listener is queued and a
     * prejudge or device request is started or deferred, depending on consent.
     */
    public void getPrejudgeNature(PrejudgeListener listener, boolean force) {
        if (SceneAdSdk.getParams() != null && !SceneAdSdk.getParams().isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (force || TextUtils.isEmpty(activityChannel)) {
            if (Machine.isNetworkOK(SceneAdSdk.getApplication().getApplicationContext())) {

                ConsentManager consent = ConsentManager.getInstance();
                if (consent.isDeclined())
                {
                    addPendingListener(listener);
                    // Before foregrounding the request is only flagged; onLifecycleChanged sends
                    // it on the first foreground event.
                    if (foregrounded) {
                        requestPrejudgeNature();
                    } else {
                        pendingRequest = true;
                    }

                } else {
                    if (cancelled) {
                        PrejudgeNatureBean bean = new PrejudgeNatureBean();
                        bean.code = -2;
                        listener.onResult(bean);
                    } else {
                        addPendingListener(listener);
                        // Needs both agreement and foreground; whichever of onAgreementChanged or
                        // onLifecycleChanged completes the pair sends the deferred request.
                        if (agreed && foregrounded) {
                            requestDeviceActivate();
                        } else {
                            pendingRequest = true;
                        }

                    }
                }

            } else {
                PrejudgeNatureBean bean = new PrejudgeNatureBean();
                bean.code = -1;
                listener.onResult(bean);
            }
        } else {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = 200;
            bean.activityChannel = activityChannel;
            bean.isNatureChannel = isNatureChannel;
            bean.attributionStatus = attributionStatus;
            boolean permitted = ConsentManager.getInstance().isPermitted();
            // Same doAfterAgreed rule as for a network response, applied to the in-memory values.
            boolean isNature = !bean.isNatureChannel;
            bean.doAfterAgreed = permitted || isNature;
            listener.onResult(bean);
        }
    }

    /**
     * Null listeners are ignored; the list is re-created only if it was set to null elsewhere.
     */
    private void addPendingListener(PrejudgeListener listener) {
        if (listener == null) {
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
    }

    /**
     * Clears the deferral flag, updates the ConsentManager for a successful non-nature result,
     * then notifies each queued listener once and empties the queue, so later results reach only
     * listeners added afterwards.
     */
    private void dispatchPrejudgeResult(PrejudgeNatureBean bean) {
        pendingRequest = false;
        if (bean.code == 200) {
            if (!bean.isNatureChannel) {
                ConsentManager.getInstance().update(false, true);
            }
        }
        if (pendingListeners != null) {
            for (PrejudgeListener listener : pendingListeners) {
                listener.onResult(bean);
            }
            pendingListeners.clear();
        }
    }

    private int getActivateRetryCount() {
        return activateRetryCount;
    }

    /**
     * Post-increment returns the previous value; callers ignore it and only need the count to
     * leave zero.
     */
    private int incrementActivateRetryCount() {
        return activateRetryCount++;
    }

    private int getPrejudgeRetryCount() {
        return prejudgeRetryCount;
    }

    private int incrementPrejudgeRetryCount() {
        return prejudgeRetryCount++;
    }

    private int getDeviceRetryCount() {
        return deviceRetryCount;
    }

    private int incrementDeviceRetryCount() {
        return deviceRetryCount++;
    }

    /**
     * Sends parameter tracking only for non-nature channels and only when SDK params exist.
     */
    private void triggerParamsEvents() {
        if (isNatureChannel) {
            return;
        }
        if (SceneAdSdk.getParams() != null) {
            SdkParamsTracker.of(SceneAdSdk.getParams()).track();
        }
    }
    /**
     * Event dispatch is limited to non-nature channels in the main process.
     */
    private void triggerMainProcessEvents() {
        if (isNatureChannel) {
            return;
        }
        Application context = SceneAdSdk.getApplication();
        if (!SceneAdSdk.isMainProcess(context)) {
            return;
        }
        EventDispatcher.getInstance().dispatchEvents();

    }




    /**
     * A null message is replaced by a default text; a JSONException is only printed, and the event
     * is still sent with whatever fields were added.
     */
    private void reportChannelEvent(String channel, String message) {
        JSONObject customData = new JSONObject();
        try {
            //json封装数据
            customData.put(StringDecoder.decode(""),channel);

            String defMsg= (message == null) ? StringDecoder.decode("") :message;
            customData.put(StringDecoder.decode(""),defMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + customData.toString());
        AdStatsReporter.getInstance(SceneAdSdk.getApplication()).sendEvent(
                StringDecoder.decode(""),
                customData
        );
    }

    /**
     * 上报归因结果事件
     */
    private void reportAttributionEvent(String channel, String mediaChannel, boolean nature, int prejudgeResult) {

        JSONObject customData = new JSONObject();
        try {
            //json封装数据
            customData.put(StringDecoder.decode(""), channel);
            customData.put(StringDecoder.decode(""),StringDecoder.decode(""));
            customData.put(StringDecoder.decode(""), mediaChannel);
            customData.put(StringDecoder.decode(""), nature);
            customData.put(StringDecoder.decode(""), prejudgeResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + customData.toString());
        AdStatsReporter.getInstance(SceneAdSdk.getApplication()).sendEvent(
                StringDecoder.decode(""),
                customData
        );


    }

}
