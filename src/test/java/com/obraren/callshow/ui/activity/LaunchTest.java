/*
 * Walks the launch path: TransferActivity starts SplashActivity and finishes, and the splash shows
 * a consent dialog. Agreeing leads to a READ_PHONE_STATE request and then to MainActivity. tapIcon
 * and agree replay these steps, and nextStarted pops and checks each started intent. Agreement is
 * remembered within a test, so a second launch opens no new dialog, while disagreeing leaves the
 * splash open with no request made and nothing started.
 */
package com.obraren.callshow.ui.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import com.obraren.callshow.R;

/** The launcher icon, privacy consent, phone-state permission, activation, main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Taps the icon: TransferActivity opens the splash screen and finishes; returns the splash. */
    private SplashActivity tapIcon() {
        Activity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        assertTrue(transfer.isFinishing());
        return Robolectric.buildActivity(SplashActivity.class, nextStarted(transfer, SplashActivity.class)).setup().get();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        // Idling first lets activity starts that were posted to the main looper, not only those
        // made directly, reach the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Agrees to the consent; the phone-state prompt it brings is refused. */
    private static PermissionsRequest agree(SplashActivity splash) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        // Robolectric records permission requests but never answers them, so the denial is
        // delivered by calling the callback with the recorded code and permissions.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        return request;
    }

    @Test
    public void agreeingReachesMainScreen() {
        SplashActivity splash = tapIcon();
        // Even with the permission refused, the splash still starts the main screen and finishes.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, agree(splash).requestedPermissions);
        Intent main = nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(mainActivity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void aLaterLaunchSkipsConsentAndPrompt() {
        SplashActivity first = tapIcon();
        agree(first);
        nextStarted(first, MainActivity.class);
        // Keeps the first launch's consent dialog; if the second launch still reports that same
        // dialog object as the latest, it opened no dialog of its own.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        SplashActivity again = tapIcon();
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        nextStarted(again, MainActivity.class);
    }

    @Test
    public void disagreeingStopsBeforeMainScreen() {
        SplashActivity splash = tapIcon();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Declining makes no permission request, starts nothing and leaves the splash open.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
