/*
 * Finds the FrameLayout with id fl in WelcomeAdvAct's window and assigns it to the fl field,
 * throwing if it is missing or not a FrameLayout; unbind clears the field and throws when called a
 * second time.
 */
package com.zenvovik.speed.ui.act;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class WelcomeAdvAct_ViewBinding implements Unbinder {
  private WelcomeAdvAct target;

  public WelcomeAdvAct_ViewBinding(WelcomeAdvAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeAdvAct_ViewBinding(WelcomeAdvAct target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeAdvAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
