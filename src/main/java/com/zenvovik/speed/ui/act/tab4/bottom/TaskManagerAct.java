/*
 * Fetches a balance, a notice text and six counts each time the screen resumes, and writes each
 * returned string into its TextView. Seven rows are clickable: the balance row opens
 * FinancialDetailsAct, and each of the six others opens one list screen. Views are bound in
 * onCreate and read by the reply to the request started in onResume, so binding has to come first.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.TaskManageDataDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab4.manager.AuditFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideSucAct;
import com.zenvovik.speed.ui.act.tab4.manager.FinancialDetailsAct;
import com.zenvovik.speed.ui.act.tab4.manager.ShowingAct;
import com.zenvovik.speed.ui.act.tab4.manager.TaskDecideAct;
import com.zenvovik.speed.ui.act.tab4.manager.ToAuditAct;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;

/**
 * 任务管理: the publisher's balance and counts, with an entry to each list behind a count.
 */
public class TaskManagerAct extends BaseActivity {

    /**
     * Every field is null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * The ll_ layouts are the click targets routed by onClick; the tv_ fields only display text.
     */
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_ad_checking_num)
    TextView tvAdCheckingNum;
    @BindView(R.id.ll_to_audit)
    LinearLayout llToAudit;
    @BindView(R.id.tv_ad_showing_num)
    TextView tvAdShowingNum;
    @BindView(R.id.ll_showing)
    LinearLayout llShowing;
    @BindView(R.id.tv_ad_refuse_num)
    TextView tvAdRefuseNum;
    @BindView(R.id.ll_audit_fail)
    LinearLayout llAuditFail;
    @BindView(R.id.tv_my_ad_checking_num)
    TextView tvMyAdCheckingNum;
    @BindView(R.id.ll_task_decide)
    LinearLayout llTaskDecide;
    @BindView(R.id.tv_my_ad_success_num)
    TextView tvMyAdSuccessNum;
    @BindView(R.id.ll_decide_suc)
    LinearLayout llDecideSuc;
    @BindView(R.id.tv_my_ad_refuse_num)
    TextView tvMyAdRefuseNum;
    @BindView(R.id.ll_decide_fail)
    LinearLayout llDecideFail;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TaskManagerAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up each id and throws if any is missing, so it comes before anything that
        // touches the fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_task_manager;
    }

    @Override
    protected void initView() {
        // The title is fixed text, and the back button only closes the screen.
        topBar.setTitle("任务管理");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    /**
     * Nothing is loaded here; the only load happens in onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The counts change in the screens opened from here, so they are loaded on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a new request without cancelling an earlier one. If two are in flight,
        // whichever reply arrives last sets the text.
        requestTaskManageData();
    }

    @OnClick({R.id.ll_balance, R.id.ll_to_audit, R.id.ll_showing, R.id.ll_audit_fail,
            R.id.ll_task_decide, R.id.ll_decide_suc, R.id.ll_decide_fail})
    public void onClick(View v) {
        // Ids outside the seven listed match no case and do nothing.
        switch (v.getId()) {
            case R.id.ll_balance:
                // Each case starts one screen with no extras, so nothing is passed from this one.
                FinancialDetailsAct.actionStart(this);
                break;
            case R.id.ll_to_audit:
                ToAuditAct.actionStart(this);
                break;
            case R.id.ll_showing:
                ShowingAct.actionStart(this);
                break;
            case R.id.ll_audit_fail:
                AuditFailAct.actionStart(this);
                break;
            case R.id.ll_task_decide:
                TaskDecideAct.actionStart(this);
                break;
            case R.id.ll_decide_suc:
                DecideSucAct.actionStart(this);
                break;
            case R.id.ll_decide_fail:
                DecideFailAct.actionStart(this);
                break;
        }
    }

    private void requestTaskManageData() {
        // No keys are added to getMap's result, so the request carries only what getMap puts in
        // it.
        HashMap<String, String> map = NetworkClient.getMap();
        // The call is asynchronous: onSuccess runs later, and failures are left to CustomCallback.
        NetworkClient.getService(NetworkInterface.class)
                .taskManageData(map)
                .enqueue(new CustomCallback<TaskManageDataDTO>() {
                    @Override
                    protected void onSuccess(TaskManageDataDTO dto) {
                        // A reply after the screen is destroyed draws nothing.
                        if (dto == null || isDestroyed()) {
                            return;
                        }
                        // Values are shown exactly as the reply sends them, passed through
                        // notNull, with no number formatting or parsing.
                        tvBalance.setText(StringUtils.notNull(dto.getBalance_num()));
                        tvAttention.setText(StringUtils.notNull(dto.getAttention_str()));
                        tvAdCheckingNum.setText(StringUtils.notNull(dto.getAd_checking_num()));
                        tvAdShowingNum.setText(StringUtils.notNull(dto.getAd_showing_num()));
                        tvAdRefuseNum.setText(StringUtils.notNull(dto.getAd_refuse_num()));
                        tvMyAdCheckingNum.setText(StringUtils.notNull(dto.getMy_ad_checking_num()));
                        tvMyAdSuccessNum.setText(StringUtils.notNull(dto.getMy_ad_success_num()));
                        tvMyAdRefuseNum.setText(StringUtils.notNull(dto.getMy_ad_refuse_num()));
                    }
                });
    }
}
