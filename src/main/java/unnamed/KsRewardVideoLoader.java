/*
 * Loads a rewarded video through KsAdSDK's load manager and keeps the first ad returned. A
 * positive eCPM is recorded as the current source price. doShow plays the ad in portrait with a
 * listener that passes play, click, reward and close events to adListener. A load error or an
 * empty result moves to the next source through loadNext and records a failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手激励视频视频广告源
 */
public class KsRewardVideoLoader extends BaseVideoLoader {

    public KsRewardVideoAd ksRewardAd;

    public KsRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adWorkerLis, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfig, adWorkerLis, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        // If no ad is loaded, the ad is no longer enabled, or there is no activity, nothing is
        // shown and no callback fires.
        if (ksRewardAd != null && ksRewardAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            ksRewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // On dismissal, onRewardFinish is reported before onAdClosed.
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + extra);
                    // Play errors record a show failure combining the code and extra, then notify
                    // the listener.
                    showFailStat(code + StringDecryptor.decrypt("") + extra);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                }
            });

            // The price in yuan is converted to cents for the SDK; the int cast drops the
            // fraction, e.g. 12.345 becomes 1234.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                ksRewardAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            ksRewardAd.showRewardVideoAd(activity, videoPlayConfig);
        }

    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reflection reads a private field of the ad object by name. A missing field or a null
        // ksRewardAd throws, which the caller must handle.
        Field fieldAdInfo = ksRewardAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        fieldAdInfo.setAccessible(true);
        return (AdInfo) fieldAdInfo.get(ksRewardAd);
    }

    @Override
    public void loadAfterInit() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(getKsScene(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
                loadNext();
                loadFailStat(code + StringDecryptor.decrypt("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecryptor.decrypt(""));

                // A null list, an empty list or a null first element all count as a load failure.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecryptor.decrypt(""));
                    return;
                }
                ksRewardAd = list.get(0);
                // getECPM is divided by 100, e.g. 1500 becomes 15.0; zero or a negative value
                // leaves the price unset.
                if (ksRewardAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(ksRewardAd.getECPM() / 100.0);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

}
