/*
 * Looks up the twenty-four views of a release row in the inflated item and stores each in its
 * MainViewHolder field, and unbind nulls the same fields. Each lookup checks both the id and the
 * view type. The quoted field name is the description findRequiredViewAsType uses when a lookup
 * fails.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class MyReleaseAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private MyReleaseAdapter.MainViewHolder target;

  public MyReleaseAdapter$MainViewHolder_ViewBinding(MyReleaseAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in declaration order. Any id that is absent from item_my_release, or that
    // belongs to a view of another class, stops binding with an exception, so layout edits must
    // keep every id and type listed here.
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the nested RecyclerView is found here; its horizontal LinearLayoutManager and
    // Tab1SubAdapter are attached on every bind in MyReleaseAdapter.onBindViewHolder.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.icContact = Utils.findRequiredViewAsType(source, R.id.ic_contact, "field 'icContact'", ImageView.class);
    target.icWebsite = Utils.findRequiredViewAsType(source, R.id.ic_website, "field 'icWebsite'", ImageView.class);
    target.tvHbDetail = Utils.findRequiredViewAsType(source, R.id.tv_hb_detail, "field 'tvHbDetail'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.flTiming = Utils.findRequiredViewAsType(source, R.id.fl_timing, "field 'flTiming'", FrameLayout.class);
    target.tvGoHot = Utils.findRequiredViewAsType(source, R.id.tv_go_hot, "field 'tvGoHot'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // rootView must be a LinearLayout in the layout, matching the field type declared on the
    // holder; the row-wide click listener is set on it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReleaseAdapter.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor: a field that is bound above but not nulled here keeps
    // its view alive after unbind.
    target.icHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.ivHot = null;
    target.tvHot = null;
    target.tvIntro = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.icContact = null;
    target.icWebsite = null;
    target.tvHbDetail = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvMsg = null;
    target.llComment = null;
    target.tvRead = null;
    target.flTiming = null;
    target.tvGoHot = null;
    target.tvUpdate = null;
    target.tvDelete = null;
    target.rootView = null;
  }
}
