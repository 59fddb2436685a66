/*
 * Builds analytics events for ad requests, loads, failures, displays, impressions, clicks, closes
 * and rewards, and for strategy, config and ad-position steps, then passes each one to a single
 * shared reporter. Each static report method copies getters of a StatisticsAdBean into a fresh
 * JSONObject, usually through fillBaseFields, which first runs fillPositionFields. It then calls
 * sendEvent on the singleton held by InstanceHolder. sendEvent copies the device and app
 * parameters built once in the constructor, adds per-call network, city and time values, stores
 * the result through StatisticsStorage and uploads two event names right away. Optional numbers
 * use -1 to mean absent, and optional strings are left out when null or empty.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报入口类
 */
public class StatisticsReporter {

    /**
     * Public and not final, so other code can swap the tag used for the debug log in sendEvent.
     */
    public String logTag = so0.a("");
    /**
     * Computed once per instance and wrapped as unmodifiable, so sendEvent must copy it before
     * adding per-event keys.
     */
    public final Map<String, Object> commonParams;

    /**
     * buildCommonParams reads SceneAdSdk.getApplication() with some calls outside any try block,
     * so the first getInstance call must come after the SDK has its application.
     */
    public StatisticsReporter() {
        // 初始化公共参数
        commonParams = buildCommonParams();
    }
    
    /**
     * Every static report method routes through here, so all events share one commonParams map.
     */
    public static StatisticsReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, on first access. That
     * makes creation lazy and runs the constructor once even under concurrent first calls.
     */
    public static class InstanceHolder {
        public static final StatisticsReporter INSTANCE = new StatisticsReporter();

        public static StatisticsReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 上报广告数据被请求
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdRequested(StatisticsAdBean statisticsAdBean) {
        // A null bean is dropped silently, and no event is sent.
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        // fillBaseFields catches its own JSONException. If a put fails partway, the object still
        // goes out with whatever keys were written before the failure.
        fillBaseFields(statisticsAdBean, object);
        // There is no try here, because fillBaseFields and fillPositionFields already swallow
        // JSONException.
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报广告加载完成
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdLoaded(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        fillBaseFields(statisticsAdBean, object);
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报广告数据请求失败
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdFailed(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        fillBaseFields(statisticsAdBean, object);
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报广告展示
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdShown(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        fillBaseFields(statisticsAdBean, object);
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报广告曝光信息
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdImpression(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        // Impression events carry the base fields plus impression type, order, request timing and
        // elapsed-time values.
        JSONObject object = new JSONObject();
        // sendEvent sits inside this try, so a JSONException from any put below skips sending the
        // whole event rather than sending it partly filled.
        try {
            fillBaseFields(statisticsAdBean, object);

            object.put(so0.a(""), statisticsAdBean.getImpressionType());
            object.put(so0.a(""), statisticsAdBean.getImpressionOrder());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            // The pool ad-position id is written only when non-null, so the key is absent rather
            // than carrying a JSON null.
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                object.put(so0.a(""), statisticsAdBean.getAdpoolAdposId());
            }
            object.put(so0.a(""), statisticsAdBean.getAdImpressionTake());

            // -1.0 marks a missing value. For example, a bean whose win cache ecpm is -1.0
            // produces no key at all, while 0.0 is still reported.
            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1.0) {
                object.put(so0.a(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }

            // Sent only after every put has succeeded. The catch below just prints the trace, and
            // callers never see the error.
            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告请求结果
     * @param statisticsAdBean 统计数据bean
     * @param result 结果码
     * @param message 结果信息
     */
    public static void reportRequestResult(StatisticsAdBean statisticsAdBean, int result, String message) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);
            // The caller-supplied result code and message are stored as given. A null message is
            // passed to JSONObject.put unchanged.
            object.put(so0.a(""), result);
            object.put(so0.a(""), message);
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            object.put(so0.a(""), statisticsAdBean.getAdRequestTake());

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告展示结果
     * @param statisticsAdBean 统计数据bean
     * @param result 结果码
     * @param message 结果信息
     */
    public static void reportImpressionResult(StatisticsAdBean statisticsAdBean, int result, String message) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);

            // Impression-result events combine the caller's result code and message with the same
            // impression fields used by reportAdImpression.
            object.put(so0.a(""), result);
            object.put(so0.a(""), message);
            object.put(so0.a(""), statisticsAdBean.getImpressionType());
            object.put(so0.a(""), statisticsAdBean.getImpressionOrder());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                object.put(so0.a(""), statisticsAdBean.getAdpoolAdposId());
            }
            object.put(so0.a(""), statisticsAdBean.getAdImpressionTake());

            // Same -1 marker as in reportAdImpression, but compared against the non-win pool cache
            // ecpm getter.
            if(statisticsAdBean.getAdPoolCachePlacementEcpm() != -1){
                object.put(so0.a(""), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }
            
            // 添加今日展示次数和总展示次数
            object.put(so0.a(""), statisticsAdBean.getTodayImpTimes());
            // The today and total display counters are written on every call, with no sentinel
            // check.
            object.put(so0.a(""), statisticsAdBean.getTotalImpTimes());

            // The event name is chosen by whether the result code is exactly 200; every other
            // code, including other 2xx values, takes the else branch.
            if (result == 200) {
                getInstance().sendEvent(so0.a(""), object);
            } else {
                getInstance().sendEvent(so0.a(""), object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告关闭
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);

            // Close, click and both reward methods share this block of request count, request type
            // and request timing after the base fields. Only the final elapsed-time getter
            // differs.
            object.put(so0.a(""), statisticsAdBean.getUnitRequestNum());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestType());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());

            // The close-specific elapsed time is the last key added before sending.
            object.put(so0.a(""), statisticsAdBean.getAdCloseTake());

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告点击
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdClick(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);

            // Click events add the optional pool ad-position id under the same non-null rule used
            // for impressions.
            object.put(so0.a(""), statisticsAdBean.getUnitRequestNum());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestType());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                object.put(so0.a(""), statisticsAdBean.getAdpoolAdposId());
            }

            // The click-specific elapsed time comes from the bean, and nothing is computed here.
            object.put(so0.a(""), statisticsAdBean.getAdClickTake());

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报激励广告关闭
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportRewardClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);

            // The reward-close event uses the shared request block, and getAdRewardCloseTake below
            // is its only distinguishing field.
            object.put(so0.a(""), statisticsAdBean.getUnitRequestNum());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestType());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());

            object.put(so0.a(""), statisticsAdBean.getAdRewardCloseTake());

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告激励数据
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportRewardTake(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, object);

            // The reward event uses the shared request block, and getAdRewardTake below is its
            // only distinguishing field.
            object.put(so0.a(""), statisticsAdBean.getUnitRequestNum());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestType());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());

            object.put(so0.a(""), statisticsAdBean.getAdRewardTake());

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报单元策略信息
     * @param statisticsAdBean 统计广告对象
     */
    public static void reportStrategyWithTime(StatisticsAdBean statisticsAdBean, long time) {

        // Unlike the ad-event methods, there is no null guard here. A null bean throws
        // NullPointerException, which the JSONException catch does not handle.
        JSONObject object = new JSONObject();
        try {
            // Only position fields are filled here, not fillBaseFields, so source, placement,
            // mediation and creative details are not part of strategy events.
            fillPositionFields(statisticsAdBean, object);
            object.put(so0.a(""), statisticsAdBean.getStgId());
            object.put(so0.a(""), statisticsAdBean.getStgName());
            object.put(so0.a(""), statisticsAdBean.getCrowdId());
            object.put(so0.a(""), statisticsAdBean.getAdModule());
            object.put(so0.a(""), statisticsAdBean.getAdModuleName());
            object.put(so0.a(""), statisticsAdBean.getStgType());
            object.put(so0.a(""), statisticsAdBean.getAdEcpm());
            object.put(so0.a(""), statisticsAdBean.getAdEcpmReveal());
            object.put(so0.a(""), statisticsAdBean.getFillCount());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestNum());
            object.put(so0.a(""), statisticsAdBean.getUnitRequestType());
            object.put(so0.a(""), statisticsAdBean.getPriority());
            object.put(so0.a(""), statisticsAdBean.getWeight());
            object.put(so0.a(""), statisticsAdBean.getStratifyBestWaiting());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            // The caller's time argument is stored as its own key alongside the bean's start and
            // finish request times.
            object.put(so0.a(""), time);
            object.put(so0.a(""), statisticsAdBean.getSessionId());
            object.put(so0.a(""), statisticsAdBean.getCachePlacementId());
            object.put(so0.a(""), statisticsAdBean.getCacheSourceId());

            // Cached and current placement ecpm are each left out when they equal -1, but their
            // ids, source ids and priorities are always written.
            if(statisticsAdBean.getCachePlacementEcpm() != -1){
                object.put(so0.a(""), statisticsAdBean.getCachePlacementEcpm());
            }

            object.put(so0.a(""), statisticsAdBean.getCachePlacementPriority());
            object.put(so0.a(""), statisticsAdBean.getCurrentPlacementId());
            object.put(so0.a(""), statisticsAdBean.getCurrentSourceId());

            if(statisticsAdBean.getCurrentPlacementEcpm() != -1){
                object.put(so0.a(""), statisticsAdBean.getCurrentPlacementEcpm());
            }

            object.put(so0.a(""), statisticsAdBean.getCurrentPlacementPriority());

            // Cache time is written only when strictly positive. Both 0 and -1 leave the key out.
            if (statisticsAdBean.getCacheTake() > 0) {
                object.put(so0.a(""), statisticsAdBean.getCacheTake());
            }

            getInstance().sendEvent(so0.a(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报策略配置信息
     * @param statisticsAdBean 统计广告对象
     */
    public static void reportStrategyConfig(StatisticsAdBean statisticsAdBean) {

        // The bean must be non-null, because there is no guard before the getters are called.
        JSONObject object = new JSONObject();
        try {
            fillPositionFields(statisticsAdBean, object);
            object.put(so0.a(""), statisticsAdBean.getStgType());
            object.put(so0.a(""), statisticsAdBean.getStgId());
            object.put(so0.a(""), statisticsAdBean.getStgName());
            object.put(so0.a(""), statisticsAdBean.getCrowdId());
            object.put(so0.a(""), statisticsAdBean.getAdModule());
            object.put(so0.a(""), statisticsAdBean.getAdModuleName());
            object.put(so0.a(""), statisticsAdBean.getConfigResultCode());
            object.put(so0.a(""), statisticsAdBean.getConfigResultMessage());
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            object.put(so0.a(""), statisticsAdBean.getAdRequestTake());
            object.put(so0.a(""), statisticsAdBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendEvent is called outside the try, so if a put throws partway the event is still sent
        // with the keys added so far. The ad-event methods do the opposite and send nothing.
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报配置请求信息
     * @param statisticsAdBean 统计广告对象
     */
    public static void reportConfigRequest(StatisticsAdBean statisticsAdBean) {

        // The config-request event skips both fill helpers and carries only timing, result code,
        // channel and the group-package flag. The bean must be non-null.
        JSONObject object = new JSONObject();
        try {
            object.put(so0.a(""), statisticsAdBean.getStartRequestTime());
            object.put(so0.a(""), statisticsAdBean.getFinishRequestTime());
            object.put(so0.a(""), statisticsAdBean.getAdRequestTake());
            object.put(so0.a(""), statisticsAdBean.getConfigResultCode());
            // Channel comes from AdConfigHolder and the flag from SceneAdSdk params, both read at
            // the moment of reporting rather than from the bean.
            object.put(so0.a(""), AdConfigHolder.getConfig().getChannel());
            object.put(so0.a(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 上报广告位请求信息
     * @param statisticsAdBean 统计广告对象
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {

        // Position-request events hold only the ad position id, session id, channel and
        // group-package flag. The bean must be non-null.
        JSONObject object = new JSONObject();
        try {
            object.put(so0.a(""), statisticsAdBean.getAdPosId());
            object.put(so0.a(""), statisticsAdBean.getSessionId());
            object.put(so0.a(""), AdConfigHolder.getConfig().getChannel());
            boolean isNew = SceneAdSdk.getParams().isSupportGroupPackages();
            object.put(so0.a(""), isNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // As in reportStrategyConfig, a failed put still lets a partly filled object be sent.
        getInstance().sendEvent(so0.a(""), object);
    }

    /**
     * 填充基础属性字段
     * @param statisticsAdBean 统计数据bean
     * @param object json
     */
    public static void fillBaseFields(StatisticsAdBean statisticsAdBean, JSONObject object) {
        // Position fields are written first. Any later put that uses the same key would replace
        // the value.
        fillPositionFields(statisticsAdBean, object);
        // Failures are caught here and only printed, so callers always get back an object that may
        // be partly filled.
        try {
            object.put(so0.a(""), statisticsAdBean.getSourceId());
            object.put(so0.a(""), statisticsAdBean.getPlacementId());
            object.put(so0.a(""), statisticsAdBean.getMediation());
            object.put(so0.a(""), statisticsAdBean.getMediationId());
            object.put(so0.a(""), statisticsAdBean.getStgId());
            object.put(so0.a(""), statisticsAdBean.getStgName());
            object.put(so0.a(""), statisticsAdBean.getCrowdId());
            object.put(so0.a(""), statisticsAdBean.getAdModule());
            object.put(so0.a(""), statisticsAdBean.getAdModuleName());
            object.put(so0.a(""), statisticsAdBean.getStgType());
            // -1 marks no stratified best-waiting value, and any other value, including 0, is
            // reported.
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                object.put(so0.a(""), stratifyBestWaiting);
            }

            // Each creative string (app name, package, developer, class name, advertiser, title,
            // description, icon, image) is added only when TextUtils.isEmpty is false, so both
            // null and "" are left out.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                object.put(so0.a(""), statisticsAdBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                object.put(so0.a(""), statisticsAdBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                object.put(so0.a(""), statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                object.put(so0.a(""), statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                object.put(so0.a(""), statisticsAdBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                object.put(so0.a(""), statisticsAdBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                object.put(so0.a(""), statisticsAdBean.getAdDesc());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdIcon())) {
                object.put(so0.a(""), statisticsAdBean.getAdIcon());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdImage())) {
                object.put(so0.a(""), statisticsAdBean.getAdImage());
            }
            // The promotion ecpm is boxed, so null means absent. It is tested for null rather than
            // compared with -1.
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                object.put(so0.a(""), statisticsAdBean.getPromotionPrdEcpm());
            }
            object.put(so0.a(""), statisticsAdBean.getAdEcpm());
            object.put(so0.a(""), statisticsAdBean.getAdEcpmReveal());
            object.put(so0.a(""), statisticsAdBean.getAdType());
            // The style name is optional, but the numeric style, mode, priority and weight that
            // follow are always written.
            String styleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(styleName)) {
                object.put(so0.a(""), styleName);
            }
            object.put(so0.a(""), statisticsAdBean.getAdStyle());
            object.put(so0.a(""), statisticsAdBean.getAdMode());
            object.put(so0.a(""), statisticsAdBean.getPriority());
            object.put(so0.a(""), statisticsAdBean.getWeight());

            // The session id is written on every base event, so events for one request can be tied
            // together by it.
            object.put(so0.a(""), statisticsAdBean.getSessionId());

            // The version code is written only when the version name is non-empty, so the two keys
            // always appear together or not at all.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                object.put(so0.a(""), statisticsAdBean.getAdSdkVersionCode());
                object.put(so0.a(""), statisticsAdBean.getAdSdkVersionName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充基础属性字段 - 位置相关
     * @param statisticsAdBean 统计数据bean
     * @param object json
     */
    public static void fillPositionFields(StatisticsAdBean statisticsAdBean, JSONObject object) {
        // This runs for every event built from position or base fields, so channel and the
        // group-package flag are read from global config on each call.
        try {
            object.put(so0.a(""), statisticsAdBean.getPositionId());
            object.put(so0.a(""), statisticsAdBean.getAdPosId());
            object.put(so0.a(""), statisticsAdBean.getAdPosDbId());
            // The virtual position id falls back to the plain ad position id. For example, with a
            // null vAdPosId and an adPosId of "12", the key gets "12"; with a vAdPosId of "v7", it
            // gets "v7".
            String vAdPosId = statisticsAdBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                object.put(so0.a(""), statisticsAdBean.getAdPosId());
            } else {
                object.put(so0.a(""), vAdPosId);
            }
            object.put(so0.a(""), statisticsAdBean.getAdPosName());
            object.put(so0.a(""), statisticsAdBean.getAdPositionType());
            object.put(so0.a(""), statisticsAdBean.getAdPositionTypeName());
            object.put(so0.a(""), statisticsAdBean.getShowLimit());
            object.put(so0.a(""), statisticsAdBean.getEcpmLimit());
            // AdConfigHolder.getConfig() is called without a null check, so config must already be
            // loaded before any report method runs.
            object.put(so0.a(""), AdConfigHolder.getConfig().getChannel());
            boolean isNew = SceneAdSdk.getParams().isSupportGroupPackages();
            object.put(so0.a(""), isNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one event with the common parameters and persists it. The JSONObject passed in is
     * only read into the debug log and handed to StatisticsDataAUtils.a. Everything stored or
     * uploaded is the separate commonJson object.
     */
    public void sendEvent(final String eventName, final JSONObject dataJson) {
        try {
            // A new JSONObject is built from the unmodifiable map. Per-event keys go into this
            // copy, and commonParams stays unchanged between calls.
            JSONObject commonJson = new JSONObject(commonParams);
            
            // The network name is read fresh on every event, because connectivity can change after
            // the constructor ran.
            String networkName = NetworkTypeHelper.getNetworkName(SceneAdSdk.getApplication());
            commonJson.put(so0.a(""), networkName);

            ISdkConfigService configService = ServiceLocator.get(ISdkConfigService.class);
            commonJson.put(so0.a(""), configService.getCity());
            // java.sql.Timestamp.toString gives a local-time "yyyy-mm-dd hh:mm:ss.f" string, not
            // epoch milliseconds.
            java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
            commonJson.put(so0.a(""), timestamp.toString());

            // This takes both the event data and the common object, and it runs before the debug
            // log and before the fields added below.
            StatisticsDataAUtils.a(dataJson, commonJson);

            // In debug builds the event data is wrapped under its event name and pretty-printed,
            // which makes the log show which event each payload belongs to.
            if (SceneAdSdk.isDebug()) {
                JSONObject object = new JSONObject();
                object.put(eventName, dataJson);

                LogUtils.logd(logTag, JsonUtils.formatJson(object.toString()));
            }

            // A boolean derived from comparing the network name, plus the name again under another
            // key, is added after the debug log, so these keys never appear in it.
            commonJson.put(so0.a(""), networkName.equals(so0.a("")));
            commonJson.put(so0.a(""), networkName);
            commonJson.put(so0.a(""), true);

            // Every event is saved to local storage first, whatever its name, and the immediate
            // upload below applies only to the names it checks.
            StatisticsStorage storage = StatisticsStorage.getStorage(SceneAdSdk.getApplication());
            storage.save(eventName, commonJson);

            // 仅这两类事件立即上传
            if (eventName.equals(so0.a("")) || eventName.equals(so0.a(""))) {
                // The same commonJson that was just saved is uploaded. Other event names stay in
                // storage for whatever sends them later.
                UploadManager.getInstance().execUpload(SceneAdSdk.getApplication(), eventName, commonJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        // Delegates entirely to DeviceInfoHelper and adds nothing to the event pipeline.
        return DeviceInfoHelper.getInfo();
    }

    /**
     * 自定义数据直接上报
     * @param jsonReportBean bean
     */
    public static void reportJsonBean(JsonReportBean jsonReportBean) {
        // fastjson serializes the bean through its getters, and the resulting string is then
        // parsed into an org.json object, because sendEvent takes that type.
        String jsonStr = JSON.toJSONString(jsonReportBean);

        try {
            // If the string cannot be parsed, the catch only prints, and no event is sent.
            JSONObject json = new JSONObject(jsonStr);
            getInstance().sendEvent(so0.a(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 构建公共参数
     * @return 公共参数映射
     */
    private Map<String, Object> buildCommonParams() {
        // Most values here are written under two different keys, and every one is fixed for the
        // life of the instance.
        final Map<String, Object> result = new HashMap<>();

        result.put(so0.a(""), so0.a(""));
        result.put(so0.a(""), so0.a(""));

        // Build.VERSION.RELEASE is checked for null and a fallback is used in its place, so the
        // key is always present.
        result.put(so0.a(""), Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : so0.a(""));
        result.put(so0.a(""), Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : so0.a(""));

        result.put(so0.a(""), StatisticsDataAUtils.a());
        result.put(so0.a(""), StatisticsDataAUtils.a());
        result.put(so0.a(""), Build.BRAND);
        
        // An empty or null model gets a fallback value. Otherwise the model is trimmed, so
        // trailing spaces from the device do not reach the report.
        if (TextUtils.isEmpty(Build.MODEL)) {
            result.put(so0.a(""), so0.a(""));
            result.put(so0.a(""), so0.a(""));
        } else {
            result.put(so0.a(""), Build.MODEL.trim());
            result.put(so0.a(""), Build.MODEL.trim());
        }

        // 版本号,使用包管理器查询版本号信息
        try {
            // Any failure in the package lookup is ignored, and the three version keys are then
            // simply missing from every event.
            PackageManager packageManager = SceneAdSdk.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            result.put(so0.a(""), packageInfo.versionName);
            result.put(so0.a(""), packageInfo.versionCode);

            result.put(so0.a(""), packageInfo.versionName);
        } catch (Exception ignored) {
        }
        
        // 屏幕信息
        DisplayMetrics displayMetrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        // The display metrics size is the default and is also what the fallback branch uses. It
        // can exclude system bars, which is why it is replaced below when possible.
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        try {
            // Any exception in this block, such as a null or wrong-typed window service, falls
            // through to the catch, which stores the raw metrics width and height.
            Display display = ((WindowManager) SceneAdSdk.getApplication().getSystemService(so0.a(""))).getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17. On older devices the metrics values go to the
            // helpers unchanged, together with the rotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // Rotation, width and height go to StatisticsDataAUtils.b and .a, and each result is
            // stored under two keys, as the other device values are.
            result.put(so0.a(""), StatisticsDataAUtils.b(rotation, widthPixels, heightPixels));
            result.put(so0.a(""), StatisticsDataAUtils.a(rotation, widthPixels, heightPixels));

            result.put(so0.a(""), StatisticsDataAUtils.b(rotation, widthPixels, heightPixels));
            result.put(so0.a(""), StatisticsDataAUtils.a(rotation, widthPixels, heightPixels));

        } catch (Exception e) {
            // The fallback stores width and height without any rotation handling, under keys
            // written in the same order as the success branch.
            result.put(so0.a(""), widthPixels);
            result.put(so0.a(""), heightPixels);

            result.put(so0.a(""), widthPixels);
            result.put(so0.a(""), heightPixels);
        }

        // The Android id is added only when it is non-empty, so on devices where it is unavailable
        // both keys are absent rather than blank.
        String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            result.put(so0.a(""), androidId);
            result.put(so0.a(""), androidId);
        }

        // The product id comes from SceneAdSdk at construction time, so a change made after the
        // first getInstance is not seen.
        result.put(so0.a(""), SceneAdSdk.getPrdid());
        result.put(so0.a(""), 636);

        result.put(so0.a(""), so0.a(""));
        result.put(so0.a(""), so0.a(""));
        result.put(so0.a(""), so0.a(""));


        // Wrapping the map makes any later put throw UnsupportedOperationException, which forces
        // sendEvent to add its per-event keys to a copy.
        return Collections.unmodifiableMap(result);
    }
}
