package com.obraren.callshow.bean;

import java.util.Objects;

/**
 * One option of the guess-song game: a song's name and URL, and its state: 0 open, 1 chosen and
 * right, 2 chosen and wrong. Two options are equal when they name the same song.
 */
public class GuessSongQuestionBean {
    private String songName;
    private String songUrl;
    private int state;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuessSongQuestionBean)) return false;
        GuessSongQuestionBean that = (GuessSongQuestionBean) o;
        return Objects.equals(songName, that.songName) && Objects.equals(songUrl, that.songUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(songName, songUrl);
    }
}
