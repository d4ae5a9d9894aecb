/*
 * Binds HotDialog's ten views by id: the content, total and time texts, the toggle icon and its
 * frame, the count field, both buttons, the time row and its arrow icon. The one-argument
 * constructor searches the dialog window's decor view, so the layout must be in place before it
 * runs. Each lookup fails if its id is absent or holds another view type. unbind clears every
 * field and throws IllegalStateException when called a second time.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class HotDialog_ViewBinding implements Unbinder {
  private HotDialog target;

  @UiThread
  public HotDialog_ViewBinding(HotDialog target) {
    // Uses the whole window's decor view as the search root, so all ten ids must exist somewhere
    // in the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDialog_ViewBinding(HotDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.icAuto = Utils.findRequiredViewAsType(source, R.id.ic_auto, "field 'icAuto'", ImageView.class);
    target.flAuto = Utils.findRequiredViewAsType(source, R.id.fl_auto, "field 'flAuto'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above
    // rather than touching the dialog again.
    this.target = null;

    target.tvContent = null;
    target.icAuto = null;
    target.flAuto = null;
    target.tvTime = null;
    target.etNum = null;
    target.tvTotal = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llTime = null;
    target.icDown = null;
  }
}
