/*
 * Stand-in for the maker's ad SDK entry point (com.obraren.sceneadsdk, not here). It serves no ads.
 * It keeps the app's statistics hook, asks for privacy consent with a plain agree/disagree dialog,
 * and answers device activation from its local settings: a natural-channel user unless the
 * settings name a distribution channel. An ad's show or click goes to the hook as "ad_show" /
 * "ad_click" with the ad's properties (uploadAdEvent); with no ads, no worker ever reports one.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.base.common.statistics.IThirdPartyStatistics;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

import org.json.JSONObject;

import unnamed.DeviceActivateListener;
import unnamed.PrivacyAgreementListener;

public class SceneAdSdk {

    /** Local settings: "activity_channel" (String) and "is_nature_channel" (boolean, default true). */
    public static final String SETTINGS_NAME = "scene_ad_sdk";

    private static Application application;
    private static IThirdPartyStatistics thirdPartyStatistics;

    public static void init(Application app, IThirdPartyStatistics statistics) {
        application = app;
        thirdPartyStatistics = statistics;
    }

    public static Application getApplication() {
        return application;
    }

    /** Hands an ad event ("ad_show", "ad_click") and its properties to the app's statistics hook. */
    public static void uploadAdEvent(String eventName, JSONObject properties) {
        thirdPartyStatistics.execUpload(application, eventName, properties);
    }

    /** Whether the SDK may read the Android ID: this stand-in reads no device ids, so nothing to change. */
    public static void disableAndroidId(Context context, boolean disable) {
    }

    public static void checkPrivacyAgreement(Activity activity, PrivacyAgreementListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用" + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                        + "！请阅读并同意《用户协议》与《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree(-2))
                .show();
    }

    /** Answers on the main thread, as the activation request's response would arrive. */
    public static void deviceActivate(int lifecycle, DeviceActivateListener listener) {
        SharedPreferences settings = application.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        DeviceActivateBean bean = new DeviceActivateBean();
        bean.code = 200;
        bean.activityChannel = settings.getString("activity_channel", null);
        bean.isNatureChannel = settings.getBoolean("is_nature_channel", true);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDeviceActivated(bean));
    }

    /** Attaches the ad SDK for a distributed user; this stand-in keeps no ad data under path. */
    public static void applicationAttach(Application app, String path) {
        application = app;
    }

    /**
     * The account page where a user cancels their account. This build signs no one in, so the
     * page only says there is no account to cancel.
     */
    public static void openLogoutPage(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("注销账号")
                .setMessage("当前未登录账号，没有可注销的账号。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
