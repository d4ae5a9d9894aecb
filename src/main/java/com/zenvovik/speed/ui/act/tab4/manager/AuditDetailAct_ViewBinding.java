/*
 * Binds the views of AuditDetailAct's layout to its fields and later clears them again. The
 * constructor looks up each view id under a root view and stores the view, checked for type, in
 * the matching field of the activity. unbind sets the same fields back to null. An instance serves
 * one activity once: after unbind the target is gone and a second unbind throws.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class AuditDetailAct_ViewBinding implements Unbinder {
  private AuditDetailAct target;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this runs or the lookups find nothing.
   */
  public AuditDetailAct_ViewBinding(AuditDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or the view has another type, with a
   * message naming the field, so a layout that drops one of these views fails here rather than at
   * first use.
   */
  public AuditDetailAct_ViewBinding(AuditDetailAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewJiaocheng = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiaocheng, "field 'recyclerViewJiaocheng'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    // Fields of plain View type need no cast, so only the lookup is made.
    target.viewZfb = Utils.findRequiredView(source, R.id.view_zfb, "field 'viewZfb'");
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.viewWeixin = Utils.findRequiredView(source, R.id.view_weixin, "field 'viewWeixin'");
    target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    target.viewRealname = Utils.findRequiredView(source, R.id.view_realname, "field 'viewRealname'");
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
  }

  @Override
  public void unbind() {
    AuditDetailAct target = this.target;
    // The target is cleared before the fields, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding its views after unbind.
    target.topBar = null;
    target.recyclerViewJiaocheng = null;
    target.tvCommit = null;
    target.tvDes = null;
    target.etZfb = null;
    target.etWeixin = null;
    target.etRealname = null;
    target.etIdCard = null;
    target.etMobile = null;
    target.llZfb = null;
    target.viewZfb = null;
    target.llWeixin = null;
    target.viewWeixin = null;
    target.llRealname = null;
    target.viewRealname = null;
    target.llIdCard = null;
    target.llMobile = null;
    target.viewMobile = null;
  }
}
