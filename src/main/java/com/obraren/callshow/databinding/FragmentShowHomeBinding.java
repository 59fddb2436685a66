/*
 * Gives typed access to the show home fragment layout: a RecyclerView, an ImageView, two
 * LinearLayouts and two TextViews. Callers inflate R.layout.fragment_show_home or bind a root
 * already built from it through static factories that end in ViewDataBinding's bind or
 * inflateInternal with that id. The concrete subclass finds the views and passes them to this
 * constructor, which stores them in final fields.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.callshow.R;

public abstract class FragmentShowHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView callshowClassify;
    @NonNull
    public final ImageView callshowTitle;
    /**
     * This and myDownload are LinearLayouts, so a caller can treat each whole row as one view, for
     * example to attach a click listener.
     */
    @NonNull
    public final LinearLayout myCollect;
    @NonNull
    public final LinearLayout myDownload;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;

    /**
     * The view arguments follow alphabetical order of field name, so callshowClassify comes first
     * although it is the last view mapped in the layout.
     */
    public FragmentShowHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView callshowClassify, ImageView callshowTitle, LinearLayout myCollect, LinearLayout myDownload, TextView title, TextView title1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callshowClassify = callshowClassify;
        this.callshowTitle = callshowTitle;
        this.myCollect = myCollect;
        this.myDownload = myDownload;
        this.title = title;
        this.title1 = title1;
    }

    /**
     * The view should be the root of a tree inflated from this layout; the component comes from
     * DataBindingUtil's default.
     */
    public static FragmentShowHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShowHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is what ties the given root to this binding type.
        return (FragmentShowHomeBinding)bind(component, view, R.layout.fragment_show_home);
    }

    @NonNull
    public static FragmentShowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return (FragmentShowHomeBinding)inflateInternal(inflater, R.layout.fragment_show_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShowHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated tree unattached, with no parent
        // to resolve its root's layout attributes against.
        return (FragmentShowHomeBinding)inflateInternal(inflater, R.layout.fragment_show_home, (ViewGroup)null, false, component);
    }
}
