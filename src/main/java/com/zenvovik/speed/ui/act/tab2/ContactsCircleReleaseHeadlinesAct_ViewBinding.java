/*
 * Looks up the headlines-editing screen's views by resource id and stores them in the activity's
 * package-visible fields, failing fast if any view is absent or of the wrong type. Three of those
 * views (the header row, the QR-code row and the commit button) also get click listeners, and all
 * three forward to the activity's single onClick. The constructor must run after the activity's
 * layout is in place. unbind then clears every field and detaches the three listeners, and may run
 * only once per binding.
 */
package com.zenvovik.speed.ui.act.tab2;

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
import com.zenvovik.speed.ui.view.CommonTopBar;

public class ContactsCircleReleaseHeadlinesAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held until unbind; null here means unbind has already run, and a
     * second call fails on that.
     */
    private ContactsCircleReleaseHeadlinesAct target;

    /**
     * The three clickable views are kept here in addition to the activity fields, so unbind can
     * remove their listeners after the activity's fields have been nulled: the ll_header row, then
     * ll_qr_code, then tv_commit.
     */
    private View view7f0803ed;
    private View view7f0803fa;
    private View view7f08061e;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * every required lookup below fails.
     */
    public ContactsCircleReleaseHeadlinesAct_ViewBinding(ContactsCircleReleaseHeadlinesAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class throws at once, with the
     * quoted field name in the message, instead of leaving a null field to fail later.
     */
    public ContactsCircleReleaseHeadlinesAct_ViewBinding(final ContactsCircleReleaseHeadlinesAct target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
        target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
        target.etWeixinGroup = Utils.findRequiredViewAsType(source, R.id.et_weixin_group, "field 'etWeixinGroup'", EditText.class);
        target.etOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.et_official_accounts, "field 'etOfficialAccounts'", EditText.class);
        target.etSmallProgram = Utils.findRequiredViewAsType(source, R.id.et_small_program, "field 'etSmallProgram'", EditText.class);
        target.etQqGroup = Utils.findRequiredViewAsType(source, R.id.et_qq_group, "field 'etQqGroup'", EditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        // Clickable views are first fetched as a plain View so that the same reference can be cast
        // into the typed field and also kept for unbind; the description names both the field and
        // the onClick method it feeds.
        view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
        target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        view7f0803ed = view;
        // The debouncing listener ignores a rapid repeat click, so one tap cannot run onClick
        // twice; because all three targets call the same onClick, that method must tell them apart
        // by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // Same pattern as the header row: cast into llQrCode, keep for unbind, route clicks to
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onClick'");
        target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
        view7f0803fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
        target.recyclerViewTip = Utils.findRequiredViewAsType(source, R.id.recyclerView_tip, "field 'recyclerViewTip'", RecyclerView.class);
        // The commit button follows the same pattern, with its listener kept in the third saved
        // view.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f08061e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
        target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        target.llWeixinGroup = Utils.findRequiredViewAsType(source, R.id.ll_weixin_group, "field 'llWeixinGroup'", LinearLayout.class);
        target.llOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.ll_official_accounts, "field 'llOfficialAccounts'", LinearLayout.class);
        target.llSmallProgram = Utils.findRequiredViewAsType(source, R.id.ll_small_program, "field 'llSmallProgram'", LinearLayout.class);
        target.llQqGroup = Utils.findRequiredViewAsType(source, R.id.ll_qq_group, "field 'llQqGroup'", LinearLayout.class);
        // These divider-like fields are stored as plain View, so only presence is checked, not
        // class.
        target.viewWeixin = Utils.findRequiredView(source, R.id.view_weixin, "field 'viewWeixin'");
        target.viewWeixinGroup = Utils.findRequiredView(source, R.id.view_weixin_group, "field 'viewWeixinGroup'");
        target.viewOfficialAccounts = Utils.findRequiredView(source, R.id.view_official_accounts, "field 'viewOfficialAccounts'");
        target.viewSmallProgram = Utils.findRequiredView(source, R.id.view_small_program, "field 'viewSmallProgram'");
        target.viewQqGroup = Utils.findRequiredView(source, R.id.view_qq_group, "field 'viewQqGroup'");
        target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tvTimeTag'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes any later unbind throw instead of
        // silently repeating the work.
        ContactsCircleReleaseHeadlinesAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etNickname = null;
        target.etIntro = null;
        target.etWeixin = null;
        target.etWeixinGroup = null;
        target.etOfficialAccounts = null;
        target.etSmallProgram = null;
        target.etQqGroup = null;
        target.ivHeader = null;
        target.llHeader = null;
        target.ivQrCode = null;
        target.llQrCode = null;
        target.tvHint = null;
        target.recyclerViewTime = null;
        target.recyclerViewTip = null;
        target.tvCommit = null;
        target.recyclerViewType = null;
        target.llWeixin = null;
        target.llWeixinGroup = null;
        target.llOfficialAccounts = null;
        target.llSmallProgram = null;
        target.llQqGroup = null;
        target.viewWeixin = null;
        target.viewWeixinGroup = null;
        target.viewOfficialAccounts = null;
        target.viewSmallProgram = null;
        target.viewQqGroup = null;
        target.tvTimeTag = null;
        target.ivOpen = null;
        target.llOpen = null;

        // Removing the listeners drops the anonymous listener objects, which hold the activity,
        // from views that may outlive it.
        view7f0803ed.setOnClickListener(null);
        view7f0803ed = null;
        view7f0803fa.setOnClickListener(null);
        view7f0803fa = null;
        view7f08061e.setOnClickListener(null);
        view7f08061e = null;
    }
}
