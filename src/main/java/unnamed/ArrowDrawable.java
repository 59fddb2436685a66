/*
 * Draws a downward-pointing arrow that fills the drawable's bounds. The shape is a shaft rising
 * from the top edge into a 45-degree head whose tip sits at the bottom centre. draw() caches the
 * outline in path and fills it with the paint inherited from SolidFillDrawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends SolidFillDrawable {
   /**
    * Both sizes start at 0, so bounds of 0 by 0 never build the path and nothing visible is drawn.
    */
   public int lastWidth = 0;
   public int lastHeight = 0;
   public Path path = new Path();

   @Override
   public void draw(@NonNull Canvas canvas) {
      Rect bounds = getBounds();
      int width = bounds.width();
      int height = bounds.height();
      // the path is rebuilt only when the bounds change
      if (lastWidth != width || lastHeight != height) {
         // Stroke thickness grows with width and uses integer division: a width of 225 gives 30,
         // and a width of 100 gives 13.
         int weight = width * 30 / 225;
         path.reset();
         // 0.70710677 is cos 45°, so vw is the offset of the stroke along the head's slanted
         // edges. vh lifts the shaft's end by weight·√2. For example, weight 30 and height 225
         // give vw ≈ 21.2 and vh ≈ 182.6.
         float vw = (float) weight * 0.70710677f;
         float vh = (float) height - (float) weight / 0.70710677f;
         path.moveTo((float) width / 2.0f, (float) height);
         path.lineTo(0.0f, (float) height / 2.0f);
         path.lineTo(vw, (float) height / 2.0f - vw);
         path.lineTo((float) width / 2.0f - (float) weight / 2.0f, vh - (float) weight / 2.0f);
         path.lineTo((float) width / 2.0f - (float) weight / 2.0f, 0.0f);
         path.lineTo((float) width / 2.0f + (float) weight / 2.0f, 0.0f);
         path.lineTo((float) width / 2.0f + (float) weight / 2.0f, vh - (float) weight / 2.0f);
         path.lineTo((float) width - vw, (float) height / 2.0f - vw);
         path.lineTo((float) width, (float) height / 2.0f);
         path.close();
         lastWidth = width;
         lastHeight = height;
      }

      canvas.drawPath(path, paint);
   }
}
