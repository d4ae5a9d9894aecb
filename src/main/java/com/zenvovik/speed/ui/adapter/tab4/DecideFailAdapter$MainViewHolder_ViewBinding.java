/*
 * Connects the four view fields of DecideFailAdapter.MainViewHolder to one row's views, and later
 * releases them. The constructor looks up each field by resource id in the source view and keeps
 * the holder. unbind clears that reference and nulls the fields, and throws if called a second
 * time.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class DecideFailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private DecideFailAdapter.MainViewHolder target;

  @UiThread
  public DecideFailAdapter$MainViewHolder_ViewBinding(DecideFailAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks the id or holds a view of another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDecideFail = Utils.findRequiredViewAsType(source, R.id.iv_decide_fail, "field 'ivDecideFail'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecideFailAdapter.MainViewHolder target = this.target;
    // The target being null means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.ivDecideFail = null;
    target.rootView = null;
  }
}
