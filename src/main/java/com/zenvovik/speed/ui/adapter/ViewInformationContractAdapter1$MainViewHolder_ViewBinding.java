/*
 * Looks up the four views of a contact row in the inflated row and stores them in its holder: the
 * name and value texts, the check icon and the root layout. unbind sets them back to null, so the
 * holder must not be bound to data after that.
 */
package com.zenvovik.speed.ui.adapter;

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
public class ViewInformationContractAdapter1$MainViewHolder_ViewBinding implements Unbinder {
  private ViewInformationContractAdapter1.MainViewHolder target;

  public ViewInformationContractAdapter1$MainViewHolder_ViewBinding(ViewInformationContractAdapter1.MainViewHolder target, View source) {
    this.target = target;

    // A lookup throws if its id is missing from the layout or is another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewInformationContractAdapter1.MainViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.iv = null;
    target.rootView = null;
  }
}
