/*
 * Holds typed references to the views of fragment_show_song: two LinearLayout containers, two
 * RecyclerViews, an EditText and a TextView, each set once by the constructor. Instances come from
 * the static bind and inflate factories, which pass R.layout.fragment_show_song to ViewDataBinding
 * so the data-binding library creates the concrete subclass. Overloads without a component
 * argument forward to the others with DataBindingUtil's default component.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.callshow.R;

public abstract class FragmentShowSongBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callshowLayout;

  @NonNull
  public final RecyclerView callshowList;

  @NonNull
  public final TextView cancelButton;

  /**
   * An EditText despite the button-style name, so it accepts typed input.
   */
  @NonNull
  public final EditText searchButton;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView songList;

  /**
   * Fields are assigned in parameter order; a subclass must pass views matching these types, in
   * this order.
   */
  public FragmentShowSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callshowLayout, RecyclerView callshowList, TextView cancelButton,
      EditText searchButton, LinearLayout searchLayout, RecyclerView songList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callshowLayout = callshowLayout;
    this.callshowList = callshowList;
    this.cancelButton = cancelButton;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.songList = songList;
  }

  public static FragmentShowSongBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout params.
   */
  @NonNull
  public static FragmentShowSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowSongBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on the library creating this type for R.layout.fragment_show_song; root must
    // be that layout's root view.
    return (FragmentShowSongBinding)ViewDataBinding.bind(component, root, R.layout.fragment_show_song);
  }

  @Deprecated
  @NonNull
  public static FragmentShowSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShowSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_song, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no layout
    // params.
    return (FragmentShowSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_song, null, false, component);
  }
}
