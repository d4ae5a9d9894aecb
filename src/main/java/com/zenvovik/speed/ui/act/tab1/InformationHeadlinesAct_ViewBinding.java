/*
 * Looks up nineteen views by id under a root view and assigns them to InformationHeadlinesAct's
 * fields, with no click handlers attached. unbind sets the same fields back to null and can run
 * only once, because the binding clears its target reference on the first call.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * The target reference is the only state here: non-null while bound and null after unbind.
 */
public class InformationHeadlinesAct_ViewBinding implements Unbinder {
  private InformationHeadlinesAct target;

  public InformationHeadlinesAct_ViewBinding(InformationHeadlinesAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InformationHeadlinesAct_ViewBinding(InformationHeadlinesAct target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException, quoting the field description, during construction.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewTip = Utils.findRequiredViewAsType(source, R.id.recyclerView_tip, "field 'recyclerViewTip'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etHbNum = Utils.findRequiredViewAsType(source, R.id.et_hb_num, "field 'etHbNum'", EditText.class);
    target.etHbPrice = Utils.findRequiredViewAsType(source, R.id.et_hb_price, "field 'etHbPrice'", EditText.class);
    target.tvHbTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hb_total_price, "field 'tvHbTotalPrice'", TextView.class);
    target.tvHbTip = Utils.findRequiredViewAsType(source, R.id.tv_hb_tip, "field 'tvHbTip'", TextView.class);
    // llHb and tvHbTotalPrice use the same ids as fields in InformationDetailAct; each activity
    // binds them within its own window, so the lookups do not clash.
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tvTimeTag'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationHeadlinesAct target = this.target;
    // Guards against a double unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding; there are
    // no listeners to detach, because none were set.
    target.topBar = null;
    target.et = null;
    target.recyclerViewImg = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.etQq = null;
    target.etWebsite = null;
    target.recyclerViewType = null;
    target.recyclerViewTime = null;
    target.recyclerViewTip = null;
    target.tvCommit = null;
    target.etHbNum = null;
    target.etHbPrice = null;
    target.tvHbTotalPrice = null;
    target.tvHbTip = null;
    target.llHb = null;
    target.tvTimeTag = null;
    target.ivOpen = null;
    target.llOpen = null;
  }
}
