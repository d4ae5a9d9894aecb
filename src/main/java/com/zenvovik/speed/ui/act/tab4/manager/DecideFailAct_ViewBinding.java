/*
 * Connects DecideFailAct's five @BindView fields to views found under a root view, and later
 * clears them. The one-argument constructor uses the window's decor view as that root. The other
 * constructor looks each view up by id as the required type, and the quoted text names the field
 * in any error. unbind nulls every field and can run only once.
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

public class DecideFailAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. It becomes null on unbind, which marks the bindings as cleared.
   */
  private DecideFailAct target;

  public DecideFailAct_ViewBinding(DecideFailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecideFailAct_ViewBinding(DecideFailAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DecideFailAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
