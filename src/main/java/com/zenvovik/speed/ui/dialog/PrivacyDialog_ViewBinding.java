/*
 * Finds PrivacyDialog's four TextViews by id and stores them in its fields. BaseDialog's
 * constructor needs this done before initContent wires the two link taps, and onClick later sets
 * the refuse and agree taps on the other two.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds the dialog's views from the decor view, so the content view must be set first.
 */
public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if dialog_privacy lacks any of these ids.
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // After unbind the fields are null, so onClick must not be called then; a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYh = null;
    target.tvYs = null;
    target.tvRefuse = null;
    target.tvAgree = null;
  }
}
