/*
 * Connects the view fields of AuditFailAdapter.MainViewHolder to the views of one inflated row,
 * and later releases them. ButterKnife.bind in the holder's constructor finds this class by its
 * name and builds it with the holder and its row view. The constructor looks up all thirteen
 * fields by resource id in that view. unbind then clears the stored target and nulls every field,
 * and it can run only once per binding.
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

public class AuditFailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AuditFailAdapter.MainViewHolder target;

  @UiThread
  public AuditFailAdapter$MainViewHolder_ViewBinding(AuditFailAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the row lacks that id or the view
    // has another type. A layout change therefore fails when the row is created, not later as a
    // null field.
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
    target.ivAuditFail = Utils.findRequiredViewAsType(source, R.id.iv_audit_fail, "field 'ivAuditFail'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFailAdapter.MainViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references any of the row's views.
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
    target.ivAuditFail = null;
    target.rootView = null;
  }
}
