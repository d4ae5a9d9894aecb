/*
 * Binds every view field of a collection-list row holder to the matching child view of the
 * inflated row, and clears those fields again on unbind. The constructor looks up all fourteen ids
 * in source and stores the views straight into the holder. unbind may run only once per binding:
 * it clears target first, so a second call finds it null and throws.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class MyCollectionAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MyCollectionAdapter.MainViewHolder target;

  public MyCollectionAdapter$MainViewHolder_ViewBinding(MyCollectionAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class. The quoted field name is used only in that error message.
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.icContact = Utils.findRequiredViewAsType(source, R.id.ic_contact, "field 'icContact'", ImageView.class);
    target.icWebsite = Utils.findRequiredViewAsType(source, R.id.ic_website, "field 'icWebsite'", ImageView.class);
    // The ll_delete id resolves to a FrameLayout, so the holder field must keep that type or this
    // cast fails.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.MainViewHolder target = this.target;
    // The holder is captured into a local and the field is cleared before the views are released,
    // so later code cannot reach the holder through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.ivHot = null;
    target.tvHot = null;
    target.tvIntro = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.icContact = null;
    target.icWebsite = null;
    target.llDelete = null;
    target.rootView = null;
  }
}
