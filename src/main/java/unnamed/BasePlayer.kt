package unnamed

/** Base of the app's players: the listener that hears what the playback does. */
abstract class BasePlayer {

    interface PlayerListener {
        fun onPlay()
        fun onPause()
        fun onStop()
        fun onComplete()
        fun onError()
    }

    protected var playerListener: PlayerListener? = null

    fun setListener(listener: PlayerListener?) {
        playerListener = listener
    }
}
