/*
 * Sets the nine view fields of RechargeGrassAct by id lookups and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when it runs. The two-argument form searches whatever root view it is given. The activity
 * reads these fields, so they must be bound before its views are used.
 */
package com.zenvovik.speed.ui.act.tab5.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * Binds RechargeGrassAct's views. Its listeners are set by the activity itself.
 */
public class RechargeGrassAct_ViewBinding implements Unbinder {
  private RechargeGrassAct target;

  public RechargeGrassAct_ViewBinding(RechargeGrassAct target) {
    // The decor view spans the whole window, so the lookups reach every view of the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeGrassAct_ViewBinding(RechargeGrassAct target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, naming the
    // field in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.recyclerViewCao = Utils.findRequiredViewAsType(source, R.id.recyclerView_cao, "field 'recyclerViewCao'", RecyclerView.class);
    target.tvTequan = Utils.findRequiredViewAsType(source, R.id.tv_tequan, "field 'tvTequan'", TextView.class);
    target.ivAlipayTag = Utils.findRequiredViewAsType(source, R.id.iv_alipay_tag, "field 'ivAlipayTag'", ImageView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.ivWechatTag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_tag, "field 'ivWechatTag'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeGrassAct target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewVip = null;
    target.recyclerViewCao = null;
    target.tvTequan = null;
    target.ivAlipayTag = null;
    target.llAlipay = null;
    target.ivWechatTag = null;
    target.llWechat = null;
    target.tvCommit = null;
  }
}
