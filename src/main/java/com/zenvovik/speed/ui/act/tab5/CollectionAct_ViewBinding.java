/*
 * Fills CollectionAct's top bar, list, empty-state layout and refresh container from views found
 * by id, and nulls them on unbind.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class CollectionAct_ViewBinding implements Unbinder {
  private CollectionAct target;

  public CollectionAct_ViewBinding(CollectionAct target) {
    // With no root passed, the lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAct_ViewBinding(CollectionAct target, View source) {
    this.target = target;

    // All four ids must be in the layout with these types; a missing or mismatched one makes the
    // required lookup fail and name the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionAct target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
