/*
 * Attaches the header image, name, time and amount views of one inflated item to
 * RedPackageAdapter.MainViewHolder's fields, and detaches them on unbind. All four lookups run in
 * the constructor, so the fields are set before the holder is used.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class RedPackageAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private RedPackageAdapter.MainViewHolder target;

  public RedPackageAdapter$MainViewHolder_ViewBinding(RedPackageAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the item layout with the given view type; otherwise the lookup throws
    // with the quoted field description.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPackageAdapter.MainViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
