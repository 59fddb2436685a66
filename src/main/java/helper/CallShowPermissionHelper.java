/*
 * Picks the video read permission for the Android version, asks for it through
 * PermissionRequester, and once it is granted reads the media store's external videos into
 * VideoInfo objects for the caller's VideosCallback. Each outcome ends in one onVideos call, so a
 * refusal and a phone with no videos look the same to the caller: both give an empty list.
 */
package helper;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.obraren.callshow.bean.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionRequester;

/**
 * Permission-gated reads of the phone's media for the call-show screens.
 */
public class CallShowPermissionHelper {

    /**
     * Receives the videos. The list handed over is never null; at worst it is empty.
     */
    public interface VideosCallback {
        void onVideos(List<VideoInfo> videos);
    }

    /**
     * Asks for the video read permission (READ_MEDIA_VIDEO from Android 13, storage before), then
     * lists the media store's videos, newest first. Refused: an empty list.
     */
    public static void queryLocalVideos(FragmentActivity activity, VideosCallback callback) {
        // Android 13 (TIRAMISU) splits media access by type, so videos need READ_MEDIA_VIDEO
        // there, while older versions only know READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionRequester.Factory.create(Collections.singletonList(permission))
                .setCallback(new PermissionRequester.Callback() {
                    @Override
                    public void onGranted() {
                        // The media store query runs inside onGranted, on whatever thread the
                        // requester calls it from.
                        callback.onVideos(queryVideos(activity.getContentResolver()));
                    }

                    @Override
                    public void onDenied() {
                        callback.onVideos(new ArrayList<>());
                    }
                })
                .request(activity);
    }

    private static List<VideoInfo> queryVideos(ContentResolver resolver) {
        List<VideoInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Sorting by DATE_ADDED descending puts the newest video first. Try-with-resources closes
        // the cursor even when reading a row throws.
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // ContentResolver.query may return null, for example when the provider cannot be
            // reached, and that case yields an empty list.
            if (cursor == null) {
                return videos;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
            // projection instead of returning -1.
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            while (cursor.moveToNext()) {
                videos.add(new VideoInfo(cursor.getString(pathColumn), cursor.getLong(durationColumn)));
            }
        }
        return videos;
    }
}
