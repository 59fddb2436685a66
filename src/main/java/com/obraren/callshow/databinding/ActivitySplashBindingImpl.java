/*
 * Concrete binding for the splash layout. Mapping yields only the root FrameLayout, and a single
 * dirty flag marks whether a pass is pending. Since nothing is bound, executeBindings only clears
 * the flag.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no views with ids, so mapBindings fills only slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Set to -1 at first so a pass is pending immediately; it becomes 1 on invalidateAll and 0 on
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0, the root, is the only one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no typed views because the abstract class declares none.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag records this binding
        // on that view for later lookups.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which does nothing except reset mDirtyFlags.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
