/*
 * Sends ad events through SceneAdSdk and checks two results: the ads stored under the first-day
 * key and the messages logged under the AnalyticsTracker tag.
 */
package com.base.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.other.app.AppRepository;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppSettings;

/** The ad SDK hands ad events to the hook App registered. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyStatisticsTest {

    /**
     * A csj ad with the given eCPM and source type 2.
     */
    private static JSONObject ad(double ecpm) throws Exception {
        return new JSONObject().put("ad_ecpm_number", ecpm).put("ad_source_type", 2).put("adPlatform", "csj");
    }

    private static int adCount() throws Exception {
        String ads = AppSettings.getString(AppRepository.FIRST_DAY_ADS_KEY);
        // An empty string counts as zero ads; otherwise the value is parsed as a JSON array.
        return ads.isEmpty() ? 0 : new JSONArray(ads).length();
    }

    private static List<String> tracked() {
        return ShadowLog.getLogsForTag("AnalyticsTracker").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void aFirstDayShowWithAnEcpmStoresOneAdCountAndIsTracked() throws Exception {
        BaseServiceHandler.INSTANCE.doTask();
        SceneAdSdk.uploadAdEvent("ad_show", ad(12.5));
        // The ad may be stored after the call returns, so this polls every 20 ms, up to 250 tries
        // (about 5 s), until one appears.
        for (int i = 0; i < 250 && adCount() == 0; i++) Thread.sleep(20);
        assertEquals(1, adCount());
        assertEquals(1, tracked().size());
        assertTrue(tracked().get(0).startsWith("scene_ad_show "));
        // The tracked message must not carry the adPlatform field from the event.
        assertFalse(tracked().get(0).contains("adPlatform"));
    }

    @Test
    public void aShowWithANegativeEcpmOrAfterTheFirstDayStoresNoneAndShowsAndClicksAreTracked() throws Exception {
        BaseServiceHandler.INSTANCE.doTask();
        SceneAdSdk.uploadAdEvent("ad_show", ad(-1));
        // Moves the first-day time back 172,800,000 ms (2 × 24 × 3600 × 1000, two days).
        AppSettings.INSTANCE.setFirstDayUserTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        SceneAdSdk.uploadAdEvent("ad_show", ad(12.5));
        SceneAdSdk.uploadAdEvent("ad_click", ad(12.5));
        // With zero ads expected there is nothing to poll for, so the test waits a fixed 200 ms.
        Thread.sleep(200);
        assertEquals(0, adCount());
        assertEquals(List.of("scene_ad_show", "scene_ad_show", "scene_ad_click"),
                tracked().stream().map(m -> m.split(" ")[0]).collect(Collectors.toList()));
    }
}
