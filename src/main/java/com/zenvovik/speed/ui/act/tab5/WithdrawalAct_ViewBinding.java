/*
 * Looks up each of WithdrawalAct's eleven bound views under the source view and stores it, cast to
 * its declared type, in the activity's matching field; unbind sets all of them back to null. No
 * click listeners are installed here, so WithdrawalAct sets its own in initView, after these
 * fields are filled.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class WithdrawalAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WithdrawalAct target;

  public WithdrawalAct_ViewBinding(WithdrawalAct target) {
    // Roots the lookup at the window decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalAct_ViewBinding(WithdrawalAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout that drops an id fails at bind time rather than later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
    target.recyclerViewWithdrawal = Utils.findRequiredViewAsType(source, R.id.recyclerView_withdrawal, "field 'recyclerViewWithdrawal'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalAct target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvBalance = null;
    target.tvBalanceDetail = null;
    target.recyclerViewWithdrawal = null;
    target.et = null;
    target.tvCommit = null;
    target.tvDes = null;
    target.tvWeixin = null;
    target.llWechat = null;
    target.tvAlipay = null;
    target.llAlipay = null;
  }
}
