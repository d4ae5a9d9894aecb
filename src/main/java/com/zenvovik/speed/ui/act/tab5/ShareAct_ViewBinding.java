/*
 * Wires ShareAct's layout to its fields and click handling. The constructor looks up each required
 * view under the source view and casts it into the matching field of the target. For the two
 * LinearLayouts and two TextViews that take clicks, it installs a debouncing listener that
 * forwards to target.onClick. Those four views are also kept here so unbind can detach their
 * listeners after the target's fields are cleared. unbind nulls every field and listener once; a
 * second call throws.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class ShareAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShareAct target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View llWechatView;
  private View llCircleView;
  private View tvCopyView;
  private View tvSvaeView;

  public ShareAct_ViewBinding(ShareAct target) {
    // Roots every lookup at the window's decor view, so each id must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAct_ViewBinding(final ShareAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    View view;
    // Throws if the id is absent, and castView throws if the view is another type; the string
    // names the field in that message.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // Filters rapid repeat clicks, then passes the clicked view to target.onClick, so onClick must
    // tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onClick'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    target.tvAutoLink = Utils.findRequiredViewAsType(source, R.id.tv_auto_link, "field 'tvAutoLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAutoLink = Utils.findRequiredViewAsType(source, R.id.ll_auto_link, "field 'llAutoLink'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_svae, "field 'tvSvae' and method 'onClick'");
    target.tvSvae = Utils.castView(view, R.id.tv_svae, "field 'tvSvae'", TextView.class);
    tvSvaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAct target = this.target;
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llWechat = null;
    target.llCircle = null;
    target.gallery = null;
    target.tvAutoLink = null;
    target.tvCopy = null;
    target.llAutoLink = null;
    target.tvSvae = null;

    // Detaching listeners drops the inner classes' reference to the old target.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSvaeView.setOnClickListener(null);
    tvSvaeView = null;
  }
}
