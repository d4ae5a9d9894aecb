/*
 * Looks up views by id under a root view, assigns them to InformationDetailAct's fields, and
 * routes clicks on five of them to the activity's single onClick method. Views that get a click
 * listener are also kept in this binding's own fields, so unbind can detach the listeners after
 * the activity's fields are nulled. unbind clears every field it set and may run only once per
 * binding.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * One instance serves one activity; a non-null target means the bindings are live, and unbind
 * relies on that.
 */
public class InformationDetailAct_ViewBinding implements Unbinder {
  private InformationDetailAct target;

  /**
   * Kept apart from target.icHeader so the listener can still be removed in unbind after the
   * activity field is set to null; the other four view fields below serve the same purpose.
   */
  private View icHeaderView;

  private View icContactView;

  private View icWebsiteView;

  private View llPraiseView;

  private View llCommentView;

  public InformationDetailAct_ViewBinding(InformationDetailAct target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; if the content view has not been set yet, the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailAct_ViewBinding(final InformationDetailAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting its description string, when the
    // id is absent or the view is not of the given type, so a layout change shows up at bind time
    // instead of as a later null.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    // Click-bound views are found as a plain View first and then cast, so the same reference gets
    // the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ic_header, "field 'icHeader' and method 'onClick'");
    target.icHeader = Utils.castView(view, R.id.ic_header, "field 'icHeader'", ImageView.class);
    icHeaderView = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick; every bound view
    // calls the same target.onClick with itself as argument, so that method has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Same find, cast, store and listen steps as for icHeader; the contact and website icons, the
    // praise row and the comment row are bound this way.
    view = Utils.findRequiredView(source, R.id.ic_contact, "field 'icContact' and method 'onClick'");
    target.icContact = Utils.castView(view, R.id.ic_contact, "field 'icContact'", ImageView.class);
    icContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_website, "field 'icWebsite' and method 'onClick'");
    target.icWebsite = Utils.castView(view, R.id.ic_website, "field 'icWebsite'", ImageView.class);
    icWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onClick'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // The field named icBack is a FrameLayout found under the id fl_back, so the field name and
    // the id name differ.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'icBack'", FrameLayout.class);
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
    target.icCollection01 = Utils.findRequiredViewAsType(source, R.id.ic_collection_01, "field 'icCollection01'", ImageView.class);
    target.icShare01 = Utils.findRequiredViewAsType(source, R.id.ic_share_01, "field 'icShare01'", ImageView.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvHbTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hb_total_price, "field 'tvHbTotalPrice'", TextView.class);
    target.tvHbNum = Utils.findRequiredViewAsType(source, R.id.tv_hb_num, "field 'tvHbNum'", TextView.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHbTxt = Utils.findRequiredViewAsType(source, R.id.tv_hb_txt, "field 'tvHbTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationDetailAct target = this.target;
    // A second call throws rather than silently passing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not reachable
    // through the activity after unbinding.
    target.topBar = null;
    target.icHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvOffice = null;
    target.ivHot = null;
    target.tvHot = null;
    target.tvIntro = null;
    target.tvTitle1 = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.icContact = null;
    target.icWebsite = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvMsg = null;
    target.llComment = null;
    target.tvRead = null;
    target.icBack = null;
    target.tvMyTitle = null;
    target.icCollection01 = null;
    target.icShare01 = null;
    target.llOffice = null;
    target.tvDownTime = null;
    target.tvHbTotalPrice = null;
    target.tvHbNum = null;
    target.llHb = null;
    target.tvDate = null;
    target.tvHbTxt = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // nulled just above; this also drops each anonymous listener's reference to the activity.
    icHeaderView.setOnClickListener(null);
    icHeaderView = null;
    icContactView.setOnClickListener(null);
    icContactView = null;
    icWebsiteView.setOnClickListener(null);
    icWebsiteView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
