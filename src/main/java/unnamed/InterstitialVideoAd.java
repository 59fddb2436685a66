/*
 * Loads and shows an interstitial video ad through the MBridge SDK. It uses a plain handler or a
 * bid-based handler, depending on whether a bid id was supplied. doLoad builds one listener that
 * both handlers share. That listener passes SDK events on to adListener and to the base loader's
 * timeout, fallback, failure and win reporting. doShow has to come after doLoad, because it only
 * acts on a handler field that doLoad has filled and that reports ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class InterstitialVideoAd extends BidAdLoader {

    /**
     * 插屏广告对象
     */
    public MBInterstitialVideoHandler interstitialVideoHandler;
    /**
     * Each doLoad call creates only one of these two handlers, chosen by whether bidId is empty.
     */
    public MBBidInterstitialVideoHandler bidInterstitialVideoHandler;

    public InterstitialVideoAd(Context context, AdSource platform, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String bidId) {
        super(context, platform, positionConfigItem, adListener, adWorkerParams, bidId);
    }

    @Override
    public void doShow(Activity activity) {
        // The activity goes to the SDK wrapped in a WeakReference, so the SDK's reference alone
        // does not keep the activity from being collected.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
        // Each handler is checked on its own. One that is null or not ready yet is skipped, so
        // calling show before loading finishes does nothing and raises no callback.
        if (interstitialVideoHandler != null && interstitialVideoHandler.isReady()) {
            interstitialVideoHandler.show();
        }
        if (bidInterstitialVideoHandler != null && bidInterstitialVideoHandler.isBidReady()) {
            bidInterstitialVideoHandler.showFromBid();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void doLoad() {
        InterstitialVideoListener interstitialVideoListener = new InterstitialVideoListener() {
            /**
             *  视频广告加载成功回调
             */
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                // At this point the SDK reports the ad as loaded, so the load timeout is reset.
                // adListener.onAdLoaded is held back until onVideoLoadSuccess reports that the
                // video resource is ready.
                resetLoadAdTimeOutHandler();
            }

            /**
             * 广告展示失败回调
             */
            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                // The SDK supplies only a message here, so the failure is reported with a fixed
                // code of -1.
                reportShowFailure(-1, errorMsg);
            }

            /**
             *  视频广告打开后可见回调
             */
            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // reportWin runs on every impression the SDK reports, after adListener has been
                // told the ad was shown.
                reportWin();
            }

            /**
             * 广告此次展示的所有视频部分播放完成回调
             */
            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                // Watching the video to the end counts as earning the reward. Video-finish,
                // reward-success and reward-finish are sent in that order.
                if (adListener != null) {
                    adListener.onVideoFinish();
                    adListener.onStimulateSuccess();
                    adListener.onRewardFinish();
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                // onRewardFinish is sent again before onAdClosed. A listener that saw the video
                // complete therefore gets it twice and must cope with the repeat.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            /**
             *  广告关闭回调
             */
            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // This close variant only logs the completion flag and reward alert status. No
                // listener event is raised from it.
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get("") + rewardInfo.isCompleteView() + LockScreenConstants.get("") + rewardInfo.getRewardAlertStatus());
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 广告加载失败回调
             */
            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get("") + errorMsg);
                // loadNext starts the next source first, and loadFailStat then records the error
                // message.
                loadNext();
                loadFailStat(errorMsg);
            }

            /**
             * 视频资源加载成功回调
             */
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, LockScreenConstants.get(""));
                if (adListener != null) {
                    // This is the only place onAdLoaded is raised, once the video resource itself
                    // is ready.
                    adListener.onAdLoaded();
                }
            }

            /**
             * 无需处理
             */
            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }
        };
        // TextUtils.isEmpty treats both null and "" as no bid, which selects the plain handler.
        // Otherwise the bid handler loads the ad from that bid. Both handlers get portionId and
        // portionId2 and the same listener.
        if (TextUtils.isEmpty(bidId)) {
            interstitialVideoHandler = new MBInterstitialVideoHandler(context, portionId, portionId2);
            interstitialVideoHandler.setInterstitialVideoListener(interstitialVideoListener);
            // The listener is attached before load is called, so the load callbacks have somewhere
            // to go.
            interstitialVideoHandler.load();
        } else {
            bidInterstitialVideoHandler = new MBBidInterstitialVideoHandler(context, portionId, portionId2);
            bidInterstitialVideoHandler.setInterstitialVideoListener(interstitialVideoListener);
            bidInterstitialVideoHandler.loadFromBid(bidId);
        }
    }

    @Override
    public boolean isVideo() {
        // Always true, because both handler kinds serve video ads.
        return true;
    }

}
