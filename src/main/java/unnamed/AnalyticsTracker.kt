package unnamed

import android.util.Log
import org.json.JSONObject

/**
 * The app's event tracker (event names as in AnalyticsEvents). Each event goes to the log under
 * the tag "AnalyticsTracker" with its properties and the channel analytics was set up with.
 */
object AnalyticsTracker {

    private const val TAG = "AnalyticsTracker"

    /** Set by init, dropped by reinit: until the next init, events carry no channel. */
    private var channel: String? = null

    @JvmStatic
    fun init(channel: String) {
        this.channel = channel
    }

    /** The device moved to another channel: analytics starts over at the next init. */
    @JvmStatic
    fun reinit() {
        channel = null
    }

    @JvmStatic
    @JvmOverloads
    fun track(eventName: String, properties: JSONObject = JSONObject()) {
        Log.i(TAG, "$eventName channel=$channel $properties")
    }

    /** How the app was started: one of PrefKeys' launch sources, e.g. "启动页-主图标"; none when null. */
    @JvmStatic
    fun trackStartSource(source: String?) {
        track(AnalyticsEvents.appStartPage, JSONObject().put(AnalyticsEvents.StartupKeys.appStartingMethod, source))
    }
}
