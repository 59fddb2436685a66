/*
 * Adapts an ImageView for the image loader, taking the decode size from the view's laid-out size
 * and, when that is not positive, from the ImageView's maximum width or height read by reflection.
 * Setting a drawable also starts it when it is an AnimationDrawable, so animated images play once
 * shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class ReflectiveImageViewAware extends ViewAware {

	public ReflectiveImageViewAware(ImageView imageView) {
		super(imageView);
	}

	public ReflectiveImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	@Override
	public ViewScaleType getScaleType() {
		// The view sits behind a reference that can be cleared; without a live view the base class
		// answers.
		ImageView imageView = (ImageView) viewRef.get();
		if (imageView != null) {
			return ViewScaleType.fromImageView(imageView);
		}
		return super.getScaleType();
	}

	@Override
	public int getHeight() {
		int height = super.getHeight();
		// A zero or negative size, as before layout, falls back to mMaxHeight; if that is unusable
		// as well, 0 is returned.
		if (height <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				height = readIntField(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		if (width <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				width = readIntField(imageView, "mMaxWidth");
			}
		}
		return width;
	}

	@Override
	public ImageView getWrappedView() {
		return (ImageView) super.getWrappedView();
	}

	@Override
	public void setImageDrawableInto(Drawable drawable, View view) {
		((ImageView) view).setImageDrawable(drawable);
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable)drawable).start();
		}
	}

	@Override
	public void setImageBitmapInto(Bitmap bitmap, View view) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	// 通过反射读取 ImageView 的私有 int 字段
	public static int readIntField(Object obj, String name) {
		// Returns the field's value only when it lies strictly between 0 and Integer.MAX_VALUE;
		// anything else, or a missing or inaccessible field, gives 0. A maximum of 300 comes back
		// as 300, while an unbounded Integer.MAX_VALUE becomes 0.
		final int FALLBACK = 0;
		try {
			Field field = ImageView.class.getDeclaredField(name);
			field.setAccessible(true);
			// The field is looked up on ImageView itself, so obj must be an ImageView or a
			// subclass, or get throws and the fallback is returned.
			int fieldValue = (Integer) field.get(obj);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				return fieldValue;
			}
		} catch (Exception e) {
			L.e(e);
		}
		return FALLBACK;
	}
}
