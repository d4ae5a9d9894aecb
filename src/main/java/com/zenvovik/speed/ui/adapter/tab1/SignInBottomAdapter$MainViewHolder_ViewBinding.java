/*
 * Ties SignInBottomAdapter.MainViewHolder's row container, icon and label to the views of one
 * inflated item_sign_in_bottom row. The root is looked up as a RelativeLayout, matching the field
 * type the holder declares; unbind clears all three fields.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Fills the holder's fields when ButterKnife.bind runs in its constructor.
 */
public class SignInBottomAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private SignInBottomAdapter.MainViewHolder target;

  public SignInBottomAdapter$MainViewHolder_ViewBinding(SignInBottomAdapter.MainViewHolder target, View source) {
    this.target = target;

    // If the layout's rootView is some other container class, this lookup throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInBottomAdapter.MainViewHolder target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.iv = null;
    target.tv = null;
  }
}
