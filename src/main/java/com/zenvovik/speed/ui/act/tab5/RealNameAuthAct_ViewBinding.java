/*
 * Connects RealNameAuthAct's view fields to the inflated layout and sends clicks on the three step
 * buttons to its onClick. The constructor looks up each required view under source, the window
 * decor view by default, and keeps the clickable ones so that unbind can detach their listeners
 * and clear the fields.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class RealNameAuthAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared, so a second unbind throws.
   */
  private RealNameAuthAct target;

  private View authClickView;
  private View payClickView;
  private View bindClickView;

  public RealNameAuthAct_ViewBinding(RealNameAuthAct target) {
    // The decor view is searched, so the activity's layout must already be set when this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthAct_ViewBinding(final RealNameAuthAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent from the
    // layout or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goto_auth, "field 'tvGotoAuth' and method 'onClick'");
    target.tvGotoAuth = Utils.castView(view, R.id.tv_goto_auth, "field 'tvGotoAuth'", TextView.class);
    authClickView = view;
    // The debouncing listener blocks further debounced clicks until the main thread re-enables
    // them, so a quick double tap reaches onClick once and cannot start a step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'tvGotoPay' and method 'onClick'");
    target.tvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'tvGotoPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_bind, "field 'tvGotoBind' and method 'onClick'");
    target.tvGotoBind = Utils.castView(view, R.id.tv_goto_bind, "field 'tvGotoBind'", TextView.class);
    bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still reaches the
    // activity.
    RealNameAuthAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvGotoAuth = null;
    target.tvMoney = null;
    target.tvGotoPay = null;
    target.tvGotoBind = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    authClickView.setOnClickListener(null);
    authClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    bindClickView.setOnClickListener(null);
    bindClickView = null;
  }
}
