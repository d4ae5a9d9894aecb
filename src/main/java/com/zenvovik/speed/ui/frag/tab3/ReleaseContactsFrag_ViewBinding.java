/*
 * Wires a ReleaseContactsFrag to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment. For the header row, the QR
 * code row and the commit button it also keeps the view in this object and installs a debounced
 * listener that forwards taps to the fragment's onClick. unbind may be called once after
 * construction: it nulls every view field it set on the fragment and detaches those three
 * listeners, so the views no longer point back to the fragment.
 */
package com.zenvovik.speed.ui.frag.tab3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds ReleaseContactsFrag's form and routes the avatar, QR code and commit taps to its onClick.
 */
public class ReleaseContactsFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings have already been
   * released.
   */
  private ReleaseContactsFrag target;

  /**
   * Kept, like the two fields after it, only so unbind can remove the click listener installed on
   * that view.
   */
  private View llHeaderView;

  private View llQrCodeView;

  private View tvCommitView;

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source,
   * and each cast throws when the view's class differs, so the layout must contain every id used
   * here with a matching view type.
   */
  public ReleaseContactsFrag_ViewBinding(final ReleaseContactsFrag target, View source) {
    this.target = target;

    // Reused for each view that both fills a fragment field and gets a click listener.
    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // Looked up untyped first because the same view is cast into the field and also kept in
    // llHeaderView for its listener.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact rows and their edit texts are bound without listeners; the fragment reads or
    // toggles them itself.
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.llWeixinGroup = Utils.findRequiredViewAsType(source, R.id.ll_weixin_group, "field 'llWeixinGroup'", LinearLayout.class);
    target.etWeixinGroup = Utils.findRequiredViewAsType(source, R.id.et_weixin_group, "field 'etWeixinGroup'", EditText.class);
    target.llQqGroup = Utils.findRequiredViewAsType(source, R.id.ll_qq_group, "field 'llQqGroup'", LinearLayout.class);
    target.etQqGroup = Utils.findRequiredViewAsType(source, R.id.et_qq_group, "field 'etQqGroup'", EditText.class);
    target.llOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.ll_official_accounts, "field 'llOfficialAccounts'", LinearLayout.class);
    target.etOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.et_official_accounts, "field 'etOfficialAccounts'", EditText.class);
    target.llSmallProgram = Utils.findRequiredViewAsType(source, R.id.ll_small_program, "field 'llSmallProgram'", LinearLayout.class);
    target.etSmallProgram = Utils.findRequiredViewAsType(source, R.id.et_small_program, "field 'etSmallProgram'", EditText.class);
    // These separators are bound as plain View, so no cast is done and any view class is accepted.
    target.viewWeixin = Utils.findRequiredView(source, R.id.view_weixin, "field 'viewWeixin'");
    target.viewWeixinGroup = Utils.findRequiredView(source, R.id.view_weixin_group, "field 'viewWeixinGroup'");
    target.viewQqGroup = Utils.findRequiredView(source, R.id.view_qq_group, "field 'viewQqGroup'");
    target.viewOfficialAccounts = Utils.findRequiredView(source, R.id.view_official_accounts, "field 'viewOfficialAccounts'");
    target.viewSmallProgram = Utils.findRequiredView(source, R.id.view_small_program, "field 'viewSmallProgram'");
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewTip = Utils.findRequiredViewAsType(source, R.id.recyclerView_tip, "field 'recyclerViewTip'", RecyclerView.class);
    // The commit button follows the same pattern as the header and QR rows: it is stored as a
    // field, kept here, and forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseContactsFrag target = this.target;
    // Reading and clearing target before anything else makes a second call fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.llHeader = null;
    target.etNickname = null;
    target.etIntro = null;
    target.ivQrCode = null;
    target.llQrCode = null;
    target.llWeixin = null;
    target.etWeixin = null;
    target.llWeixinGroup = null;
    target.etWeixinGroup = null;
    target.llQqGroup = null;
    target.etQqGroup = null;
    target.llOfficialAccounts = null;
    target.etOfficialAccounts = null;
    target.llSmallProgram = null;
    target.etSmallProgram = null;
    target.viewWeixin = null;
    target.viewWeixinGroup = null;
    target.viewQqGroup = null;
    target.viewOfficialAccounts = null;
    target.viewSmallProgram = null;
    target.recyclerViewType = null;
    target.recyclerViewTip = null;
    target.tvCommit = null;

    // Listeners are detached last; once this runs, none of the three kept views holds a reference
    // back to the fragment.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
