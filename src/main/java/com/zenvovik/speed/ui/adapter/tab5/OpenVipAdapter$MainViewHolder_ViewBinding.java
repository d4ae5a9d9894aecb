/*
 * Binds the view fields of a VIP-plan row holder to the child views of its inflated row, and
 * clears them on unbind. The constructor fills all seven fields from source, and each lookup
 * throws IllegalStateException if an id is missing or has another view class. The first unbind
 * clears target, so calling it again throws.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class OpenVipAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private OpenVipAdapter.MainViewHolder target;

  public OpenVipAdapter$MainViewHolder_ViewBinding(OpenVipAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // rootView is a LinearLayout here; the adapter swaps its background to mark the selected plan.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenVipAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.ivTag = null;
    target.tvDes = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.rootView = null;
  }
}
