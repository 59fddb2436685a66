/*
 * Base binding type for the view_loading layout, holding its message TextView and ProgressBar in
 * fields set once by the constructor. The static bind and inflate overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads hand
 * R.layout.view_loading to ViewDataBinding's bind or inflateInternal and cast the result to this
 * type.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obraren.callshow.R;

public abstract class ViewLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView loadingMessage;
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * _localFieldCount is the number of observable fields a subclass watches;
     * ViewLoadingBindingImpl passes 0.
     */
    public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingMessage, ProgressBar loadingProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingMessage = loadingMessage;
        this.loadingProgress = loadingProgress;
    }

    public static ViewLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from view_loading; any other layout gives a
        // different binding type.
        return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLoadingBinding)inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewLoadingBinding)inflateInternal(inflater, R.layout.view_loading, (ViewGroup)null, false, component);
    }
}
