/*
 * Registers image, video and audio files with the system media store and returns the content URI
 * of the row. For images and videos, the methods first query for a row with the same absolute
 * path. If such a row exists it is updated in place; otherwise a new row is inserted, so repeated
 * calls for one file reuse the same row. Audio is inserted without such a lookup, and its path
 * depends on the platform level. Each method returns null for a null or empty path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

        // The absolute path is both the stored DATA value and the key used by the lookup query
        // below.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        // File.length() returns 0 for a missing file, so a nonexistent path is still recorded with
        // size 0.
        values.put(MediaStore.Images.Media.SIZE, file.length());

        Uri url = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Uri insertedUri = null;
        String path = file.getAbsolutePath();

        // Looks for an existing row with this exact path, so a second call for the same file
        // updates that row instead of adding a duplicate.
        Cursor cr = context.getContentResolver().query(url, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cr != null && cr.moveToFirst()) {
            long mkid = cr.getLong(cr.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed before the update because only the id was needed from it.
            cr.close();
            context.getContentResolver().update(url, values, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            // The update returns no URI, so the result is built from the id found by the query and
            // the images collection URI.
            insertedUri = ContentUris.withAppendedId(url, mkid);
        } else {
            if (cr != null) {
                cr.close();
            }
            // Without a match, insert creates the row. The result is null if the resolver refuses
            // it.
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
        // Duration is taken from the caller as given, not read from the file.
        values.put(MediaStore.Video.Media.DURATION, duration);
        Uri url = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri insertedUri = null;
        String path = file.getAbsolutePath();

        // Same lookup as for images: a row with the same path is updated and its id reused;
        // otherwise a new row is inserted.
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

    /**
     * Adds an audio file to the media store as a ringtone. From Android 10 the store keeps its own
     * copy in the shared Ringtones folder (apps may no longer name the file path); before, it lists
     * the file where it is.
     */
    public static Uri insertAudio(Context context, String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return null;
        }
        File file = new File(audioPath);
        ContentValues values = new ContentValues();

        values.put(MediaStore.Audio.Media.TITLE, file.getName());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/aac");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        Uri url = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // Below Android 10 the row points at the file through DATA and is inserted directly, with
        // no lookup for an existing row as images and videos have.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Audio.Media.SIZE, file.length());
            return resolver.insert(url, values);
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
        // From Android 10 the row is created first, and the file bytes are then copied into the
        // store's own copy through its URI.
        Uri insertedUri = resolver.insert(url, values);
        if (insertedUri == null) {
            return null;
        }
        // try-with-resources closes both streams whether the copy finishes or fails.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(insertedUri)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which ends the loop. Each write copies only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a failed copy the new row is deleted, so no empty or partial ringtone entry is
            // left behind, and null is returned.
            resolver.delete(insertedUri, null, null);
            return null;
        }
        return insertedUri;
    }
}
