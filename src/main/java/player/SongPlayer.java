package player;

import unnamed.AudioPlayer;

/** The guess-song screen's player: the app's AudioPlayer; a song starts as soon as it is prepared. */
public class SongPlayer extends AudioPlayer implements SongPlayerController {

    @Override
    public void play(String url) {
        setDataSource(url);
    }
}
