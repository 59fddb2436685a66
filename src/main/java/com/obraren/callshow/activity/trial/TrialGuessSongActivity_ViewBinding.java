/*
 * Binds TrialGuessSongActivity's views: the constructor finds each required view by id under the
 * source view, casts it into the activity's matching field, and routes back-button clicks to
 * onClick through a debouncing listener. unbind nulls those fields and removes the click listener;
 * it may run once, and a second call throws IllegalStateException.
 */
package com.obraren.callshow.activity.trial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.callshow.R;

/**
 * @desc 猜歌
 */
public class TrialGuessSongActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeat call is detected.
   */
  public TrialGuessSongActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View backBtnView;

  @UiThread
  public TrialGuessSongActivity_ViewBinding(TrialGuessSongActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialGuessSongActivity_ViewBinding(final TrialGuessSongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.iv_back, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.levelProgress = Utils.findRequiredViewAsType(source, R.id.tv_level_progress, "field 'levelProgress'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
      target.mAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mAd'", ViewGroup.class);
      target.adTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'adTitleTv'", TextView.class);
      target.adTagIv = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'adTagIv'", ImageView.class);
      target.adImageIv = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'adImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialGuessSongActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind fails the null check above.
    this.target = null;

    target.backBtn = null;
    target.rvOptions = null;
    target.levelProgress = null;
    target.title = null;
      target.mAd = null;
      target.adTitleTv = null;
      target.adTagIv = null;
      target.adImageIv = null;

      backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
