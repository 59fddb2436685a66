/*
 * Gives typed access to the three views with ids in the feedback layout, and offers two ways to
 * get an instance: bind wraps a root view that is already inflated, and inflate builds a new tree
 * from R.layout.activity_feed_back. Each overload without a component forwards to its @Deprecated
 * twin with DataBindingUtil's default component. Each result is cast to this type.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;

/**
 * Typed holder for activity_feed_back: the feedback text and its submit button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final TitleBar titleBar;

    /** Views in the alphabetical order of the field names. */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etFeedback, TitleBar titleBar) {
        // _localFieldCount is the number of observable fields the binding tracks;
        // ActivityFeedBackBindingImpl passes 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
        this.titleBar = titleBar;
    }

    public static ActivityFeedBackBinding bind(@NonNull View view) {
        // The view must be the root of an activity_feed_back tree, because the lookup is keyed by
        // that layout id and the cast depends on it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the layout's root gets no layout params from a container
        // until the caller adds it to one.
        return (ActivityFeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, (ViewGroup)null, false, component);
    }
}
