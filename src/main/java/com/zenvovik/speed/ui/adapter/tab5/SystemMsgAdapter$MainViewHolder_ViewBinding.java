/*
 * Gives SystemMsgAdapter's holder its three TextViews, tvTitle, tvContent and tvTime, found by id
 * in the row, and clears them on unbind.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class SystemMsgAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.MainViewHolder target;

  public SystemMsgAdapter$MainViewHolder_ViewBinding(SystemMsgAdapter.MainViewHolder target, View source) {
    this.target = target;

    // All three are required: a missing or wrongly typed view throws with the field name in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared here so that a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
