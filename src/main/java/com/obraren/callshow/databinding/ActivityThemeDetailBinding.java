/*
 * Gives typed access to the one view with an id in the theme detail layout, the FrameLayout
 * fcContainer. bind wraps a root that already exists, and inflate creates a new tree from
 * R.layout.activity_theme_detail. Each overload without a component supplies DataBindingUtil's
 * default component to its @Deprecated form and casts the result to this class.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obraren.callshow.R;

/**
 * Subclassed by ActivityThemeDetailBindingImpl, which fills fcContainer from the slot array.
 */
public abstract class ActivityThemeDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fcContainer;

    /**
     * _localFieldCount is the number of observable fields tracked; the concrete class passes 0.
     */
    public ActivityThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fcContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcContainer = fcContainer;
    }

    public static ActivityThemeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_theme_detail tree, because the binding is found
        // by that layout id before the cast.
        return (ActivityThemeDetailBinding)bind(component, view, R.layout.activity_theme_detail);
    }

    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and with attachToRoot true the tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityThemeDetailBinding)inflateInternal(inflater, R.layout.activity_theme_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, so the tree's root has no layout params from a
        // container until attached.
        return (ActivityThemeDetailBinding)inflateInternal(inflater, R.layout.activity_theme_detail, (ViewGroup)null, false, component);
    }
}
