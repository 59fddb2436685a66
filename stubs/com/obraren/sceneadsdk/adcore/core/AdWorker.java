/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not here). An AdWorker loads and shows
 * one ad for a position. This build has no ad network: load() reports onAdFailed on the main
 * thread, as the SDK's callbacks arrive there, and show() of an ad that never loaded reports
 * onAdShowFailed. A shown or clicked ad would be reported through SceneAdSdk.uploadAdEvent; none is.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {
    public static final String NO_AD = "no ad: this build has no ad network";

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdFailed(NO_AD + " (position " + request.getAdProductId() + ")");
            }
        });
    }

    public void show(Activity activity) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        });
    }

    /** The loaded native ad's data; null, as no ad loads. */
    public NativeAd<?> getNativeADData() {
        return null;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
