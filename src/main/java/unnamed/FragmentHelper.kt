package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/** FragmentUtils.attachedActivity is the same helper. */
object FragmentHelper {

    /** The activity the fragment is attached to, null once it is detached or that activity is finishing. */
    @JvmStatic
    fun host(fragment: Fragment): Activity? =
        fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing }
}
