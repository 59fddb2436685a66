package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * 将文件插入到系统媒体库
 *
 */
public class MediaStoreInserter {

    public static Uri insertImage(Context context, String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        File file = new File(photoPath);
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.SIZE, file.length());

        Uri url = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Uri insertedUri = null;
        String path = file.getAbsolutePath();

        Cursor cr = context.getContentResolver().query(url, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cr != null && cr.moveToFirst()) {
            long mkid = cr.getLong(cr.getColumnIndex(MediaStore.MediaColumns._ID));
            cr.close();
            context.getContentResolver().update(url, values, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            insertedUri = ContentUris.withAppendedId(url, mkid);
        } else {
            if (cr != null) {
                cr.close();
            }
            insertedUri = context.getContentResolver().insert(url, values);
        }

        return insertedUri;
    }

    public static Uri insertVideo(Context context, String videoPath, long duration) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        File file = new File(videoPath);
        ContentValues values = new ContentValues();

        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, duration);
        Uri url = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri insertedUri = null;
        String path = file.getAbsolutePath();

        Cursor cr = context.getContentResolver().query(url, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cr != null && cr.moveToFirst()) {
            long mkid = cr.getLong(cr.getColumnIndex(MediaStore.MediaColumns._ID));
            cr.close();
            context.getContentResolver().update(url, values, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            insertedUri = ContentUris.withAppendedId(url, mkid);
        } else {
            if (cr != null) {
                cr.close();
            }
            insertedUri = context.getContentResolver().insert(url, values);
        }

        return insertedUri;
    }
}
