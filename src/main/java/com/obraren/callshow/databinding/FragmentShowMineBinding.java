/*
 * Holds typed references to the views of the fragment_show_mine layout, one public final field per
 * view, each set once by the constructor. Instances come from the static bind and inflate
 * factories. These pass R.layout.fragment_show_mine to ViewDataBinding, so the data-binding
 * library builds the concrete subclass from the layout. Overloads without a component argument
 * forward to the matching overload with DataBindingUtil's default component.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.widget.StatusView;
import com.obraren.callshow.R;
import com.obraren.callshow.ui.view.SettingItemSwitchView;

/**
 * Abstract, so every instance comes from a subclass that has already found the views and passes
 * them to the constructor.
 */
public abstract class FragmentShowMineBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemSwitchView itemCommon;

  @NonNull
  public final SettingItemSwitchView itemFeedback;

  @NonNull
  public final SettingItemSwitchView itemPrivacyPolicy;

  @NonNull
  public final SettingItemSwitchView itemServiceList;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as SettingItemSwitchView like the four item fields, so it offers the same API as they do
   * without a cast.
   */
  @NonNull
  public final SettingItemSwitchView tvUtil;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable objects the
   * subclass may watch; the views are stored exactly as passed, in parameter order.
   */
  public FragmentShowMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemSwitchView itemCommon, SettingItemSwitchView itemFeedback,
      SettingItemSwitchView itemPrivacyPolicy, SettingItemSwitchView itemServiceList,
      AppCompatImageView ivBg, AppCompatImageView ivLogo, StatusView statusView,
      AppCompatTextView tvTitle, SettingItemSwitchView tvUtil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommon = itemCommon;
    this.itemFeedback = itemFeedback;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemServiceList = itemServiceList;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
    this.tvUtil = tvUtil;
  }

  public static FragmentShowMineBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves as LayoutInflater does: with attachToRoot true the new tree is added to root, with
   * false root only supplies layout params.
   */
  @NonNull
  public static FragmentShowMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowMineBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on the library creating this type for R.layout.fragment_show_mine, so root
    // must be that layout's root view.
    return (FragmentShowMineBinding)ViewDataBinding.bind(component, root, R.layout.fragment_show_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentShowMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShowMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no layout params, which
    // the caller then adds to a container.
    return (FragmentShowMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_mine, null, false, component);
  }
}
