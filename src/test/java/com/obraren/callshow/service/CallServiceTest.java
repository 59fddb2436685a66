/*
 * Runs a call through the in-call service and its call screen: each test builds a telecom Call by
 * reflection, hands it to CallService.onCallAdded, and then builds CallActivity from the intent
 * the service started. Telecom is simulated in both directions. A dynamic proxy stands in for the
 * adapter and logs every request the app sends into requests. setState pushes new details and a
 * state change into the call's callbacks. The tests then check the screen's fragments, texts and
 * timer, the notification, the floating window, and the call log written to the app's store;
 * tearDown clears the process-wide theme and closes the store that a test opened.
 */
package com.obraren.callshow.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.telecom.IInCallAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obraren.callshow.App;
import com.obraren.callshow.R;
import com.obraren.callshow.data.model.CallLogEntity;
import com.obraren.callshow.data.model.ThemeData;
import com.obraren.callshow.ui.activity.CallActivity;
import com.obraren.callshow.ui.fragment.DialFragment;
import com.obraren.callshow.ui.fragment.InCallFragment;
import com.obraren.callshow.ui.view.InCallFloatView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.ClassifyHelper;

/** A call handed to the app's in-call service, shown, answered, hung up and recorded. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app asked telecom to do with the call (IInCallAdapter method names). */
    private final List<String> requests = new ArrayList<>();
    /** The test opened the store (the call log), which the next test's App opens anew. */
    private boolean usedStore;

    @After
    public void tearDown() {
        // The current theme is held process-wide, so without this reset it would carry into the
        // next test's call screen.
        ClassifyHelper.getInstance().setCurrentTheme(null);
        if (usedStore) {
            App.getInstance().getBoxStore().close();
        }
    }

    /** A call as telecom hands it to an in-call service, in the given state. */
    private Call newCall(int state) {
        // Every IInCallAdapter method the app calls lands here; the method name is logged and null
        // is returned. Assertions such as List.of("answerCall") therefore check both which request
        // went out and that it was the only one.
        IInCallAdapter telecom = (IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                    requests.add(method.getName());
                    return null;
                });
        // Uses Call's hidden constructor with no Phone, a fixed telecom id, the logging adapter
        // wrapped in an InCallAdapter, this app's package and a fixed integer argument.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "TC@1"), ClassParameter.from(InCallAdapter.class, new InCallAdapter(telecom)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        // Sets the details at once, with connect time 0, so the new call already reports its state
        // and caller before onCallAdded sees it.
        setState(call, state, 0);
        return call;
    }

    /** Telecom moves the call to state (connected at connectTime) and tells its callbacks. */
    private static void setState(Call call, int state, long connectTime) {
        // These details supply the name and number the screen shows and the log stores;
        // connectTime is the point the screen's timer counts from.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setState(state)
                .setHandle(Uri.fromParts("tel", "13800138000", null)).setContactDisplayName("妈妈")
                .setConnectTimeMillis(connectTime).build());
        // Both steps are needed: setState only changes what the call reports, and
        // triggerStateChanged is what notifies the callbacks the service registered.
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }

    /**
     * Pops the next activity the app started and checks that it is CallActivity carrying the named
     * flag (ring, state or select); each service event the tests expect is one started intent, so
     * calls must follow the order in which the events happen.
     */
    private Intent nextStarted(String extra) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(extra, false));
        return intent;
    }

    @Test
    public void ringingCallShowsCallShow_answeredItCounts() {
        ThemeData theme = new ThemeData();
        theme.setPath("/sdcard/callshow/theme1.mp4");
        ClassifyHelper.getInstance().setCurrentTheme(theme);

        Call call = newCall(Call.STATE_RINGING);
        Robolectric.buildService(CallService.class).create().get().onCallAdded(call);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, nextStarted("ring")).setup();
        CallActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The ring flag opens the screen on the fragment tagged "incall", with the caller from
        // setState and the theme's video path.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("incall") instanceof InCallFragment);
        assertEquals("妈妈", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(theme.getPath(), shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoPath());

        activity.findViewById(R.id.btn_answer).performClick();
        // The button's only effect seen by telecom is a single answerCall request; the call
        // becomes active only once the state change below arrives.
        assertEquals(List.of("answerCall"), requests);
        setState(call, Call.STATE_ACTIVE, System.currentTimeMillis());
        // The active state makes the service start the screen again with the state flag; newIntent
        // delivers it to the activity that is already open, as a relaunch would, and the screen
        // switches to the "dial" fragment.
        controller.newIntent(nextStarted("state"));
        // The clock that idleFor advances also feeds System.currentTimeMillis, so 3500 ms after
        // the connect time the timer shows 3 whole seconds, 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dial") instanceof DialFragment);
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_call_state)).getText().toString());
    }

    @Test
    public void hangingUpEndsTheScreenAndRecordsTheCall() {
        Call call = newCall(Call.STATE_RINGING);
        Robolectric.buildService(CallService.class).create().get().onCallAdded(call);
        nextStarted("ring");
        long connectTime = System.currentTimeMillis();
        setState(call, Call.STATE_ACTIVE, connectTime);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, nextStarted("state")).setup().get();

        activity.findViewById(R.id.btn_hang_up).performClick();
        assertEquals(List.of("disconnectCall"), requests);
        // Set before the disconnect that writes the call log, so tearDown closes the store even if
        // an assertion below fails.
        usedStore = true;
        // The disconnect finishes the screen and records the call; exactly one stored row carrying
        // the caller's number shows one record for the call.
        setState(call, Call.STATE_DISCONNECTED, connectTime);
        assertTrue(activity.isFinishing());
        List<CallLogEntity> log = App.getInstance().getBoxStore().boxFor(CallLogEntity.class).getAll();
        assertEquals(1, log.size());
        assertEquals("13800138000", log.get(0).getNumber());
    }

    /** An answered call whose screen is open with its timer started. */
    private ActivityController<CallActivity> answeredCallScreen(Call call, long connectTime) {
        // Goes through ring then active, consuming the ring intent, and builds the screen from the
        // state intent; callers use the returned controller to drive its lifecycle.
        Robolectric.buildService(CallService.class).create().get().onCallAdded(call);
        nextStarted("ring");
        setState(call, Call.STATE_ACTIVE, connectTime);
        return Robolectric.buildActivity(CallActivity.class, nextStarted("state")).setup();
    }

    @Test
    public void resumingAHeldCallRunsOneTimer() {
        Call call = newCall(Call.STATE_RINGING);
        long connectTime = System.currentTimeMillis();
        ActivityController<CallActivity> controller = answeredCallScreen(call, connectTime);
        // Holding then active again delivers a second active state; the text must still read 00:03
        // after 3500 ms, which is what one timer counting from connectTime gives.
        setState(call, Call.STATE_HOLDING, connectTime);
        setState(call, Call.STATE_ACTIVE, connectTime);
        controller.newIntent(nextStarted("state"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", ((TextView) controller.get().findViewById(R.id.tv_call_state)).getText().toString());
    }

    @Test
    public void theNotificationOfACallInTheBackgroundShowsItsTimeAndAlertsOnce() {
        ActivityController<CallActivity> controller = answeredCallScreen(newCall(Call.STATE_RINGING), System.currentTimeMillis());
        // 1500 ms in the foreground plus 2000 ms after stop make 3500 ms since connecting, so the
        // notification text reads 00:03 like the on-screen timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("00:03", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is updated as the time changes, and this flag keeps those updates from
        // alerting the user each time.
        assertTrue((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
    }

    private void registerSim(TelecomManager telecom, String id, String label) {
        // Each account handle points to CallService under its own id; the shadow TelecomManager
        // lists an account only after it has been enabled.
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(app, CallService.class), id);
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, label)
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(handle, true);
    }

    @Test
    public void outgoingCallAsksForTheSim_leavingItsScreenShowsNotificationAndFloatWindow() {
        // Granted so the app can read the phone accounts registered below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        registerSim(telecom, "sim1", "卡1");
        registerSim(telecom, "sim2", "卡2");
        // A call waiting for a phone account makes the service start the screen with the select
        // flag, which opens a bottom sheet listing both accounts.
        Robolectric.buildService(CallService.class).create().get().onCallAdded(newCall(Call.STATE_SELECT_PHONE_ACCOUNT));
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, nextStarted("select")).setup();
        CallActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView sims = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, sims.getAdapter().getItemCount());
        TextView sim2 = (TextView) sims.getChildAt(1);
        assertEquals("卡2", sim2.getText().toString());
        // Child 1 is the second account; tapping it sends phoneAccountSelected, closes the sheet
        // and moves the screen to dialing.
        sim2.performClick();
        assertEquals(List.of("phoneAccountSelected"), requests);
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dial") instanceof DialFragment);
        assertEquals("拨号中", ((TextView) activity.findViewById(R.id.tv_call_state)).getText().toString());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        // Leaving the screen during dialing posts the call notification and adds the floating view
        // showing the same state text.
        controller.pause().stop();
        assertNotNull(shadowOf(notifications).getNotification(1001));
        // The float view is taken as the last view added to the window manager, after the
        // activity's own windows.
        View floatView = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(floatView instanceof InCallFloatView);
        assertEquals("拨号中", ((TextView) floatView).getText().toString());
        // Returning to the screen cancels the notification and removes the floating view.
        controller.start().resume();
        assertNull(shadowOf(notifications).getNotification(1001));
        assertFalse(windows.getViews().contains(floatView));
    }
}
