/*
 * Stand-in for the ad SDK's third-party statistics hook (com.obraren.sceneadsdk, not here): the app
 * registers one at SceneAdSdk.init, and the SDK hands it its ad events (e.g. "ad_show",
 * "ad_click") with their properties.
 */
package com.obraren.sceneadsdk.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventName, JSONObject jsonObject);
}
