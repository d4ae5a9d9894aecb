/*
 * Fills the tv field of an instructions row holder from the inflated row view and clears it again
 * on unbind, so the holder no longer references that view.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class InstructionsAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private InstructionsAdapter.MainViewHolder target;

  public InstructionsAdapter$MainViewHolder_ViewBinding(InstructionsAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructionsAdapter.MainViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
