/*
 * Binds the single image view of a Tab1SubAdapter.MainViewHolder by id and clears it on unbind.
 * The lookup fails if the view is missing or is not an ImageView.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class Tab1SubAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private Tab1SubAdapter.MainViewHolder target;

  public Tab1SubAdapter$MainViewHolder_ViewBinding(Tab1SubAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab1SubAdapter.MainViewHolder target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
