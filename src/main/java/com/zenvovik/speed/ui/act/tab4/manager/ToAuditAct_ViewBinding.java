/*
 * Finds the five views that ToAuditAct keeps in fields and stores them on the activity, then sets
 * those fields back to null on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is missing
 * or the view has another type, so a mismatched layout fails when binding happens.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class ToAuditAct_ViewBinding implements Unbinder {
  private ToAuditAct target;

  public ToAuditAct_ViewBinding(ToAuditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToAuditAct_ViewBinding(ToAuditAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToAuditAct target = this.target;
    // Binding can be cleared only once: the first unbind sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
