/*
 * Gives typed access to the ViewPager2 in the theme show fragment layout. bind wraps a root that
 * is already inflated, and inflate builds one from R.layout.fragment_theme_show. Overloads without
 * a component hand DataBindingUtil's default component to their @Deprecated versions, and every
 * return value is cast to this type.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obraren.callshow.R;

/**
 * The class has no variables, and its only view field is themePager.
 */
public abstract class FragmentThemeShowBinding extends ViewDataBinding {
    /**
     * The ViewPager2 with id theme_pager; any adapter and pages are supplied by whatever code uses
     * this binding.
     */
    @NonNull
    public final ViewPager2 themePager;

    public FragmentThemeShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 themePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themePager = themePager;
    }

    public static FragmentThemeShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThemeShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a fragment_theme_show tree, because the binding is resolved by that
        // layout id and the cast relies on it.
        return (FragmentThemeShowBinding)bind(component, view, R.layout.fragment_theme_show);
    }

    @NonNull
    public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides the layout params, and attachToRoot true also adds the inflated tree to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentThemeShowBinding)inflateInternal(inflater, R.layout.fragment_theme_show, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentThemeShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the root of the tree gets no container layout params
        // until the caller attaches it.
        return (FragmentThemeShowBinding)inflateInternal(inflater, R.layout.fragment_theme_show, (ViewGroup)null, false, component);
    }
}
