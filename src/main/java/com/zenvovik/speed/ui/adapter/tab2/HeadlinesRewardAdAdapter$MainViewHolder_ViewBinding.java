/*
 * Copies three views of a row, an ImageView, a TextView and a LinearLayout, into MainViewHolder's
 * ivHeader, tvName and rootView, and sets them back to null on unbind.
 */
package com.zenvovik.speed.ui.adapter.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class HeadlinesRewardAdAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private HeadlinesRewardAdAdapter.MainViewHolder target;

  public HeadlinesRewardAdAdapter$MainViewHolder_ViewBinding(HeadlinesRewardAdAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must hold all three.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeadlinesRewardAdAdapter.MainViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.rootView = null;
  }
}
