/*
 * Binds topBar and recyclerView of a RedPackageAct to their views by id and clears them again in
 * unbind(), which throws if called a second time.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class RedPackageAct_ViewBinding implements Unbinder {
  private RedPackageAct target;

  public RedPackageAct_ViewBinding(RedPackageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageAct_ViewBinding(RedPackageAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedPackageAct target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}
