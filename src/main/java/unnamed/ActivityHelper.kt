package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityHelper {

    /** The activity behind the context while it is alive (not finishing or destroyed), else null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return null
        return if (activity.isFinishing || activity.isDestroyed) null else activity
    }
}
