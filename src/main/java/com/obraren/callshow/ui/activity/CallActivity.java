/*
 * Hosts the phone-call screen, picking a dial or in-call fragment from the launching intent's
 * extras. While a call is active a one-second Handler loop counts seconds. Each tick posts the
 * time as a type 21 CallEventMessage, updates the notification and sets the float view tips. When
 * the screen stops mid-call it shows an overlay float view and notification 1001, and onResume or
 * finish removes both. A type 3 message ends the call and closes the screen. The proximity sensor
 * acquires and releases a wake lock that turns the screen off when the phone is held near.
 */
package com.obraren.callshow.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.callshow.R;
import com.obraren.callshow.ui.adapter.PhoneSelectAdapter;
import com.obraren.callshow.ui.fragment.DialFragment;
import com.obraren.callshow.ui.fragment.InCallFragment;
import com.obraren.callshow.ui.view.InCallFloatView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppOpsChecker;
import unnamed.CallServiceHelper;
import unnamed.CallManager;
import unnamed.CallNotifyView;
import unnamed.RomChecker;
import unnamed.ThreadUtils;
import unnamed.CallLogRecorder;
import statusbar.StatusBarUtil;
import unnamed.CallEventMessage;
import unnamed.AnalyticsTracker;

public class CallActivity extends AppCompatActivity implements SensorEventListener {

    public final String TAG = CallActivity.class.getSimpleName();

    /**
     * Drives the call timer; onDestroy clears its queue and sets it to null, which also stops the
     * tick loop from rescheduling.
     */
    public Handler mHandler = new Handler();
    public SensorManager mSensorManager;
    public PowerManager mPowerManager;
    public PowerManager.WakeLock mWakeLock;
    public Sensor mSensor;
    /**
     * Built lazily by startTimeCount and reused for every restart of the timer.
     */
    public Runnable timeCount;
    /**
     * Elapsed call seconds, also stored as the call duration when a type 3 message arrives.
     */
    public int time;
    /**
     * Set once the call has ended, so onStop no longer shows the float view and notification.
     */
    public boolean isHandUp;
    public Notification mNotification;
    public NotificationManager mNotificationManager;
    public NotificationCompat.Builder mNotifyBuilder;
    public InCallFloatView mFloatView;
    public CallNotifyView mNotifyView;
    /**
     * Last formatted time text, reused when the notification is first built.
     */
    public String timeTips;
    /**
     * True after finish, reset in onResume; keeps onStop from showing overlays for a screen that
     * is closing.
     */
    public boolean isFinish;


    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 需要设置这些 flag 来保证不管处于锁屏的时候还是睡眠的时候都能显示来电界面。大部分的特殊处理是为了 vivo。
        if (RomChecker.isVivo() && Build.MODEL.equals("vivo X9") && (AppOpsChecker.checkOp(this, 32, 4) != 3)) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // Registered here and unregistered in onDestroy; onCallEvent receives the messages.
        EventBus.getDefault().register(this);
        // Runs before setContentView; the fragment commits are carried out after onCreate, once
        // the container view exists.
        handleIntent();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (mPowerManager != null) {
            // Holding this lock turns the screen off while the proximity sensor reports something
            // near; onSensorChanged acquires and releases it.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        // Must come before setContentView, which applies the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_call);
        init(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AnalyticsTracker.track("手机拨号页");
        setIntent(intent);
        // Runs 400 ms after setIntent, so handleIntent reads the new intent. It is posted through
        // ThreadUtils, so clearing mHandler in onDestroy does not remove it.
        ThreadUtils.postDelayed(this::handleIntent, 400L);
    }

    /**
     * 处理传值
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // The extras are checked in the order state, select, ring, dial, and only the first one
        // present counts. An intent with none of them, such as the notification's or float view's,
        // leaves the current fragment in place. Only "state" starts the timer.
        if (intent.hasExtra("state")) {
            startTimeCount();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), "dial")
                    .commitAllowingStateLoss();
            AnalyticsTracker.track("手机拨号页");
        } else if (intent.hasExtra("select")) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), "dial")
                    .commitAllowingStateLoss();
            AnalyticsTracker.track("手机拨号页");
            // Opens the account picker for a call waiting on a phone account choice.
            showSelect();
        } else if (intent.hasExtra("ring")) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_call_container, new InCallFragment(), "incall")
                    .commitAllowingStateLoss();
        } else if (intent.hasExtra("dial")) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), "dial")
                    .commitAllowingStateLoss();
            AnalyticsTracker.track("手机拨号页");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showSelect() {
        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        // Without READ_PHONE_STATE the method returns and no picker is shown.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<PhoneAccountHandle> phoneAccountHandles = telecomManager.getCallCapablePhoneAccounts();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Cannot be dismissed by back or an outside touch, so the user must pick an account or
        // press cancel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_phone_select,null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PhoneSelectAdapter adapter = new PhoneSelectAdapter(phoneAccountHandles, CallActivity.this);
        adapter.setOnItemClickListener(position -> {
            // The position indexes the same list the adapter was built from.
            PhoneAccountHandle accountHandle = phoneAccountHandles.get(position);
            CallManager.getInstance().getCall().phoneAccountSelected(accountHandle, true);
            dialog.dismiss();
        });
        recyclerView.setAdapter(adapter);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(v -> {
            // Cancelling hangs up the call and closes the screen as well as the dialog.
            CallManager.getInstance().hangUp();
            CallActivity.this.finish();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void startTimeCount() {
        // Restarts from zero each time. The runnable is built once and reused; a run already
        // pending is removed first, so only one chain ticks.
        time = 0;
        EventBus.getDefault().post(new CallEventMessage(21,"00:00"));
        if (timeCount == null) {
            timeCount = new Runnable() {
                @Override
                public void run() {
                    // Example: at time 75, second is 15 and minute is 1, giving "01:15". Minutes
                    // above 9 are not padded, so 100 minutes reads "100:00".
                    time++;
                    int second = time % 60;
                    int minute = time / 60;
                    timeTips = (minute > 9 ? minute : "0" + minute) + ":" + (second > 9 ? second : "0" + second);
                    EventBus.getDefault().post(new CallEventMessage(21,timeTips));
                    updateNotify();
                    if (mFloatView != null) {
                        mFloatView.setTips(timeTips);
                    }
                    // The next tick is scheduled only while mHandler exists, so the loop ends once
                    // onDestroy has set it to null.
                    Optional.ofNullable(mHandler).ifPresent((handler) -> handler.postDelayed(this,1000));
                }
            };
        }
        Optional.ofNullable(mHandler).ifPresent((handler) -> {
            handler.removeCallbacks(timeCount);
            handler.postDelayed(timeCount,1000);
        });
    }

    public void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this,false);
        // The RemoteViews built from notification_layout are updated through mNotifyView by type 8
        // messages.
        mNotifyView = new CallNotifyView(new RemoteViews(getPackageName(),R.layout.notification_layout),this);
        CallServiceHelper.getInstance(this).stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(CallEventMessage message) {
        switch (message.getWhat()) {
            case 3:
                // 通话结束
                isHandUp = true;
                CallLogRecorder.record(this, CallManager.getInstance().getCallInfo());
                // Stores the elapsed seconds counted by the timer loop.
                CallManager.getInstance().setCallDuration(time);
                closeNotifyAndFloatWindow();
                CallActivity.this.finish();
                CallServiceHelper.getInstance(CallActivity.this.getApplicationContext()).stop();
                break;
            case 8:
                // 更新通知栏和悬浮窗的状态
                mNotifyView.setContent(message.getData());
                // Any call state other than ringing is shown as dialing.
                mNotifyView.setStatus(CallManager.getInstance().getCallState() == Call.STATE_RINGING?"来电中":"拨号中");
                if (mFloatView != null) {
                    mFloatView.setTips(CallManager.getInstance().getCallState() == Call.STATE_RINGING?"来电中":"拨号中");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The sensor listener, registered on each onResume, is removed only here.
        if (mSensorManager != null ) {
            mSensorManager.unregisterListener(this);
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // Drops a pending timer tick; mHandler is then set to null so no new tick is scheduled.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mWakeLock = null;
        mPowerManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = false;
        // The screen is visible again, so the notification and float view are no longer needed.
        closeNotifyAndFloatWindow();
        if (mSensor != null) {
            mSensorManager.registerListener(this,mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The overlays appear only when the screen is hidden during a live call. Ended, finishing
        // or destroyed screens are skipped.
        if (!isHandUp && !isFinish && !isDestroyed() && !isFinishing()) {
            showFloatWindow();
            showNotify();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so the onStop that follows skips the overlays; onResume resets
        // it.
        isFinish = true;
        closeNotifyAndFloatWindow();
    }

    /**
     * 电话中 显示通知栏
     */
    private void showNotify() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The builder is kept in mNotifyBuilder so updateNotify can rebuild the notification with
        // the new time only.
        NotificationCompat.Builder builder = mNotifyBuilder = new NotificationCompat.Builder(this, getPackageName());
        Intent intent = new Intent(this, CallActivity.class);
        // SINGLE_TOP with CLEAR_TOP returns to the existing instance through onNewIntent. That
        // intent has no extras, so handleIntent keeps the current fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle("正在通话")
                .setContentText(timeTips)
                .setContentIntent(pendingIntent)
                .setPriority(3)
                .setChannelId(getPackageName())
                .setTicker("正在通话中")
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                // Sound and vibration on the first post only, not on each time update.
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are both the package name, matching setChannelId above.
            NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotification = builder.build();
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Id 1001 is shared with updateNotify and closeNotifyAndFloatWindow; updateNotify rebuilds
        // it from mNotifyBuilder with the new time.
        mNotificationManager.notify(1001,mNotification);
    }

    /**
     * 更新通话时间提示
     */
    private void updateNotify() {
        // Only reposts while a notification is shown. closeNotifyAndFloatWindow nulls
        // mNotification, so timer ticks stop reposting once the screen is back.
        if (mNotificationManager != null && mNotification != null) {
            mNotification = mNotifyBuilder.setContentText(timeTips).build();
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(1001,mNotification);
        }
    }

    /**
     * 显示悬浮窗
     * 必须有权限才能绘制悬浮窗体
     */
    private void showFloatWindow() {
        // At most one float view exists at a time.
        if (mFloatView != null) return;
        mFloatView = new InCallFloatView(CallActivity.this);
        mFloatView.setTips(CallManager.getInstance().getCallState() == Call.STATE_RINGING?"来电中":"拨号中");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable, and touches outside the view pass to the windows below, so the rest of
        // the screen stays usable.
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置图片格式，效果为背景透明
        wl.format = PixelFormat.RGBA_8888;
        // Placed in the top end corner, sized to its content.
        wl.gravity = Gravity.TOP | Gravity.END;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatView.setOnClickListener(v -> {
            // A tap removes the overlay and reopens this activity with no extras, so the current
            // fragment stays.
            if (mFloatView != null && !isFinishing() && !isDestroyed()) {
                wm.removeViewImmediate(mFloatView);
                mFloatView = null;
                startActivity(new Intent(CallActivity.this, CallActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        try {
            // addView throws without overlay permission. The failure is printed and the view,
            // never attached, is dropped, so closeNotifyAndFloatWindow does not remove it.
            wm.addView(mFloatView,wl);
        } catch (Exception e) {
            e.printStackTrace();
            mFloatView = null;
        }
    }

    private void closeNotifyAndFloatWindow() {
        if (mNotification != null) {
            // A non-null mNotification means showNotify ran, so mNotificationManager is already
            // set.
            mNotificationManager.cancel(1001);
            mNotification = null;
        }
        if (mFloatView != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.removeViewImmediate(mFloatView);
            mFloatView = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mWakeLock != null) {
            if ((event.values == null || event.values.length == 0)) {
                return;
            }

            // A reading of 0 means an object is near the sensor; any other value counts as away.
            if (event.values[0] == 0.0) {
                if (!mWakeLock.isHeld()) {
                    // 设置超时唤醒时间：由于接听过程中出现了没有release wakelock的情况，所以这里取个超时唤醒时间：10分钟，防止手机不亮屏。
                    mWakeLock.acquire(10*60*1000L);
                }
            } else {
                // 此时是离开屏幕
                if (mWakeLock.isHeld()) {
                    // Releasing lets the screen turn back on when the phone moves away from the
                    // face.
                    mWakeLock.release();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it cannot close the call screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        // Home is also reported as handled; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode,event);
    }
}
