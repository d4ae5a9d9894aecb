/*
 * Looks up the VIP tab's text view by id in the inflated tab when ButterKnife.bind runs in the
 * holder's constructor, and clears it on unbind.
 */
package com.zenvovik.speed.ui.act.tab5.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds the VIP level tab's text view, and unbind releases it.
 */
public class RechargeGrassAct$VipAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private RechargeGrassAct.VipAdapter.MainViewHolder target;

  public RechargeGrassAct$VipAdapter$MainViewHolder_ViewBinding(RechargeGrassAct.VipAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGrassAct.VipAdapter.MainViewHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
