/*
 * Fills CommentDialog's nine view fields from the dialog's layout by id and nulls them all on
 * unbind. The nine are the count text, the close button, the list, the input field, two image
 * views, the empty layout, the refresh layout and the send button. Unbinding twice throws.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Resolves the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // found has another type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.flClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'flClose'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // The first unbind clears target, so this check fails on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views.
    target.tvNum = null;
    target.flClose = null;
    target.recyclerView = null;
    target.etMsg = null;
    target.ivIc = null;
    target.ivAt = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
    target.tvCommit = null;
  }
}
