/*
 * Loads and shows a full-screen interstitial ad through UnifiedInterstitialAD, and passes its
 * lifecycle to the shared adListener and to the bidding state of the base loader. startRequest
 * builds one callback object, creates the ad with or without bidPriceText, and starts an
 * asynchronous load. The callbacks then record the eCPM, set loadSucceed, and forward load, show,
 * click, close and video-finish events. doShow and destroy act only after interstitialAd exists.
 * Win and loss notices go back to the ad object on exposure and in onBidFailed, and
 * getAdvertisersInformation reads the ad object's internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * @Description 广点通全屏广告加载类
 */
public class GdtInterstitialAdWorker extends AbstractBiddingLoader {


    /**
     * 广点通加载成功后的广告实体类
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
    }

    /**
     * Always reports true, so the base loader treats this full-screen ad as a video placement.
     */
    @Override
    public boolean isVideo() {
        return true;
    }

    /**
     * Always true; the price it relies on is pushed through updateBiddingEcpm once the ad is
     * received.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // interstitialAd stays null until startRequest has run with an Activity, so showing before
        // a request does nothing.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the ad object is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * 请求广点通全屏广告，没有Activity时直接加载下一个
     */
    @Override
    public void startRequest() {
        // The ad cannot be built without an Activity, so the request fails at once: the worker
        // moves to the next source, records the failure, and shows a toast only in debug mode.
        if (activity == null) {
            String msg = StringDecryptor.decrypt("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringDecryptor.decrypt("") + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            /**
             * 广告加载成功，可在此回调后进行广告展示
             */
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                // The eCPM and its level are pushed into the bidding state before onAdLoaded
                // fires, so listeners see the updated price.
                updateBiddingEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful load, so video events
                // from an ad that never loaded are not observed.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 广告素材加载完成
                     *
                     * @param videoDuration 视频时长
                     */
                    @Override
                    public void onVideoReady(long videoDuration) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频播放完成
                     */
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                        // onVideoComplete is the only media callback that reaches adListener; the
                        // other video callbacks only log.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError adError) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") + ((adError != null) ? StringDecryptor.decrypt("") + adError.getErrorMsg() + StringDecryptor.decrypt("") + adError.getErrorCode() : ""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));

            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                // A no-fill is first reported through the impression tracker with fixed arguments,
                // then the worker moves to the next source.
                sendImpressionTrack("", 0, 3);
                LogUtils.logi(null, StringDecryptor.decrypt("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
            }

            /**
             * 全屏广告曝光时回调
             */
            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                // The win notice and click track are sent only when this source won the auction,
                // and both use the same winPriceCents; onAdShowed fires whether or not the bid was
                // won.
                if (isBiddingWon && interstitialAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + winPriceCents);
                    interstitialAd.sendWinNotification(winPriceCents);
                    sendClickTrack(winPriceCents);
                }
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {

            }

            /**
             * 全屏广告关闭时回调
             */
            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    // On close, onRewardFinish is sent before onAdClosed, so the reward step
                    // completes before the listener handles the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 全屏广告素材渲染失败回调
             */
            @Override
            public void onRenderFail() {

            }
        };
        // With no bid price the plain constructor is used. Otherwise the five-argument form passes
        // null and bidPriceText so the load carries the bid.
        if (TextUtils.isEmpty(bidPriceText)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener,null, bidPriceText);
        }
        // Starts the asynchronous load; success and failure arrive only through the listener
        // above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public org.json.JSONObject getAdvertisersInformation() throws Throwable {
        Method invokeMethod = null;
        Object result = null;

        // 通过反射逐层取出广告数据对象
        Field field = interstitialAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        Object kSUnifiedInterstitialAD = field.get(interstitialAd);

        Field adField = kSUnifiedInterstitialAD.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        adField.setAccessible(true);
        Object adField_K = adField.get(kSUnifiedInterstitialAD);

        Field adCoField = adField_K.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        adCoField.setAccessible(true);
        boolean isCoIsCarry = (Boolean) adCoField.get(adField_K);
        if(isCoIsCarry) {
            Field adCoCoField = adField_K.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            adCoCoField.setAccessible(true);
            Object adCoCoField_field = adCoCoField.get(adField_K);

            Field adCoCoCoField = adCoCoField_field.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            adCoCoCoField.setAccessible(true);
            result = adCoCoCoField.get(adCoCoField_field);
        }
        else {
            Field adCarCoField = adField_K.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            adCarCoField.setAccessible(true);
            Object adCarCoField_field = adCarCoField.get(adField_K);

            Field adCarCoCoField = adCarCoField_field.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            adCarCoCoField.setAccessible(true);
            result = adCarCoCoField.get(adCarCoField_field);
        }
        // Either path can end in a null object; in that case null is returned instead of a
        // JSONObject.
        if(result == null){
            return null;
        }

        // The no-argument method is looked up on the object's own class when its class name
        // contains the marker text, and on its direct superclass otherwise.
        if(result.getClass().getName().contains(StringDecryptor.decrypt(""))){
            invokeMethod = result.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        }
        else{
            invokeMethod = result.getClass().getSuperclass().getDeclaredMethod(StringDecryptor.decrypt(""));
        }

        return (JSONObject) invokeMethod.invoke(result);
    }

    @Override
    public void onBidFailed(String reason, int winnerPrice) {
        // A loss notice goes out only if an ad object was created. It carries the winning price,
        // the constant 1 and the reason.
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + reason + StringDecryptor.decrypt("") + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, reason);
        }
    }
}
