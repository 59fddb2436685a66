/*
 * Gives typed access to the title bar and the WebView of the privacy policy layout. bind wraps an
 * existing root view, and inflate builds a fresh tree from R.layout.activity_privacy_policy. The
 * overloads without a component pass DataBindingUtil's default component to their @Deprecated
 * forms, and each return value is cast to this class.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;

/**
 * Typed holder for activity_privacy_policy: the page is shown in webView.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final WebView webView;

    /** Views in the alphabetical order of the field names. */
    public ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, WebView webView) {
        // _localFieldCount is how many observable fields the binding tracks; 0 is passed by the
        // concrete class.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an activity_privacy_policy tree; the binding is resolved by that
        // layout id, and the cast relies on it.
        return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPrivacyPolicyBinding)inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, leaving the tree's root without container layout params
        // until it is attached.
        return (ActivityPrivacyPolicyBinding)inflateInternal(inflater, R.layout.activity_privacy_policy, (ViewGroup)null, false, component);
    }
}
