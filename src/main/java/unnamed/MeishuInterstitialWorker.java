/*
 * Loads and shows an interstitial ad through the SDK's InterstitialAdLoader as one source in the
 * base worker's ad flow. loadAfterInit builds a listener that relays SDK callbacks to adListener.
 * onAdReady stores the ad and its price before reporting it as loaded. An SDK error first records
 * its code and message in onAdPlatformError, and then onAdError moves on to the next source and
 * reports the failure with those values. doShow waits 500 ms before showing the stored ad, or
 * reports a show failure if none has arrived. destroy releases the loader after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class MeishuInterstitialWorker extends BaseAdWorker {


    /**
     * Kept in a field so onAdReady can read its eCPM and destroy can release it.
     */
    public InterstitialAdLoader loader;

    /**
     * Stays null until onAdReady runs, so showing before that reports a failure.
     */
    public InterstitialAd interstitialAd;

    public MeishuInterstitialWorker(Context context, final AdSource adSource, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String sceneAdPath) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, sceneAdPath);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAfterInit() {
        // If the base worker reports it is not ready, no loader is created and no callback will
        // follow.
        if(!isReadyToLoad()){
            return;
        }

        InterstitialAdListener interactionAdListener = new InterstitialAdListener(){
            @Override
            public void onAdReady(InterstitialAd interstitialAd) {
                // The ad is stored before onAdLoaded is reported, so a show triggered by that
                // callback finds it.
                MeishuInterstitialWorker.this.interstitialAd = interstitialAd;
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });

                // A null or empty eCPM is treated as "0.0", which skips the price update below.
                String ecpmStr = TextUtils.isEmpty(loader.eCPM()) ? "0.0" : loader.eCPM();
                Double ecpm = Double.valueOf(ecpmStr);
                if (ecpm > 0) {
                    // The price is stored as the eCPM divided by 100, so a reported "1250" is
                    // stored as 12.5. Zero or negative values leave the current price untouched.
                    setCurADSourceEcpmPrice(ecpm / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Code and message are saved in the base worker's fields, where onAdError reads
                // them when building its failure report.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdError() {
                // The next source is requested before the failure is reported. If
                // onAdPlatformError did not run first, the report uses whatever error code and
                // message the fields held before.
                loadNext();
                loadFailStat(errorCode, String.format("美数插屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                // Render failures are passed to the base show-failure path with the SDK's code and
                // message.
                onShowFailed(code, msg);
            }


           @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
               // nothing;
            }
        };

        // activity and positionId come from the base worker. loadAd starts the request, and
        // results arrive through the listener above.
        loader = new InterstitialAdLoader(activity, positionId, interactionAdListener);
        loader.loadAd();
    }


    @Override
    public void doShow(Activity activity) {
        // The show call runs 500 ms later through ThreadUtils.runDelayed, not immediately on the
        // caller's stack.
        ThreadUtils.runDelayed(() -> showInterstitial(activity), 500L);
    }

    private void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        } else {
            // With no ready ad, the failure is reported with code -1.
            onShowFailed(-1, "插屏展示失败");
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. The loader is then destroyed only if loadAfterInit created one.
        super.destroy();
        if (loader != null) {
            loader.destroy();
        }
    }
}
