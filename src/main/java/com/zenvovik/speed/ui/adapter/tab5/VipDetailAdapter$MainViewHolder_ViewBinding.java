/*
 * Binds a VipDetailAdapter row holder to its layout. The constructor looks up five required views
 * in the inflated row by id and assigns each to a field of the holder, throwing if one is missing
 * or has the wrong type. unbind clears those fields again.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class VipDetailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private VipDetailAdapter.MainViewHolder target;

  public VipDetailAdapter$MainViewHolder_ViewBinding(VipDetailAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipDetailAdapter.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rootView = null;
  }
}
