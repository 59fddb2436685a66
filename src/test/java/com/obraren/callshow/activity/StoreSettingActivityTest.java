/*
 * Runs the settings screen against a local content server and checks three rows: clearing the
 * cache, the version row's update dialog and the call-show switch's confirmation. Each test gets a
 * fresh server and activity.
 */
package com.obraren.callshow.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.obraren.callshow.ui.fragment.ShowMineFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.callshow.R;
import com.obraren.callshow.util.RequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import contentserver.ContentServer;
import support.CallShowSettings;

/** The settings screen against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingActivityTest {

    private ContentServer server;
    private String oldBaseUrl;
    private StoreSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; getPort then gives the port it took, which goes
        // into the base URL.
        server = ContentServer.start(0);
        // RequestUtil.baseUrl is static, so the old value is kept for tearDown to restore;
        // otherwise later tests would still call this stopped server.
        oldBaseUrl = RequestUtil.baseUrl;
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.getPort();
        activity = Robolectric.buildActivity(StoreSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RequestUtil.baseUrl = oldBaseUrl;
        server.stop();
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        // A 4096-byte file inside a subfolder checks that clearing removes nested folders too, not
        // only top-level files.
        File cached = new File(activity.getCacheDir(), "rings/tone.aac");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);

        activity.mItemCleanCache.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        TextView size = activity.mItemCleanCache.findViewById(R.id.tv_setting_content);
        // Clearing finishes asynchronously, so the test waits for the size label to read 0B before
        // listing the folder.
        waitFor(() -> "0B".equals(size.getText().toString()));
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void versionRowOffersTheNewerVersionTheServerReports() throws Exception {
        // Tapping before the server's update config has loaded would test the row without it, so
        // the test waits for the config first.
        waitFor(() -> activity.updateConfig != null);
        activity.mItemAppVersion.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void switchingTheCallShowOffAsksFirst() {
        // The negative button must leave both the switch and the stored setting on; only the
        // positive button turns them off.
        assertTrue(activity.mItemCallShow.isChecked());
        activity.mItemCallShow.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mItemCallShow.isChecked());
        assertTrue(CallShowSettings.isCallShowEnabled());

        activity.mItemCallShow.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.mItemCallShow.isChecked());
        assertFalse(CallShowSettings.isCallShowEnabled());
    }
}
