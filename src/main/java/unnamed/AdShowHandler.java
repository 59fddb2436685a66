/*
 * Shows an ad by trying three sources in turn: a show delegate, then the current AdLoader turned
 * into an entity, then a fallback app ad entity. If none exists it clears the showing flag and
 * reports a show failure to the listener. Cache-type loaders whose ad was already shown elsewhere
 * are swapped for the next loader from the cache pool, and show runs again on it. Shared state
 * such as the delegate, the flag, the listener and the current loader comes from AdShowBase.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * <p>
 * 广告展示处理类
 */
public class AdShowHandler extends AdShowBase {

    public AdShowHandler(AdRequestParams params) {
        super(params);
        // The prefix is built once here from the scene ad id, position id and ad type, so each log
        // line in show carries them.
        logPrefix = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + params.getPositionId()
                + StringDecoder.decode("") + adType + StringDecoder.decode("");
    }

    @Override
    public void show(Activity activity, int is_default_ad) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
        // A delegate takes over the whole call, so none of the loader or fallback logic below
        // runs.
        if (showDelegate != null) {
            showDelegate.show(activity, is_default_ad);
        } else {
            final AdLoader loadEntity = getShowLoader();

            if (loadEntity != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                // Only loaders drawn from a cache or pool are checked for a transfer; other
                // loaders are shown directly.
                if (loadEntity.isCache() || loadEntity.isVADPosIdRequest() || loadEntity.isHighEcpmPoolCache()) {
                    //缓存类广告已被转移展示时，换用下一个可用的AdLoader
                    if (loadEntity.isHasTransferShow()) {
                        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loadEntity.getPositionId());
                        // The flag picks the pool to draw from, so a high-eCPM pool loader is
                        // replaced from that same pool.
                        AdLoader cacheEntity = pollCachedLoader(loadEntity.isHighEcpmPoolCache());
                        if (cacheEntity != null) {
                            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + cacheEntity.getPositionId());
                            // The used loader is recycled and the new one set before recursing,
                            // because the recursive call reads the loader through getShowLoader.
                            // The recursion repeats while each polled loader is also transferred
                            // and ends when the pool returns null.
                            recycleLoader(loadEntity);
                            setShowLoader(cacheEntity);
                            show(activity, is_default_ad);
                        } else {
                            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                            showing = false;
                            loadEntity.showFailStat(StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }
                        // Returning here keeps the transferred loader from being shown by the
                        // entity call below.
                        return;
                    }
                }
                // A fresh entity is built on each call from the worker params, entity listener,
                // options and ad listener.
                loadEntity.toEntity(workerParams, getEntityListener(), entityOptions, adListener).show(activity, is_default_ad);
            } else if (appAdEntity != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                appAdEntity.show(activity, is_default_ad);
            } else {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                showing = false;
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }
        }
    }
}
