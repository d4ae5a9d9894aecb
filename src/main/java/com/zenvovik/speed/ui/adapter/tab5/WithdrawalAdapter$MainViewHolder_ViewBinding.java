/*
 * Binds a WithdrawalAdapter row holder to its layout, filling its three view fields from the row
 * by id and throwing if a view is absent. unbind nulls the fields and throws if it is called
 * twice.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class WithdrawalAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private WithdrawalAdapter.MainViewHolder target;

  public WithdrawalAdapter$MainViewHolder_ViewBinding(WithdrawalAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // The description string is used only in the error message when the id is not found.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvF = null;
    target.rootView = null;
  }
}
