/*
 * Builds an explicit Intent for the given activity class, copies each name/value pair into it as
 * an extra typed by the value's runtime type, and starts it. startActivity only forwards its
 * varargs to start.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Starts a screen with its extras given as name to value pairs. */
object ActivityStarter {

    @JvmStatic
    fun startActivity(context: Context, cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
        start(context, cls, params)
    }

    @JvmStatic
    fun start(context: Context, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(context, cls)
        for ((name, value) in params) {
            when (value) {
                // A null value is stored as a null Serializable, so the name is present but reads
                // as null. Int is matched before Serializable, so 5 becomes an int extra, not a
                // Serializable one. Any unlisted type throws IllegalArgumentException before
                // anything starts.
                null -> intent.putExtra(name, null as Serializable?)
                is Int -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                else -> throw IllegalArgumentException("extra $name of type ${value.javaClass}")
            }
        }
        // A context that is not an Activity, such as the application, has no task to join, so it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
