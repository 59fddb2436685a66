package com.obraren.callshow.adapter;

import com.obraren.callshow.R;
import com.obraren.callshow.bean.VideoInfo;

import java.util.List;

/**
 * Grid adapter of the local video picker: the newer ui.adapter.VideoSelectAdapter over the
 * item_video_select cell, under the names the picker calls.
 */
public class VideoSelectAdapter extends com.obraren.callshow.ui.adapter.VideoSelectAdapter {

    public interface OnVideoSelectListener {
        void onVideoSelect(VideoInfo target, boolean checked);
    }

    public VideoSelectAdapter() {
        super(R.layout.item_video_select);
    }

    public static VideoSelectAdapter create(List<VideoInfo> data) {
        VideoSelectAdapter adapter = new VideoSelectAdapter();
        adapter.setNewData(data);
        return adapter;
    }

    public void setOnVideoSelectListener(OnVideoSelectListener listener) {
        setOnItemSelectListener(listener::onVideoSelect);
    }
}
