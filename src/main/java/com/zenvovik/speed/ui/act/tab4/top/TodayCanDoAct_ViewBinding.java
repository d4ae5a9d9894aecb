/*
 * Binds TodayCanDoAct's five annotated view fields to views found by id, and clears them to null
 * when unbound.
 */
package com.zenvovik.speed.ui.act.tab4.top;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TodayCanDoAct_ViewBinding implements Unbinder {
  private TodayCanDoAct target;

  /**
   * With no view given, the lookup runs over the whole window's decor view.
   */
  public TodayCanDoAct_ViewBinding(TodayCanDoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayCanDoAct_ViewBinding(TodayCanDoAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, with the field name
    // in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TodayCanDoAct target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
