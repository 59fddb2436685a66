/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not here): the ad position an ad
 * request is made for.
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
