/*
 * Connects ContactsCircleDetailAct's annotated fields and click handler to the views of its
 * layout. The constructor looks up each view by id, checks its type and stores it in the activity.
 * For the six clickable views it also installs a debounced listener that forwards to the
 * activity's onClick, keeping each such view in its own field. unbind() reverses this: it clears
 * every activity field, removes the six listeners and drops the kept views, and it may run only
 * once per binding.
 */
package com.zenvovik.speed.ui.act.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class ContactsCircleDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private ContactsCircleDetailAct target;

  /**
   * Each of the six view fields keeps one clickable view so unbind can remove its listener; this
   * one holds the WeChat copy button.
   */
  private View view7f0806a8;

  private View view7f0806aa;

  private View view7f08065f;

  private View view7f08067e;

  private View view7f08066f;

  private View view7f080688;

  public ContactsCircleDetailAct_ViewBinding(ContactsCircleDetailAct target) {
    // Binds against the window's decor view, so the lookups search the activity's whole content.
    // It must run after the activity's layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsCircleDetailAct_ViewBinding(final ContactsCircleDetailAct target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across its lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type; the quoted description is used only in that
    // message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin_copy, "field 'tvWeixinCopy' and method 'onClick'");
    target.tvWeixinCopy = Utils.castView(view, R.id.tv_weixin_copy, "field 'tvWeixinCopy'", TextView.class);
    view7f0806a8 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the
    // main thread, so a quick double tap calls onClick once. The clicked view is passed on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeixinGroup = Utils.findRequiredViewAsType(source, R.id.tv_weixin_group, "field 'tvWeixinGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin_group_copy, "field 'tvWeixinGroupCopy' and method 'onClick'");
    target.tvWeixinGroupCopy = Utils.castView(view, R.id.tv_weixin_group_copy, "field 'tvWeixinGroupCopy'", TextView.class);
    view7f0806aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.tv_official_accounts, "field 'tvOfficialAccounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_official_accounts_copy, "field 'tvOfficialAccountsCopy' and method 'onClick'");
    target.tvOfficialAccountsCopy = Utils.castView(view, R.id.tv_official_accounts_copy, "field 'tvOfficialAccountsCopy'", TextView.class);
    view7f08065f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmallProgram = Utils.findRequiredViewAsType(source, R.id.tv_small_program, "field 'tvSmallProgram'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_small_program_copy, "field 'tvSmallProgramCopy' and method 'onClick'");
    target.tvSmallProgramCopy = Utils.castView(view, R.id.tv_small_program_copy, "field 'tvSmallProgramCopy'", TextView.class);
    view7f08067e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQqGroup = Utils.findRequiredViewAsType(source, R.id.tv_qq_group, "field 'tvQqGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qq_group_copy, "field 'tvQqGroupCopy' and method 'onClick'");
    target.tvQqGroupCopy = Utils.castView(view, R.id.tv_qq_group_copy, "field 'tvQqGroupCopy'", TextView.class);
    view7f08066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_svae, "field 'tvSvae' and method 'onClick'");
    target.tvSvae = Utils.castView(view, R.id.tv_svae, "field 'tvSvae'", TextView.class);
    view7f080688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.llWeixinGroup = Utils.findRequiredViewAsType(source, R.id.ll_weixin_group, "field 'llWeixinGroup'", LinearLayout.class);
    target.llOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.ll_official_accounts, "field 'llOfficialAccounts'", LinearLayout.class);
    target.llSmallProgram = Utils.findRequiredViewAsType(source, R.id.ll_small_program, "field 'llSmallProgram'", LinearLayout.class);
    target.llQqGroup = Utils.findRequiredViewAsType(source, R.id.ll_qq_group, "field 'llQqGroup'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsCircleDetailAct target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; the activity must not use them
    // after unbind.
    target.topBar = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvIntro = null;
    target.tvWeixin = null;
    target.tvWeixinCopy = null;
    target.tvWeixinGroup = null;
    target.tvWeixinGroupCopy = null;
    target.tvOfficialAccounts = null;
    target.tvOfficialAccountsCopy = null;
    target.tvSmallProgram = null;
    target.tvSmallProgramCopy = null;
    target.tvQqGroup = null;
    target.tvQqGroupCopy = null;
    target.ivQrCode = null;
    target.tvSvae = null;
    target.llWeixin = null;
    target.llWeixinGroup = null;
    target.llOfficialAccounts = null;
    target.llSmallProgram = null;
    target.llQqGroup = null;
    target.tvDate = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reach the
    // activity through target.
    view7f0806a8.setOnClickListener(null);
    view7f0806a8 = null;
    view7f0806aa.setOnClickListener(null);
    view7f0806aa = null;
    view7f08065f.setOnClickListener(null);
    view7f08065f = null;
    view7f08067e.setOnClickListener(null);
    view7f08067e = null;
    view7f08066f.setOnClickListener(null);
    view7f08066f = null;
    view7f080688.setOnClickListener(null);
    view7f080688 = null;
  }
}
