/*
 * Binds the views of the theme detail item layout so code can reach them as typed fields, with no
 * data variables or expressions. The static table gives each view id a slot number. The public
 * constructor walks the inflated tree into a 32-slot array, and the second constructor hands each
 * slot, cast to its view type, to the base binding. The dirty-flag methods then only record
 * whether a binding pass is pending. The pass itself sets nothing on the views.
 */
package com.obraren.callshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obraren.callshow.R;

public class ItemThemeDetailBindingImpl extends ItemThemeDetailBinding  {

    /**
     * Null because no included layouts need mapping into the slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array, slots 1 to 31; slot 0 is taken
     * by the root view, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_video_item_video_parent, 1);
        sViewsWithIds.put(R.id.view_video_item_cover, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.view_video_item_back, 4);
        sViewsWithIds.put(R.id.view_video_item_voice_switch, 5);
        sViewsWithIds.put(R.id.view_video_item_author, 6);
        sViewsWithIds.put(R.id.view_video_item_origin, 7);
        sViewsWithIds.put(R.id.view_video_item_set_show, 8);
        sViewsWithIds.put(R.id.gl_middle, 9);
        sViewsWithIds.put(R.id.bottom_base_line, 10);
        sViewsWithIds.put(R.id.view_video_item_like, 11);
        sViewsWithIds.put(R.id.view_video_item_ring, 12);
        sViewsWithIds.put(R.id.view_video_item_wallpaper, 13);
        sViewsWithIds.put(R.id.view_video_item_share, 14);
        sViewsWithIds.put(R.id.view_video_item_author_group, 15);
        sViewsWithIds.put(R.id.view_video_item_set_show_group, 16);
        sViewsWithIds.put(R.id.view_video_item_name, 17);
        sViewsWithIds.put(R.id.view_video_item_phone_number, 18);
        sViewsWithIds.put(R.id.view_video_item_hangup, 19);
        sViewsWithIds.put(R.id.view_video_item_answer, 20);
        sViewsWithIds.put(R.id.view_video_item_set_show_preview, 21);
        sViewsWithIds.put(R.id.view_video_item_call_group, 22);
        sViewsWithIds.put(R.id.view_video_item_set_down, 23);
        sViewsWithIds.put(R.id.view_video_item_set_like, 24);
        sViewsWithIds.put(R.id.trial_view_video_item_set_show_layout, 25);
        sViewsWithIds.put(R.id.ad_icon_show, 26);
        sViewsWithIds.put(R.id.trial_view_video_item_set_show, 27);
        sViewsWithIds.put(R.id.trial_view_video_item_set_show_preview, 28);
        sViewsWithIds.put(R.id.trial_layout, 29);
        sViewsWithIds.put(R.id.view_video_item_pause, 30);
        sViewsWithIds.put(R.id.view_video_item_like_anim, 31);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemThemeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-element array, the root plus the 31 ids in sViewsWithIds, by
        // walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ItemThemeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields watched by this binding. The casts must follow
        // the parameter order of the base constructor; a slot passed in the wrong place fails with
        // a ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.obraren.callshow.ui.view.LoadingView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it, so later lookups of
        // the binding from the root view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only resets the flags here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag in use. Any non-zero value makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are guarded by this object's lock because requestRebind may cause
        // executeBindings to run later on the UI thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never forces a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view gets a value here, so a binding pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
