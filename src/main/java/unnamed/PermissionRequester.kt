package unnamed

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system for runtime permissions for an activity and reports the answer: onGranted when
 * all are granted (at once when they already are), onDenied otherwise.
 */
class PermissionRequester private constructor(private val permissions: List<String>) {

    interface Callback {
        fun onGranted()

        fun onDenied()
    }

    object Factory {
        @JvmStatic
        fun create(permissions: List<String>): PermissionRequester = PermissionRequester(permissions)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback): PermissionRequester {
        this.callback = callback
        return this
    }

    fun request(activity: FragmentActivity) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback?.onGranted()
            return
        }
        val fragment = RequestFragment()
        fragment.requester = this
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /**
     * Headless fragment that makes the system request and takes its result, so the activity needs
     * no result hook. One recreated by the system has no requester: nobody waits for its answer.
     */
    class RequestFragment : Fragment() {
        internal var requester: PermissionRequester? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val callback = requester?.callback
            if (result.isNotEmpty() && result.values.all { it }) callback?.onGranted() else callback?.onDenied()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requester?.let { launcher.launch(it.permissions.toTypedArray()) }
        }
    }
}
