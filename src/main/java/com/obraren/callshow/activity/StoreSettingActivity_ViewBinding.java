/*
 * Binds the activity's seven view fields from a view tree, and clears them again on unbind. Each
 * lookup uses Utils.findRequiredViewAsType with a field description for its error message, so a
 * missing or wrongly typed view fails binding at that point instead of leaving a null field.
 * unbind works once per binding: it drops the target first, so a second call throws.
 */
package com.obraren.callshow.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.callshow.R;
import com.obraren.callshow.view.CommonActionBar;
import com.obraren.callshow.ui.view.SettingItemSwitchView;

public class StoreSettingActivity_ViewBinding implements Unbinder {
    public StoreSettingActivity target;

    @UiThread
    public StoreSettingActivity_ViewBinding(StoreSettingActivity activity) {
        // Binds against the window's decor view, so the activity's content layout must already be
        // set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StoreSettingActivity_ViewBinding(StoreSettingActivity activity, View source) {
        this.target = activity;
        activity.mItemCleanCache = Utils.findRequiredViewAsType(source, R.id.item_clean_cache, "field 'mItemCleanCache'", SettingItemSwitchView.class);
        activity.mItemCallShow = Utils.findRequiredViewAsType(source, R.id.item_mine_theme, "field 'mItemCallShow'", SettingItemSwitchView.class);
        activity.mCallPush = Utils.findRequiredViewAsType(source, R.id.item_call_push, "field 'mCallPush'", SettingItemSwitchView.class);
        activity.mLogoutAccount = Utils.findRequiredViewAsType(source, R.id.item_logout_account, "field 'mLogoutAccount'", SettingItemSwitchView.class);
        activity.mItemAppVersion = Utils.findRequiredViewAsType(source, R.id.item_app_version, "field 'mItemAppVersion'", SettingItemSwitchView.class);
        activity.mItemTestSetting = Utils.findRequiredViewAsType(source, R.id.item_test_setting, "field 'mItemTestSetting'", SettingItemSwitchView.class);
        activity.mActionBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSettingActivity activity = this.target;
        // A null target means unbind has already run; throwing here, rather than returning
        // quietly, flags the second call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind fail at the check above.
        this.target = null;
        activity.mItemCleanCache = null;
        activity.mItemCallShow = null;
        activity.mCallPush = null;
        activity.mLogoutAccount = null;
        activity.mItemAppVersion = null;
        activity.mItemTestSetting = null;
        activity.mActionBar = null;
    }
}
