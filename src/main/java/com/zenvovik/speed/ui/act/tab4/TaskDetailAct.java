/*
 * Shows one task's details, fetched by task id, and lets the user sign up, open the submit screen,
 * and save images. initView reads the task id, sets up two horizontal image lists, and wires the
 * clicks. initData then calls requestTaskInfo, whose success callback fills the texts and images,
 * refills both image adapters, and shows or hides the sign-up and submit buttons. A successful
 * sign-up calls requestTaskInfo again so the buttons match the new state. qrCode and appLogo keep
 * the last loaded image URLs for their click handlers.
 */
package com.zenvovik.speed.ui.act.tab4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.TaskInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab4.manager.CommitAuditAct;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TaskDetailAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_reward_balance)
    TextView tvRewardBalance;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_release_rule)
    ImageView ivReleaseRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_step_01)
    TextView tvStep01;
    @BindView(R.id.tv_step_02)
    TextView tvStep02;
    @BindView(R.id.tv_step_03)
    TextView tvStep03;
    @BindView(R.id.tv_step_04)
    TextView tvStep04;
    @BindView(R.id.tv_step_05)
    TextView tvStep05;
    @BindView(R.id.tv_down_rul)
    TextView tvDownRul;
    @BindView(R.id.iv_qr_code_update)
    ImageView ivQrCodeUpdate;
    @BindView(R.id.ic_app_logo_update)
    ImageView icAppLogoUpdate;
    @BindView(R.id.recyclerView_jiaocheng)
    RecyclerView recyclerViewJiaocheng;
    @BindView(R.id.recyclerView_shili)
    RecyclerView recyclerViewShili;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_task_condition)
    TextView tvTaskCondition;
    @BindView(R.id.tv_my_title)
    TextView tvMyTitle;

    /**
     * Read from the intent in initView; it is null if the launcher left out the extra.
     */
    private String task_id = "";
    /**
     * Both start as "", so tapping either image before the first response passes "" to saveImg.
     */
    private String qrCode = "";
    private String appLogo = "";

    /**
     * Only entry point shown; it carries just the task id.
     */
    public static void actionStart(Context context, String task_id) {
        Intent intent = new Intent(context, TaskDetailAct.class);
        intent.putExtra("task_id", task_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_task_detail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("任务详情");
        topBar.getLeftButton().setOnClickListener(view -> finish());
        task_id = getIntent().getStringExtra("task_id");

        jiaochengAdapter = new ReleaseImgAdapter(this, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJiaocheng.setLayoutManager(manager);
        // Keeps these horizontal lists out of the parent's nested scrolling.
        recyclerViewJiaocheng.setNestedScrollingEnabled(false);
        recyclerViewJiaocheng.setAdapter(jiaochengAdapter);

        shiliAdapter = new ReleaseImgAdapter(this, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewShili.setLayoutManager(manager2);
        recyclerViewShili.setNestedScrollingEnabled(false);
        recyclerViewShili.setAdapter(shiliAdapter);

        // Whether this sign-up button is visible comes from can_bm in each task response.
        tvCommit.setOnClickListener(view -> {
            requestBmTask(task_id);
        });

        // Opens the submit screen for the same task id. Its visibility comes from bm_status.
        tvLoading.setOnClickListener(view -> {
            CommitAuditAct.actionStart(this, task_id);
        });

        // The lambdas read the fields when tapped, so each click uses the URL from the latest
        // response.
        ivQrCodeUpdate.setOnClickListener(view -> {
            saveImg(qrCode);
        });

        icAppLogoUpdate.setOnClickListener(view -> {
            saveImg(appLogo);
        });

        ivReleaseRule.setOnClickListener(view -> {
            WebViewAct.actionStart(this, "违规提交惩罚说明", "https://app.example/api/web/cfsm");
        });
    }

    /**
     * Sends the task id, with null turned into "" by notNull. On success it shows a toast and
     * reloads the task info, so the sign-up and submit buttons switch to the new state.
     */
    private void requestBmTask(String task_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", StringUtils.notNull(task_id));
        NetworkClient.getService(NetworkInterface.class).bmTask(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object data) {
                MyToast.show("报名成功");
                requestTaskInfo();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // First load of the task; later loads come only from a successful sign-up.
        requestTaskInfo();
    }

    /**
     * Each adapter is created in initView and reused for every response. The lists next to them
     * keep the last parsed URLs.
     */
    private ReleaseImgAdapter jiaochengAdapter;
    private List<String> jiaocheng = new ArrayList<>();

    private ReleaseImgAdapter shiliAdapter;
    private List<String> shili = new ArrayList<>();

    /**
     * Unlike requestBmTask, this puts task_id into the map without notNull.
     */
    private void requestTaskInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", task_id);
        NetworkClient.getService(NetworkInterface.class).taskInfo(map).enqueue(new CustomCallback<TaskInfoDTO>() {
            @Override
            protected void onSuccess(TaskInfoDTO data) {
                // A null body leaves whatever the previous response drew in place, and a reply
                // after the screen is destroyed draws nothing.
                if(data == null || isDestroyed()) return;
                // The avatar is loaded with a circular crop. The other two images below load
                // uncropped.
                Glide.with(TaskDetailAct.this).load(StringUtils.notNull(data.getAvatar())).apply(new RequestOptions().circleCrop()).into(ivHeader);
                tvNickname.setText(StringUtils.notNull(data.getNickname()));
                tvMyTitle.setText(StringUtils.notNull(data.getTitle()));
                // The invite code is shown after the fixed "邀请码" prefix.
                tvInviteCode.setText("邀请码" + StringUtils.notNull(data.getAcc_code()));
                tvRewardBalance.setText(StringUtils.notNull(data.getReward_str()));
                tvDes.setText(StringUtils.notNull(data.getExamine_day_str()));
                tvTaskCondition.setText(StringUtils.notNull(data.getTask_condition()));
                tvStep01.setText(StringUtils.notNull(data.getStep1()));
                tvStep02.setText(StringUtils.notNull(data.getStep2()));
                tvStep03.setText(StringUtils.notNull(data.getStep3()));
                tvStep04.setText(StringUtils.notNull(data.getStep4()));
                tvStep05.setText(StringUtils.notNull(data.getStep5()));
                tvDownRul.setText(StringUtils.notNull(data.getDownload_url()));
                // The URL is stored before it is loaded, so the view and its save click use the
                // same string.
                qrCode = StringUtils.notNull(data.getQr_code());
                Glide.with(TaskDetailAct.this).load(qrCode).into(ivQrCodeUpdate);
                appLogo = StringUtils.notNull(data.getPic());
                Glide.with(TaskDetailAct.this).load(appLogo).into(icAppLogoUpdate);

                // Splitting "a.png,b.png" gives two items. Trailing commas add nothing, so "a,b,"
                // also gives two, but "a,,b" gives an empty middle item. An empty list gives no
                // item. The fixed-size list from Arrays.asList is copied into the adapter's own
                // list, so deletions change only the adapter's list.
                jiaocheng = StringUtils.notNull(data.getImage_list()).isEmpty() ? new ArrayList<>()
                        : Arrays.asList(StringUtils.notNull(data.getImage_list()).split(","));
                // Clearing before addAll replaces the contents, so a reload after sign-up does not
                // append duplicates.
                jiaochengAdapter.getList().clear();
                jiaochengAdapter.getList().addAll(jiaocheng);
                jiaochengAdapter.notifyDataSetChanged();
                // A new listener is set on every response. A tap saves that image; a delete
                // removes it from the adapter's list only.
                jiaochengAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int type, String text, int position) {
                        saveImg(text);
                    }

                    @Override
                    public void onItemDeleteClick(int type, String text, int position) {
                        // List.remove(Object) drops the first equal string, so with duplicate URLs
                        // the first copy goes, which may not be the tapped position.
                        jiaochengAdapter.getList().remove(text);
                        jiaochengAdapter.notifyDataSetChanged();
                    }
                });

                // Parsed the same way as the tutorial list above.
                shili = StringUtils.notNull(data.getExample_image_list()).isEmpty() ? new ArrayList<>()
                        : Arrays.asList(StringUtils.notNull(data.getExample_image_list()).split(","));
                shiliAdapter.getList().clear();
                shiliAdapter.getList().addAll(shili);
                shiliAdapter.notifyDataSetChanged();
                shiliAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int type, String text, int position) {
                        saveImg(text);
                    }

                    @Override
                    public void onItemDeleteClick(int type, String text, int position) {
                        shiliAdapter.getList().remove(text);
                        shiliAdapter.notifyDataSetChanged();
                    }
                });

//                can_bm 为 1 时显示报名按钮
                if("1".equals(StringUtils.notNull(data.getCan_bm()))) {
                    tvCommit.setVisibility(View.VISIBLE);
                } else {
                    // Any other value, including a missing flag turned into "" by notNull, hides
                    // the sign-up button.
                    tvCommit.setVisibility(View.GONE);
                }

//                bm_status 为 1 时显示提交按钮
                if("1".equals(StringUtils.notNull(data.getBm_status()))) {
                    tvLoading.setVisibility(View.VISIBLE);
                } else {
                    // Any other bm_status, including a missing one, hides the submit button.
                    tvLoading.setVisibility(View.GONE);
                }
            }
        });
    }
}
