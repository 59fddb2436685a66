/*
 * Loads one splash ad through TTAdNative and shows it in the banner container supplied by the
 * worker parameters. loadAfterInit builds an AdSlot and requests the ad. On success it stores the
 * ad in splashAd, notifies adListener and registers click, show, skip and time-over callbacks. On
 * error or timeout it moves on to loadNext. doShow then attaches the loaded view. When useIcon is
 * set, the click-eye setup adds a SplashClickEyeHolder and the ClickEyeManager singleton, and
 * these share state through the singleton's showing flag, which the holder sets and reset clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告
 */

public class SplashAdWorker extends BaseAdWorker {

    /**  穿山甲广告实体 */
    public TTSplashAd splashAd;
    /**  开屏点睛监听 */
    public SplashClickEyeHolder clickEyeHolder;
    /**  是否使用开屏点睛 */
    public boolean useIcon;
    /**  开屏点睛管理 */
    public ClickEyeManager clickEyeManager;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, adSource, item, adListener, params, posId);
        // The icon flag is read from the position item once, here; later changes to the item do
        // not reach this worker.
        this.useIcon = item.isUseIcon();
    }


    @Override
    public void doShow(Activity activity) {

        // Before a load succeeds, splashAd is null and doShow does nothing.
        if (splashAd != null) {
            // A view with an existing parent cannot be added to another ViewGroup. Android throws
            // in that case, so this check makes repeated doShow calls harmless.
            if (splashAd.getSplashView().getParent() == null) {
                // 将广告渲染的View添加到容器里
                if (params != null && params.getBannerContainer() != null) {
                    params.getBannerContainer().addView(splashAd.getSplashView());
                }
            }
        }
    }

    @Override
    public void loadAfterInit() {
        // The request is built in one of two ways: a custom slot when the click-eye mode is on, or
        // the base worker's default slot otherwise.
        AdSlot adSlot;

        if (useIcon) {// 使用开屏点睛
            // It starts from 1080x1920 and keeps that size only when there is no banner container.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                // 作用就是 穿山甲根据你给定的图片尺寸，返回给你最合适的图片
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that has not been laid out yet reports 0 for width and height. In
                // that case the app screen size is used; for example, a 0x0 container on a
                // 1080x2340 screen requests 1080x2340.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            adSlot = builder.build();

        } else {// 默认的AdSlot
            adSlot = getDefaultAdSlot();
        }

        // The last argument, 5000, is the timeout passed to the SDK; when it expires, onTimeout
        // runs instead of onSplashAdLoad.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failure first hands over to the next source and only then records the failure
                // statistic, so the fallback starts even if the statistic call throws.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // splashAd must be set before any other step, because doShow, getRawAd and
                // getAdvertisersInformation all read this field.
                splashAd = ad;

                //设置媒体信息
                handleMediaExtraInfo(splashAd.getMediaExtraInfo());

                // Click-eye setup runs before onAdLoaded, so the holder and manager already exist
                // when the listener reacts to the load.
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));
                    setupClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                }

                //通知加载完成
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // 监听下载
                splashAd.setDownloadListener(new AppInstallListener(SplashAdWorker.this));

                //注册穿山甲广告监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // Clicking removes any floating click-eye view and clears the reference,
                        // so that later callbacks do not try to remove it again.
                        if (clickEyeHolder != null && clickEyeHolder.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeHolder.clickEyeView);
                            clickEyeHolder.clickEyeView = null;
                        }

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        //检查是否支持开屏点睛
                        checkClickEyeSupport();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        //检查是否支持开屏点睛
                        checkClickEyeSupport();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });

            }
        }, 5000);
    }

    /**
     * 检查是否支持开屏点睛
     */
    private void checkClickEyeSupport() {
        // The check only runs in click-eye mode. In debug builds an unsupported result is also
        // shown as a Toast, which uses the worker context.
        if (useIcon) {
            boolean splashClickEye = TTSplashUtil.isSupportSplashClickEye();
            final String msg = StringDecoder.decode("") + splashClickEye;
            LogUtils.logw(null, msg);
            if (SceneAdSdk.isDebug() && !splashClickEye) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 获取穿山甲广告的对象
     */
    @Override
    public Object getRawAd() {
        return splashAd;
    }


    /**
     * 获取穿山甲广告的对象的广告信息
     */
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's runtime class by reflection, then calls a declared
        // no-argument method on that field's value and casts the result to JSONObject. If the ad
        // is not loaded, or the field or method is missing, an exception is thrown to the caller.
        Field adxFiled = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adxFiled.setAccessible(true);
        Object adx = adxFiled.get(splashAd);
        Method toJsonObjectMethod = adx.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) toJsonObjectMethod.invoke(adx);
    }


    /**
     * 可点击开屏注册
     */
    private void setupClickEye(TTSplashAd ad, View adView) {

        // Both the ad and its view are required; the caller passes splashAd and its splash view.
        if (ad == null || adView == null) {
            return;
        }

        // The holder needs an Activity for its content view and the manager needs the window's
        // decor view, so a non-Activity context leaves click-eye switched off and only logs an
        // error.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            //注册穿山甲广告监听
            clickEyeHolder = new SplashClickEyeHolder(activity, ad, this.params.getBannerContainer(), params.isShouldShowTTSplashAnim());
            ad.setSplashClickEyeListener(clickEyeHolder);

            clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.attach(ad, adView, activity.getWindow().getDecorView());
        } else {
            //上下文不是Activity
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
        }
    }


    /**
     * Receives the SDK's click-eye callbacks and plays the transition into the activity's content
     * view through ClickEyeManager.
     */
    public static class SplashClickEyeHolder implements ISplashClickEyeListener {

        public SoftReference<Activity> activityRef;

        public TTSplashAd splashAd;

        public View container;

        public View clickEyeView;

        public boolean shouldShowAnim;

        public SplashClickEyeHolder(Activity activity, TTSplashAd ad, View container, boolean shouldShowAnim) {
            // A SoftReference lets the activity be reclaimed even while the SDK still holds this
            // listener; every use checks get() for null.
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // The SDK's support answer is stored in the shared manager, where
            // onSplashClickEyeAnimationFinish reads it back. The method always returns false to
            // the SDK.
            ClickEyeManager.getInstance().setShowing(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {

            if (shouldShowAnim) {
                startClickEyeAnimation();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            boolean isShowing = clickEyeManager.isShowing();
            // The floating view is removed only if the animation was enabled and the manager still
            // reports showing. The manager is reset every time, so the next splash starts clean.
            if (shouldShowAnim && isShowing) {
                LogUtils.logi(null, StringDecoder.decode(""));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            clickEyeManager.reset();
        }

        private void startClickEyeAnimation() {
            if (activityRef.get() == null || splashAd == null) {
                return;
            }

            if (container == null) {
                return;
            }

            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();

            // The activity's content view is passed both as the second and the third argument to
            // startAnimation.
            ViewGroup content = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            clickEyeView = clickEyeManager.startAnimation(container, content, content, new ClickEyeManager.ClickEyeCallback() {
                @Override
                public void onStart(int status) {
                }

                @Override
                public void onEnd() {
                    if (splashAd != null) {
                        // When the animation ends, the SDK is told that the click-eye transition
                        // has finished.
                        splashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }
    }
}
