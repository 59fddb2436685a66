/*
 * Loads and shows one native feed ad through the MBridge SDK. doLoad builds the handler
 * properties, sizes the ad to the container or the screen, and creates a bidding handler when
 * bidId is set or a plain handler when it is not, attaching one shared listener. That listener
 * wraps the first returned campaign in a MobvistaNativeAd stored in nativeAdData and reports
 * success; an empty result or a load error records the failure and moves on with loadNext. doShow
 * only renders after nativeAdData is set, impressions report onAdShowed and reportWin, and destroy
 * releases whichever handler was created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 信息流API
 */
public class NativeFeedAdSource extends BidAdLoader {

    /**
     * doLoad assigns only one of these two handlers, depending on bidId, so destroy checks each
     * one for null.
     */
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;

    public NativeFeedAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String strategySource) {
        super(context, adSource, position, adListener, params, strategySource);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (nativeHandler != null) {
            this.nativeHandler.release();
        }

        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
    }


    @Override
    public void doShow(Activity activity) {
        // Nothing happens until a load has produced nativeAdData.
        if (nativeAdData != null) {

            // The SDK is given a weak reference, so holding it does not keep the activity from
            // being collected.
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));

            ((MobvistaNativeAd) nativeAdData).setContext(activity);
            renderNativeView();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void doLoad() {
        // Starts from the SDK's property map for the two position ids, then adds three entries
        // under decoded keys.
        final Map<String, Object> properties = MBNativeHandler.getNativeProperties(portionId, portionId2);
        properties.put(StringDecoder.decode(""), 1);
        // Uses the container's width when params and a container exist; a missing or not yet
        // laid-out container gives 0, which falls back to the screen width.
        int width = params != null && params.getBannerContainer() != null ? params.getBannerContainer().getWidth() : 0;

        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }
        properties.put(StringDecoder.decode(""), width);
        properties.put(StringDecoder.decode(""), true);

        // One listener serves both the plain and the bidding handler.
        NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int templateType) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first campaign is used; a null or empty list is treated as a failed
                // load.
                if (campaigns != null && campaigns.size() > 0) {
                    Campaign campaign = campaigns.get(0);
                    ViewGroup bannerContainer = params != null ? params.getBannerContainer() : null;
                    // The ad wraps the plain handler when one exists and otherwise the bidding
                    // handler.
                    if (nativeHandler != null) {
                        nativeAdData = new MobvistaNativeAd(bannerContainer, campaign, nativeHandler, adListener);
                    } else {
                        nativeAdData = new MobvistaNativeAd(bannerContainer, campaign, bidNativeHandler, adListener);
                    }
                    if (adListener != null) adListener.onAdLoaded();
                } else {
                    // The failure is recorded before the next source is tried.
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                }
            }

            @Override
            public void onAdLoadError(String message) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + message);
                loadFailStat(message);
                loadNext();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            // Showing is reported at impression time rather than in doShow, and the win is
            // reported here too.
            @Override
            public void onLoggingImpression(int i) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                reportWin();
            }

            @Override
            public void onAdClick(Campaign campaign) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };
        // An empty or null bidId selects the plain load; any other value loads that bid.
        if (TextUtils.isEmpty(bidId)) {
            nativeHandler = new MBNativeHandler(properties, context);
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        } else {
            bidNativeHandler = new MBBidNativeHandler(properties, context);
            bidNativeHandler.setAdListener(nativeAdListener);
            bidNativeHandler.bidLoad(bidId);
        }
    }
}
