/*
 * Looks up every view field of a TaskManagerAct under one root view, assigns them to the activity,
 * and gives each clickable LinearLayout a debounced listener that forwards the tapped view to the
 * activity. The binding keeps its own reference to each clickable view, so unbind can detach the
 * listeners after the activity's fields are already nulled. A binding is built once per activity
 * and unbind may run only once.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * Binds TaskManagerAct's counts and routes the seven entries to its onClick, which tells them apart
 * by id.
 */
public class TaskManagerAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private TaskManagerAct target;

  /**
   * Copies of the clickable views are kept here, apart from the activity's fields, because unbind
   * clears those fields before it removes the listeners.
   */
  private View llBalanceView;

  private View llToAuditView;

  private View llShowingView;

  private View llAuditFailView;

  private View llTaskDecideView;

  private View llDecideSucView;

  private View llDecideFailView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public TaskManagerAct_ViewBinding(TaskManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is required: a missing id makes the lookup throw with the quoted field description
   * instead of leaving a null field.
   */
  public TaskManagerAct_ViewBinding(final TaskManagerAct target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Clickable rows are found as plain Views first and then cast, so the same reference serves
    // both the listener and unbind; a view of the wrong type makes the cast throw.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    // Debounced, so a second tap right after the first is dropped instead of running onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAttention only displays text and gets no listener.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvAdCheckingNum = Utils.findRequiredViewAsType(source, R.id.tv_ad_checking_num, "field 'tvAdCheckingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_audit, "field 'llToAudit' and method 'onClick'");
    target.llToAudit = Utils.castView(view, R.id.ll_to_audit, "field 'llToAudit'", LinearLayout.class);
    llToAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdShowingNum = Utils.findRequiredViewAsType(source, R.id.tv_ad_showing_num, "field 'tvAdShowingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_showing, "field 'llShowing' and method 'onClick'");
    target.llShowing = Utils.castView(view, R.id.ll_showing, "field 'llShowing'", LinearLayout.class);
    llShowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdRefuseNum = Utils.findRequiredViewAsType(source, R.id.tv_ad_refuse_num, "field 'tvAdRefuseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_fail, "field 'llAuditFail' and method 'onClick'");
    target.llAuditFail = Utils.castView(view, R.id.ll_audit_fail, "field 'llAuditFail'", LinearLayout.class);
    llAuditFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three rows follow the same pattern as the first four: a count TextView bound by
    // type, then its row with a listener.
    target.tvMyAdCheckingNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ad_checking_num, "field 'tvMyAdCheckingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_decide, "field 'llTaskDecide' and method 'onClick'");
    target.llTaskDecide = Utils.castView(view, R.id.ll_task_decide, "field 'llTaskDecide'", LinearLayout.class);
    llTaskDecideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyAdSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ad_success_num, "field 'tvMyAdSuccessNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_decide_suc, "field 'llDecideSuc' and method 'onClick'");
    target.llDecideSuc = Utils.castView(view, R.id.ll_decide_suc, "field 'llDecideSuc'", LinearLayout.class);
    llDecideSucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyAdRefuseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ad_refuse_num, "field 'tvMyAdRefuseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_decide_fail, "field 'llDecideFail' and method 'onClick'");
    target.llDecideFail = Utils.castView(view, R.id.ll_decide_fail, "field 'llDecideFail'", LinearLayout.class);
    llDecideFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskManagerAct target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be freed while the activity object itself
    // may still be referenced.
    target.topBar = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.tvAttention = null;
    target.tvAdCheckingNum = null;
    target.llToAudit = null;
    target.tvAdShowingNum = null;
    target.llShowing = null;
    target.tvAdRefuseNum = null;
    target.llAuditFail = null;
    target.tvMyAdCheckingNum = null;
    target.llTaskDecide = null;
    target.tvMyAdSuccessNum = null;
    target.llDecideSuc = null;
    target.tvMyAdRefuseNum = null;
    target.llDecideFail = null;

    // Removing each listener drops the anonymous class that captured the activity, and then the
    // kept view reference is released.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llToAuditView.setOnClickListener(null);
    llToAuditView = null;
    llShowingView.setOnClickListener(null);
    llShowingView = null;
    llAuditFailView.setOnClickListener(null);
    llAuditFailView = null;
    llTaskDecideView.setOnClickListener(null);
    llTaskDecideView = null;
    llDecideSucView.setOnClickListener(null);
    llDecideSucView = null;
    llDecideFailView.setOnClickListener(null);
    llDecideFailView = null;
  }
}
