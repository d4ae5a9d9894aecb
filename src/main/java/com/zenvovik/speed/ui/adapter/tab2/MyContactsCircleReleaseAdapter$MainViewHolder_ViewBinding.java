/*
 * Copies eleven views from an inflated row into the fields of
 * MyContactsCircleReleaseAdapter.MainViewHolder by id and expected type, and nulls those same
 * eleven fields on unbind. The instance keeps the holder only between construction and the first
 * unbind.
 */
package com.zenvovik.speed.ui.adapter.tab2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class MyContactsCircleReleaseAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MyContactsCircleReleaseAdapter.MainViewHolder target;

  public MyContactsCircleReleaseAdapter$MainViewHolder_ViewBinding(MyContactsCircleReleaseAdapter.MainViewHolder target, View source) {
    // If any later lookup throws, the constructor fails, no Unbinder is returned, and the fields
    // assigned before the failure stay set on the holder.
    this.target = target;

    // A lookup throws if its id is missing from the layout or is another view type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.flTiming = Utils.findRequiredViewAsType(source, R.id.fl_timing, "field 'flTiming'", FrameLayout.class);
    target.tvGoHot = Utils.findRequiredViewAsType(source, R.id.tv_go_hot, "field 'tvGoHot'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyContactsCircleReleaseAdapter.MainViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data into this holder again would
    // throw NullPointerException on the first field used.
    target.ivHeader = null;
    target.tvTitle = null;
    target.ivVip = null;
    target.ivHot = null;
    target.tvContent = null;
    target.tvViewNum = null;
    target.flTiming = null;
    target.tvGoHot = null;
    target.tvUpdate = null;
    target.tvDelete = null;
    target.rootView = null;
  }
}
