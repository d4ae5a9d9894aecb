/*
 * Connects InviteCodeAct's four annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each id under source, which is the window's decor view in the
 * one-argument form. Through findRequiredViewAsType it fails if a view is missing or has the wrong
 * type, and unbind nulls every field and the target.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class InviteCodeAct_ViewBinding implements Unbinder {
  private InviteCodeAct target;

  @UiThread
  public InviteCodeAct_ViewBinding(InviteCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeAct_ViewBinding(InviteCodeAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvAccUsername = Utils.findRequiredViewAsType(source, R.id.tv_acc_username, "field 'tvAccUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCodeAct target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etCode = null;
    target.tvCommit = null;
    target.tvAccUsername = null;
  }
}
