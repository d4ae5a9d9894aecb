/*
 * Sets MyAddressAdapter's holder field tv to the row's TextView with id tv, and back to null on
 * unbind.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class MyAddressAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private MyAddressAdapter.MainViewHolder target;

  public MyAddressAdapter$MainViewHolder_ViewBinding(MyAddressAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'tv', when the row has no TextView with that id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressAdapter.MainViewHolder target = this.target;
    // target is nulled before the field, so any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
