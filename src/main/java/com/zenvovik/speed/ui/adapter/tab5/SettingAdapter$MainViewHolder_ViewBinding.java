/*
 * Binds SettingAdapter's row holder to three views found by id, tvName and tvDesc as TextViews and
 * rootView as a LinearLayout. Unbind drops all three.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class SettingAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.MainViewHolder target;

  public SettingAdapter$MainViewHolder_ViewBinding(SettingAdapter.MainViewHolder target, View source) {
    this.target = target;

    // The order of the lookups does not matter, but each must succeed or construction throws with
    // the field's name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.MainViewHolder target = this.target;
    // A cleared binding refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.rootView = null;
  }
}
