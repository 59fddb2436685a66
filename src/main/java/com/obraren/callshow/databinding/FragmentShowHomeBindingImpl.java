/*
 * Concrete binding for the show home layout: it finds six views by id in one pass, reorders them
 * into the parent's alphabetical arguments and keeps its ScrollView root in a field of its own. A
 * dirty flag schedules rebinds, and since the layout declares no variables, running the bindings
 * only clears it.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.callshow.R;

public class FragmentShowHomeBindingImpl extends FragmentShowHomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.callshow_title, 2);
        sViewsWithIds.put(R.id.my_collect, 3);
        sViewsWithIds.put(R.id.my_download, 4);
        sViewsWithIds.put(R.id.title1, 5);
        sViewsWithIds.put(R.id.callshow_classify, 6);
    }

    public FragmentShowHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six mapped views, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentShowHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot: callshow_classify was put in slot 6, so bindings[6]
        // becomes callshowClassify, and title1's slot 5 becomes title1.
        super(bindingComponent, root, 0, (RecyclerView)bindings[6], (ImageView)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (TextView)bindings[1], (TextView)bindings[5]);
        this.mboundView0 = (ScrollView)bindings[0];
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
            // Clearing the flag under the instance lock is the whole rebind, since there are no
            // expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}
