/*
 * Drives the video-picking screen against an in-memory provider registered for the "media"
 * authority, so the picker's query sees only the rows each test inserts. The before-method grants
 * the video-read permission and registers the provider, so addVideo must run after it and before
 * the picker is built. The first test goes from picker to a clicked cell, then to the started
 * finish screen and its confirm button. It then hands that screen's result back to the picker and
 * checks that the chosen path becomes the picker's own result. The second test checks the empty
 * tip when there are no rows.
 */
package com.obraren.callshow.activity.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obraren.callshow.R;
import com.obraren.callshow.activity.VideoRecordFinishActivity;

/** The local video picker lists the media store's videos and returns the chosen one's path. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {

    /** The media store: rows inserted through the ContentResolver, all returned by a query. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Keeps every inserted row for the life of one provider instance; the column order is path
         * then duration, which query's getString(0) and getLong(1) depend on.
         */
        private final MatrixCursor rows = new MatrixCursor(new String[] {Media.DATA, Media.DURATION});

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort order and returns every row in insertion
         * order, so a.mp4 comes before b.mp4.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            // Rewinding to -1 makes the first moveToNext land on row 0; without it, a second query
            // would start from where the previous loop left the cursor, past the end, and copy
            // nothing.
            for (rows.moveToPosition(-1); rows.moveToNext(); ) copy.addRow(new Object[] {rows.getString(0), rows.getLong(1)});
            return copy;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.addRow(new Object[] {values.getAsString(Media.DATA), values.getAsLong(Media.DURATION)});
            return uri;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void mediaStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The "media" authority is the one Media.EXTERNAL_CONTENT_URI points at, so both the
        // test's inserts and the picker's query reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private static void addVideo(String path, long duration) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, path);
        values.put(Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void twoVideosShowTwoCells_andConfirmingOneReturnsItsPath() {
        addVideo("/sdcard/DCIM/a.mp4", 65432);
        addVideo("/sdcard/DCIM/b.mp4", 3000);
        TrialVideoSelecActivity picker = Robolectric.buildActivity(TrialVideoSelecActivity.class).setup().get();
        // Runs work that was posted during setup, such as adapter updates, before the grid is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = picker.findViewById(R.id.rcy_video);
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, picker.findViewById(R.id.no_data_view).getVisibility());

        // Child 1 holds b.mp4, the second row the provider returned, so its path is the one the
        // final result must carry.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(VideoRecordFinishActivity.class.getName(), open.getComponent().getClassName());
        VideoRecordFinishActivity finish = Robolectric.buildActivity(VideoRecordFinishActivity.class, open).setup().get();
        finish.findViewById(R.id.btn_confirm).performClick();
        assertTrue(finish.isFinishing());

        // Robolectric does not pass a finished activity's result back to the activity that started
        // it, so the finish screen's code and intent are delivered to the picker by hand.
        shadowOf(picker).receiveResult(open, shadowOf(finish).getResultCode(), shadowOf(finish).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/sdcard/DCIM/b.mp4", shadowOf(picker).getResultIntent().getStringExtra("video_path"));
    }

    @Test
    public void noVideosShowTheEmptyTip() {
        TrialVideoSelecActivity picker = Robolectric.buildActivity(TrialVideoSelecActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_data_view).getVisibility());
    }
}
