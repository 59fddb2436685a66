/*
 * Loads one feed ad through the TTAdNative feed API and wraps it for rendering. loadAfterInit
 * requests with buildAdSlot(true) and keeps the first returned TTFeedAd. It then wraps that ad in
 * a NativeAdWrapper, handles its media extra info and reports onAdLoaded. Errors and empty results
 * both call loadNext. doShow renders the wrapped native view, destroy releases the SDK ad, and
 * getAdvertisersInformation reads an internal adapter by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 头条信息流
 */
public class ToutiaoFeedAd extends BaseAdWorker {

    public TTFeedAd feedAd;

    public ToutiaoFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener
        adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, item, adListener, adWorkerParams, positionId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // feedAd is set to null after destroy, so calling destroy again does not destroy the SDK
        // ad twice.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void loadAfterInit() {
        getAdNative().loadFeedAd(buildAdSlot(true), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("")
                    + positionId + StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + message);
                // loadNext is called before loadFailStat here, so the next attempt starts before
                // this failure is recorded.
                loadNext();
                loadFailStat(code + StringDecryptor.decrypt("") + message);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("") +
                    positionId);
                // A null or empty list is treated as a failed load but, unlike onError, records no
                // failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                // Only the first ad is kept; any further ads in the list are ignored and are not
                // destroyed here.
                feedAd = list.get(0);
                nativeAdData = new NativeAdWrapper(feedAd, adListener, ToutiaoFeedAd.this);
                Map<String, Object> extraMap = feedAd.getMediaExtraInfo();
                // Media extra info is handled before onAdLoaded, so it is in place by the time
                // listeners react.
                handleMediaExtraInfo(extraMap);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });

    }


    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field declared on the feed ad's superclass and invokes a no-argument
        // method on its value to get the JSON. It throws if feedAd is null or if the expected
        // field or method is not found.
        Field adapterField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecryptor.decrypt(""));
        adapterField.setAccessible(true);
        Object adapter = adapterField.get(feedAd);
        Method method = adapter.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        return (JSONObject) method.invoke(adapter);
    }
}
