/*
 * Wires CommitAuditAct's annotated view fields to views found by id under a source view and sends
 * clicks on the submit button to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the source; unbind reverses the work by nulling each field and removing
 * the click listener, and may run only once.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * @ClassName: CommitAuditAct_ViewBinding
 * @Desc: 提交审核界面
 */

public class CommitAuditAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private CommitAuditAct target;
    /**
     * Kept so unbind can detach the click listener after the activity field has been nulled.
     */
    private View tvCommitView;

    public CommitAuditAct_ViewBinding(CommitAuditAct target) {
        // The activity's content must already be set, since every lookup searches its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommitAuditAct_ViewBinding(final CommitAuditAct target, View source) {
        this.target = target;
        // Each required lookup throws with a message naming the field when the id is missing or
        // the view is of another type, so layout and fields must match.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.recyclerViewJiaocheng = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiaocheng, "field 'recyclerViewJiaocheng'", RecyclerView.class);
        // The submit view is looked up once and serves both as the field and as the click source.
        View tvCommit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(tvCommit, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = tvCommit;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap submits once.
        tvCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
        target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        // Divider views are bound as plain View, with no type cast.
        target.viewZfb = Utils.findRequiredView(source, R.id.view_zfb, "field 'viewZfb'");
        target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        target.viewWeixin = Utils.findRequiredView(source, R.id.view_weixin, "field 'viewWeixin'");
        target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
        target.viewRealname = Utils.findRequiredView(source, R.id.view_realname, "field 'viewRealname'");
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
        target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
        target.viewIdCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIdCard'");
    }

    @Override
    public void unbind() {
        CommitAuditAct target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.recyclerViewJiaocheng = null;
        target.tvCommit = null;
        target.tvDes = null;
        target.etZfb = null;
        target.etWeixin = null;
        target.etRealname = null;
        target.etIdCard = null;
        target.etMobile = null;
        target.llZfb = null;
        target.viewZfb = null;
        target.llWeixin = null;
        target.viewWeixin = null;
        target.llRealname = null;
        target.viewRealname = null;
        target.llIdCard = null;
        target.llMobile = null;
        target.viewMobile = null;
        target.viewIdCard = null;
        // Clearing the listener drops its reference to the activity held through target.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
