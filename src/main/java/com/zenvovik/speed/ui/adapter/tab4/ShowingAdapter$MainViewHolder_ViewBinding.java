/*
 * Looks up the fourteen views of an item_showing row, stores them on
 * ShowingAdapter.MainViewHolder, and drops those references in unbind. The holder's constructor
 * triggers this through ButterKnife.bind, so every field is set before
 * ShowingAdapter.onBindViewHolder first uses the holder.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class ShowingAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ShowingAdapter.MainViewHolder target;

  public ShowingAdapter$MainViewHolder_ViewBinding(ShowingAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each call checks that the id exists under source and that the view is of the given class.
    // The quoted text names the field in the exception message when either check fails.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag1Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag1_txt, "field 'tvTag1Txt'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag2Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag2_txt, "field 'tvTag2Txt'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag3Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag3_txt, "field 'tvTag3Txt'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.tvTag4Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag4_txt, "field 'tvTag4Txt'", TextView.class);
    // ivShowing and ivTag are bound here even though ShowingAdapter may hide them, because GONE
    // views are still found by id.
    target.ivShowing = Utils.findRequiredViewAsType(source, R.id.iv_showing, "field 'ivShowing'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // rootView must be a ConstraintLayout in the layout; any other root type fails here when the
    // holder is created.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShowingAdapter.MainViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.cardview = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag1Txt = null;
    target.tvTag2 = null;
    target.tvTag2Txt = null;
    target.tvTag3 = null;
    target.tvTag3Txt = null;
    target.tvTag4 = null;
    target.tvTag4Txt = null;
    target.ivShowing = null;
    target.ivTag = null;
    target.rootView = null;
  }
}
