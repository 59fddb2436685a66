/*
 * Holds typed references to the views of item_theme_detail, one public final field per view, each
 * set once by the constructor and never reassigned. Besides plain ImageView and TextView fields,
 * it exposes ConstraintLayout Group objects that set the visibility of every view they reference
 * at once. It also exposes a Guideline that only serves as a layout anchor, a LottieAnimationView,
 * a LoadingView and a FrameLayout container. Instances come from the static bind and inflate
 * factories, which pass R.layout.item_theme_detail to ViewDataBinding so the data-binding library
 * creates the concrete subclass. Overloads without a component forward to the others with
 * DataBindingUtil's default component.
 */
package com.obraren.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.callshow.R;
import com.obraren.callshow.ui.view.LoadingView;

/**
 * Abstract, so an instance always comes from a subclass that has already found every view and
 * passes it in.
 */
public abstract class ItemThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIconShow;

  /**
   * Typed only as View, so just the base View methods are available without a cast.
   */
  @NonNull
  public final View bottomBaseLine;

  /**
   * A Guideline is never drawn; moving it, for example with setGuidelinePercent, moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final LoadingView loadingView;

  /**
   * A Group: setting its visibility changes every view it references, and on the next layout that
   * visibility overrides a setVisibility call made on one of those views directly.
   */
  @NonNull
  public final Group trialLayout;

  @NonNull
  public final TextView trialViewVideoItemSetShow;

  /**
   * A LinearLayout, so unlike the TextView fields around it, it arranges child views.
   */
  @NonNull
  public final LinearLayout trialViewVideoItemSetShowLayout;

  @NonNull
  public final TextView trialViewVideoItemSetShowPreview;

  @NonNull
  public final ImageView viewVideoItemAnswer;

  @NonNull
  public final TextView viewVideoItemAuthor;

  /**
   * Another Group, with the same rule: change the group's visibility rather than its member
   * views', or the group undoes the change.
   */
  @NonNull
  public final Group viewVideoItemAuthorGroup;

  @NonNull
  public final ImageView viewVideoItemBack;

  @NonNull
  public final Group viewVideoItemCallGroup;

  @NonNull
  public final ImageView viewVideoItemCover;

  @NonNull
  public final ImageView viewVideoItemHangup;

  @NonNull
  public final TextView viewVideoItemLike;

  /**
   * A Lottie view, which plays an animation composition instead of showing a static image like the
   * ImageView fields.
   */
  @NonNull
  public final LottieAnimationView viewVideoItemLikeAnim;

  @NonNull
  public final TextView viewVideoItemName;

  @NonNull
  public final TextView viewVideoItemOrigin;

  @NonNull
  public final ImageView viewVideoItemPause;

  @NonNull
  public final TextView viewVideoItemPhoneNumber;

  @NonNull
  public final TextView viewVideoItemRing;

  @NonNull
  public final TextView viewVideoItemSetDown;

  @NonNull
  public final TextView viewVideoItemSetLike;

  @NonNull
  public final TextView viewVideoItemSetShow;

  /**
   * Group whose visibility also governs its referenced views on each layout pass.
   */
  @NonNull
  public final Group viewVideoItemSetShowGroup;

  @NonNull
  public final TextView viewVideoItemSetShowPreview;

  @NonNull
  public final TextView viewVideoItemShare;

  /**
   * A FrameLayout, so child views can be added to it at run time, unlike the leaf views around it.
   */
  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  @NonNull
  public final ImageView viewVideoItemVoiceSwitch;

  @NonNull
  public final TextView viewVideoItemWallpaper;

  /**
   * Each argument is stored in the field of the same name; a subclass must pass views of these
   * types in exactly this order, since several neighbouring parameters share a type and would be
   * swapped silently.
   */
  public ItemThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIconShow, View bottomBaseLine, Guideline glMiddle, LoadingView loadingView,
      Group trialLayout, TextView trialViewVideoItemSetShow,
      LinearLayout trialViewVideoItemSetShowLayout, TextView trialViewVideoItemSetShowPreview,
      ImageView viewVideoItemAnswer, TextView viewVideoItemAuthor, Group viewVideoItemAuthorGroup,
      ImageView viewVideoItemBack, Group viewVideoItemCallGroup, ImageView viewVideoItemCover,
      ImageView viewVideoItemHangup, TextView viewVideoItemLike,
      LottieAnimationView viewVideoItemLikeAnim, TextView viewVideoItemName,
      TextView viewVideoItemOrigin, ImageView viewVideoItemPause, TextView viewVideoItemPhoneNumber,
      TextView viewVideoItemRing, TextView viewVideoItemSetDown, TextView viewVideoItemSetLike,
      TextView viewVideoItemSetShow, Group viewVideoItemSetShowGroup,
      TextView viewVideoItemSetShowPreview, TextView viewVideoItemShare,
      FrameLayout viewVideoItemVideoParent, ImageView viewVideoItemVoiceSwitch,
      TextView viewVideoItemWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIconShow = adIconShow;
    this.bottomBaseLine = bottomBaseLine;
    this.glMiddle = glMiddle;
    this.loadingView = loadingView;
    this.trialLayout = trialLayout;
    this.trialViewVideoItemSetShow = trialViewVideoItemSetShow;
    this.trialViewVideoItemSetShowLayout = trialViewVideoItemSetShowLayout;
    this.trialViewVideoItemSetShowPreview = trialViewVideoItemSetShowPreview;
    this.viewVideoItemAnswer = viewVideoItemAnswer;
    this.viewVideoItemAuthor = viewVideoItemAuthor;
    this.viewVideoItemAuthorGroup = viewVideoItemAuthorGroup;
    this.viewVideoItemBack = viewVideoItemBack;
    this.viewVideoItemCallGroup = viewVideoItemCallGroup;
    this.viewVideoItemCover = viewVideoItemCover;
    this.viewVideoItemHangup = viewVideoItemHangup;
    this.viewVideoItemLike = viewVideoItemLike;
    this.viewVideoItemLikeAnim = viewVideoItemLikeAnim;
    this.viewVideoItemName = viewVideoItemName;
    this.viewVideoItemOrigin = viewVideoItemOrigin;
    this.viewVideoItemPause = viewVideoItemPause;
    this.viewVideoItemPhoneNumber = viewVideoItemPhoneNumber;
    this.viewVideoItemRing = viewVideoItemRing;
    this.viewVideoItemSetDown = viewVideoItemSetDown;
    this.viewVideoItemSetLike = viewVideoItemSetLike;
    this.viewVideoItemSetShow = viewVideoItemSetShow;
    this.viewVideoItemSetShowGroup = viewVideoItemSetShowGroup;
    this.viewVideoItemSetShowPreview = viewVideoItemSetShowPreview;
    this.viewVideoItemShare = viewVideoItemShare;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
    this.viewVideoItemVoiceSwitch = viewVideoItemVoiceSwitch;
    this.viewVideoItemWallpaper = viewVideoItemWallpaper;
  }

  /**
   * Wraps a tree that is already inflated; root must be the item_theme_detail root so the library
   * can find the matching binding.
   */
  public static ItemThemeDetailBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeDetailBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on the library creating this type for R.layout.item_theme_detail.
    return (ItemThemeDetailBinding)ViewDataBinding.bind(component, root, R.layout.item_theme_detail);
  }

  @Deprecated
  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step through DataBindingUtil.
    return (ItemThemeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_theme_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no layout params, which
    // the caller then attaches to a container.
    return (ItemThemeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_theme_detail, null, false, component);
  }
}
