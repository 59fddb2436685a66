/*
 * Stand-in for the maker's plug-in loader interface (androidx.lifecycle.component, not part of
 * androidx): the lifecycle callbacks a host activity forwards to its plug-in.
 */
package androidx.lifecycle.component;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public interface IActivityLifecycle {
    void setActivity(Activity activity);

    void onCreate(Bundle savedInstanceState);

    void finish();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onPause();

    void onResume();

    void onDestroy();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onRestart();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    /** True when the plug-in handled the back press. */
    boolean onBackPressed();

    Resources getResources(Resources hostResources);
}
