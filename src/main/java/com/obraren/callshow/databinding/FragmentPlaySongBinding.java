/*
 * Gives typed access to the play-song fragment layout: three ImageViews, four TextViews and the
 * ConstraintLayout that is the layout's root. Callers inflate R.layout.fragment_play_song or bind
 * a root already built from it through static factories that end in ViewDataBinding's bind or
 * inflateInternal with that id. The concrete subclass finds the views and passes them to this
 * constructor, which stores them in final fields.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obraren.callshow.R;

public abstract class FragmentPlaySongBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cdImg;
    /**
     * The root of the layout itself; the subclass fills it from slot 0 of its bindings array
     * rather than from a mapped id.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView playStatus;
    @NonNull
    public final TextView ringSing;
    @NonNull
    public final TextView ringSong;
    @NonNull
    public final TextView setRing;
    @NonNull
    public final ImageView songImg;
    @NonNull
    public final TextView text1;

    /**
     * The view arguments follow alphabetical order of field name, so cdImg comes first even though
     * text1 precedes it in the layout.
     */
    public FragmentPlaySongBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cdImg, ConstraintLayout layout, ImageView playStatus, TextView ringSing, TextView ringSong, TextView setRing, ImageView songImg, TextView text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdImg = cdImg;
        this.layout = layout;
        this.playStatus = playStatus;
        this.ringSing = ringSing;
        this.ringSong = ringSong;
        this.setRing = setRing;
        this.songImg = songImg;
        this.text1 = text1;
    }

    /**
     * The view should be the root of a tree inflated from this layout; the component comes from
     * DataBindingUtil's default.
     */
    public static FragmentPlaySongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaySongBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is what ties the given root to this binding type.
        return (FragmentPlaySongBinding)bind(component, view, R.layout.fragment_play_song);
    }

    @NonNull
    public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return (FragmentPlaySongBinding)inflateInternal(inflater, R.layout.fragment_play_song, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the tree unattached, so a fragment caller
        // must add it to its container itself.
        return (FragmentPlaySongBinding)inflateInternal(inflater, R.layout.fragment_play_song, (ViewGroup)null, false, component);
    }
}
