/*
 * Binds a Tab2Adapter.MainViewHolder's eight view fields to views found by id in its row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's name and runs this constructor, which fills each field; unbind then nulls them and
 * may run only once.
 */
package com.zenvovik.speed.ui.adapter.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class Tab2Adapter$MainViewHolder_ViewBinding implements Unbinder {
  private Tab2Adapter.MainViewHolder target;

  @UiThread
  public Tab2Adapter$MainViewHolder_ViewBinding(Tab2Adapter.MainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the row has no view
    // with that id or the view is not of the given class, so item_tab2 must contain all eight ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2Adapter.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.tvViewNum = null;
    target.ivVip = null;
    target.tvContent = null;
    target.ivHot = null;
    target.tvAdd = null;
    target.rootView = null;
  }
}
