/*
 * Assigns the iv, tv and rootView fields of FourMiddleAdapter.MainViewHolder from the row view
 * passed in, and nulls them in unbind. The constructor throws if item_four_middle lacks any of the
 * three ids.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class FourMiddleAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private FourMiddleAdapter.MainViewHolder target;

  public FourMiddleAdapter$MainViewHolder_ViewBinding(FourMiddleAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FourMiddleAdapter.MainViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.rootView = null;
  }
}
