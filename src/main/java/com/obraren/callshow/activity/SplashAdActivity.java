/*
 * Shows a banner ad in the layout's ad container, then finishes the screen once the ad flow ends.
 * initData finds the container, builds the worker with it and starts loading, then reports the
 * intent's "startSource" extra. The listener shows the ad once it has loaded. A load failure,
 * close, show failure, video finish or skip destroys the worker and finishes. onDestroy also
 * destroys the worker, which covers exits that bypass those callbacks.
 */
package com.obraren.callshow.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obraren.callshow.R;
import com.obraren.callshow.base.base.BaseActivity;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AnalyticsTracker;

import adloader.BannerAdWorker;

import statusbar.StatusBarUtil;

public class SplashAdActivity extends BaseActivity {
    public ViewGroup bannerContainer;
    public BannerAdWorker adWorker;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, false);
        // Must run before loadSplashAd, because the params take the container from this field; in
        // the other order the worker would be built with a null container.
        initAdContainer();
        loadSplashAd();
        reportStartSource();
    }

    private void reportStartSource() {
        // If the intent has no such extra, getStringExtra returns null and the tracker receives
        // null.
        AnalyticsTracker.trackStartSource(getIntent().getStringExtra("startSource"));
    }

    private void initAdContainer() {
        bannerContainer = findViewById(R.id.ad_container);
    }

    private void loadSplashAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        // The listener reads adWorker, which is assigned only after this constructor returns, so
        // onAdLoaded checks it for null before showing.
        adWorker = new BannerAdWorker(this, new SceneAdRequest("20"), params, new IAdListener() {
            @Override
            public void onAdLoaded() {
                // 广告获取成功，展示广告
                if (adWorker != null) {
                    adWorker.show(SplashAdActivity.this);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                releaseAndFinish();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClosed() {
                releaseAndFinish();
            }


            @Override
            public void onAdShowFailed() {
                releaseAndFinish();
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onRewardFinish() {
            }

            @Override
            public void onVideoFinish() {
                releaseAndFinish();
            }

            @Override
            public void onSkippedVideo() {
                releaseAndFinish();
            }
        });
        // Loading starts only after adWorker is assigned, so a load callback normally finds the
        // worker set.
        adWorker.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving before a terminal callback, e.g. by back, still releases the worker.
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    private void releaseAndFinish(){
        if (adWorker != null){
            adWorker.destroy();
        }
        finish();
    }
}
