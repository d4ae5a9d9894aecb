/*
 * Shows one submitted task report read-only, with the report picked by the id that actionStart
 * passes in, and fills the screen from two independent requests. requestReportInfo puts up to six
 * non-empty image URLs into a horizontal strip whose taps go to saveImg, then fills five text
 * fields and locks them against input. requestTaskIndexParams fills the description text, turning
 * each "$$$" into a line break. initView reads the id and builds the adapter, so it has to run
 * before initData; otherwise the report request sends the wrong id and its callback has no adapter
 * to fill.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.ReportInfoDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.ImgDialog;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditDetailAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_jiaocheng)
    RecyclerView recyclerViewJiaocheng;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * Starts the screen for one report; the extra key must match the one initView reads.
     */
    public static void actionStart(Context context, String do_task_id) {
        Intent intent = new Intent(context, AuditDetailAct.class);
        intent.putExtra("do_task_id", do_task_id);
        context.startActivity(intent);
    }

    private ImgDialog imgDialog;
    private ReleaseImgAdapter jiaochengAdapter;//教程适配器
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.view_zfb)
    View viewZfb;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.view_weixin)
    View viewWeixin;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    @BindView(R.id.view_realname)
    View viewRealname;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.view_mobile)
    View viewMobile;

    @Override
    protected int setContentView() {
        return R.layout.act_audit_detail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("审核详情");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        // getStringExtra returns null when the extra is absent, which replaces the field's default
        // and is then sent as-is in the report request.
        do_task_id = getIntent().getStringExtra("do_task_id");
        jiaochengAdapter = new ReleaseImgAdapter(this, false);
        LinearLayoutManager jiaochengLinearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the images sit in one row that scrolls sideways.
        jiaochengLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewJiaocheng.setLayoutManager(jiaochengLinearLayoutManager);
        recyclerViewJiaocheng.setNestedScrollingEnabled(false);
        recyclerViewJiaocheng.setAdapter(jiaochengAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field through AuditDetailAct_ViewBinding, which throws if a view
        // id is missing from the layout; initView and both callbacks use these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Report id from the launching intent; only requestReportInfo sends it.
     */
    private String do_task_id = "";

    @Override
    protected void initData() {
        // The two replies may arrive in either order; each writes its own views, so neither
        // depends on the other.
        requestTaskIndexParams();
        requestReportInfo();
    }

    /**
     * Holds the report's image URLs in pic1 to pic6 order before they are copied into the adapter.
     */
    List<String> dataListJiaocheng = new ArrayList<>();

    private void requestReportInfo() {
        Map map = NetworkClient.getMap();
        map.put("do_task_id", do_task_id);
        // The request is queued and the method returns at once; the screen fills only when
        // onSuccess runs.
        NetworkClient.getService(NetworkInterface.class).reportInfo(map).enqueue(new CustomCallback<ReportInfoDTO>() {
            @Override
            protected void onSuccess(ReportInfoDTO data) {
                // A null response leaves the screen with no images and empty fields, and a reply
                // after the screen is destroyed draws nothing.
                if (data == null || isDestroyed()) {
                    return;
                }
                // Empty or null URLs are skipped, so gaps close up: with only pic1 and pic3 set,
                // the list is [pic1, pic3] and pic3 shows at position 1.
                if (!TextUtils.isEmpty(data.getPic1())) {
                    dataListJiaocheng.add(data.getPic1());
                }
                if (!TextUtils.isEmpty(data.getPic2())) {
                    dataListJiaocheng.add(data.getPic2());
                }

                if (!TextUtils.isEmpty(data.getPic3())) {
                    dataListJiaocheng.add(data.getPic3());
                }

                if (!TextUtils.isEmpty(data.getPic4())) {
                    dataListJiaocheng.add(data.getPic4());
                }

                if (!TextUtils.isEmpty(data.getPic5())) {
                    dataListJiaocheng.add(data.getPic5());
                }

                if (!TextUtils.isEmpty(data.getPic6())) {
                    dataListJiaocheng.add(data.getPic6());
                }
                // Clearing first makes the adapter show exactly the collected URLs rather than
                // adding them to anything already listed.
                jiaochengAdapter.getList().clear();
                jiaochengAdapter.getList().addAll(dataListJiaocheng);
                jiaochengAdapter.notifyDataSetChanged();

                // Set once the data is shown; a tap passes the tapped image's URL to saveImg.
                jiaochengAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int state, String url, int position) {
                        saveImg(url);
                    }

                    @Override
                    public void onItemDeleteClick(int state, String url, int position) {

                        // List.remove(Object) drops only the first entry equal to the URL, so if
                        // two pics share a URL the other one stays; dataListJiaocheng is left
                        // unchanged.
                        jiaochengAdapter.getList().remove(url);
                        jiaochengAdapter.notifyDataSetChanged();

                    }

                });
                // Without focus the fields cannot be typed in, so they only display the report
                // values.
                etZfb.setFocusable(false);
                etZfb.setFocusableInTouchMode(false);
                etWeixin.setFocusable(false);
                etWeixin.setFocusableInTouchMode(false);
                etRealname.setFocusable(false);
                etRealname.setFocusableInTouchMode(false);
                etIdCard.setFocusable(false);
                etIdCard.setFocusableInTouchMode(false);
                etMobile.setFocusable(false);
                etMobile.setFocusableInTouchMode(false);
                // Each value goes through StringUtils.notNull before setText.
                etZfb.setText(StringUtils.notNull(data.getZfb()));
                etWeixin.setText(StringUtils.notNull(data.getWeixin()));
                etRealname.setText(StringUtils.notNull(data.getRealname()));
                etIdCard.setText(StringUtils.notNull(data.getId_card()));
                etMobile.setText(StringUtils.notNull(data.getMobile()));
            }
        });
    }

    /**
     * Sends only the base map from NetworkClient.getMap, with no report id.
     */
    private void requestTaskIndexParams() {
        HashMap<String, String> params = NetworkClient.getMap();
        NetworkClient
                .getService(NetworkInterface.class)
                .taskIndexParams(params)
                .enqueue(new CustomCallback<TaskIndexParamsDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexParamsDTO data) {
                        // A reply after the screen is destroyed draws nothing.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        // Example: "Step one$$$Step two" shows as two lines, "Step one" and "Step
                        // two".
                        tvDes.setText(StringUtils.notNull(data.getReport_task_str()).replace("$$$", "\n"));


                    }
                });
    }
}
