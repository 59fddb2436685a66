/*
 * Gives typed access to the permission-row container and the title bar of the fix-tool layout.
 * bind wraps a root view that is already inflated, and inflate creates one from
 * R.layout.activity_fix_tool_trial. Each overload that takes no component delegates to its
 * @Deprecated version with DataBindingUtil's default component, then casts the result to this
 * type.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;

/**
 * Typed holder for activity_fix_tool_trial: the permission rows are added to llPermission in code.
 */
public abstract class ActivityFixToolTrialBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPermission;
    @NonNull
    public final TitleBar titleBar;

    /** Views in the alphabetical order of the field names. */
    public ActivityFixToolTrialBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPermission, TitleBar titleBar) {
        // _localFieldCount counts the observable fields tracked by the binding; the concrete class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPermission = llPermission;
        this.titleBar = titleBar;
    }

    public static ActivityFixToolTrialBinding bind(@NonNull View view) {
        // The view has to be the root of an activity_fix_tool_trial tree, since the binding is
        // looked up by that layout id before the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFixToolTrialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFixToolTrialBinding)bind(component, view, R.layout.activity_fix_tool_trial);
    }

    @NonNull
    public static ActivityFixToolTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFixToolTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFixToolTrialBinding)inflateInternal(inflater, R.layout.activity_fix_tool_trial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFixToolTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFixToolTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the tree's root carries no layout params until the caller
        // attaches it somewhere.
        return (ActivityFixToolTrialBinding)inflateInternal(inflater, R.layout.activity_fix_tool_trial, (ViewGroup)null, false, component);
    }
}
