/*
 * Concrete binding for fragment_show_mine, which has no variables or expressions. A static table
 * maps nine view ids to slots 1 to 9, mapBindings fills a bindings array from the inflated tree
 * with the root in slot 0, and the constructor casts each slot into the parent's fields. The
 * dirty-flag methods only record whether a rebind was requested: invalidateAll sets bit 0,
 * executeBindings clears it, and hasPendingBindings reports any set bit. mDirtyFlags is read and
 * written under the instance lock.
 */
package com.obraren.callshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.callshow.R;

public  class FragmentShowMineBindingImpl extends FragmentShowMineBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is left out because
        // it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.item_feedback, 5);
        sViewsWithIds.put(R.id.item_privacy_policy, 6);
        sViewsWithIds.put(R.id.item_service_list, 7);
        // For example, the view with id item_common is stored in bindings[8], which the
        // constructor passes as itemCommon.
        sViewsWithIds.put(R.id.item_common, 8);
        sViewsWithIds.put(R.id.tv_util, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShowMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root in slot 0 plus nine ids, whose largest slot is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentShowMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so bindings[8] comes
        // first as itemCommon; 0 local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.obraren.callshow.ui.view.SettingItemSwitchView) bindings[8]
            , (com.obraren.callshow.ui.view.SettingItemSwitchView) bindings[5]
            , (com.obraren.callshow.ui.view.SettingItemSwitchView) bindings[6]
            , (com.obraren.callshow.ui.view.SettingItemSwitchView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.base.widget.StatusView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.obraren.callshow.ui.view.SettingItemSwitchView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on it, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0, the single flag this layout
                // needs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to handle and false asks for
        // no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, binding only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
