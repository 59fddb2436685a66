/*
 * Concrete binding for the trial settings layout: it finds its eight views by id in one pass,
 * reorders them into the parent constructor's alphabetical arguments and keeps a dirty flag for
 * rebinds. The layout declares no variables or observed fields, so running the bindings only
 * clears the flag.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;
import com.obraren.callshow.ui.view.SettingItemSwitchView;

public class ActivitySettingTrialBindingImpl extends ActivitySettingTrialBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.item_mine_theme, 2);
        sViewsWithIds.put(R.id.line_mine_theme, 3);
        sViewsWithIds.put(R.id.item_clean_cache, 4);
        sViewsWithIds.put(R.id.item_call_push, 5);
        sViewsWithIds.put(R.id.item_logout_account, 6);
        sViewsWithIds.put(R.id.item_app_version, 7);
        sViewsWithIds.put(R.id.item_test_setting, 8);
    }

    public ActivitySettingTrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus eight mapped views, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivitySettingTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot: item_app_version was put in slot 7, so bindings[7]
        // becomes itemAppVersion, and line_mine_theme's slot 3 becomes lineMineTheme; a wrong
        // index would cast the wrong view or fail the cast.
        super(bindingComponent, root, 0, (SettingItemSwitchView)bindings[7], (SettingItemSwitchView)bindings[5], (SettingItemSwitchView)bindings[4], (SettingItemSwitchView)bindings[6], (SettingItemSwitchView)bindings[2], (SettingItemSwitchView)bindings[8], (View)bindings[3], (TitleBar)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the instance lock is the whole rebind here, since no
            // expressions need evaluating.
            this.mDirtyFlags = 0L;
        }
    }
}
