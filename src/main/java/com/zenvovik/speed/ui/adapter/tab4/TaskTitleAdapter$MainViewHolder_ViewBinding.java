/*
 * Binds the single TextView field tv of a TaskTitleAdapter.MainViewHolder to the row's view with
 * id tv. unbind nulls that field and the held holder, and a second unbind call throws
 * IllegalStateException.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class TaskTitleAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private TaskTitleAdapter.MainViewHolder target;

  @UiThread
  public TaskTitleAdapter$MainViewHolder_ViewBinding(TaskTitleAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: ButterKnife throws here if the row has no view with id tv or that view is
    // not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTitleAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
