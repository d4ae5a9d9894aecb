/*
 * Binds ReleaseHeadlinesAdAdapter.MainViewHolder's two text fields and its row container to views
 * of one inflated item, by id. unbind sets all three fields back to null.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class ReleaseHeadlinesAdAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ReleaseHeadlinesAdAdapter.MainViewHolder target;

  public ReleaseHeadlinesAdAdapter$MainViewHolder_ViewBinding(ReleaseHeadlinesAdAdapter.MainViewHolder target, View source) {
    this.target = target;

    // If tv_time, tv_cao or rootView is missing, or is of the wrong class, the lookup throws with
    // the field text given here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCao = Utils.findRequiredViewAsType(source, R.id.tv_cao, "field 'tvCao'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseHeadlinesAdAdapter.MainViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCao = null;
    target.rootView = null;
  }
}
