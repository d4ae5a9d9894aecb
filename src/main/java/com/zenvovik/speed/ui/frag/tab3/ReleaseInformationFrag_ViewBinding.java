/*
 * Looks up the views of the fragment's form in the inflated layout and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor must run on the
 * layout's root before the fragment reads any of these fields, and unbind may run only once per
 * binding. The stored target is the state both methods share. The fields cover three lists, the
 * contact inputs, the hb block with its count, price and total, and the commit view.
 */
package com.zenvovik.speed.ui.frag.tab3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds ReleaseInformationFrag's form. The commit listener is set by the fragment itself.
 */
public class ReleaseInformationFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ReleaseInformationFrag target;

  public ReleaseInformationFrag_ViewBinding(ReleaseInformationFrag target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so a layout change shows up here rather than as a null field
    // later.
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewTip = Utils.findRequiredViewAsType(source, R.id.recyclerView_tip, "field 'recyclerViewTip'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    target.tvHbTip = Utils.findRequiredViewAsType(source, R.id.tv_hb_tip, "field 'tvHbTip'", TextView.class);
    target.etHbNum = Utils.findRequiredViewAsType(source, R.id.et_hb_num, "field 'etHbNum'", EditText.class);
    target.etHbPrice = Utils.findRequiredViewAsType(source, R.id.et_hb_price, "field 'etHbPrice'", EditText.class);
    target.tvHbTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hb_total_price, "field 'tvHbTotalPrice'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of clearing
    // the same fragment twice.
    ReleaseInformationFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the fragment no longer holds the views; a field
    // added there needs a matching line here.
    target.recyclerViewImg = null;
    target.recyclerViewType = null;
    target.recyclerViewTip = null;
    target.et = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.etQq = null;
    target.etWebsite = null;
    target.llHb = null;
    target.tvHbTip = null;
    target.etHbNum = null;
    target.etHbPrice = null;
    target.tvHbTotalPrice = null;
    target.tvCommit = null;
  }
}
