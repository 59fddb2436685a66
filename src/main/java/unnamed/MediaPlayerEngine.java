/*
 * Plays a data source through an Android MediaPlayer while keeping its control calls off the
 * caller's thread. pause, prepare, release, reset, start and stop only post a message code to
 * PlayerHandler, which runs them one at a time on a dedicated HandlerThread. Preparing is
 * asynchronous: onPrepared sets the shared prepared flag and posts a start, so playback begins on
 * its own. Completion posts a replay that seeks to zero, looping the media. Volume, display,
 * surface and duration calls go straight to the player on the calling thread, and release also
 * quits the worker thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 播放器引擎
 */
public class MediaPlayerEngine extends BasePlayerEngine {

    public static final String DEFAULT_SOURCE = "";

    public static final int MSG_PREPARE = 0x2;
    public static final int MSG_STOP = 0x4;
    public static final int MSG_START = 0x8;
    public static final int MSG_PAUSE = 0x10;
    public static final int MSG_RELEASE = 0x20;
    public static final int MSG_REPLAY = 0x40;
    public static final int MSG_RESET = 0x80;

    public MediaPlayer mediaPlayer;
    public Handler handler;
    public HandlerThread playerThread;

    public MediaPlayerEngine() {
        // The worker thread must be started before its looper is read for the handler.
        playerThread = new HandlerThread("media_player");
        playerThread.start();
        handler = new PlayerHandler(playerThread.getLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width,height);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // The player is asked only once prepared; any exception it throws is swallowed and
        // reported as not playing.
        if (mediaPlayer != null && isPrepared()) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void pause() {
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    @Override
    public void prepare() {
        // TextUtils.isEmpty also treats null as empty, so nothing is queued without a source.
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        handler.sendEmptyMessage(MSG_PREPARE);
    }

    @Override
    public void release() {
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void reset() {
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public void start() {
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void stop() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Marks the player ready before posting start, since MSG_START is dropped while
            // prepared is false.
            prepared = true;
            handler.sendEmptyMessage(MSG_START);
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            handler.sendEmptyMessage(MSG_REPLAY);
        }
    };

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false leaves the error unhandled, so MediaPlayer then calls the completion
            // listener, which posts a replay.
            return false;
        }
    };

    public class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stops and resets to the idle state so a new source can be set. prepared is
                // cleared before prepareAsync, so starts are ignored until onPrepared. Only
                // IOException is caught here.
                case MSG_PREPARE:
                    if (mediaPlayer != null) {
                        try {
                            if (isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                            prepared = false;
                            mediaPlayer.setDataSource(dataSource);
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_START:
                    // A start that arrives before preparation finishes is dropped, not deferred;
                    // the start posted by onPrepared covers that case.
                    if (mediaPlayer != null && isPrepared()) {
                        mediaPlayer.start();
                    }
                    break;
                case MSG_STOP:
                    // prepared is cleared only when the player was playing, so a stop while paused
                    // leaves it set.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        prepared = false;
                    }
                    break;
                case MSG_RELEASE:
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        prepared = false;
                    }
                    // Once the looper quits, no later message is handled, including another
                    // prepare.
                    playerThread.quit();
                    break;
                case MSG_PAUSE:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    break;
                case MSG_REPLAY:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_RESET:
                    if (mediaPlayer != null) {
                        try {
                            if (isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The flag is cleared even if stop or reset threw.
                        prepared = false;
                    }
                    break;
            }
        }
    }
}
