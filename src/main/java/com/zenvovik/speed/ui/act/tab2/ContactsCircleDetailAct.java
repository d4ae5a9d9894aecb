/*
 * Shows one contact-circle entry fetched by its group id. actionStart puts the id in the launching
 * Intent, initView reads it, and initData sends the groupInfo request. The success callback fills
 * the text views, shows the contact rows that have a value, loads the avatar and QR code images,
 * and stores the QR image URL. The five copy buttons and the save button all go through one click
 * handler. Copies go to the system clipboard; saving first asks for the storage permissions
 * through PermissionX, then passes the stored URL to SystemUtils.saveImage.
 */
package com.zenvovik.speed.ui.act.tab2;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.tab2.GroupInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.SystemUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 人脉详情页
 */
public class ContactsCircleDetailAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weixin_copy)
    TextView tvWeixinCopy;
    @BindView(R.id.tv_weixin_group)
    TextView tvWeixinGroup;
    @BindView(R.id.tv_weixin_group_copy)
    TextView tvWeixinGroupCopy;
    @BindView(R.id.tv_official_accounts)
    TextView tvOfficialAccounts;
    @BindView(R.id.tv_official_accounts_copy)
    TextView tvOfficialAccountsCopy;
    @BindView(R.id.tv_small_program)
    TextView tvSmallProgram;
    @BindView(R.id.tv_small_program_copy)
    TextView tvSmallProgramCopy;
    @BindView(R.id.tv_qq_group)
    TextView tvQqGroup;
    @BindView(R.id.tv_qq_group_copy)
    TextView tvQqGroupCopy;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_svae)
    TextView tvSvae;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_group)
    LinearLayout llWeixinGroup;
    @BindView(R.id.ll_official_accounts)
    LinearLayout llOfficialAccounts;
    @BindView(R.id.ll_small_program)
    LinearLayout llSmallProgram;
    @BindView(R.id.ll_qq_group)
    LinearLayout llQqGroup;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Holds the id read from the launching Intent in initView and is sent as the "group_id"
     * request parameter.
     */
    private String group_id = "";
    // 被查看者的uid
    private String uid = "";
    // 当前用户的uid
    private String my_u_id;
    /**
     * QR image URL from the last successful detail response; the save button reads it, so a tap
     * before the response arrives passes on the initial value.
     */
    private String imgUrl = "";

    /**
     * Starts the page for one entry; the extra key "group_id" must match the key initView reads,
     * or the request goes out without the id.
     */
    public static void actionStart(Context context, String group_id) {
        Intent in = new Intent(context, ContactsCircleDetailAct.class);
        in.putExtra("group_id", group_id);
        context.startActivity(in);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_contacts_circle_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through the matching
        // binding class; the returned Unbinder is not kept here.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        // Reads the id passed by actionStart; getStringExtra returns null when the extra is
        // absent, and that null replaces the field's initial value.
        group_id = getIntent().getStringExtra("group_id");
        topBar.setTitle("人脉详情页");

        // The top bar's left button closes the page with finish() and sets no result.
        topBar.getLeftButton().setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Loads the detail once when the page initialises; nothing refreshes it later, so the screen
     * shows the data of this single response.
     */
    @Override
    protected void initData() {
        // 获取人脉详情
        requestGroupInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Fetches the signed-in user's profile and keeps only its uid in my_u_id; a null body leaves
     * the field unchanged.
     */
    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .getUserInfo(map)
                .enqueue(new CustomCallback<GetUserInfoDTO>() {
                    @Override
                    protected void onSuccess(GetUserInfoDTO data) {
                        if (data == null) {
                            return;
                        }
                        my_u_id = StringUtils.notNull(data.getUid());
                    }
                });
    }

    //  获取人脉详情
    private void requestGroupInfo() {
        // Builds the request from NetworkClient's parameter map plus the entry id; the response is
        // handled asynchronously in onSuccess.
        Map<String, String> map = NetworkClient.getMap();
        map.put("group_id", group_id);
        NetworkClient.getService(NetworkInterface.class)
                .groupInfo(map)
                .enqueue(new CustomCallback<GroupInfoDTO>() {
                    @Override
                    protected void onSuccess(GroupInfoDTO data) {
                        // The response can arrive after the activity is gone, so this returns
                        // early; that avoids touching views and avoids calling Glide.with on a
                        // destroyed activity, which Glide rejects with an exception.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        tvNickname.setText(StringUtils.notNull(data.getNickname()));
                        // The date is filled only when is_tou, after null-to-text conversion, is
                        // exactly "1". For any other value, including a missing one, the view
                        // keeps what the layout set.
                        if("1".equals(StringUtils.notNull(data.getIs_tou()))) {
                            tvDate.setText(StringUtils.notNull(data.getTou_end_at()));
                        }
                        tvIntro.setText(StringUtils.notNull(data.getIntro()));
                        tvWeixin.setText(StringUtils.notNull(data.getWeixin()));
                        tvWeixinGroup.setText(StringUtils.notNull(data.getWeixin_group()));
                        tvOfficialAccounts.setText(StringUtils.notNull(data.getGzh()));
                        tvSmallProgram.setText(StringUtils.notNull(data.getXcx()));
                        tvQqGroup.setText(StringUtils.notNull(data.getQq_group()));

                        // Each row is only ever switched to VISIBLE, never hidden, so a row keeps
                        // its layout state unless its field is non-empty. For example, weixin
                        // "abc" with an empty qq_group shows the WeChat row and leaves the QQ row
                        // as laid out.
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getWeixin()))) {
                            llWeixin.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getWeixin_group()))) {
                            llWeixinGroup.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getGzh()))) {
                            llOfficialAccounts.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getXcx()))) {
                            llSmallProgram.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getQq_group()))) {
                            llQqGroup.setVisibility(View.VISIBLE);
                        }

                        // circleCrop renders the avatar as a circle; the QR code below is loaded
                        // uncropped.
                        Glide.with(ContactsCircleDetailAct.this)
                                .load(StringUtils.notNull(data.getAvatar()))
                                .apply(new RequestOptions().circleCrop())
                                .into(ivHeader);
                        // The URL is stored from the same value that is loaded, so the save button
                        // acts on the image shown.
                        imgUrl = StringUtils.notNull(data.getQr_code());
                        Glide.with(ContactsCircleDetailAct.this)
                                .load(imgUrl)
                                .into(ivQrCode);

                        uid = StringUtils.notNull(data.getUid());
                    }
                });

    }

    /**
     * One handler serves all six clickable views. Each copy button copies the trimmed text of its
     * value view, so it copies what the last response put on screen; the save button starts the
     * permission flow with the current imgUrl.
     */
    @OnClick({R.id.tv_weixin_copy, R.id.tv_weixin_group_copy, R.id.tv_official_accounts_copy, R.id.tv_small_program_copy, R.id.tv_qq_group_copy, R.id.tv_svae})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weixin_copy:
                copySuccess(tvWeixin.getText().toString().trim());
                break;
            case R.id.tv_weixin_group_copy:
                copySuccess(tvWeixinGroup.getText().toString().trim());
                break;
            case R.id.tv_official_accounts_copy:
                copySuccess(tvOfficialAccounts.getText().toString().trim());
                break;
            case R.id.tv_small_program_copy:
                copySuccess(tvSmallProgram.getText().toString().trim());
                break;
            case R.id.tv_qq_group_copy:
                copySuccess(tvQqGroup.getText().toString().trim());
                break;
            case R.id.tv_svae:
                initPermission(imgUrl);
                break;
        }
    }

    /**
     * 请求权限  保存二维码图片
     */
    private void initPermission(String imgUrl) {
        // Asks for read and write external storage together. When a rationale should be shown, the
        // explain dialog asks again; when further asking is blocked, the settings dialog is shown.
        // The final callback then decides whether to save.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // allGranted is true only if both permissions were granted; granting just
                        // one is treated like refusal, and the toast lists the denied permission
                        // names.
                        if (allGranted) {
                            // 保存图片
                            SystemUtils.saveImage(imgUrl);
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }

                    }
                });
    }

    /**
     * Writes the text with ClipboardManager.setText, replacing the current clipboard content, and
     * always shows the success toast, even when the text is empty.
     */
    private void copySuccess(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        MyToast.show("复制成功");
    }

}
