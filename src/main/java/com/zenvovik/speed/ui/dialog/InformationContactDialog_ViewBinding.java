/*
 * Binds InformationContactDialog's recycler view and its cancel and confirm text views by id. When
 * no source view is given, it looks in the dialog window's decor view. A lookup fails if an id is
 * absent or the view type differs. unbind nulls the three fields and drops the target, and it
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class InformationContactDialog_ViewBinding implements Unbinder {
  private InformationContactDialog target;

  @UiThread
  public InformationContactDialog_ViewBinding(InformationContactDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationContactDialog_ViewBinding(InformationContactDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
