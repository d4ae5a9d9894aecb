/*
 * Binds FifthFragment's views from a source view in layout order and gives four of them click
 * handlers. For each clickable view it keeps its own reference next to the target field, because
 * unbind clears the target's fields first and still needs those views to remove their handlers.
 * unbind may run only once. The handlers capture the fragment, so unbind must run before the
 * fragment is dropped or they keep it reachable through the views.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds FifthFragment's fields and routes the four header clicks to its onClick. Every lookup is
 * required, so a layout missing one of these ids fails at bind time.
 */
public class FifthFragment_ViewBinding implements Unbinder {
  private FifthFragment target;

  /**
   * Kept apart from target.ivSetting so unbind can still reach the view after nulling the
   * fragment's field; the next three fields serve the same role.
   */
  private View ivSettingView;

  private View ivHeaderView;

  private View llCaoView;

  private View llSignInView;

  public FifthFragment_ViewBinding(final FifthFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view and checks its type in two steps, keeping the untyped view for the click
    // handler and the fields above.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; doClick passes the tapped view
    // so onClick can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click handler, so it needs no saved reference.
    target.ivOfficialCertification = Utils.findRequiredViewAsType(source, R.id.iv_official_certification, "field 'ivOfficialCertification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvGrass = Utils.findRequiredViewAsType(source, R.id.tv_grass, "field 'tvGrass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cao, "field 'llCao' and method 'onClick'");
    target.llCao = Utils.castView(view, R.id.ll_cao, "field 'llCao'", LinearLayout.class);
    llCaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'llSignIn' and method 'onClick'");
    target.llSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
  }

  /**
   * Clears the fragment's fields and then detaches the four click handlers.
   */
  @Override
  public void unbind() {
    FifthFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.ivOfficialCertification = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvInviteCode = null;
    target.tvGrass = null;
    target.llCao = null;
    target.llSignIn = null;
    target.tvBalance = null;
    target.tvVip = null;
    target.recyclerView = null;
    target.tvAllIncome = null;

    // Removing the handler drops the anonymous listener that holds the fragment.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llCaoView.setOnClickListener(null);
    llCaoView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
  }
}
