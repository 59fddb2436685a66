/*
 * Adds one row per entry of a fixed permission list in initView and refreshes every row's state in
 * onResume, so coming back from a settings page shows the new state. Rows are matched to
 * permissions by index: initView adds them to llPermission in list order, and onResume reads child
 * i for permission i. llPermission must therefore hold no other children before the rows.
 */
package com.obraren.callshow.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.base.BaseActivity
import com.obraren.callshow.R
import com.obraren.callshow.databinding.ActivityFixToolTrialBinding
import unnamed.AppOpsChecker

/**
 * Repair tool: each permission the call show needs, whether it is granted, and a button that opens
 * the system setting where it is granted. The states are read again whenever the page returns.
 */
class FixToolActivity : BaseActivity<ActivityFixToolTrialBinding>() {

    /**
     * name is a string resource id. isGranted is evaluated again on every check. settingsAction is
     * the Intent action opened with this app's package URI.
     */
    private class Permission(val name: Int, val isGranted: (Context) -> Boolean, val settingsAction: String)

    /**
     * The order of this list is the order of the rows and the index that onResume relies on.
     */
    private val permissions = listOf(
        Permission(R.string.fix_tool_phone_state, {
            /**
             * READ_PHONE_STATE is a runtime permission, so it is changed from the app details
             * page. The other two are special access, each granted on its own settings page.
             */
            ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        }, Settings.ACTION_APPLICATION_DETAILS_SETTINGS),
        Permission(R.string.fix_tool_write_settings, { AppOpsChecker.canWriteSettings(it) }, Settings.ACTION_MANAGE_WRITE_SETTINGS),
        Permission(R.string.fix_tool_overlay, { AppOpsChecker.canDrawOverlays(it) }, Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
    )

    override fun setLayout(): Int = R.layout.activity_fix_tool_trial

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText(getString(R.string.mine_fix_tool))
        mBinding.titleBar.setLeftImageClickListener { finish() }
        for (permission in permissions) {
            // Inflating with llPermission as parent and attachToRoot false gives the row the
            // container's layout params; addView below attaches it.
            val row = LayoutInflater.from(this).inflate(R.layout.item_fix_tool_permission, mBinding.llPermission, false)
            row.findViewById<TextView>(R.id.tv_permission_name).setText(permission.name)
            row.findViewById<TextView>(R.id.btn_permission_open).setOnClickListener {
                // The package: URI points each settings page at this app rather than at a list of
                // all apps.
                startActivity(Intent(permission.settingsAction, Uri.parse("package:$packageName")))
            }
            mBinding.llPermission.addView(row)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each permission's check runs afresh here, because the user may have changed the setting
        // while away from the page.
        permissions.forEachIndexed { index, permission ->
            val granted = permission.isGranted(this)
            val row = mBinding.llPermission.getChildAt(index)
            val state = row.findViewById<TextView>(R.id.tv_permission_state)
            state.setText(if (granted) R.string.fix_tool_granted else R.string.fix_tool_denied)
            state.setTextColor(getColor(if (granted) R.color.text_minor else R.color.accent))
            // INVISIBLE rather than GONE keeps the button's space, so granted and denied rows keep
            // the same layout.
            row.findViewById<View>(R.id.btn_permission_open).visibility = if (granted) View.INVISIBLE else View.VISIBLE
        }
    }
}
