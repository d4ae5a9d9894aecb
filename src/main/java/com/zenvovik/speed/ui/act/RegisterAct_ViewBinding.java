/*
 * Wires RegisterAct to its layout: each EditText and TextView field is found by ID and cast, and
 * the three clickable texts also get a listener that forwards to the activity's onClick. The
 * clickable views are kept in their own fields so unbind can detach their listeners after nulling
 * the activity's fields. Unbinding works once; a second call throws.
 */
package com.zenvovik.speed.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  /**
   * These hold the clickable views themselves, so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View tvCodeView;

  private View tvCommitView;

  private View tvLoginView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView throws when the ID is not in the layout, and the description names both the
    // field and the method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches the
    // activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccCode = Utils.findRequiredViewAsType(source, R.id.et_acc_code, "field 'etAccCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvCommit = null;
    target.tvLogin = null;
    target.etAccCode = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captured target.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
