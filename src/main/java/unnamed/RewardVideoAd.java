/*
 * Loads and shows a rewarded video through the MBridge SDK and turns its callbacks into
 * IAdListener events. doLoad builds one shared RewardVideoListener, then uses the plain handler
 * when bidId is empty or the bidding handler otherwise. doShow depends on doLoad having run: it
 * shows through whichever handler exists and does nothing if neither was created. destroy detaches
 * the listener from both handlers so that later SDK callbacks are no longer forwarded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class RewardVideoAd extends BidAdLoader {

    /**
     * doLoad sets this handler when bidId is empty and the bidding handler below when it is not.
     */
    public MBRewardVideoHandler rewardVideoHandler;
    public MBBidRewardVideoHandler bidRewardVideoHandler;

    public RewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String bidId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, bidId);
    }

    @Override
    public void doLoad() {
        LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + adType);

        RewardVideoListener listener = new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                // Ad data has arrived, so the load timeout is reset here; the ad is reported as
                // loaded only once the video itself is ready, in onVideoLoadSuccess.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + errorMsg);
                // Moves on to the next source before recording the failure statistic.
                loadNext();
                loadFailStat(errorMsg);
            }

            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                reportShowFailure(-1, errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The bid win is reported when the ad is shown, not when it loads.
                reportWin();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                if (adListener != null) {
                    // rewardInfo is read only when a listener exists. A fully watched video fires
                    // onStimulateSuccess and then onRewardFinish, a skipped one fires
                    // onSkippedVideo instead, and onAdClosed follows in both cases.
                    if (rewardInfo.isCompleteView()) {
                        LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                        LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                        adListener.onStimulateSuccess();
                        adListener.onRewardFinish();
                    } else {
                        LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                        adListener.onSkippedVideo();
                    }

                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                    adListener.onAdClosed();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {}

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };


        if (TextUtils.isEmpty(bidId)) {
            // Both branches apply the same mute, reward-plus and listener settings; only the load
            // call differs, and loadFromBid takes the bid token.
            rewardVideoHandler = new MBRewardVideoHandler(context, portionId, portionId2);
            rewardVideoHandler.playVideoMute(2);
            rewardVideoHandler.setRewardPlus(true);
            rewardVideoHandler.setRewardVideoListener(listener);
            rewardVideoHandler.load();
        } else {
            bidRewardVideoHandler = new MBBidRewardVideoHandler(context, portionId, portionId2);
            bidRewardVideoHandler.playVideoMute(2);
            bidRewardVideoHandler.setRewardPlus(true);
            bidRewardVideoHandler.setRewardVideoListener(listener);
            bidRewardVideoHandler.loadFromBid(bidId);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // 更新SDK弹窗所用的Activity
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));

        if (rewardVideoHandler != null) {
            // The reward extra data is URL-encoded with the single-argument URLEncoder.encode,
            // which uses the platform default charset, while the user id is passed unchanged.
            rewardVideoHandler.show(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }

        if (bidRewardVideoHandler != null) {
            bidRewardVideoHandler.showFromBid(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoHandler != null) {
            // Clearing the listener stops the handler from calling back into this destroyed loader
            // and its adListener.
            rewardVideoHandler.setRewardVideoListener(null);
        }
        if (bidRewardVideoHandler != null) {
            bidRewardVideoHandler.setRewardVideoListener(null);
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
