package unnamed

import android.util.Log

/**
 * The app's event tracker. Only the member the data layer calls; the start issue's full version
 * takes this one's place.
 */
object StatsReporter2 {
    @JvmStatic
    fun track(event: String) {
        Log.i("StatsReporter2", event)
    }
}
