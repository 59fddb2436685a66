package com.obraren.callshow.bean;

/**
 * A video of the phone's media store: its file path and duration (milliseconds). A record entry
 * stands for the "record / upload a video" cell rather than a video; isSelect marks a chosen one.
 */
public class VideoInfo {

    private String path;
    private long duration;
    private boolean isRecord;
    private boolean isSelect;

    public VideoInfo() {
    }

    public VideoInfo(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
