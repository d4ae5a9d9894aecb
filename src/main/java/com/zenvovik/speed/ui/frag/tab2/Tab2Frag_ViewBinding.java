/*
 * Looks up Tab2Frag's refresh layout, list and empty layout in the inflated source and stores them
 * in its fields, throwing if any id is absent. No listeners are bound, so unbind only nulls the
 * three fields. It may run once; a second call throws because target is already null.
 */
package com.zenvovik.speed.ui.frag.tab2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;

/**
 * Binds Tab2Frag's list, its refresh layout and its empty view.
 */
public class Tab2Frag_ViewBinding implements Unbinder {
  private Tab2Frag target;

  public Tab2Frag_ViewBinding(Tab2Frag target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tab2Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
