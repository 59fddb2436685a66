/*
 * Abstract Drawable base holding one anti-aliased fill Paint, grey 0xFFAAAAAA by default, to which
 * setColor, setAlpha and setColorFilter write; draw is left to subclasses, which can read the
 * public paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** 纯色填充 */
public abstract class SolidFillDrawable extends Drawable {

    public Paint paint = new Paint();

    public SolidFillDrawable(){
        this.paint.setStyle(Paint.Style.FILL );
        this.paint.setAntiAlias(true);
        this.paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        // The colour carries its own alpha, so this overrides an earlier setAlpha.
        this.paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour.
        return PixelFormat.TRANSLUCENT;
    }
}
