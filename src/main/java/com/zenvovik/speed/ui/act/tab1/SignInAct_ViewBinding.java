/*
 * Connects SignInAct's eight @BindView fields to their views and releases them again. The
 * constructor looks up each view by id and type under a root view, by default the window's decor
 * view. unbind sets the same fields back to null.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class SignInAct_ViewBinding implements Unbinder {
  private SignInAct target;

  public SignInAct_ViewBinding(SignInAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignInAct_ViewBinding(SignInAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // without one of these ids fails here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewMiddle = Utils.findRequiredViewAsType(source, R.id.recyclerView_middle, "field 'recyclerViewMiddle'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this instance cannot unbind twice.
    this.target = null;

    target.topBar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.progressBar = null;
    target.tvDesc = null;
    target.recyclerViewMiddle = null;
    target.recyclerViewBottom = null;
  }
}
