/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not here): the callbacks of one ad
 * request. This build has no ad network, so a load always ends in onAdFailed.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdClosed();

    void onAdShowFailed();

    void onStimulateSuccess();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();
}
