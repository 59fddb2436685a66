/*
 * Reports 1 or 2 to ActivationManager.onLifecycleChanged. The value depends on the Android
 * version, on whether one permission is already held, and on how long ago it was last requested.
 * The last request time is kept both in a PreferenceStore and in the singleton's lastRequestTime
 * field, so the one-day limit survives restarts. When a request is made, it goes through
 * PermissionUtils, and a statement screen is started after a delay.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.standard.PermissionStatementActivity;

import java.util.List;

/**
 * 请求权限的工具类
 *
 */
public class ActivationPermissionRequester {

    public static final String LOG_TAG = StringDecryptor.decrypt("");

    /** 两次请求权限的最小间隔时间 */
    public static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    public static volatile ActivationPermissionRequester instance;

    /**
     * Read once when the singleton is built. requestPermission treats a value of 0 as never asked.
     */
    public long lastRequestTime = new PreferenceStore(SceneAdSdk.getApplication(), StringDecryptor.decrypt("")).getLong(StringDecryptor.decrypt(""));

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static ActivationPermissionRequester getInstance() {
        // 双重检查锁，保证只创建一个实例
        if (instance == null) {
            synchronized (ActivationPermissionRequester.class) {
                if (instance == null) {
                    instance = new ActivationPermissionRequester();
                }
            }
        }
        return instance;
    }


    /**
     * 更新最近一次请求权限的时间，供下次请求权限使用
     */
    private void updateLastRequestTime() {
        lastRequestTime = System.currentTimeMillis();
        new PreferenceStore(SceneAdSdk.getApplication(), StringDecryptor.decrypt("")).putLong(StringDecryptor.decrypt(""), lastRequestTime);
    }

    /**
     * 申请权限，并通知结果
     */
    public void requestPermission(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0之前直接表示有权限（也没有请求权限的流程）
            LogUtils.loge(LOG_TAG, StringDecryptor.decrypt(""));
            ActivationManager.getInstance().onLifecycleChanged(1);
            return;
        }

        // From Android 10 on, the answer is 2 without any check, even when the permission is held,
        // because this test comes before the grant check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtils.loge(LOG_TAG, StringDecryptor.decrypt(""));
            ActivationManager.getInstance().onLifecycleChanged(2);
            return;
        }

        // Already granted: 1 is reported and neither the time nor the dialog is touched.
        boolean granted = ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            LogUtils.loge(LOG_TAG, StringDecryptor.decrypt(""));
            ActivationManager.getInstance().onLifecycleChanged(1);
            return;
        }


        // Example: with a request at time T, a call at T plus 23 hours gives 82,800,000 ms, which
        // is under ONE_DAY_MILLIS (86,400,000), so nothing is asked and 2 is reported. At T plus
        // 24 hours the request runs again.
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime >= ONE_DAY_MILLIS) {
            // 首次请求或距上次请求已满一天，申请权限
            LogUtils.loge(LOG_TAG, StringDecryptor.decrypt(""));
            // The time is saved before the request starts, so any call while the dialog is open or
            // after it is dismissed falls into the one-day wait and reports 2.
            updateLastRequestTime();

            // The rationale step always calls again(true), so the request goes on without an
            // explanation step. The theme callback makes the permission screen full screen. The
            // outcome is reported later from the callback, not from this method.
            PermissionUtils.permission(StringDecryptor.decrypt(""))
                    .rationale(shouldRequest -> {
                        // 直接弹出权限申请窗口
                        shouldRequest.again(true);
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.loge(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                            ActivationManager.getInstance().onLifecycleChanged(1);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            LogUtils.loge(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                            ActivationManager.getInstance().onLifecycleChanged(2);
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();

            // Queued through ThreadUtils.runDelayed with a delay of 2000, whatever the request's
            // outcome. FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an
            // Activity.
            ThreadUtils.runDelayed(() -> {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                context.startActivity(intent);
            } ,2000);
        } else {
            // 距上次请求权限不足一天，不再请求
            LogUtils.loge(LOG_TAG, StringDecryptor.decrypt(""));
            ActivationManager.getInstance().onLifecycleChanged(2);
        }
    }
}
