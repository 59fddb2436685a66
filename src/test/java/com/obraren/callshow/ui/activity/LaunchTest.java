package com.obraren.callshow.ui.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import com.obraren.callshow.R;

import unnamed.AppConfig;

/** J1: the launcher icon, privacy consent, phone-state permission, activation, main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Taps the icon: TransferActivity opens the splash screen and finishes; returns the splash. */
    private SplashActivity tapIcon() {
        Activity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        assertTrue(transfer.isFinishing());
        return Robolectric.buildActivity(SplashActivity.class, nextStarted(transfer, SplashActivity.class)).setup().get();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void agreeingReachesMainScreenWithFourTabs_andLaterLaunchesSkipConsent() {
        SplashActivity splash = tapIcon();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        Intent main = nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_song, R.id.tab_play, R.id.tab_mine};
        String[] labels = {"首页", "铃声", "听铃声", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = mainActivity.findViewById(tabs[i]);
            assertEquals(labels[i], tab.getText().toString());
            assertEquals(i == 0, tab.isSelected());
        }
        mainActivity.findViewById(R.id.tab_mine).performClick();
        assertTrue(mainActivity.findViewById(R.id.tab_mine).isSelected());
        assertFalse(mainActivity.findViewById(R.id.tab_home).isSelected());

        // the consent and the prompt are remembered: the next launch goes straight on
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        SplashActivity again = tapIcon();
        assertTrue(consent == ShadowAlertDialog.getLatestAlertDialog());
        nextStarted(again, MainActivity.class);
    }

    @Test
    public void disagreeingStopsBeforeMainScreen() {
        SplashActivity splash = tapIcon();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppConfig.isAgreePrivacy());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
