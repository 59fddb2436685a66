/*
 * Lets the user pick a device video: local videos are queried through CallShowPermissionHelper and
 * shown in a three-column grid. A tapped video's path goes to VideoRecordFinishActivity for a
 * result. When that returns OK with data, its path is handed back to this activity's caller in the
 * "video_path" extra. The back and go-record buttons just finish without setting a result.
 */
package com.obraren.callshow.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.callshow.R;
import com.obraren.callshow.activity.VideoRecordFinishActivity;
import com.obraren.callshow.adapter.VideoSelectAdapter;
import com.obraren.callshow.base.base.BaseActivity;
import com.obraren.callshow.bean.VideoInfo;
import com.obraren.callshow.view.CommonActionBar;
import com.obraren.callshow.view.EmptyView;

import helper.CallShowPermissionHelper;
import unnamed.AnalyticsTracker;

import java.util.List;

import statusbar.StatusBarUtil;

/**
 * 相机胶卷
 */
@SuppressLint("NonConstantResourceId")
public class TrialVideoSelecActivity extends BaseActivity {



    @BindView(R.id.action_bar)
    public CommonActionBar mActionBar;
    @BindView(R.id.rcy_video)
    public RecyclerView mRcyVideo;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;
    @BindView(R.id.no_data_view)
    public View mNoDataView;

    @BindView(R.id.btn_go_redord)
    public View mBtnGoRecord;

    public VideoSelectAdapter videoAdapter;
    public VideoInfo selectedVideo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this,false);
        setupViews();
        loadLocalVideos();
        AnalyticsTracker.track("本地视频选择页");
    }

    private void initActionBar(){
        mActionBar.setTitle("相机胶卷");
        mActionBar.setBackButtonOnClickListener(this::onClick);
    }

    private void setupViews(){
        initActionBar();
        mRcyVideo.setNestedScrollingEnabled(false);
        mRcyVideo.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data; loadLocalVideos fills it once the query returns.
        videoAdapter = VideoSelectAdapter.create(null);
        mRcyVideo.setAdapter(videoAdapter);
        // The checked flag is ignored; any selection opens the next screen.
        videoAdapter.setOnVideoSelectListener((target, checked) -> {
            onVideoSelected(target, checked);
        });
        mEmptyView.setEmptyTips("暂无可用视频，去首页看看吧");
        mBtnGoRecord.setOnClickListener(this::onClick);
    }



    private void loadLocalVideos() {
        // A null or empty result shows the no-data view and leaves the grid empty.
        CallShowPermissionHelper.queryLocalVideos(this, (List<VideoInfo> result) -> {
            if (result == null || result.isEmpty()) {
                mNoDataView.setVisibility(View.VISIBLE);
                return;
            }
            videoAdapter.setNewData(result);
            mNoDataView.setVisibility(View.GONE);
        });
    }

    public void onVideoSelected(VideoInfo target, boolean checked) {
        // Request code 2 is the one onActivityResult acts on.
        VideoRecordFinishActivity.startForResult(this,target.getPath(),2);

    }

    @SensorsDataInstrumented
    public void onClick(View view){
        // Back and go-record share one branch; every click is tracked after the switch.
        switch (view.getId()){
            case R.id.iv_back:
            case R.id.btn_go_redord:
                AnalyticsTracker.track("去首页");
                finish();
                break;
            case  R.id.btn_action_right:
                //有选中的视频时带着路径返回
                if (selectedVideo != null ) {
                    finishWithVideoPath(selectedVideo.getPath());
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * An empty path finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    private void finishWithVideoPath(String videoPath) {
        if (!TextUtils.isEmpty(videoPath) ) {
            Intent data = new Intent();
            data.putExtra("video_path",videoPath);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 2 is handled; a cancel or missing data leaves this screen open for another
        // pick.
        if (requestCode==2){
            if (resultCode==RESULT_OK && data!=null){
                finishWithVideoPath(data.getStringExtra("video_path"));

            }
        }
    }
}
