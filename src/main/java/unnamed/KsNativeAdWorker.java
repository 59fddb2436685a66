/*
 * Loads one native ad through the KsAdSDK load manager and wraps it in KsNativeAdWrapper for the
 * shared native rendering path. loadAfterInit requests ads for getKsScene(). On success it keeps
 * the first ad, stores its eCPM as the source price and notifies adListener. An error or an empty
 * result moves on to the next source. doShow writes the bid eCPM back onto the ad before
 * renderNativeView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手原生广告加载类
 */
public class KsNativeAdWorker extends BaseVideoLoader {

    public KsNativeAd ksNativeAd;

    public KsNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // The price is scaled back by 100 before it is set as the bid. For example, an SDK eCPM of
        // 150 is stored as 1.5 at load and sent back here as 150. A null or non-positive price
        // skips this step.
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
            NativeAd nativeAdData = this.nativeAdData;
            if (nativeAdData instanceof KsNativeAdWrapper) {
                KsNativeAd ksNativeAd = ((KsNativeAdWrapper) nativeAdData).getKsNativeAd();
                if (ksNativeAd != null) {
                    ksNativeAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
            }
        }
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection and casts it to AdInfo; this throws
        // if the field is absent.
        Field field = ksNativeAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        return (AdInfo) field.get(ksNativeAd);
    }

    @Override
    public void loadAfterInit() {

        KsAdSDK.getLoadManager().loadNativeAd(getKsScene(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                loadNext();
                loadFailStat(code + StringDecryptor.decrypt("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // Only the first ad is used. A null list, an empty list or a null first element
                // counts as a failed load.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    ksNativeAd = list.get(0);
                    nativeAdData = new KsNativeAdWrapper(ksNativeAd, adListener);
                    // A non-positive eCPM leaves curADSourceEcpmPrice unchanged, and doShow then
                    // sends no bid price.
                    if (ksNativeAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(ksNativeAd.getECPM() / 100d);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecryptor.decrypt(""));
                }
            }
        });


    }
}
