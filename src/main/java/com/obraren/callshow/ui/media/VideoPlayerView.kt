package com.obraren.callshow.ui.media

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import java.io.IOException

/**
 * Plays one video at a time, looping, on a TextureView (MediaPlayer). Each video is played for an
 * index (its page); the state listeners are told what happens to the video of that index.
 */
class VideoPlayerView(context: Context) : FrameLayout(context), TextureView.SurfaceTextureListener {

    interface OnVideoStateListener {
        /** The video of index shows its first frame (or plays on after buffering). */
        fun onVideoStarted(index: Int)

        /** The video of index waits for data. */
        fun onVideoLoading(index: Int)

        fun onVideoPlayStateReady()

        fun onVideoPlayStateIdle()

        fun onVideoLoadFailed(index: Int)
    }

    private val listeners = mutableListOf<OnVideoStateListener>()
    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var forcePaused = false
    private var isMute = false

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addOnVideoStateListener(listener: OnVideoStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeVideoStateListener(listener: OnVideoStateListener) {
        listeners.remove(listener)
    }

    /** Plays source (a file path or URL) as the video of index, in place of the one playing. */
    fun play(source: String, index: Int) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.isLooping = true
        applyVolume()
        surface?.let { mediaPlayer.setSurface(it) }
        mediaPlayer.setOnPreparedListener {
            prepared = true
            listeners.toList().forEach { it.onVideoPlayStateReady() }
            if (!forcePaused) it.start()
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, MediaPlayer.MEDIA_INFO_BUFFERING_END ->
                    listeners.toList().forEach { it.onVideoStarted(index) }
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> listeners.toList().forEach { it.onVideoLoading(index) }
            }
            false
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            listeners.toList().forEach { it.onVideoLoadFailed(index) }
            true
        }
        try {
            mediaPlayer.setDataSource(source)
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            listeners.toList().forEach { it.onVideoLoadFailed(index) }
        }
    }

    /** Pauses the video until onResume(true), also one that gets ready meanwhile. */
    fun forcePause() {
        forcePaused = true
        if (prepared && player?.isPlaying == true) player?.pause()
    }

    /** Plays on after a pause; after forcePause only when forced. */
    fun onResume(force: Boolean) {
        if (force) forcePaused = false
        if (prepared && !forcePaused) player?.start()
    }

    fun setIsMute(mute: Boolean) {
        isMute = mute
        applyVolume()
    }

    /** Stops and frees the video playing, if any. */
    fun release() {
        player?.release()
        player = null
        prepared = false
        listeners.toList().forEach { it.onVideoPlayStateIdle() }
    }

    private fun applyVolume() {
        val volume = if (isMute) 0f else 1f
        player?.setVolume(volume, volume)
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
