/*
 * Stand-in for the Sensors Analytics SDK's auto-track helper (com.sensorsdata.analytics), which is
 * not served. The SDK's build plugin inserts these calls into click handlers; here they only log
 * the click, as there is no analytics server.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + (view == null ? null : view.getClass().getSimpleName()));
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog click " + which);
    }
}
