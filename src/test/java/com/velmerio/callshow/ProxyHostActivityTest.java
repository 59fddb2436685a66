/*
 * Creates each of three proxy host activities under Robolectric with no plug-in proxy set up, and
 * requires every one to be finishing once onCreate returns.
 */
package com.velmerio.callshow;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velmerio.callshow.host10.ProxyHost10Activity;
import com.velmerio.callshow.host15.ProxyHost15Activity;
import com.velmerio.callshow.host17.ProxyHost17Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyHostActivityTest {

    @Test
    public void aHostWithNoPluginProxyFinishesAtCreate() {
        for (Class<? extends Activity> host : java.util.List.of(
                ProxyHost10Activity.class, ProxyHost15Activity.class, ProxyHost17Activity.class)) {
            Activity activity = Robolectric.buildActivity(host).create().get();
            // The simple name labels which host failed.
            assertTrue(host.getSimpleName(), activity.isFinishing());
        }
    }
}
