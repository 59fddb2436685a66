package com.obraren.callshow.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obraren.callshow.R
import unnamed.AppOpsChecker

/**
 * Explains the permissions the call show needs (changing system settings, showing over other
 * apps: what AppOpsChecker checks) and opens the system settings page of the first one missing.
 * type says what asked for them (ringType: setting a ringtone); it is kept in the arguments, so
 * the dialog is made again after the activity is recreated.
 */
class PermissionStrongDialog() : DialogFragment() {

    constructor(type: Int, fragment: Fragment) : this() {
        arguments = Bundle().apply { putInt(KEY_TYPE, type) }
    }

    private val type: Int get() = requireArguments().getInt(KEY_TYPE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.permission_strong_title)
            .setMessage(if (type == RING_TYPE) R.string.permission_strong_ring else R.string.permission_strong_default)
            .setPositiveButton(R.string.permission_strong_open) { _, _ -> openSettings() }
            .setNegativeButton(R.string.permission_strong_cancel, null)
            .create()

    private fun openSettings() {
        val context = requireContext()
        val action = if (!AppOpsChecker.canWriteSettings(context)) Settings.ACTION_MANAGE_WRITE_SETTINGS
        else Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        startActivity(Intent(action, Uri.parse("package:" + context.packageName)))
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        const val TAG = "PermissionStrongDialog"
        private const val KEY_TYPE = "type"
        private const val DEFAULT_TYPE = 0
        private const val RING_TYPE = 1

        @JvmStatic
        fun defaultType(): Int = DEFAULT_TYPE

        @JvmStatic
        fun ringType(): Int = RING_TYPE
    }
}
