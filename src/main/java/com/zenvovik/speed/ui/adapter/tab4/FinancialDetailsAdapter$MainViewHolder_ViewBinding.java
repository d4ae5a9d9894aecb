/*
 * Connects the fields of FinancialDetailsAdapter.MainViewHolder to one row's views, and later
 * releases them. Three fields are looked up as TextClock and the root as ConstraintLayout. unbind
 * drops the holder reference and nulls all four fields, and a second call throws.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.TextClock;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class FinancialDetailsAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private FinancialDetailsAdapter.MainViewHolder target;

  @UiThread
  public FinancialDetailsAdapter$MainViewHolder_ViewBinding(FinancialDetailsAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Because the lookup casts to TextClock, the view with this id in the layout must be a
    // TextClock, or binding throws with the field named in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextClock.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextClock.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextClock.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDetailsAdapter.MainViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.rootView = null;
  }
}
