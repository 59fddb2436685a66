/*
 * Loads a Tencent splash ad with fetchAdOnly and shows it later in the banner container, taking
 * part in price bidding through the loader base. startRequest builds one listener that drives all
 * later state: onADLoaded applies the ECPM and sets adLoaded, and adLoaded decides whether a later
 * onNoAD counts as a show failure or a load failure. doShow goes through showSplashAd, which
 * checks the container and activity before showing. A won bid is reported to the SDK when the ad
 * appears, and a lost bid through onBidFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TencentSplashAd extends AbstractBiddingLoader {

    /**
     * Created in startRequest before the fetch, so the listener callbacks can use it.
     */
    public SplashAD splashAd;
    /**
     * Set on a successful load; it turns a later onNoAD into a show failure instead of a load
     * failure.
     */
    public boolean adLoaded;
    /**
     * Makes sure onVideoFinish is reported only once per ad.
     */
    public boolean videoFinished;

    public TencentSplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, adSource, positionConfigItem, adListener, params, posId);
    }

    @Override
    public void doShow(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public void startRequest() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = "";
                // Defaults used when the SDK passes no error: an empty message and code 500.
                int errorCode = 500;
                if (adError != null) {
                    msg = adError.getErrorMsg();
                    errorCode = adError.getErrorCode();
                }
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg);
                loadSucceed = false;
                // After a load, no ad means showing failed; before it, the request failed and the
                // next source is tried.
                if (adLoaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(errorCode + StringDecoder.decode("") + msg);
                } else {
                    sendImpressionTrack("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode("") + msg);
                    loadNext();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A win notification is sent only when this loader won the bid, with the winning
                // price.
                if (isBiddingWon && splashAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winPriceCents);
                    splashAd.sendWinNotification(winPriceCents);
                    sendClickTrack(winPriceCents);
                }
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Fires once as the countdown reaches 900 ms: ticks of 1200, 800 and 300 report
                // the finish at 800 only.
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + millisUntilFinished);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(long l) {
                // The price is applied before adLoaded is set and the load is reported, so
                // listeners see the current price.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        // A bid price text, when present, is passed to the longer constructor; otherwise the plain
        // one is used, both with 5000 as the timeout argument.
        if (TextUtils.isEmpty(bidPriceText)) {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, null, null, bidPriceText);
        }
        // Only fetches; the ad is put on screen later by showAd in showSplashAd.
        splashAd.fetchAdOnly();
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Walks private fields of the SDK objects reflectively to reach the ad info.
        Field firstField = splashAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        // Each step of the chain throws if a field or method is absent, and the exception reaches
        // the caller.
        firstField.setAccessible(true);
        Object firstValue = firstField.get(splashAd);

        Field secondField = firstValue.getClass().getDeclaredField(StringDecoder.decode(""));
        secondField.setAccessible(true);
        Object secondValue = secondField.get(firstValue);

        Field thirdField = secondValue.getClass().getDeclaredField(StringDecoder.decode(""));
        thirdField.setAccessible(true);
        Object thirdValue = thirdField.get(secondValue);

        Field fourthField = thirdValue.getClass().getDeclaredField(StringDecoder.decode(""));
        fourthField.setAccessible(true);
        Object fourthValue = fourthField.get(thirdValue);

        // The getter is looked up on the superclass of the last object and called with no
        // arguments.
        Method infoGetter = fourthValue.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) infoGetter.invoke(fourthValue);
    }

    @Override
    public void onBidFailed(String winAdNetworkId, int winPriceCents) {
        // A loss notification is sent only when an ad object exists, carrying the winner's price
        // and network id.
        if (splashAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winAdNetworkId + StringDecoder.decode("") + winPriceCents);
            splashAd.sendLossNotification(winPriceCents, 1, winAdNetworkId);
        }
    }

    private void showSplashAd(Activity activity) {
        // Showing needs params, an attached banner container and an activity that is not
        // finishing.
        boolean canShow = params != null && params.getBannerContainer() != null && activity != null && !activity.isFinishing();
        if (canShow && params.getBannerContainer().isAttachedToWindow()) {
            canShow = true;
        } else {
            canShow = false;
        }
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + canShow);
        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils.loge(null, StringDecoder.decode(""));
            // When the ad cannot be shown, the load is marked unsuccessful and the next source is
            // tried.
            loadSucceed = false;
            loadNext();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true, since onADLoaded applies a price from the ad's ECPM.
        return true;
    }

}
