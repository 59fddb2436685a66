package com.obraren.callshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.obraren.callshow.R;
import com.obraren.callshow.base.base.BaseActivity;

/**
 * Plays the chosen video; confirming returns its path to the caller under "video_path".
 */
public class VideoRecordFinishActivity extends BaseActivity {

    private static final String KEY_VIDEO_PATH = "video_path";

    public static void startForResult(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, VideoRecordFinishActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record_finish;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(KEY_VIDEO_PATH);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setVideoPath(path);
        videoView.start();
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_VIDEO_PATH, path));
            finish();
        });
    }
}
