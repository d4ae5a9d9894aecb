/*
 * Connects SystemMsgAct's four @BindView fields, which are the top bar, list, empty layout and
 * refresh layout, to their views by id. unbind clears those same fields.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class SystemMsgAct_ViewBinding implements Unbinder {
  private SystemMsgAct target;

  public SystemMsgAct_ViewBinding(SystemMsgAct target) {
    // The lookup searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgAct_ViewBinding(SystemMsgAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgAct target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
