/*
 * Fills the three views that ReleaseTaskOpenAdapter.onBindViewHolder uses: tv gets the row name,
 * iv the switch image and rootView the tap listener. Unbind sets all three back to null.
 */
package com.zenvovik.speed.ui.adapter.tab4.releasetask;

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
public class ReleaseTaskOpenAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ReleaseTaskOpenAdapter.MainViewHolder target;

  public ReleaseTaskOpenAdapter$MainViewHolder_ViewBinding(ReleaseTaskOpenAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Each view must exist in item_release_task_open with the stated type, or construction throws
    // an exception naming the field.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseTaskOpenAdapter.MainViewHolder target = this.target;
    // Throws if called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.rootView = null;
  }
}
