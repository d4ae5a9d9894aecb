/*
 * Connects WeChatLoginAct to its layout. The constructor finds the four views by id, stores them
 * in the activity's fields and gives each a debounced click listener that forwards to
 * WeChatLoginAct.onClick. It keeps its own references to those views so unbind can remove the
 * listeners; unbind clears every field and may run only once.
 */
package com.zenvovik.speed.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class WeChatLoginAct_ViewBinding implements Unbinder {
  private WeChatLoginAct target;

  private View ivLoginClickView;
  private View toLoginClickView;
  private View userAgreementClickView;
  private View privacyAgreementClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public WeChatLoginAct_ViewBinding(WeChatLoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatLoginAct_ViewBinding(final WeChatLoginAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap does not start the WeChat request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    toLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onClick'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    privacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatLoginAct target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogin = null;
    target.tvToLogin = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    ivLoginClickView.setOnClickListener(null);
    ivLoginClickView = null;
    toLoginClickView.setOnClickListener(null);
    toLoginClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyAgreementClickView.setOnClickListener(null);
    privacyAgreementClickView = null;
  }
}
