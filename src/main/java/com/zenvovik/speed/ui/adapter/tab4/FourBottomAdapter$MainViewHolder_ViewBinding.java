/*
 * Fills the view fields of FourBottomAdapter.MainViewHolder from an inflated row and clears them
 * again. ButterKnife.bind in the holder's constructor creates this binder with the holder and its
 * item view. unbind may run once, and after it the holder's fields are null.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class FourBottomAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private FourBottomAdapter.MainViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent under source or the view
   * has another type, so the item layout must contain all seven ids.
   */
  public FourBottomAdapter$MainViewHolder_ViewBinding(FourBottomAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRewardBalanceHy = Utils.findRequiredViewAsType(source, R.id.tv_reward_balance_hy, "field 'tvRewardBalanceHy'", TextView.class);
    target.tvRewardBalancePthy = Utils.findRequiredViewAsType(source, R.id.tv_reward_balance_pthy, "field 'tvRewardBalancePthy'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FourBottomAdapter.MainViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvDes = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.tvRewardBalanceHy = null;
    target.tvRewardBalancePthy = null;
    target.rootView = null;
  }
}
