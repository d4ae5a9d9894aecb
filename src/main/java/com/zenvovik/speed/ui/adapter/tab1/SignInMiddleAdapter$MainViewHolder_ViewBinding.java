/*
 * Binds and releases the three views of a SignInMiddleAdapter.MainViewHolder. The constructor
 * finds each view by id in the inflated item view and casts it, and fails on a view that is
 * missing or of the wrong type. unbind clears those references again.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class SignInMiddleAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private SignInMiddleAdapter.MainViewHolder target;

  public SignInMiddleAdapter$MainViewHolder_ViewBinding(SignInMiddleAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignInMiddleAdapter.MainViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.rootView = null;
  }
}
