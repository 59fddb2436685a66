/*
 * Reads the type from its arguments each time onCreateDialog runs, so instances should come from
 * newInstance. Any type other than TYPE_RING gets the general success message.
 */
package com.obraren.callshow.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obraren.callshow.R

/**
 * The "set successfully" notice; its type names what was set (2: the ringtone).
 * create is the same factory as newInstance.
 */
class TrialCommonDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns 0 when the key is absent, which selects the general message;
        // requireArguments still throws if no arguments were set.
        val type = requireArguments().getInt(KEY_TYPE)
        return AlertDialog.Builder(requireActivity())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.common_set_success)
            .setMessage(if (type == TYPE_RING) R.string.common_set_success_ring else R.string.common_set_success_other)
            .setPositiveButton(R.string.common_set_success_ok, null)
            .create()
    }

    /**
     * Showing under the fixed TAG lets callers find the dialog again with findFragmentByTag.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        const val TAG = "TrialCommonDialog"
        private const val KEY_TYPE = "type"
        const val TYPE_RING = 2

        @JvmStatic
        fun newInstance(type: Int): TrialCommonDialog =
            TrialCommonDialog().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
    }
}
