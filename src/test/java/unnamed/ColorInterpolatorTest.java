package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorInterpolatorTest {

    @Test
    public void blendsEachChannelByTheRatio() {
        int start = Color.argb(0, 0, 200, 100);
        int end = Color.argb(255, 100, 0, 100);
        assertEquals(start, ColorInterpolator.blendColors(0f, start, end));
        assertEquals(Color.argb(127, 50, 100, 100), ColorInterpolator.blendColors(0.5f, start, end));
        assertEquals(end, ColorInterpolator.blendColors(1f, start, end));
    }
}
