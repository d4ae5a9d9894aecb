/*
 * Connects each view field of a ToAuditAdapter.MainViewHolder to its view in a row layout, and
 * releases them through ButterKnife's Unbinder contract. The constructor looks up every field by
 * id inside the given root view and keeps the holder. unbind drops that reference and nulls the
 * same fields. So unbind must follow construction and may run only once.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class ToAuditAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and a later unbind call checks it to detect
   * that the bindings were already cleared.
   */
  private ToAuditAdapter.MainViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another type in the source layout makes
   * ButterKnife throw here, naming the quoted field.
   */
  @UiThread
  public ToAuditAdapter$MainViewHolder_ViewBinding(ToAuditAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag1Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag1_txt, "field 'tvTag1Txt'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag2Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag2_txt, "field 'tvTag2Txt'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag3Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag3_txt, "field 'tvTag3Txt'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.tvTag4Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag4_txt, "field 'tvTag4Txt'", TextView.class);
    target.ivToAudit = Utils.findRequiredViewAsType(source, R.id.iv_to_audit, "field 'ivToAudit'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToAuditAdapter.MainViewHolder target = this.target;
    // Because the reference is nulled before the fields, a repeat unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields the constructor set, so the holder drops its references to
    // the row's views.
    target.ivHeader = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag1Txt = null;
    target.tvTag2 = null;
    target.tvTag2Txt = null;
    target.tvTag3 = null;
    target.tvTag3Txt = null;
    target.tvTag4 = null;
    target.tvTag4Txt = null;
    target.ivToAudit = null;
    target.ivCancel = null;
    target.rootView = null;
    target.cardview = null;
  }
}
