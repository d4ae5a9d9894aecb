/*
 * Binds the five view fields of GreenHandsTaskAct to views found by id, and clears them again.
 * Construction looks each id up under a source view, by default the window's decor view. unbind
 * nulls the fields and the target, so it works only once per binding.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class GreenHandsTaskAct_ViewBinding implements Unbinder {
  private GreenHandsTaskAct target;

  public GreenHandsTaskAct_ViewBinding(GreenHandsTaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreenHandsTaskAct_ViewBinding(GreenHandsTaskAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GreenHandsTaskAct target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
