/*
 * Stand-in for the maker's ad SDK pixel helper (com.obraren.sceneadsdk.utils.PxUtils, not here):
 * only the member unnamed.BitmapUtils calls.
 */
package com.obraren.sceneadsdk.utils;

import android.content.res.Resources;

public class PxUtils {
    /** dp to pixels on this screen. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
