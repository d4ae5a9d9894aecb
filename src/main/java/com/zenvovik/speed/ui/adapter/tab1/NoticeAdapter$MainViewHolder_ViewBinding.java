/*
 * Finds the five views of a notice row, checking each id and type, and stores them in a
 * NoticeAdapter.MainViewHolder. unbind nulls the same five fields and may run only once.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class NoticeAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.MainViewHolder target;

  public NoticeAdapter$MainViewHolder_ViewBinding(NoticeAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rootView here is a ConstraintLayout, unlike the LinearLayout of the release row, so
    // item_notice must use that type for this id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.MainViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rootView = null;
  }
}
