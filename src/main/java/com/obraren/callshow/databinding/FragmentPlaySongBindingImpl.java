/*
 * Concrete binding for the play-song layout: it finds its views by id in one pass, hands them to
 * the abstract parent and keeps a dirty flag for rebinds. Unlike the other bindings here it adds
 * no root field of its own, since the parent's layout field is already the root.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraren.callshow.R;

public class FragmentPlaySongBindingImpl extends FragmentPlaySongBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, with slot 0 for the root; text1 is slot 1 and set_ring slot
     * 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.cd_img, 2);
        sViewsWithIds.put(R.id.song_img, 3);
        sViewsWithIds.put(R.id.play_status, 4);
        sViewsWithIds.put(R.id.ring_song, 5);
        sViewsWithIds.put(R.id.ring_sing, 6);
        sViewsWithIds.put(R.id.set_ring, 7);
    }

    public FragmentPlaySongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus seven mapped views, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentPlaySongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ConstraintLayout in slot 0 goes to the parent's layout field, and the mapped slots
        // are reordered, so cd_img's slot 2 becomes cdImg and set_ring's slot 7 becomes setRing.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ConstraintLayout)bindings[0], (ImageView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[7], (ImageView)bindings[3], (TextView)bindings[1]);
        // The root's tag is cleared through the inherited layout field, as no separate root field
        // exists here.
        this.layout.setTag((Object)null);
        this.setRootTag(root);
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
            // Clearing the flag under the instance lock is the whole rebind, so hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
