/*
 * Wraps a RewardVideoAD in a loader that can take part in bidding. startRequest builds a listener,
 * creates the ad and calls loadAD. The listener's callbacks turn SDK events into calls on
 * adListener. The first onADLoad records the eCPM and marks the load as succeeded. Errors before
 * that lead to loadNext, and errors after it count as show failures. doShow plays the ad at most
 * once, guarded by the shown flag and the SDK's own hasShown, and bidding results go back to the
 * SDK through sendWinNotification on show and sendLossNotification in onBidFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优量汇激励视频广告
 */
public class GdtRewardVideoAd extends AbstractBiddingLoader {

    /**
     * Created by startRequest and null until then. Before that, doShow and onBidFailed do nothing,
     * and getAdvertisersInformation throws.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad. Later onADLoad calls return early, and onError uses this flag to
     * tell a load failure from a playback failure.
     */
    public boolean loaded = false;
    /**
     * Set just before showAD, so a second doShow only logs a warning; isShow also reads it.
     */
    public boolean shown = false;

    public GdtRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        // A repeated show request stops here instead of calling showAD a second time.
        if (shown) {
            LogUtils.logw(null, StringDecryptor.decrypt(""));
            return;
        }

        if (rewardVideoAd != null) {
            // The SDK's hasShown catches a show that did not go through this flag; in that case
            // only a warning is logged and shown stays unchanged.
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, StringDecryptor.decrypt(""));
            }
        }
    }

    @Override
    public boolean isShow() {
        // Counts as shown if either the local flag or the SDK says so. With no ad created and no
        // doShow call yet, it returns false.
        if (!shown && (rewardVideoAd == null || !rewardVideoAd.hasShown())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBidFailed(String reason, int winnerPrice) {
        if (rewardVideoAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") +
                positionId + StringDecryptor.decrypt("") + reason + StringDecryptor.decrypt("") + winnerPrice);
            // Passes the winning price and the reason to the SDK along with a fixed 1; when no ad
            // has been created, nothing is sent.
            rewardVideoAd.sendLossNotification(winnerPrice, 1, reason);
        }
    }



    @Override
    public void startRequest() {
        // The anonymous listener reads this loader's fields when each callback arrives, so it sees
        // the loaded, biddingEnabled and winPriceCents values current at that moment.
        RewardVideoADListener gdtListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringDecryptor.decrypt(""));

                if (GdtRewardVideoAd.this.adListener != null) {
                    GdtRewardVideoAd.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt(""));

                if (GdtRewardVideoAd.this.adListener != null) {
                    // On close, onRewardFinish is reported before onAdClosed, whether or not
                    // onReward fired earlier.
                    GdtRewardVideoAd.this.adListener.onRewardFinish();
                    GdtRewardVideoAd.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt("") + sceneAdId +
                    StringDecryptor.decrypt("") + positionId);

            }

            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("") + positionId);
                // 只处理首次加载回调
                if (loaded) {
                    return;
                }

                // loaded is set before any other work, so every later onADLoad returns at the
                // guard above.
                loaded = true;
                // Price and level are taken from the loaded ad; loadSucceed becomes true only
                // after they are applied, and listeners hear onAdLoaded last.
                GdtRewardVideoAd.this.applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt("") + sceneAdId +
                    StringDecryptor.decrypt("") + positionId);
                // Win notification and click tracking run only for bidding loads that have an ad
                // object, at the moment the ad is shown, both using winPriceCents.
                if (biddingEnabled) {
                    if (rewardVideoAd != null) {
                        LogUtils.logd(AD_LOG_TAG,StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + winPriceCents);
                        rewardVideoAd.sendWinNotification(winPriceCents);
                        sendClickTrack(winPriceCents);
                    }
                }

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt("") + sceneAdId +
                    StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + (adError != null ? adError.getErrorMsg() : ""));
                // A null error is only logged and changes no state.
                if (adError != null) {
                    if (loaded) {
                        // 视频已加载成功后出错，视为播放失败
                        showFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());

                        // 播放出错
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        // For a failure before load: an impression track with empty text, 0 and 3
                        // is sent, then the failure is recorded, then loadNext is called.
                        sendImpressionTrack("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt(""));

                // The value read from the map is only logged; the reward itself is signalled
                // through onStimulateSuccess.
                Object toastString = map.get(StringDecryptor.decrypt(""));
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + toastString);

                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };

        // application, positionId and bidPriceText come from the base loader. The ad must be
        // assigned before loadAD, because the callbacks read rewardVideoAd.
        this.rewardVideoAd = createRewardVideoAd(application, this.positionId, gdtListener, bidPriceText);
        this.rewardVideoAd.loadAD();
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Walks three levels of private fields, starting two superclasses above the ad's runtime
        // class, then invokes a method declared on the data object's superclass to get the JSON. A
        // missing field or method surfaces as a thrown exception, and a null rewardVideoAd throws
        // at once.
        Field outerField = rewardVideoAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecryptor.decrypt(""));
        outerField.setAccessible(true);
        Object outerObj = outerField.get(rewardVideoAd);
        Field innerField = outerObj.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        innerField.setAccessible(true);
        Object innerObj = innerField.get(outerObj);
        Field dataField = innerObj.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        dataField.setAccessible(true);
        Object dataObj = dataField.get(innerObj);
        Method jsonMethod = dataObj.getClass().getSuperclass().getDeclaredMethod(StringDecryptor.decrypt(""));
        return (JSONObject) jsonMethod.invoke(dataObj);
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
