/*
 * Binds NoticeAct's top bar, list, empty layout and refresh layout to its fields by id, and clears
 * them in unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws when a view is absent or has another type. A second unbind throws
 * IllegalStateException because the target is nulled first.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class NoticeAct_ViewBinding implements Unbinder {
  private NoticeAct target;

  @UiThread
  public NoticeAct_ViewBinding(NoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAct_ViewBinding(NoticeAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
