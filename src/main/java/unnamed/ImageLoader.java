/*
 * Loads url's image into an ImageView, given a placeholder resource.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, String url, ImageView imageView, int placeholderRes);
}
