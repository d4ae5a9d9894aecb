/*
 * Binds MyTeamFrag's recycler view, empty-state layout and refresh layout by id within the given
 * root view. A lookup fails with an exception naming the field when a view is missing or of
 * another type. unbind nulls the three fields so the fragment stops holding the views, and may be
 * called only once.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;

public class MyTeamFrag_ViewBinding implements Unbinder {
  private MyTeamFrag target;

  public MyTeamFrag_ViewBinding(MyTeamFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call reaches the throw above.
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
