/*
 * Turns a request failure into a short toast, picking a message by Volley error subtype and
 * falling back to a generic network-error string when none is found or it is blank. Both public
 * paths post the toast to the main thread when called off it. The boolean result tells whether the
 * exception was a VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.R;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;

/**
 * 网络错误提示
 *
 */
public class NetworkErrorToaster {

    /**
     * Errors that are not Exceptions are passed on as null, which shows the generic message and
     * returns false.
     */
    public static boolean showErrorToast(Context context, Object error) {
        return showMessageToast(context, error instanceof Exception ? (Exception) error : null, null);
    }

    /**
     * 依据网络请求报错的种类给出不同的提示
     *
     * @return : 是否直接显示了错误原因
     */
    public static boolean showExceptionToast(Context context, final Exception exception) {
        // A null context returns false with no toast; a non-Volley exception still produces the
        // generic toast but returns false.
        String msg = null;
        boolean result = false;
        if (context == null) return result;
        {
            if (exception != null) {
                if (exception instanceof VolleyError) {
                    // 由于StarbabaServerError继承VolleyError, 所以这里判断其子类要放在前面
                    if (exception instanceof StarbabaServerError) {
                        // The server error's own message is used; a null or blank one falls
                        // through to the generic string below.
                        msg = ((StarbabaServerError) exception).getMessage();
                    } else if (exception instanceof TimeoutError) {
                        msg = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
                    } else if (exception instanceof ServerError) {
                        msg = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
                    } else if (exception instanceof ParseError) {
                        msg = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
                    } else if (exception instanceof NetworkError) {
                        msg = context.getString(R.string.sceneAdSdk_net_work_error);
                    } else if (exception instanceof AuthFailureError) {
                        msg = context.getString(R.string.sceneAdSdk_net_work_error);
                    } else {
                        msg = context.getString(R.string.sceneAdSdk_net_work_error);
                    }
                    result = true;
                }
            }
        }
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            msg = context.getString(R.string.sceneAdSdk_net_work_error);
        }

        final String text = msg;
        // Toasts are shown from the main looper, so background callers are redirected through
        // ThreadUtils.runOnMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, text, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return result;
    }


    /**
     * 请求错误弹框
     */
    public static boolean showMessageToast(Context context, final Exception e, String msg) {
        boolean result = false;
        if (context == null) return result;
        if (e != null) {
            if (e instanceof VolleyError) {
                // 由于StarbabaServerError继承VolleyError, 所以这里判断其子类要放在前面
                if (e instanceof StarbabaServerError) {
                    msg = ((StarbabaServerError) e).getMessage();
                } else if (e instanceof TimeoutError) {
                    msg = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
                } else if (e instanceof ServerError) {
                    msg = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
                } else if (e instanceof ParseError) {
                    msg = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
                } else if (e instanceof NetworkError) {
                    msg = context.getString(R.string.sceneAdSdk_net_work_error);
                } else if (e instanceof AuthFailureError) {
                    msg = context.getString(R.string.sceneAdSdk_net_work_error);
                } else {
                    msg = context.getString(R.string.sceneAdSdk_net_work_error);
                }
                result = true;
            }
        }
        // A whitespace-only msg counts as empty, so the generic string is used instead.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = context.getString(R.string.sceneAdSdk_net_work_error);
        }

        final String text = msg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, text, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return result;

    }
}
