/*
 * Collects bitmap helpers in three groups: drawing a bitmap into a rectangle of a Canvas, building
 * new bitmaps, and loading images from files or content Uris. The drawing helpers (tile, stretch,
 * fit-center, center-crop, with drawScaled choosing by mode) wrap their transforms in save and
 * restore, so the caller's canvas matrix and clip are unchanged afterwards. Loading runs
 * decodeRotatedBitmap through getExifRotation, a power-of-two sampled decode and rotateBitmap.
 * Path lookup runs getPathFromUri into getPathFromDocumentUri and then queryColumnValue, which
 * reads one column of a ContentResolver query's first row. Most failures are printed or logged and
 * turn into a null result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.obraren.sceneadsdk.utils.PxUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 所有Bitmap处理函数合集
 */
public class BitmapUtils {

    public static final String TAG = StringDecryptor.decrypt("");
    /**
     * The three mode constants select the branch in drawScaled; any other value draws nothing for
     * a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;

    /**
     * 判断uri的authority是否与固定的provider一致，命中时直接取最后一段路径
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        // getPathFromDocumentUri uses this for content-scheme uris: when it matches, the last path
        // segment is taken as the path without querying.
        return StringDecryptor.decrypt("").equals(uri.getAuthority());
    }

    /**
     * 判断是否是多媒体文件
     */
    public static boolean isMediaDocumentUri(Uri uri) {
        return StringDecryptor.decrypt("").equals(uri.getAuthority());
    }

    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /** 在右上角加badge图标 */
    public static Drawable withCornerBadge(Context context, Drawable drawable, Drawable badge) {
        // The result has the base drawable's intrinsic size, which must be positive because
        // createBitmap rejects zero or negative sizes, and drawables without an intrinsic size
        // report -1.
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        int iconheight = badge.getIntrinsicHeight();
        int iconwidth = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(c);
        c.save();
        // Places the badge's top-right corner 5 dp in from the right edge and 5 dp down; with
        // width 100 px, a 20 px badge and dip2px(5) = 10 the offset is (70, 10), so the badge
        // spans x 70 to 90.
        c.translate(width - iconwidth - PxUtils.dip2px(5.0F), PxUtils.dip2px(5.0F));
        badge.setBounds(0, 0, iconwidth, iconheight);
        badge.draw(c);
        c.restore();
        // The next line sets the target density so the new drawable scales for the current display
        // rather than the constructor's default density.
        drawable = new BitmapDrawable(bitmap);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable;
    }

    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // A bitmap larger than the target in either dimension is stretched instead of repeated, so
        // tiling only ever repeats whole copies or more.
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rectangle starts at the origin because the canvas is translated to (left, top)
            // first, which makes the first tile start at the area's top-left corner.
            Rect rect = new Rect(0, 0, right - left, bottom - top);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader mShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            // Puts the caller's shader back on the paint it passed in; paint must therefore be
            // non-null on this path.
            paint.setShader(mShader);
            canvas.restore();
        }
    }

    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Independent factors, so the aspect ratio is not kept; a 50x25 bitmap into a 200x50 area
        // gives sx = 4 and sy = 2.
        float sx = (float) (right - left) / (float) bitmap.getWidth();
        float sy = (float) (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 居中绘制，超出区域时等比缩小以完整显示
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        // A bitmap that fits in both dimensions is only centred, never enlarged.
        if (bitmapWidth <= width && bitmapHeight <= height) {
            canvas.translate(left + (width - bitmapWidth) / 2, top + (height - bitmapHeight) / 2);
        } else if (width * bitmapHeight > height * bitmapWidth) {
            float scale = height / (float) bitmapHeight;
            canvas.translate(left + (width - (int) (bitmapWidth * scale)) / 2,
                    top + (height - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) bitmapWidth;
            canvas.translate(left + (width - (int) (bitmapWidth * scale)) / 2,
                    top + (height - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 等比缩放铺满区域并居中裁剪
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        // The clip keeps the overflowing part of the scaled bitmap inside the target rectangle.
        canvas.clipRect(left, top, right, bottom);
        // The opposite test to fit-center, so the scale covers the area and may enlarge; a 100x100
        // area and a 200x100 bitmap give 10000 < 20000, scale 1.0, and a 50 px shift left so the
        // middle is kept.
        if (width * bitmapHeight < height * bitmapWidth) {
            float scale = height / (float) bitmapHeight;
            canvas.translate(left + (width - (int) (bitmapWidth * scale)) / 2,
                    top + (height - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) bitmapWidth;
            canvas.translate(left + (width - (int) (bitmapWidth * scale)) / 2,
                    top + (height - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 设置Matrix缩放
     */
    public static void setScaleMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        matrix.setTranslate(left, top);
        // Maps width x height content onto the rectangle enlarged by 1%, so it reaches past the
        // right and bottom edges; width 100 into 0..200 gives 2.02 and ends at 202.
        matrix.preScale((float) ((right - left) * 1.01 / width), (float) ((bottom - top) * 1.01 / height));
    }

    /**
     * 缩放图像
     */
    public static void drawScaled(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {

        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type is ignored.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // Drawing a recycled bitmap throws, so such a bitmap is skipped silently.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            switch (mode) {
                case MODE_STRETCH:
                    drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_CENTER:
                    drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_TILE:
                    drawBitmapTile(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and stretches through its own patch regions.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * 将2个drawable合并起来
     */
    public static Drawable mergeDrawables(Context context, Drawable drawable, Drawable badge) {
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int iconheight = badge.getIntrinsicHeight();
        int iconwidth = badge.getIntrinsicWidth();

        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // Unlike withCornerBadge, the badge sits at the top-left at its intrinsic size with no
        // offset; any part beyond the base bitmap is cut off.
        badge.setBounds(0, 0, iconwidth, iconheight);
        badge.draw(canvas);

        drawable = new BitmapDrawable(bitmap);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());

        return drawable;
    }

    /**
     * 将bitmap转换成指定半径的圆角Bitmap
     *
     * @param bitmap 需要转化的Bitmap
     * @return 转换后的Bitmap
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }

        Bitmap roundPhoto;
        Canvas canvas;
        Paint paint = new Paint();

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        roundPhoto = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(roundPhoto);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); // 设置矩形大小
        RectF rectf = new RectF(rect);
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle acts as a mask; only its full alpha matters, not its grey colour.
        canvas.drawRoundRect(rectf, radius, radius, paint);
        // With SRC_IN the source shows only where the mask has alpha, so the corners outside the
        // rounded rectangle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundPhoto;
    }

    /**
     * 将bitmap转换成指定大小的圆角Bitmap
     *
     * @param bitmap 需要转化的Bitmap
     * @return 转换后的Bitmap
     */
    public static Bitmap cropToRoundedCorners(Bitmap bitmap, float radius, int resultWidth, int resultHeight) {
        if (bitmap == null) {
            return null;
        }

        int photoWidth = bitmap.getWidth();
        int photoHeight = bitmap.getHeight();

        Rect srcRect = new Rect(0, 0, photoWidth, photoHeight);
        if (photoWidth != resultWidth || photoHeight != resultHeight) {
            // Starts from the height ratio and switches to the width ratio if the width would then
            // fall short, so the scaled photo covers the result in both dimensions.
            float scale = resultHeight * 1.0f / photoHeight;
            if (photoWidth * scale < resultWidth) {
                scale = resultWidth * 1.0f / photoWidth;
            }

            // Crops a centred window of the source in source pixels; a 400x200 photo into 100x100
            // gives scale 0.5, addedWidth (400 - 200) / 2 = 100, addedHeight 0, and srcRect (100,
            // 0, 300, 200).
            if (photoWidth * scale > resultWidth || photoHeight * scale > resultHeight) {
                int addedWidth = (int) (photoWidth - resultWidth / scale);
                addedWidth = addedWidth > 0 ? addedWidth / 2 : 0;
                int addedHeight = (int) (photoHeight - resultHeight / scale);
                addedHeight = addedHeight > 0 ? addedHeight / 2 : 0;
                srcRect.set(addedWidth, addedHeight, photoWidth - addedWidth, photoHeight - addedHeight);
            }
        }

        Bitmap roundPhoto;
        Canvas canvas;
        Paint paint = new Paint();

        // The output is always resultWidth x resultHeight, so both must be positive.
        roundPhoto = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(roundPhoto);

        Rect desRect = new Rect(0, 0, roundPhoto.getWidth(), roundPhoto.getHeight()); // 设置矩形大小
        RectF rectf = new RectF(desRect);

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectf, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, desRect, paint);

        return roundPhoto;
    }


    /**
     * 按比例缩放并居中裁剪到指定宽高
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int resultWidth, int resultHeight) {
        Bitmap btp = bitmap;
        if (btp == null) {
            return btp;
        }

        int photoWidth = btp.getWidth();
        int photoHeight = btp.getHeight();

        if (photoWidth == resultWidth && photoHeight == resultHeight) {
            // Returns the input instance itself rather than a copy when no change is needed.
            return btp;
        }

        Matrix matrix = new Matrix();

        // Same covering-scale rule as cropToRoundedCorners.
        float scale = resultHeight * 1.0f / photoHeight;
        if (photoWidth * scale < resultWidth) {
            scale = resultWidth * 1.0f / photoWidth;
        }

        matrix.postScale(scale, scale);

        // A 400x200 photo into 100x100 scales to 200x100, then offsetX = 100 / 2 = 50 and offsetY
        // = 0 cut the middle 100x100.
        if (photoWidth * scale > resultWidth || photoHeight * scale > resultHeight) {
            Bitmap scaledBitmap = Bitmap.createBitmap(btp, 0, 0, photoWidth, photoHeight, matrix, true);
            int offsetX = photoWidth * scale - resultWidth > 0 ? (int) (photoWidth * scale - resultWidth) / 2 : 0;
            int offsetY = photoHeight * scale - resultHeight > 0 ? (int) (photoHeight * scale - resultHeight) / 2 : 0;
            btp = Bitmap.createBitmap(scaledBitmap, offsetX, offsetY, resultWidth, resultHeight);
        } else {
            btp = Bitmap.createBitmap(btp, 0, 0, photoWidth, photoHeight, matrix, true);
        }

        return btp;
    }

    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        try {
            File file = new File(pathName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            // The first pass only fills outWidth and outHeight, so no pixel memory is used; a
            // second stream is opened because this one has been consumed.
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            // Calculate inSampleSize
            while ((options.outWidth / inSampleSize / 2) >= reqWidth
                    && (options.outHeight / inSampleSize / 2) >= reqHeight) {
                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set

            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            try (FileInputStream decodeStream = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(decodeStream, null, options);
            }
        } catch (IOException e) {
            // A missing or unreadable file ends here and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param pathName
     * @param maxWidth
     * @param maxHeight
     * @return 根据 图片的旋转角度旋转图片
     */
    public static Bitmap decodeRotatedBitmap(String pathName, int maxWidth, int maxHeight) {
        try {
            // The angle is read before decoding; a null decode with a non-zero angle fails inside
            // rotateBitmap and is caught below, so the result is null.
            int result = getExifRotation(pathName);
            Bitmap bm = BitmapUtils.decodeSampledBitmap(pathName, maxWidth, maxHeight);
            if (result == 0) {
                return bm;
            } else {
                return rotateBitmap(result, bm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param orientation
     * @param src
     * @return 根据角度旋转 bitmap
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Filtered rotation; for 90 or 270 degrees width and height swap in the result, and src
        // must be non-null.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * @param pathName
     * @return 获得图片的旋转角度
     */
    public static int getExifRotation(String pathName) {
        int result = 0;
        try {
            ExifInterface exif = new ExifInterface(pathName);
            // A missing attribute defaults to 1; values 6, 3 and 8 map to 90, 180 and 270 degrees
            // and every other value to 0.
            switch (exif.getAttributeInt(StringDecryptor.decrypt(""), 1)) {
                case 8:
                    result = 270;
                    break;
                case 3:
                    result = 180;
                    break;
                case 6:
                    result = 90;
                    break;
                case 1:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logged on every call, including after a read failure, when the result is 0.
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + result);
        return result;
    }

    public static byte[] compressToPng(Bitmap bmp) {
        byte[] returnBytes = null;
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument is ignored by the format; any exception,
            // including a null bitmap, leaves the result null.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            returnBytes = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnBytes;
    }

    /**
     * From Uri
     *
     * @param context the application context.
     * @param src     the src of the uri.
     * @return the path get from the Uri.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(
            final Context context, final Uri src) {

        // From KITKAT on, resolution is delegated entirely to getPathFromDocumentUri.
        final boolean afterKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String path = null;
        if (afterKitkat) {
            path = getPathFromDocumentUri(context, src);
        } else {
            // uris whose part after the scheme starts with this prefix are not resolved
            boolean isInvalidUri = false;
            if(src != null) {
                String uri = src.toString();
                // Skips the first ten characters before the prefix test; a uri string shorter than
                // that throws here.
                String sub = uri.substring(10, uri.length());
                if (sub.startsWith(StringDecryptor.decrypt(""))) {
                    isInvalidUri = true;
                }
            }

            if (!isInvalidUri) {
                final String[] filePathColumn = {StringDecryptor.decrypt("")};
                Cursor cursor = context.getContentResolver().
                        query(src, filePathColumn, null, null, null);
                // A null cursor, an empty result or a missing column leaves path null.
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Resolves a file path for the uri.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromDocumentUri(
            final Context context, final Uri uri) {
        final boolean afterKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String path = null;
        // Document uris are dispatched by authority to three branches; other uris, and every uri
        // before KITKAT, go to the scheme checks further down.
        if (afterKitkat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocumentUri(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The first piece selects the storage; only a matching type builds a path from the
                // external storage directory plus the second piece, and any other type leaves path
                // null.
                final String[] split = docId.split(StringDecryptor.decrypt(""));
                final String type = split[0];
                if (StringDecryptor.decrypt("").equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory()
                            + StringDecryptor.decrypt("") + split[1];
                }
            } else if (isNumericIdDocumentUri(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    // Non-numeric ids make Long.valueOf throw, which is caught below and leaves
                    // path null.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringDecryptor.decrypt("")),
                            Long.valueOf(id));
                    path = queryColumnValue(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // the id is no row id (e.g. "raw:" or "msf:" ids): no path
                }
            } else if (isMediaDocumentUri(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecryptor.decrypt(""));
                final String type = split[0];
                // contentUri stays null when the type matches none of the three media kinds.
                Uri contentUri = null;
                if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecryptor.decrypt("");
                // The part after the separator is bound as the single selection argument; a
                // document id with no separator makes split[1] throw.
                final String[] selectionArgs = new String[]{split[1]};
                path = queryColumnValue(
                        context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri)) {
                path = uri.getLastPathSegment();
            } else {
                path = queryColumnValue(context, uri, null, null);
            }
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the uri's own path is returned without any query.
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Queries a single column for this Uri and returns the value of the first row.
     */
    public static String queryColumnValue(Context context, Uri uri,
                                          String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // One-column projection; only the first row is read.
        final String column = StringDecryptor.decrypt("");
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws if the provider's result lacks the column; the finally block still closes
                // the cursor.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the provider whose document ids point into external storage.
     */
    public static boolean isExternalStorageDocumentUri(Uri uri) {
        return StringDecryptor.decrypt("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the provider whose document ids are numeric row ids.
     */
    public static boolean isNumericIdDocumentUri(Uri uri) {
        return StringDecryptor.decrypt("").equals(uri.getAuthority());
    }

    /**
     * Scale bitmap by new width and new height
     *
     * @param bitmap    the original bitmap to scale.
     * @param newWidth  the width of the bitmap after scale.
     * @param newHeight the height of the bitmap after scale.
     * @return the bitmap after scale.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            Log.i(TAG, StringDecryptor.decrypt(""));
            return null;
        }
        // Returns the input instance itself when the size already matches.
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            return bitmap;
        }

        Bitmap ret = null;
        try {
            // Zero or negative sizes make this throw, which the catch blocks turn into null.
            ret = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            ret = null;
            Log.i(TAG, StringDecryptor.decrypt(""));
        } catch (Exception e) {
            ret = null;
            Log.i(TAG, StringDecryptor.decrypt(""));
        }
        return ret;
    }

    /**
     * @param bitmap the original bitmap to scale.
     * @param ratio  the ratio of the bitmap after scale.
     * @return the bitmap to scale.
     */
    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        // Sizes are truncated, so 101x51 at ratio 0.5 becomes 50x25; the bitmap must be non-null
        // because its size is read before scaleBitmap's null check.
        int width = (int) (bitmap.getWidth() * ratio);
        int height = (int) (bitmap.getHeight() * ratio);
        return scaleBitmap(bitmap, width, height);
    }
}
