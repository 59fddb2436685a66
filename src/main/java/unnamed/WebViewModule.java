/*
 * Adapts a platform WebView to the X5WebViewWrapper interface used by H5GameActivity. init
 * configures the view, installs a GameWebViewClient and exposes two JavaScript bridges; after that
 * the activity drives loading, script calls and pause/resume through this object. destroy detaches
 * and destroys the view and clears the field, so the methods that check for null do nothing
 * afterwards. The nested client reports page starts, finishes and load errors for the current
 * game. It also tells the activity when a page has finished so the activity can try to enter the
 * game.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.GameJs;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.RewardVideoJs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WebViewModule implements X5WebViewWrapper {

    /**
     * Cleared by destroy; the methods that check it for null, including the client's
     * onPageFinished, then do nothing.
     */
    public WebView webView;

    public WebViewModule(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void destroy() {
        if (webView != null) {
            try {
                // Android expects a WebView to be removed from the view hierarchy before destroy()
                // is called, hence the detach comes first.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
                Log.d("gamesdk_WebViewModule", "destroyWebView finish");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("gamesdk_WebViewModule", "destroyWebView exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        try {
            // Calls the view's public onResume by reflection; a null webView or a failed lookup
            // ends in the catch and is only printed.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
            // Unlike onResume, this also calls resumeTimers, which on Android resumes JavaScript
            // timers for all WebViews in the process.
            webView.resumeTimers();
        }
    }


    @Override
    public void onPause() {
        try {
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public View getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        // There is no null check here, so this must not be called after destroy.
        webView.loadUrl(url);
        // Each load is also passed, with the same URL, to the auto-track helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if(webView != null){
            webView.setVisibility(visibility);
        }
    }

    @Override
    public void init(H5GameActivity activity) {
        if (webView == null) {
            return;
        }

        webView.setLongClickable(true);
        // webview滚动条设定
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        // The client is installed before the bridges and settings, and it reports to the same
        // activity that the bridges receive.
        webView.setWebViewClient(new GameWebViewClient(activity));
        // Page scripts see these objects as window.RewardVideo and window.GameJs; each is an inner
        // interface object built from a helper bound to the activity.
        webView.addJavascriptInterface(new RewardVideoJs(activity).new RewardVideoJsInterface(), "RewardVideo");
        webView.addJavascriptInterface(new GameJs(activity).new GameJsInterface(), "GameJs");

        configureSettings(webView);
    }

    @Override
    public void callJs(@NonNull String jsMethod) {
        Log.d("gamesdk_WebViewModule","androidCallJs jsMethod: "+jsMethod);
        try{
            if(webView != null){
                // From KITKAT on, the script runs through evaluateJavascript with no result
                // callback, so any return value is dropped; older versions load the string as a
                // URL and track it as loadUrl does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsMethod,null);
                } else {
                    webView.loadUrl(jsMethod);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldBlockBack() {
        // Always false, so the web content never holds back a back press.
        return false;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(WebView webView){
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure content load inside secure pages from LOLLIPOP
            // on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        try {
            // JavaScript and DOM storage are switched on before the path lookup, so they stay on
            // even if that lookup throws.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            // Sibling of the files directory, e.g. a files dir of /data/data/app/files gives
            // /data/data/app/databases/; a null from getParentFile is absorbed by the catch.
            String dbPath = webView.getContext().getFilesDir().getParentFile().getPath()
                    + "/databases/";
            webSettings.setDatabasePath(dbPath);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File access stays allowed, while scripts loaded from file URLs are denied access to
            // other file URLs and to other origins from JELLY_BEAN on.
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // The on-screen zoom buttons are hidden while built-in zoom stays on below, which
            // leaves pinch zoom.
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
    }

    /**
     * Inner class: it reads the outer webView field and calls the outer setVisibility, so it
     * follows the module's destroyed state.
     */
    public class GameWebViewClient extends WebViewClient {
        public H5GameActivity activity;
        public PageLoadStats pageStats;
        /**
         * Game id seen at the last finished page; it starts null, so the first page of any game
         * counts as new.
         */
        public String lastGameId;

        public GameWebViewClient(H5GameActivity activity) {
            this.activity = activity;
            pageStats = new PageLoadStats();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After destroy, late callbacks return here without touching the activity.
            if (webView == null) {
                return;
            }

            String version = TextUtils.isEmpty(activity.getGameVersion()) ? "" : activity.getGameVersion();
            // Example: with lastGameId null and game id "a" the finish is reported; a second
            // finish for "a", such as after a reload, is skipped.
            if (!TextUtils.equals(lastGameId, activity.getGameId())) {
                pageStats.report(activity.getGameNameShow(), version, "pagefinish", false);
            }
            activity.setPageFinished(true);
            // tryToEnterGame runs after setPageFinished(true), so it sees the page as loaded; a
            // false result calls speedupAnimation instead.
            if (!activity.tryToEnterGame()) {
                activity.speedupAnimation();
            }
            Log.i("gamesdk_WebViewClientN", "onPageFinished is be called url is " + url);
            // Updated last, after the comparison above, so the next onPageStarted compares against
            // the game that just finished.
            lastGameId = activity.getGameId();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("gamesdk_WebViewClientN", "onPageStarted");
            super.onPageStarted(view, url, favicon);
            Log.i("gamesdk_WebViewClientN", "onPageStarted is be called url is " + url);
            // Each new load clears the failure flag and hides the view; the start time goes into
            // the same pageStats that reports on finish.
            activity.setRequestFailed(false);
            setVisibility(View.INVISIBLE);
            pageStats.markStart(System.currentTimeMillis());
            // A page start is reported only after the activity has set its state, and only for a
            // game other than the last finished one.
            if (activity.isHaveSetState() && !TextUtils.equals(lastGameId, activity.getGameId())) {
                WebErrorReporter.reportPageStart(activity.getGameNameShow(), url, false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d("gamesdk_WebViewClientN", "onReceivedError");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Error code and description are logged only from M on; LOLLIPOP logs just the
                // URL.
                Log.i("gamesdk_WebViewClientN", "onReceivedError request url: " + request.getUrl().toString() + " code: " + error.getErrorCode() + " desc: " + error.getDescription());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.i("gamesdk_WebViewClientN", "onReceivedError request url: " + request.getUrl().toString());
            }

            // The error area with the network message appears only when the device has no network;
            // other load errors are only reported.
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                activity.showErrorArea(true);
                activity.getRefreshNotifyView().setRefreshText(R.string.cmgame_sdk_net_error_text);
                activity.getRefreshNotifyView().setRefreshImage(R.drawable.cmgame_sdk_net_error_icon);
            }
            WebErrorReporter.reportError(request, error, activity.getGameNameShow(), false);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error responses are only reported and, unlike onReceivedError, never show the
            // error area.
            WebErrorReporter.reportHttpError(request, errorResponse, activity.getGameNameShow(), false);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("gamesdk_WebViewClientN", "onReceivedSslError");
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error);
            // The report comes after the call above, so it records an SSL error for a load that
            // does not proceed.
            WebErrorReporter.reportSslError(view, error, activity.getGameNameShow(), false);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Both overloads defer to the platform, which returns null, so every resource loads
            // normally.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }
}
