/*
 * ButterKnife binding for a tab row of the grid: the constructor looks up the TextView with id tv
 * in the row's view and stores it in the holder, and unbind() clears it again.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class MyTeamNewAct$MyAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private MyTeamNewAct.MyAdapter.MainViewHolder target;

  public MyTeamNewAct$MyAdapter$MainViewHolder_ViewBinding(MyTeamNewAct.MyAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamNewAct.MyAdapter.MainViewHolder target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
