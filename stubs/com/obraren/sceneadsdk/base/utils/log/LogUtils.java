/*
 * Stand-in for the maker's ad SDK log helper (com.obraren.sceneadsdk.base.utils.log.LogUtils, not
 * here): only the member unnamed.TimeoutCountdown calls.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {
    public static void loge(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
