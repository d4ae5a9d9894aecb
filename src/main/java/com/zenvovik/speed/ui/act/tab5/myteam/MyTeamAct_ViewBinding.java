/*
 * Binds MyTeamAct's three view fields by id and clears them again. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches a given root. Each lookup
 * fails with an exception naming the field if the id is missing or the view has another type.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MyTeamAct_ViewBinding implements Unbinder {
  private MyTeamAct target;

  public MyTeamAct_ViewBinding(MyTeamAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamAct_ViewBinding(MyTeamAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewPagerTab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTeamAct target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewPagerTab = null;
    target.viewPager = null;
  }
}
