/*
 * Concrete binding for the privacy policy layout. mapBindings turns the view tree into a slot
 * array that fills titleBar and webView, and mDirtyFlags alone tracks whether a pass is pending.
 * With no bound expressions, each pass only clears that flag.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 so a pass is pending even before construction completes; it is 1 after
     * invalidateAll and 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the title bar at 1 and web_view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] are cast to TitleBar and WebView, matching the slots in
        // sViewsWithIds; a mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (TitleBar)bindings[1], (WebView)bindings[2]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root tag used during mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Asks for a later executeBindings pass, which only resets the flag.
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
