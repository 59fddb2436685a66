/*
 * Wraps one MediaPlayer, created on first load, and reports playback changes to the listener
 * inherited from BasePlayer. The prepared flag gates pause, resume, stop and duration, so they do
 * nothing until the asynchronous prepare finishes; stop, reset, release and errors clear it. The
 * looping choice is kept in a field so songs loaded later still loop.
 */
package unnamed

import android.media.MediaPlayer

/**
 * The app's audio player over one MediaPlayer.
 * setDataSource loads a song and starts it as soon as it is prepared.
 */
open class AudioPlayer : BasePlayer() {

    private var player: MediaPlayer? = null
    private var prepared = false
    private var looping = false

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    fun setDataSource(url: String?) {
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        // reset returns a reused player to the idle state that setDataSource requires.
        mediaPlayer.reset()
        prepared = false
        mediaPlayer.setOnPreparedListener {
            prepared = true
            it.isLooping = looping
            it.start()
            playerListener?.onPlay()
        }
        mediaPlayer.setOnCompletionListener { playerListener?.onComplete() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            prepared = false
            playerListener?.onError()
            // Returning true marks the error handled, so the completion listener is not called as
            // well.
            true
        }
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepareAsync()
    }

    fun isPrepared(): Boolean = prepared

    fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    fun pause() {
        if (isPlaying()) {
            player?.pause()
            playerListener?.onPause()
        }
    }

    fun resume() {
        if (prepared && player?.isPlaying == false) {
            player?.start()
            playerListener?.onPlay()
        }
    }

    fun stop() {
        if (prepared) {
            player?.stop()
            prepared = false
            playerListener?.onStop()
        }
    }

    fun reset() {
        player?.reset()
        prepared = false
    }

    fun release() {
        player?.release()
        // Dropping the released player makes the next setDataSource create a fresh one.
        player = null
        prepared = false
    }

    fun setVolume(left: Float, right: Float) {
        player?.setVolume(left, right)
    }

    /** Length of the loaded song in milliseconds, 0 until it is prepared. */
    fun duration(): Int = if (prepared) player?.duration ?: 0 else 0
}
