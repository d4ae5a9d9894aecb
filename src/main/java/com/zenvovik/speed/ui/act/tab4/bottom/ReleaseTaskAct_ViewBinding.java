/*
 * Wires ReleaseTaskAct's form on construction and releases it in unbind. The constructor finds
 * each view under the given root and stores it in the activity: the top bar, five recycler views,
 * the title, content, price, number, total, five step fields and the download field. It also binds
 * six clickable views, and all of them call the same onClick. unbind clears every field and
 * listener, and it may run only once.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * Binds ReleaseTaskAct's fields and routes the six clickable views to its onClick, which tells them
 * apart by id.
 */
public class ReleaseTaskAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value afterwards marks the binding
   * as released.
   */
  private ReleaseTaskAct target;

  /**
   * Each of these six views is stored only so that unbind can take its listener off again.
   */
  private View icAppLogoView;

  private View tvReleaseRuleView;

  private View icAppLogoUpdateView;

  private View ivQrCodeView;

  private View ivQrCodeUpdateView;

  private View tvCommitView;

  public ReleaseTaskAct_ViewBinding(ReleaseTaskAct target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseTaskAct_ViewBinding(final ReleaseTaskAct target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. If any lookup in this constructor throws, the
    // views assigned before it stay set on the activity, and no binding is returned that could
    // unbind them.
    View view;
    // Views with no click handler are found and type-checked in one call, and a missing id or a
    // wrong type throws.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views take two steps: the view is found once and then cast for the field. The same
    // uncast View can then also be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_app_logo, "field 'icAppLogo' and method 'onClick'");
    target.icAppLogo = Utils.castView(view, R.id.ic_app_logo, "field 'icAppLogo'", ImageView.class);
    icAppLogoView = view;
    // The debouncing listener drops any bound view's click that arrives before the main thread has
    // reset it after the previous click, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewJiaocheng = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiaocheng, "field 'recyclerViewJiaocheng'", RecyclerView.class);
    target.recyclerViewShili = Utils.findRequiredViewAsType(source, R.id.recyclerView_shili, "field 'recyclerViewShili'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release_rule, "field 'tvReleaseRule' and method 'onClick'");
    target.tvReleaseRule = Utils.castView(view, R.id.tv_release_rule, "field 'tvReleaseRule'", TextView.class);
    tvReleaseRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewOpen = Utils.findRequiredViewAsType(source, R.id.recyclerView_open, "field 'recyclerViewOpen'", RecyclerView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    target.recyclerViewLimit = Utils.findRequiredViewAsType(source, R.id.recyclerView_limit, "field 'recyclerViewLimit'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The update image gets its own listener but shares onClick, which has to tell it apart from
    // ic_app_logo by id.
    view = Utils.findRequiredView(source, R.id.ic_app_logo_update, "field 'icAppLogoUpdate' and method 'onClick'");
    target.icAppLogoUpdate = Utils.castView(view, R.id.ic_app_logo_update, "field 'icAppLogoUpdate'", ImageView.class);
    icAppLogoUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'etSinglePrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // etTotal is looked up as a TextView, so the activity field must be TextView or a supertype,
    // even though its name matches the edit fields.
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", TextView.class);
    // The five step fields are bound one by one to fixed ids, so the layout must hold all five.
    target.etStep01 = Utils.findRequiredViewAsType(source, R.id.et_step_01, "field 'etStep01'", EditText.class);
    target.etStep02 = Utils.findRequiredViewAsType(source, R.id.et_step_02, "field 'etStep02'", EditText.class);
    target.etStep03 = Utils.findRequiredViewAsType(source, R.id.et_step_03, "field 'etStep03'", EditText.class);
    target.etStep04 = Utils.findRequiredViewAsType(source, R.id.et_step_04, "field 'etStep04'", EditText.class);
    target.etStep05 = Utils.findRequiredViewAsType(source, R.id.et_step_05, "field 'etStep05'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code_update, "field 'ivQrCodeUpdate' and method 'onClick'");
    target.ivQrCodeUpdate = Utils.castView(view, R.id.iv_qr_code_update, "field 'ivQrCodeUpdate'", ImageView.class);
    ivQrCodeUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDownRul = Utils.findRequiredViewAsType(source, R.id.et_down_rul, "field 'etDownRul'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTaskAct target = this.target;
    // Calling unbind a second time throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.topBar = null;
    target.recyclerView = null;
    target.icAppLogo = null;
    target.recyclerViewJiaocheng = null;
    target.recyclerViewShili = null;
    target.tvReleaseRule = null;
    target.recyclerViewOpen = null;
    target.tvSxf = null;
    target.recyclerViewLimit = null;
    target.etTitle = null;
    target.etContent = null;
    target.icAppLogoUpdate = null;
    target.etSinglePrice = null;
    target.etNum = null;
    target.etTotal = null;
    target.etStep01 = null;
    target.etStep02 = null;
    target.etStep03 = null;
    target.etStep04 = null;
    target.etStep05 = null;
    target.ivQrCode = null;
    target.ivQrCodeUpdate = null;
    target.etDownRul = null;
    target.tvCommit = null;

    // Taking each listener off breaks the link that runs from the view back to the activity
    // through the listener.
    icAppLogoView.setOnClickListener(null);
    icAppLogoView = null;
    tvReleaseRuleView.setOnClickListener(null);
    tvReleaseRuleView = null;
    icAppLogoUpdateView.setOnClickListener(null);
    icAppLogoUpdateView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    ivQrCodeUpdateView.setOnClickListener(null);
    ivQrCodeUpdateView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
