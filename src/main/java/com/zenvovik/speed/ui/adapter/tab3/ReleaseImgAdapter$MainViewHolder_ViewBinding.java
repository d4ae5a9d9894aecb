/*
 * Binds ReleaseImgAdapter.MainViewHolder's image view and delete icon to their ids in the row, and
 * nulls both on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class ReleaseImgAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ReleaseImgAdapter.MainViewHolder target;

  @UiThread
  public ReleaseImgAdapter$MainViewHolder_ViewBinding(ReleaseImgAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if item_release_img lacks the id or the view found
    // is not an ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.icDelete = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'icDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseImgAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.icDelete = null;
  }
}
