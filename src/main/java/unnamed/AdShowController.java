/*
 * Drives one ad request through its loader chain and then shows the result. loadAd starts the
 * chain, and onLoadSuccess and onLoadFailed both lead into handleLoadResult. handleLoadResult sets
 * the shared adLoaded flag and notifies adListener. show2 reads that flag through getLoadedLoader
 * to show the succeeded loader's entity. When that loader is a cached or pooled one whose show was
 * already handed off, show2 swaps in another cached loader and runs again; otherwise it reports
 * failure to adListener, with an ErrorInfo for IAdListener2 in VAd position-id request mode.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * AdLoader show 流程控制
 */
public class AdShowController extends ActivityAdShower {

    /**
     * Set true by a successful load result and cleared by a failed one; show2 also clears it when
     * it gives up on the current loader, and getLoadedLoader returns null while it is false.
     */
    public boolean adLoaded;

    public AdShowController(AdRequestParams adRequestParams) {
        super(adRequestParams);

        // The request-mode part of the log prefix switches on isVAdPosIdRequestMode; the whole
        // prefix is built once here and reused by every log call.
        String idRequestModeStr = StringDecryptor.decrypt("");
        if (adParams.isVAdPosIdRequestMode()) {
            idRequestModeStr = StringDecryptor.decrypt("");
        }

        logPrefix = StringDecryptor.decrypt("") + adPosName + StringDecryptor.decrypt("") + adRequestParams.getName() + StringDecryptor.decrypt("")
                + adSourceName + StringDecryptor.decrypt("") + idRequestModeStr + StringDecryptor.decrypt("");
    }

    /**
     * loadAd reads loaderChain without a null check, so a chain must be set, as this factory does,
     * before loadAd runs.
     */
    public static AdShowController create(AdRequestParams adRequestParams, AdLoader adPageLoader) {
        final AdShowController controller = new AdShowController(adRequestParams);
        controller.setLoaderChain(adPageLoader);
        return controller;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public AdLoader getLoadedLoader() {
        // Both conditions are needed: a chain with a succeeded loader is ignored until
        // handleLoadResult has set adLoaded.
        if (adLoaded && loaderChain != null) {
            return loaderChain.getSucceedLoader();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(AdLoader adPageLoader) {
        LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + adPageLoader.getIndex() + StringDecryptor.decrypt("") + adPageLoader.getPositionId() + StringDecryptor.decrypt(""), logEnabled);
        handleLoadResult(adPageLoader);
    }

    @Override
    public void onLoadFailed(AdLoader adPageLoader) {
        LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + adPageLoader.getIndex() + StringDecryptor.decrypt("") + adPageLoader.getPositionId() + StringDecryptor.decrypt(""), logEnabled);
        // Failure takes the same path as success; handleLoadResult branches on
        // adPageLoader.loadSucceed, not on which callback was invoked.
        handleLoadResult(adPageLoader);
    }

    private void handleLoadResult(AdLoader adPageLoader) {

        // Results that arrive after destruction are dropped, leaving adLoaded and the listener
        // untouched.
        if (isDestroyed()) {
            return;
        }

        if (adPageLoader.loadSucceed) {
            try {
                // Set before notifying, so a listener that calls show2 from onAdLoaded already
                // finds the loader ready.
                adLoaded = true;

                LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + adPageLoader.getIndex() + StringDecryptor.decrypt("") + adPageLoader.getPositionId() + StringDecryptor.decrypt("") + adPageLoader.getPositionId(), logEnabled);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            } catch (Exception exception) {
                // If the listener throws, the exception is rethrown at once, and 6000 ms later a
                // failure statistic is recorded holding the exception class, its message and each
                // stack frame after a separator; errors while building that report are swallowed.
                ThreadUtils.postDelayed(()->{
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecryptor.decrypt(""));
                        sb.append(exception.getClass().getName());
                        sb.append(exception.getMessage());

                        for (StackTraceElement traceElement : exception.getStackTrace()) {
                            sb.append(StringDecryptor.decrypt(""));
                            sb.append(traceElement.toString());
                        }

                        adPageLoader.loadFailStat(sb.toString());
                    } catch (Exception e){

                    }
                }, 6000L);
                throw exception;
            }
        } else {
            // A failed result also clears any earlier success.
            adLoaded = false;
        }
    }

    @Override
    public void loadAd() {
        if (isDestroyed()) {
            return;
        }

        LogUtils.logi(logTag,
                logPrefix + StringDecryptor.decrypt("") + loaderChain.getPositionId());
        startLoad(loaderChain);
    }

    @Override
    public void show2(Activity activity, int showId) {
        // Null means no successful load yet or no succeeded loader in the chain; either way
        // adLoaded is cleared and onAdShowFailed is reported.
        AdLoader adLoader = getLoadedLoader();
        if (adLoader == null) {
            LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt(""), logEnabled);
            adLoaded = false;

            if (adListener != null) {

                adListener.onAdShowFailed();
            }
            return;
        }
        LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt(""), logEnabled);
        if (adLoaded) {
            LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt(""), logEnabled);
            //展示
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache())
                    && adLoader.isHasTransferShow()) {

                // A cached, VAd position-id or high-eCPM pool loader whose show was already handed
                // off is not shown again; the replacement lookup is told whether the current
                // loader came from the high-eCPM pool.
                LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + adLoader.getPositionId(), logEnabled);

                //如果当前缓存的广告无法展示，尝试展示下一个缓存的广告
                AdLoader nextLoader = findNextCachedLoader(adLoader.isHighEcpmPoolCache());
                if (nextLoader != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + nextLoader.getPositionId(), logEnabled);
                    removeLoader(adLoader);
                    setCurrentLoader(nextLoader);
                    // The used loader is removed and the replacement made current before running
                    // show2 again, so the new loader goes through the same checks.
                    this.show2(activity, showId);
                } else {
                    LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt(""), logEnabled);
                    adLoaded = false;
                    // In VAd position-id request mode an IAdListener2 gets an ErrorInfo with code
                    // 0 and the method returns early, skipping plain onAdShowFailed; other
                    // listeners fall through to it.
                    if (getAdParams() != null && getAdParams().isVAdPosIdRequestMode()) {
                        if (adListener != null && adListener instanceof IAdListener2) {

                            adLoader.showFailStat(StringDecryptor.decrypt(""));

                            IAdListener2 adListener2 = (IAdListener2) adListener;
                            adListener2.onAdShowFailed(new ErrorInfo(0, StringDecryptor.decrypt("")));
                            return;
                        }
                    }

                    adLoader.showFailStat(StringDecryptor.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            } else {
                // Normal path: the loader builds a show entity from context, params, entityParams
                // and the listener, and that entity shows in the given activity.
                adLoader.toEntity(context, getAdParams(), entityParams, adListener).show(activity, showId);
            }
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt(""), logEnabled);

            // In VAd mode the cache pool is tried for adPositionId; on a hit the current loader is
            // removed, the cached one is made current and marked loaded, and show2 runs again.
            if (getAdParams() != null && getAdParams().isVAdPosIdRequestMode()) {
                AdLoader loader = AdCachePool.getInstance().getCachedLoader(adPositionId);
                if (loader != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecryptor.decrypt("") + loader.getPositionId(), logEnabled);
                    //如果当前缓存的广告无法展示，尝试展示下一个缓存的广告
                    removeLoader(adLoader);
                    setCurrentLoader(loader);
                    adLoaded = true;
                    this.show2(activity, showId);
                    return;
                }
                if (adListener != null && adListener instanceof IAdListener2) {
                    IAdListener2 adListener2 = (IAdListener2) adListener;
                    adListener2.onAdShowFailed(new ErrorInfo(0, StringDecryptor.decrypt("")));
                    return;
                }
            }
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }

    }


}
