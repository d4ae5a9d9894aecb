/*
 * Sets four @BindView fields of FinancialDetailsAct, namely topBar, recyclerView, layoutEmpty and
 * smartRefreshLayout, from views under a root, and clears them on unbind. The one-argument form
 * takes the window's decor view as root. Each lookup is by id and expected type, and its quoted
 * text names the field in errors. unbind may run once only.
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

public class FinancialDetailsAct_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null on unbind so a repeat call is detected.
   */
  private FinancialDetailsAct target;

  public FinancialDetailsAct_ViewBinding(FinancialDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialDetailsAct_ViewBinding(FinancialDetailsAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinancialDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
