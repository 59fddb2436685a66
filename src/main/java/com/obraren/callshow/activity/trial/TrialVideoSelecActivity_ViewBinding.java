package com.obraren.callshow.activity.trial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.callshow.R;
import com.obraren.callshow.view.CommonActionBar;
import com.obraren.callshow.view.EmptyView;

/**
 * Binding for TrialVideoSelecActivity: fills its view fields from activity_video_select and clears
 * them again on unbind.
 */
public class TrialVideoSelecActivity_ViewBinding implements Unbinder {
  public TrialVideoSelecActivity target;

  @UiThread
  public TrialVideoSelecActivity_ViewBinding(TrialVideoSelecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialVideoSelecActivity_ViewBinding(TrialVideoSelecActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CommonActionBar.class);
    target.mRcyVideo = Utils.findRequiredViewAsType(source, R.id.rcy_video, "field 'mRcyVideo'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
    target.mBtnGoRecord = Utils.findRequiredView(source, R.id.btn_go_redord, "field 'mBtnGoRecord'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialVideoSelecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mRcyVideo = null;
    target.mEmptyView = null;
    target.mNoDataView = null;
    target.mBtnGoRecord = null;
  }
}
