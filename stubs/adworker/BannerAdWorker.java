/*
 * Stand-in for the maker's ad SDK native-banner worker (not here): loads a native ad whose data
 * the screen lays out itself. Like every worker of this build it finds no ad.
 */
package adworker;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import adlistener.BannerAdListener;

public class BannerAdWorker extends AdWorker {
    public BannerAdWorker(Context context, SceneAdRequest request, AdWorkerParams params, BannerAdListener listener) {
        super(context, request, params, listener);
    }

    public NativeAd<?> getNativeAd() {
        return getNativeADData();
    }
}
