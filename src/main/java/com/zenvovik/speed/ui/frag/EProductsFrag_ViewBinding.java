/*
 * Connects EProductsFrag's two RecyclerView fields to the views of an inflated layout, and clears
 * them again on unbind.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class EProductsFrag_ViewBinding implements Unbinder {
  private EProductsFrag target;

  public EProductsFrag_ViewBinding(EProductsFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view is not a RecyclerView.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewCenter = Utils.findRequiredViewAsType(source, R.id.recyclerView_center, "field 'recyclerViewCenter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EProductsFrag target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTop = null;
    target.recyclerViewCenter = null;
  }
}
