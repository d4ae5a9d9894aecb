/*
 * Binds the five view fields of CommentAdapter.MainViewHolder to views looked up by id in the
 * comment row, and nulls them on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's name and calls this constructor.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class CommentAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.MainViewHolder target;

  @UiThread
  public CommentAdapter$MainViewHolder_ViewBinding(CommentAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException with
    // the quoted field name, so item_comment must hold all five ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.MainViewHolder target = this.target;
    // Unbind can run only once; a second call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rootView = null;
  }
}
