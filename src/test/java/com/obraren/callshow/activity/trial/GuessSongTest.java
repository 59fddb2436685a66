/*
 * Plays TrialGuessSongActivity against a local content server, tapping answers in its options
 * list. It checks the right-answer count, the progress and level labels, the song index and the
 * result dialog. Each test points RequestUtil.baseUrl at a fresh server and restores the old URL
 * afterwards.
 */
package com.obraren.callshow.activity.trial;

import static com.obraren.callshow.ui.fragment.ShowMineFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.callshow.R;
import com.obraren.callshow.dialog.GuessSongResultDialog;
import com.obraren.callshow.util.RequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import contentserver.ContentServer;
import player.SongPlayer;
import support.CallShowSettings;

/** The guess-song game against the content stand-in's hot rings. */
@RunWith(RobolectricTestRunner.class)
public class GuessSongTest {

    private ContentServer server;
    private String oldBaseUrl;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        oldBaseUrl = RequestUtil.baseUrl;
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.getPort();
        // Registers the tone's URL with ShadowMediaPlayer as 1000 ms long with no preparation
        // delay, so the player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RequestUtil.baseUrl + "/media/tone.aac"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        RequestUtil.baseUrl = oldBaseUrl;
        server.stop();
    }

    /**
     * Returns only once SongPlayer reports playing, so answers are tapped after the first song has
     * started.
     */
    private TrialGuessSongActivity startGame() throws Exception {
        TrialGuessSongActivity activity = Robolectric.buildActivity(TrialGuessSongActivity.class).setup().get();
        waitFor(() -> ((SongPlayer) activity.songPlayer).isPlaying());
        return activity;
    }

    /** Taps the option naming the song that plays (right) or the other one. */
    private void answer(TrialGuessSongActivity activity, boolean right) {
        String playing = activity.songList.get(activity.currentSongIndex).getTitle();
        for (int i = 0; i < activity.optionList.size(); i++) {
            // Comparing the match with right taps the first option naming the playing song, or
            // else the first option that does not name it; if no option qualifies, nothing is
            // tapped.
            if (playing.equals(activity.optionList.get(i).getSongName()) == right) {
                // Measuring and laying out the list at 1080×1920 makes it create view holders;
                // without that, findViewHolderForAdapterPosition would return null.
                activity.rvOptions.measure(1080, 1920);
                activity.rvOptions.layout(0, 0, 1080, 1920);
                activity.rvOptions.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Work that the tap posts with a delay of up to 600 ms runs before the checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                return;
            }
        }
    }

    @Test
    public void rightAnswerCountsAndMovesOnWrongOneEndsTheGame() throws Exception {
        TrialGuessSongActivity activity = startGame();
        answer(activity, true);
        assertEquals(1, CallShowSettings.getGuessRightSongNum());
        // Progress shows the count plus one: after one right answer, 1 + 1 = 2 of 10.
        assertEquals("2/10", activity.levelProgress.getText().toString());
        assertEquals(1, activity.currentSongIndex);

        answer(activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GuessSongResultDialog && dialog.isShowing());
        assertFalse(((SongPlayer) activity.songPlayer).isPlaying());
        assertEquals("答错了", ((TextView) dialog.findViewById(R.id.tv_result_title)).getText().toString());

        // Cancelling the wrong-answer dialog ends the game: a toast appears, the activity finishes
        // and the count stays at 1.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("挑战结束", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, CallShowSettings.getGuessRightSongNum());
    }

    @Test
    public void confirmAfterWrongPlaysOnAndTheTenthRightAnswerCompletesTheLevel() throws Exception {
        // Starting at 8 right answers, two more make 8 + 2 = 10, which completes the first level.
        CallShowSettings.setGuessRightSongNum(8);
        TrialGuessSongActivity activity = startGame();
        assertEquals("9/10", activity.levelProgress.getText().toString());

        answer(activity, false);
        // Confirming after a wrong answer keeps the game playing and moves from song 0 to song 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_result_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.currentSongIndex);

        answer(activity, true);
        answer(activity, true);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("恭喜过关", ((TextView) level.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("第2关", activity.title.getText().toString());
        // The tenth right answer moves the index from 1 to 2 and shows the level dialog;
        // confirming that dialog plays the next song, at index 3.
        assertEquals(2, activity.currentSongIndex);

        level.findViewById(R.id.tv_result_confirm).performClick();
        waitFor(() -> ((SongPlayer) activity.songPlayer).isPlaying());
        assertFalse(activity.isFinishing());
        assertEquals(3, activity.currentSongIndex);
    }
}
