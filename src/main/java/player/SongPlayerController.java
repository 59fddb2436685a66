package player;

/** What the guess-song screen asks of its player: play a song by URL, loop, pause, stop, let go. */
public interface SongPlayerController {

    void setLooping(boolean looping);

    void play(String url);

    void reset();

    void pause();

    void stop();

    void release();
}
