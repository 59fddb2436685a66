/*
 * Stand-in for the maker's ad SDK banner loader (not here): a banner AdWorker shown in the
 * params' banner container. Like every worker of this build it finds no ad.
 */
package adloader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class BannerAdWorker extends AdWorker {
    public BannerAdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(context, request, params, listener);
    }
}
