/*
 * Finds the nine views of the VIP purchase screen by resource id and stores them in OpenVipAct's
 * fields, then sets them all to null on unbind. It sets no listeners here, because OpenVipAct
 * attaches its own in initView. unbind clears target first, so a second call throws.
 */
package com.zenvovik.speed.ui.act.tab5.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class OpenVipAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private OpenVipAct target;

  @UiThread
  public OpenVipAct_ViewBinding(OpenVipAct target) {
    // The decor view covers the whole window, so the content layout must be set before this runs
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipAct_ViewBinding(OpenVipAct target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.ivAlipayTag = Utils.findRequiredViewAsType(source, R.id.iv_alipay_tag, "field 'ivAlipayTag'", ImageView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.ivWechatTag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_tag, "field 'ivWechatTag'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds its views after unbinding.
    target.topBar = null;
    target.recyclerViewVip = null;
    target.tvCommit = null;
    target.tv01 = null;
    target.tv02 = null;
    target.ivAlipayTag = null;
    target.llAlipay = null;
    target.ivWechatTag = null;
    target.llWechat = null;
  }
}
