/*
 * Binds and releases the 25 views of a Tab1Adapter.MainViewHolder. The constructor looks up each
 * field's id in the inflated row and casts it to the declared type, so the item_tab1 layout must
 * contain every one of these ids with a compatible view class. unbind drops all the references at
 * once so the holder no longer keeps its views, and it may be called only a single time.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class Tab1Adapter$MainViewHolder_ViewBinding implements Unbinder {
  private Tab1Adapter.MainViewHolder target;

  /**
   * target must be the holder whose row view is source. Its fields are written directly, so they
   * cannot be private on the holder.
   */
  public Tab1Adapter$MainViewHolder_ViewBinding(Tab1Adapter.MainViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type. A layout change therefore fails here instead of showing up later as a null
    // view.
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is the nested list that Tab1Adapter gives a horizontal layout manager and a new
    // Tab1SubAdapter on each bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.icContact = Utils.findRequiredViewAsType(source, R.id.ic_contact, "field 'icContact'", ImageView.class);
    target.icWebsite = Utils.findRequiredViewAsType(source, R.id.ic_website, "field 'icWebsite'", ImageView.class);
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tvXuzhi'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvHbTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hb_total_price, "field 'tvHbTotalPrice'", TextView.class);
    target.tvHbNum = Utils.findRequiredViewAsType(source, R.id.tv_hb_num, "field 'tvHbNum'", TextView.class);
    target.tvHbTxt = Utils.findRequiredViewAsType(source, R.id.tv_hb_txt, "field 'tvHbTxt'", TextView.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    // rootView is the whole-row tap target and must be a LinearLayout, to match the type of the
    // holder's field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tab1Adapter.MainViewHolder target = this.target;
    // Reading target before nulling the field means a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, the same set of fields, so the holder
    // keeps no view after release.
    target.icHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.ivHot = null;
    target.tvHot = null;
    target.llHot = null;
    target.tvIntro = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.icContact = null;
    target.icWebsite = null;
    target.tvXuzhi = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvMsg = null;
    target.llComment = null;
    target.tvRead = null;
    target.tvHbTotalPrice = null;
    target.tvHbNum = null;
    target.tvHbTxt = null;
    target.llHb = null;
    target.rootView = null;
  }
}
