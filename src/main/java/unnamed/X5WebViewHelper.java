/*
 * Reaches the X5 web view classes only through reflection, so no compile-time link to them is
 * needed; each method catches failures and logs or prints them instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

/**
 * X5内核中webview的工具类
 */
public class X5WebViewHelper {

    public static boolean initialized;
    public static int loadedVersion;
    public static String sdkTag = "";

    public static void initX5(Application application) {
        // Initialization runs when the remote flag all_use_x5 is on, and otherwise only on API 22
        // and below.
        if (!(boolean)RemoteConfig2.getValue("", "all_use_x5", false)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) return;
        }

        try {
            Class<?> clazz = Class.forName("");
            Method init = clazz.getMethod("", Application.class);
            init.invoke(null, application);
        } catch (Exception e) {
            Logger2.error("X5Helper", e.getMessage());
        }
    }

    /* 是否支持x5 */
    public static boolean isX5Initialized() {
        // Reports the static initialized flag, which also gates cleanCookies.
        return initialized;
    }


    public static View createWebView(Context context) {
        try {
            Class<?> webViewClass = Class.forName("com.tencent.smtt.sdk.WebView");
            // Uses the public Context constructor; any reflective failure makes the method return
            // null.
            return (View) webViewClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static X5WebViewWrapper wrapWebView(View webView) {
        if (webView == null) return null;
        try {
            // The wrapper class is loaded without initialization through the web view's own class
            // loader, and its constructor must take exactly the view's runtime class.
            Class<?> wrapper = Class.forName("", false, webView.getClass().getClassLoader());
            return (X5WebViewWrapper) wrapper.getConstructor(webView.getClass()).newInstance(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean cleanCookies() {
        if (!initialized) return false;
        try {
            Class<?> clazz = Class.forName("");
            Method clean = clazz.getMethod("cleanWebViewCookieAnd");
            // The reflective result is unboxed to boolean; an uninitialized helper or any failure
            // returns false.
            return (Boolean) clean.invoke(null);
        } catch (Exception e) {
            Logger2.error("X5Helper", e.getMessage());
            return false;
        }
    }
}
