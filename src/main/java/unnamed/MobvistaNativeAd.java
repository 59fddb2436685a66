/*
 * Adapts an MBridge Campaign to the SDK's NativeAd, mapping campaign fields to title, description,
 * icon, image, source and button text. An instance is built with either a regular or a bidding
 * native handler. Whichever handler is non-null registers and unregisters click views, and the
 * container passed to doRegister is kept so unRegisterView detaches the same one. getAdvancedView
 * builds a media view with an AdChoice badge and forwards video clicks to notifyAdClick.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.mobvistacore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * mobvista原生模板广告
 */
public class MobvistaNativeAd extends NativeAd<Campaign> {

    /**
     * Replaces the context taken from the container; needed when the ad was built with a null
     * container, because getAdvancedView uses this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context context;
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidHandler;
    public ViewGroup registeredView;
    public MBMediaView mediaView;
    public ViewGroup adContainer;

    /**
     * Regular-handler variant; bidHandler stays null, so only nativeHandler registers views.
     */
    public MobvistaNativeAd(ViewGroup adContainer, Campaign campaign, MBNativeHandler nativeHandler, IAdListener listener) {
        super(campaign, listener);
        this.nativeHandler = nativeHandler;
        this.adContainer = adContainer;
        this.context = adContainer != null ? adContainer.getContext() : null;
    }

    /**
     * Bidding variant; nativeHandler stays null, so only bidHandler registers views.
     */
    public MobvistaNativeAd(ViewGroup adContainer, Campaign campaign, MBBidNativeHandler nativeHandler, IAdListener listener) {
        super(campaign, listener);
        this.bidHandler = nativeHandler;
        this.adContainer = adContainer;
        this.context = adContainer != null ? adContainer.getContext() : null;
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_module_mobvista_ad_tag;
    }

    @Override
    public View getAdvancedView() {
        // Needs a non-null context, taken from the container or set through setContext.
        FrameLayout frameLayout = new FrameLayout(context);

        MBMediaView mbMediaView = new MBMediaView(context);
        mbMediaView.setAllowScreenChange(false);
        mbMediaView.setProgressVisibility(true);
        mbMediaView.setVideoSoundOnOff(true);
        frameLayout.addView(mbMediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        MBAdChoice mbAdChoice = new MBAdChoice(context);
        // The badge is sized by the campaign's AdChoice width and height and placed in the
        // bottom-end corner, with 10-pixel margins in raw pixels, not dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                mNativeAdObj.getAdchoiceSizeWidth(),
                mNativeAdObj.getAdchoiceSizeHeight()
        );
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.bottomMargin = 10;
        layoutParams.setMarginEnd(10);
        frameLayout.addView(mbAdChoice, layoutParams);
        mbAdChoice.setCampaign(mNativeAdObj);
        mbMediaView.setNativeAd(mNativeAdObj);
        // Only the most recently built media view is kept; each call builds a new one.
        mediaView = mbMediaView;

        // 配置广告监听信息
        mediaView.setIsAllowFullScreen(false);
        mediaView.setAllowScreenChange(false);
        mediaView.setOnMediaViewListener(new OnMBMediaViewListener() {

            @Override
            public void onVideoAdClicked(Campaign campaign) {
                // Only video clicks are forwarded as ad clicks; the redirection and fullscreen
                // callbacks do nothing.
                notifyAdClick();
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {

            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onEnterFullscreen() {

            }

            @Override
            public void onExitFullscreen() {

            }

        });


        return frameLayout;
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getAdCall();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAppDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Always returns exactly one entry, even when the campaign has no image URL.
        List<String> list = new ArrayList<>();

        String imageUrl = mNativeAdObj.getImageUrl();
        list.add(imageUrl);
        return list;
    }

    @Override
    public String getSource() {
        // Falls back to the package name when the app name is empty or null.
        if (!TextUtils.isEmpty(mNativeAdObj.getAppName())) {
            return mNativeAdObj.getAppName();
        }
        return mNativeAdObj.getPackageName();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public boolean isIsApp() {
        // Counts the ad as an app whenever the campaign carries a package name.
        return !TextUtils.isEmpty(mNativeAdObj.getPackageName());
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Saved so unRegisterView can detach the same container later.
        registeredView = container;
        // Each constructor sets only one handler, so one of these two calls runs in practice.
        if (nativeHandler != null) {
            nativeHandler.registerView(container, clickViews, mNativeAdObj);
        }
        if (bidHandler != null) {
            bidHandler.registerView(container, clickViews, mNativeAdObj);
        }
    }

    @Override
    public void unRegisterView() {
        if (nativeHandler != null) {
            nativeHandler.unregisterView(registeredView, mNativeAdObj);
        }

        if (bidHandler != null) {
            bidHandler.unregisterView(registeredView, mNativeAdObj);
        }
    }
}
