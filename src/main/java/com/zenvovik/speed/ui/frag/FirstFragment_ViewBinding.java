/*
 * Wires FirstFragment's views after its layout is inflated, and undoes that on unbind. The
 * constructor finds each required view in the source and casts it into the fragment's field. For
 * the headline text and the messages row, it also installs a debounced listener that forwards to
 * the fragment's onClick. Those two views are kept so unbind can detach the listeners. unbind
 * nulls the fragment's fields and the listeners, and a second call throws.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;

/**
 * Binds FirstFragment's fields and routes the headline entry and the messages entry to its
 * onClick.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private FirstFragment target;

  /**
   * Kept only so unbind can remove the listener set on the headline text; llMsgView does the same
   * for the messages row.
   */
  private View tvHeadlinesView;

  private View llMsgView;

  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_headlines, "field 'tvHeadlines' and method 'onClick'");
    target.tvHeadlines = Utils.castView(view, R.id.tv_headlines, "field 'tvHeadlines'", TextView.class);
    tvHeadlinesView = view;
    // Both rows forward to the same onClick, so it tells them apart by the clicked view's id. Taps
    // in quick succession are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadlines = null;
    target.llMsg = null;
    target.tvMsgNum = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // classes.
    tvHeadlinesView.setOnClickListener(null);
    tvHeadlinesView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
  }
}
