/*
 * ButterKnife binding for the screen: it finds the top bar, both RecyclerViews, the empty layout
 * and the refresh layout by id and assigns them to the screen's fields. unbind() sets those fields
 * back to null.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MyTeamNewAct_ViewBinding implements Unbinder {
  private MyTeamNewAct target;

  @UiThread
  public MyTeamNewAct_ViewBinding(MyTeamNewAct target) {
    // Without an explicit source view, the lookup uses the window's decor view, which contains the
    // screen's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamNewAct_ViewBinding(MyTeamNewAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type; the message
    // names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamNewAct target = this.target;
    // Calling unbind() twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
