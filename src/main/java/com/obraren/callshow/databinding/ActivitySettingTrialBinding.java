/*
 * Gives typed access to the trial settings screen: six SettingItemSwitchView rows, a separator
 * View and a TitleBar. Callers either inflate R.layout.activity_setting_trial or bind a root
 * already built from it, and every static factory ends in ViewDataBinding's bind or
 * inflateInternal with that layout id. The concrete subclass then passes the found views to this
 * constructor, which stores them in final fields.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.widget.TitleBar;
import com.obraren.callshow.R;
import com.obraren.callshow.ui.view.SettingItemSwitchView;

public abstract class ActivitySettingTrialBinding extends ViewDataBinding {
    @NonNull
    public final SettingItemSwitchView itemAppVersion;
    @NonNull
    public final SettingItemSwitchView itemCallPush;
    @NonNull
    public final SettingItemSwitchView itemCleanCache;
    @NonNull
    public final SettingItemSwitchView itemLogoutAccount;
    @NonNull
    public final SettingItemSwitchView itemMineTheme;
    @NonNull
    public final SettingItemSwitchView itemTestSetting;
    /**
     * A plain View rather than a setting row; the subclass casts it only to View.
     */
    @NonNull
    public final View lineMineTheme;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The view arguments come in alphabetical order of field name, not in the order the views have
     * in the layout, so the caller must match each view to its slot.
     */
    public ActivitySettingTrialBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingItemSwitchView itemAppVersion, SettingItemSwitchView itemCallPush, SettingItemSwitchView itemCleanCache, SettingItemSwitchView itemLogoutAccount, SettingItemSwitchView itemMineTheme, SettingItemSwitchView itemTestSetting, View lineMineTheme, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAppVersion = itemAppVersion;
        this.itemCallPush = itemCallPush;
        this.itemCleanCache = itemCleanCache;
        this.itemLogoutAccount = itemLogoutAccount;
        this.itemMineTheme = itemMineTheme;
        this.itemTestSetting = itemTestSetting;
        this.lineMineTheme = lineMineTheme;
        this.titleBar = titleBar;
    }

    /**
     * The view should be the root of a tree inflated from this layout; the component comes from
     * DataBindingUtil's default.
     */
    public static ActivitySettingTrialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingTrialBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is what ties the given root to this binding type.
        return (ActivitySettingTrialBinding)bind(component, view, R.layout.activity_setting_trial);
    }

    @NonNull
    public static ActivitySettingTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched here, then handed on to the deprecated overload that
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return (ActivitySettingTrialBinding)inflateInternal(inflater, R.layout.activity_setting_trial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated tree unattached, with no parent
        // to resolve its root's layout attributes against.
        return (ActivitySettingTrialBinding)inflateInternal(inflater, R.layout.activity_setting_trial, (ViewGroup)null, false, component);
    }
}
