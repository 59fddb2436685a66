/*
 * Gives typed access to the two views of the collect/download screen layout, a RecyclerView and a
 * TitleBar, through static factories that either inflate that layout or bind a root that is
 * already inflated. Each factory ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_collect_download, and the concrete subclass built from that layout fills the
 * fields.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;

/**
 * Both view fields are final and set only by the constructor, so they point at the same views for
 * the life of the binding.
 */
public abstract class ActivityCollectDownloadBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcyLike;
    @NonNull
    public final TitleBar titleBar;

    public ActivityCollectDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcyLike, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyLike = rcyLike;
        this.titleBar = titleBar;
    }

    /**
     * The view should be the root of a tree inflated from this layout; the component comes from
     * DataBindingUtil's default.
     */
    public static ActivityCollectDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here is what ties the given root to this binding type.
        return (ActivityCollectDownloadBinding)bind(component, view, R.layout.activity_collect_download);
    }

    @NonNull
    public static ActivityCollectDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return (ActivityCollectDownloadBinding)inflateInternal(inflater, R.layout.activity_collect_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCollectDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated tree unattached, with no parent
        // to resolve its root's layout attributes against.
        return (ActivityCollectDownloadBinding)inflateInternal(inflater, R.layout.activity_collect_download, (ViewGroup)null, false, component);
    }
}
