/*
 * Binds the one TextView field of ReleaseTypeAdapter.MainViewHolder to R.id.tv in its row, and
 * nulls it on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name; the lookup throws if the view is absent or not a TextView, and a second unbind
 * throws.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class ReleaseTypeAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private ReleaseTypeAdapter.MainViewHolder target;

  @UiThread
  public ReleaseTypeAdapter$MainViewHolder_ViewBinding(ReleaseTypeAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTypeAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
