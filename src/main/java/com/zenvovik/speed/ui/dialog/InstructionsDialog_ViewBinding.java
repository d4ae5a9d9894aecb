/*
 * Binds InstructionsDialog's recycler view and commit button by id; the one-argument constructor
 * takes them from the dialog window's decor view. A missing or mistyped view fails its lookup.
 * unbind clears both fields and the stored target. Calling it again throws IllegalStateException
 * because the target is already null.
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

public class InstructionsDialog_ViewBinding implements Unbinder {
  private InstructionsDialog target;

  @UiThread
  public InstructionsDialog_ViewBinding(InstructionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsDialog_ViewBinding(InstructionsDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;
  }
}
