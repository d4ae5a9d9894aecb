/*
 * Binds SecondFragment's annotated view fields to a layout: the constructor looks up each id in
 * source and assigns the view to the matching field, and Utils.findRequiredViewAsType throws when
 * a view is missing or of another type. unbind clears every field again, which is why
 * SecondFragment's network replies test its views for null before using them.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvovik.speed.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * target is kept until unbind; source is the inflated root that every id is searched under.
   */
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.tvUpdateData = Utils.findRequiredViewAsType(source, R.id.tv_update_data, "field 'tvUpdateData'", TextView.class);
    target.tvHeadlines = Utils.findRequiredViewAsType(source, R.id.tv_headlines, "field 'tvHeadlines'", TextView.class);
    target.llHeadlines = Utils.findRequiredViewAsType(source, R.id.ll_headlines, "field 'llHeadlines'", LinearLayout.class);
    target.recyclerViewHeadlines = Utils.findRequiredViewAsType(source, R.id.recyclerView_headlines, "field 'recyclerViewHeadlines'", RecyclerView.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewPagerTab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateData = null;
    target.tvHeadlines = null;
    target.llHeadlines = null;
    target.recyclerViewHeadlines = null;
    target.viewPagerTab = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.ivRelease = null;
  }
}
