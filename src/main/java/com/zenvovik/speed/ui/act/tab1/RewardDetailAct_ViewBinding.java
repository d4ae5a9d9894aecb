/*
 * Binds the four views RewardDetailAct uses, the top bar, list, empty layout and refresh
 * container, by resource id, and nulls them in unbind(). Lookups under the window's decor view
 * fail with an exception if an id is missing or has another type. A second call to unbind()
 * throws.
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

public class RewardDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and the null check there relies on it to reject a repeat call.
   */
  private RewardDetailAct target;

  public RewardDetailAct_ViewBinding(RewardDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailAct_ViewBinding(RewardDetailAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardDetailAct target = this.target;
    // Throwing here keeps the fields from being nulled twice through a stale binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
  }
}
