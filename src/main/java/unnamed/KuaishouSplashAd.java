/*
 * Loads a Kuaishou splash-screen ad through KsAdSDK and shows it by putting the ad's fragment into
 * the banner container of an AppCompatActivity. loadAfterInit starts the request; on success the
 * callback builds the fragment, keeps the ad, records its price and reports onAdLoaded, while an
 * error or null ad moves on with loadNext and records a load failure. doShow only has an effect
 * after a successful load, because it returns while fragment is null. When the ad is skipped or
 * ends, the listener reports a close and removes the fragment from the activity that doShow
 * remembered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.kuaishoucore.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class KuaishouSplashAd extends BaseVideoLoader {

    /**
     * Set only after the fragment has been built in onSplashScreenAdLoad; doShow reads it for the
     * bid price and getAdvertisersInformation reads it reflectively.
     */
    public KsSplashScreenAd splashScreenAd;
    /**
     * Null means there is nothing to show, so doShow and removeFragment do nothing.
     */
    public Fragment fragment;

    /**
     * Held weakly so the remembered activity can still be collected; removeFragment uses it to
     * reach the fragment manager.
     */
    public WeakReference<Activity> activityRef;

    public KuaishouSplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, doShow and removeFragment become no-ops until a new load sets the fragment
        // again.
        fragment = null;
    }

    @Override
    public void doShow(Activity activity) {
        // A destroyed activity cannot take a fragment transaction, so showing stops here.
        if (fragment == null || activity == null || activity.isDestroyed()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        if (activity instanceof AppCompatActivity) {
            // Passes the price back in the SDK's scale: a price of 15.0 becomes a bid of 1500.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0 && splashScreenAd != null) {
                splashScreenAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            int id = params.getBannerContainer().getId();
            // A replace transaction needs a container id, so a container without one gets the
            // fixed splash resource id first.
            if (id == -1) {
                id = R.id.sceneadsdk_kuaishou_splash_id;
                params.getBannerContainer().setId(id);
            }
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
        }
    }

    private void removeFragment() {
        // The fragment is only removed when it exists and the remembered activity is still alive
        // and not destroyed.
        if (fragment != null && activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            if (activity instanceof AppCompatActivity && !activity.isDestroyed()) {
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object; if the field is absent, getDeclaredField
        // throws and the exception goes to the caller.
        Field declaredField = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);

        AdTemplate adTemplate = (AdTemplate) declaredField.get(splashScreenAd);
        // Returns the first AdInfo, or null when there is no template or its list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public void loadAfterInit() {
        // Each failure path calls loadNext so the next ad source is tried.
        KsAdSDK.getLoadManager().loadSplashScreenAd(getKsScene(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + ksSplashScreenAd);
                // A null ad counts as a load failure, the same as onError.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // The listener's callbacks relay the ad's lifecycle to adListener.
                fragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Skip and normal end are both reported as a close, and each removes
                            // the fragment.
                            adListener.onAdClosed();
                        }
                        removeFragment();
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        removeFragment();
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        // A show error is only logged; no close is reported and the fragment stays
                        // in place.
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // The ad is kept only after its fragment exists, so fragment and splashScreenAd
                // are set together.
                splashScreenAd = ksSplashScreenAd;
                if (splashScreenAd.getECPM() > 0) {
                    // The SDK price is divided by 100, so an ECPM of 1500 becomes 15.0; a price of
                    // zero or below leaves the current price unchanged.
                    setCurADSourceEcpmPrice(splashScreenAd.getECPM() / 100.0);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true, since the load callback records a price from the ad's ECPM.
        return true;
    }
}
