/*
 * Checks the Mine tab: each of five rows must start its own screen, and the feedback screen must
 * refuse blank text and post typed text to a local ContentServer. The feedback test points the
 * static RequestUtil.baseUrl at the server and restores it in finally, so the change does not
 * reach later tests. waitFor polls by idling the main looper between short real sleeps.
 */
package com.obraren.callshow.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obraren.callshow.R;
import com.obraren.callshow.activity.StoreSettingActivity;
import com.obraren.callshow.ui.activity.FeedbackActivity;
import com.obraren.callshow.ui.activity.FixToolActivity;
import com.obraren.callshow.ui.activity.MainActivity;
import com.obraren.callshow.ui.activity.PrivacyPolicyActivity;
import com.obraren.callshow.ui.activity.ServiceListActivity;
import com.obraren.callshow.util.RequestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** The Mine tab's rows and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ShowMineFragmentTest {

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is selected first so that its rows are in the view tree.
        main.findViewById(R.id.tab_mine).performClick();
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.tv_util, R.id.item_common, R.id.item_feedback, R.id.item_privacy_policy, R.id.item_service_list};
        Class<?>[] screens = {FixToolActivity.class, StoreSettingActivity.class, FeedbackActivity.class,
                PrivacyPolicyActivity.class, ServiceListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own started screen only.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void emptyFeedbackIsRefused_typedFeedbackReachesTheServer() throws Exception {
        ContentServer server = ContentServer.start(0);
        String oldBaseUrl = RequestUtil.baseUrl;
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.getPort();
        try {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            EditText text = activity.findViewById(R.id.et_feedback);
            // Text of spaces only is submitted first; the server ends up holding just the typed
            // text, which shows this submit posted nothing.
            text.setText("  ");
            activity.findViewById(R.id.btn_submit).performClick();
            text.setText("来电时没有声音");
            activity.findViewById(R.id.btn_submit).performClick();
            // The screen finishes only after the post, which completes off the main thread.
            waitFor(activity::isFinishing);
            // only the typed text was posted
            assertEquals(Collections.singletonList("来电时没有声音"), server.feedback);
        } finally {
            RequestUtil.baseUrl = oldBaseUrl;
            server.stop();
        }
    }

    /** Lets the main looper run until the condition holds (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, with 20 ms real sleeps between rounds so
        // background work can post back; the assert fails the test once 5 s of real time have
        // passed.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
