/*
 * Connects the password-change screen's widgets to the fields of UpdatePwdAct, and sends taps on
 * the code and commit text views to its onClick. The constructor finds each view by resource id,
 * casts it, and stores it on the target. It also keeps the two clickable views so that unbind can
 * detach their listeners later. unbind must follow construction and can run only once.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class UpdatePwdAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private UpdatePwdAct target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View tvCodeView;

  private View tvCommitView;

  @UiThread
  public UpdatePwdAct_ViewBinding(UpdatePwdAct target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdAct_ViewBinding(final UpdatePwdAct target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The lookup throws if source lacks this id, and the message names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores taps that come close behind an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvCommit = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views stop
    // referencing the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
