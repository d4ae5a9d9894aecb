/*
 * Connects a grass package cell's holder to its four views. The constructor looks up each view by
 * id in the inflated cell, checks its class and stores it in the holder. unbind clears the views
 * again. ButterKnife.bind in the holder's constructor creates this object, so the fields are set
 * before onBindViewHolder first reads them.
 */
package com.zenvovik.speed.ui.act.tab5.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds the grass package cell's views, and unbind releases them.
 */
public class RechargeGrassAct$CaoAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private RechargeGrassAct.CaoAdapter.MainViewHolder target;

  public RechargeGrassAct$CaoAdapter$MainViewHolder_ViewBinding(RechargeGrassAct.CaoAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the cell layout lacks the id or the view has another
    // class, so any layout change must keep these ids and types.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tvChong = Utils.findRequiredViewAsType(source, R.id.tv_chong, "field 'tvChong'", TextView.class);
    target.tvSong = Utils.findRequiredViewAsType(source, R.id.tv_song, "field 'tvSong'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGrassAct.CaoAdapter.MainViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvChong = null;
    target.tvSong = null;
    target.tvMoney = null;
  }
}
