/*
 * Binds CancelHotDialog's message, cancel and confirm text views from the dialog's layout by id,
 * and nulls them on unbind.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class CancelHotDialog_ViewBinding implements Unbinder {
  private CancelHotDialog target;

  @UiThread
  public CancelHotDialog_ViewBinding(CancelHotDialog target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelHotDialog_ViewBinding(CancelHotDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelHotDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
