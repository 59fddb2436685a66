/*
 * Launches SplashAdActivity the way the main icon does, with a startSource extra, and checks that
 * it finishes when its ad fails to load.
 */
package com.obraren.callshow.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void theScreenFinishesWhenItsAdFailsToLoad() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class)
                .putExtra("startSource", "启动页-主图标");
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        // Runs the queued main-thread tasks so callbacks posted during setup complete before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
