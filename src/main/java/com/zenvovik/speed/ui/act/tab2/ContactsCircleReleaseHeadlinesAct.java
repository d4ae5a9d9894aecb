/*
 * Lets the user fill in a contacts entry (nickname, intro, avatar, QR code and one contact-type
 * field) and submits it either as a new entry or as an edit of the entry whose group_id came in
 * the Intent. initData first fetches the form options: tips, time slots with their costs, and
 * contact types. Only after that reply, and only in edit mode, does it load the existing entry, so
 * the entry's values overwrite the defaults. The avatar and the QR code each go through a
 * permission request, a single-image pick with a square crop, Luban compression and an upload, and
 * the returned URL is kept in a field. Submitting checks the required fields, shows a cost
 * confirmation built from the fetched costs, and sends the add or edit call once the user
 * confirms.
 */
package com.zenvovik.speed.ui.act.tab2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.ImgUploadDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.ContactsCiecleEvent;
import com.zenvovik.speed.dto.tab2.GroupInfoDTO;
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab2.ConstactsCircleTypeAdapter;
import com.zenvovik.speed.ui.adapter.tab2.ContactsCircleTimeAdAdapter;
import com.zenvovik.speed.ui.adapter.tab2.ContactsCircleTipAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ContactsCircleReleaseHeadlinesAct extends BaseActivity {
    private static final String TAG = ContactsCircleReleaseHeadlinesAct.class.getSimpleName();
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.ll_weixin_group)
    LinearLayout llWeixinGroup;
    @BindView(R.id.et_weixin_group)
    EditText etWeixinGroup;
    @BindView(R.id.ll_qq_group)
    LinearLayout llQqGroup;
    @BindView(R.id.et_qq_group)
    EditText etQqGroup;
    @BindView(R.id.ll_official_accounts)
    LinearLayout llOfficialAccounts;
    @BindView(R.id.et_official_accounts)
    EditText etOfficialAccounts;
    @BindView(R.id.ll_small_program)
    LinearLayout llSmallProgram;
    @BindView(R.id.et_small_program)
    EditText etSmallProgram;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerView_tip)
    RecyclerView recyclerViewTip;
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.view_weixin)
    View viewWeixin;
    @BindView(R.id.view_weixin_group)
    View viewWeixinGroup;
    @BindView(R.id.view_qq_group)
    View viewQqGroup;
    @BindView(R.id.view_official_accounts)
    View viewOfficialAccounts;
    @BindView(R.id.view_small_program)
    View viewSmallProgram;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_time_tag)
    TextView tvTimeTag;

    /**
     * An empty value means add mode. A non-empty value means editing that entry: it is sent with
     * the edit call and used to fetch the entry's current data.
     */
    private String group_id = "";
    /**
     * URL of the avatar, set by requestIdUpload or by the loaded entry; submitting is refused
     * while it is empty.
     */
    private String avatar = "";
    /**
     * URL of the QR code image, filled the same way as avatar and equally required before
     * submitting.
     */
    private String qr_code = "";
    /**
     * Headline flag sent as "0" or "1". initView sets it from the mode, the open toggle flips it,
     * and the loaded entry can overwrite it.
     */
    private String is_tou = "";
    /**
     * Cost quoted in the confirmation when an edit does not switch the headline on.
     */
    private String edit_cao_num = "";
    private String add_cao_num = "";
    /**
     * Key of the selected contact type; it decides which input row is visible and is sent with the
     * submit call.
     */
    private String type = "";
    /**
     * Key of the selected time option; it defaults to the first option from the options reply and
     * changes when a time item is tapped.
     */
    private String tou = "";
    /**
     * Cost of the selected time option, kept in step with tou and quoted for add mode or when an
     * edit switches the headline on.
     */
    private String cao_num = "";
    private ConstactsCircleTypeAdapter typeAdapter;
    private ContactsCircleTipAdapter tipAdapter;
    private ContactsCircleTimeAdAdapter timeAdAdapter;

    /**
     * A null or empty group_id opens the screen in add mode; any other value opens edit mode for
     * that entry.
     */
    public static void actionStart(Context context, String group_id) {
        Intent intent = new Intent(context, ContactsCircleReleaseHeadlinesAct.class);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_contacts_circle_release_headlines;
    }

    @Override
    protected void initView() {
        // Add mode forces the headline on, shows the time options and hides the toggle. Edit mode
        // shows the toggle in its off image, with the time options hidden until it is switched on.
        group_id = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(group_id)) {
            topBar.setTitle("发布固定人脉头条");
            llOpen.setVisibility(View.GONE);
            is_tou = "1";
            tvTimeTag.setVisibility(View.VISIBLE);
            recyclerViewTime.setVisibility(View.VISIBLE);
        } else {
            topBar.setTitle("修改人脉");
            llOpen.setVisibility(View.VISIBLE);
            Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(R.drawable.ic_open_n).into(ivOpen);
            is_tou = "0";
            tvTimeTag.setVisibility(View.GONE);
            recyclerViewTime.setVisibility(View.GONE);
        }
        // Flips is_tou between "0" and "1" and shows the time options only while it is "1". For
        // example, in edit mode the first tap sets "1" and reveals the time grid, so the
        // confirmation then quotes cao_num instead of edit_cao_num.
        ivOpen.setOnClickListener(v -> {
            if ("0".equals(is_tou)) {
                Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(R.drawable.ic_open_s).into(ivOpen);
                is_tou = "1";
                tvTimeTag.setVisibility(View.VISIBLE);
                recyclerViewTime.setVisibility(View.VISIBLE);
            } else {
                Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(R.drawable.ic_open_n).into(ivOpen);
                is_tou = "0";
                tvTimeTag.setVisibility(View.GONE);
                recyclerViewTime.setVisibility(View.GONE);
            }
        });
        topBar.getLeftButton().setOnClickListener(v -> finish());
        timeAdAdapter = new ContactsCircleTimeAdAdapter(this);
        // Time options are laid out three per row.
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTime.setAdapter(timeAdAdapter);
        tipAdapter = new ContactsCircleTipAdapter(this);
        recyclerViewTip.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTip.setAdapter(tipAdapter);
        // Placeholder images stay until an upload or the loaded entry replaces them.
        Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(R.drawable.ic_release_add).into(ivHeader);
        Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(R.drawable.ic_release_add).into(ivQrCode);
        typeAdapter = new ConstactsCircleTypeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Contact types scroll in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(layoutManager);
        recyclerViewType.setAdapter(typeAdapter);
    }

    /**
     * 校验输入并弹出确认框，确认后提交
     */
    private void requestAddGroup() {
        // Trimmed values are read once here and captured by the confirm listener, so text changed
        // while the dialog is open is not what gets sent.
        String nickname = etNickname.getText().toString().trim();
        String intro = etIntro.getText().toString().trim();
        String weixin = etWeixin.getText().toString().trim();
        String weixinGroup = etWeixinGroup.getText().toString().trim();
        String qqGroup = etQqGroup.getText().toString().trim();
        String gzh = etOfficialAccounts.getText().toString().trim();
        String xcx = etSmallProgram.getText().toString().trim();

        // Checks run in the order nickname, avatar, QR code; the first failure shows a toast and
        // returns before any dialog. The contact fields may be left empty.
        if (TextUtils.isEmpty(nickname)) {
            MyToast.show("昵称为空");
            return;
        }
        if (TextUtils.isEmpty(avatar)) {
            MyToast.show("头像未上传");
            return;
        }
        if (TextUtils.isEmpty(qr_code)) {
            MyToast.show("二维码未上传");
            return;
        }

        // The quoted cost depends on the mode. Add mode uses cao_num. An edit with is_tou "0" uses
        // edit_cao_num. An edit with is_tou "1" and the toggle hidden (the loaded entry is already
        // a headline) also uses edit_cao_num. Only an edit where the user switched the toggle on
        // uses cao_num.
        String s;
        if (TextUtils.isEmpty(group_id)) {
            s = "发布头条人脉需要消耗" + StringUtils.notNull(cao_num) + "颗小草，是否继续发布";
        } else {
            if ("0".equals(is_tou)) {
                s = "修改人脉需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
            } else {
                if (llOpen.getVisibility() == View.GONE) {
                    s = "修改人脉需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
                } else {
                    s = "修改人脉需要消耗" + StringUtils.notNull(cao_num) + "颗小草，是否继续发布";
                }
            }
        }

        // One dialog is created lazily and reused. setDoubleContent replaces its text and both
        // listeners on every submit, so confirming sends the latest snapshot.
        if (dialog == null) {
            dialog = new CustomDialog(this);
        }
        // The cancel listener does nothing and the dialog just closes; the confirm listener sends
        // the captured values.
        dialog.setDoubleContent(s, "取消", "确认", new DialogListener() {
            @Override
            public void onClick() {
            }
        }, new DialogListener() {
            @Override
            public void onClick() {
                requestAddGroup(nickname, intro, weixin, weixinGroup, qqGroup, gzh, xcx);
            }
        });
        // Repeated taps on commit while the dialog is open do not show it a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 添加或修改群
     *
     * @param nickname    昵称
     * @param intro       群介绍
     * @param weixin      微信
     * @param weixinGroup 微信群
     * @param qqGroup     QQ群
     * @param gzh         公众号
     * @param xcx         小程序
     */
    private void requestAddGroup(String nickname, String intro, String weixin, String weixinGroup, String qqGroup, String gzh, String xcx) {
        // group_id is added only in edit mode, and the same check below picks editGroup over
        // addGroup, so the key and the endpoint always agree.
        Map<String, String> map = NetworkClient.getMap();
        if (!TextUtils.isEmpty(group_id)) {
            map.put("group_id", group_id);
        }
        map.put("nickname", nickname);
        map.put("intro", intro);
        map.put("avatar", avatar);
        map.put("qr_code", qr_code);
        map.put("weixin", weixin);
        map.put("weixin_group", weixinGroup);
        map.put("qq_group", qqGroup);
        map.put("gzh", gzh);
        map.put("xcx", xcx);
        // tou is sent even when is_tou is "0"; it holds whichever time option was last selected.
        map.put("type", type);
        map.put("is_tou", is_tou);
        map.put("tou", tou);

        Call call;
        if (!TextUtils.isEmpty(group_id)) {
            call = NetworkClient.getService(NetworkInterface.class).editGroup(map);
        } else {
            call = NetworkClient.getService(NetworkInterface.class).addGroup(map);
        }
        // The string overload shows the server message as a toast. The data overload opens
        // MyContactsCircleReleaseAct, posts ContactsCiecleEvent for any subscribers and closes
        // this screen.
        call.enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                MyToast.show(s);
            }

            @Override
            protected void onSuccess(Object data) {
                MyContactsCircleReleaseAct.actionStart(ContactsCircleReleaseHeadlinesAct.this);
                EventBus.getDefault().post(new ContactsCiecleEvent());
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_header, R.id.ll_qr_code, R.id.tv_commit})
    public void onClick(View view) {
        // Both image rows pass a type key that travels through the pick, the compression and the
        // upload, where it decides which field receives the URL.
        switch (view.getId()) {
            case R.id.ll_header:
                //头像
                initPermission(HEADER);
                break;
            case R.id.ll_qr_code:
                //群二维码图片
                initPermission(QR_CODE);
                break;
            case R.id.tv_commit:
                //提交
                requestAddGroup();
                break;
        }
    }


    /**
     * Routing keys for image results: HEADER fills avatar and QR_CODE fills qr_code.
     */
    private static final String HEADER = "1";
    private static final String QR_CODE = "2";

    /**
     * PermissionX库申请权限
     *
     * @param type 1-头像，2-二维码
     */
    private void initPermission(final String type) {
        // Storage read, storage write and camera are requested together. The reason dialog covers
        // requests and denials, and the settings dialog covers permanently denied permissions. The
        // gallery opens only when all three are granted; otherwise a toast lists the denied ones.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList,
                                         @NonNull List<String> deniedList) {
                        if (allGranted) {
                            toRxGalleryFinal(type);
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }

    /**
     * 图片选择库RxGalleryFinal
     *
     * @param type 1-头像，2-二维码
     */
    private void toRxGalleryFinal(String type) {
        // Single selection with one crop option of 30:30, which is a square, loaded through
        // Picasso. The picked image's original path goes to compression with the same type key.
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 30, 30))
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        compressImage(imageRadioResultEvent.getResult().getOriginalPath(), type);
                    }
                })
                .openGallery();
    }

    /**
     * 鲁班压缩图片
     *
     * @param path 原图路径
     * @param type 1-头像，2-二维码
     */
    private void compressImage(String path, String type) {
        // ignoreBy(200) leaves images under 200 KB uncompressed. The filter returns false for
        // empty paths and GIF files, so those are not compressed.
        Luban.with(this).load(path).ignoreBy(200).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                    return false;
                }
                return true;
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                LogUtils.i(TAG, "Luban on Start");
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.i(TAG, "Luban on Success");
                requestIdUpload(file, type);
            }

            // Failures are only logged: nothing is uploaded and the field and image keep their
            // previous values.
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "Luban on Error" + e.toString());
            }
        }).launch();
    }

    /**
     * 图片上传
     */
    private void requestIdUpload(File file, String type) {
        // The parameters are converted by toMapForPost and the compressed file is attached through
        // setFileOption in a single imgUpload call.
        HashMap<String, String> map = NetworkClient.getMap();
        map.put("file_type", "3");
        Call<BaseDTO<ImgUploadDTO>> imgUpload = NetworkClient.getService(NetworkInterface.class).imgUpload(NetworkClient.toMapForPost(map), NetworkClient.setFileOption(file));
        imgUpload.enqueue(new CustomCallback<ImgUploadDTO>() {
            @Override
            protected void onSuccess(ImgUploadDTO data) {
                // An empty response leaves the previous URL and image untouched, and a reply after
                // the screen is destroyed draws nothing.
                if (data == null || isDestroyed()) {
                    return;
                }
                // The type key picks which URL field and image view are updated; any other key
                // changes nothing.
                switch (type) {
                    case HEADER:
                        //头像
                        avatar = StringUtils.notNull(data.getUrl());
                        Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(avatar).into(ivHeader);
                        break;
                    case QR_CODE:
                        //群二维码
                        qr_code = StringUtils.notNull(data.getUrl());
                        Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(qr_code).into(ivQrCode);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The options request always runs, and the entry details load after it, only in edit
        // mode, so the entry's type and input row win over the default ones.
        requestIndexParamsGroup();
    }

    /**
     * 修改群资料填充数据
     */
    private void requestGroupInfo() {
        // Called only from the options reply and only in edit mode, so the values set here
        // override the defaults chosen there.
        Map<String, String> map = NetworkClient.getMap();
        map.put("group_id", group_id);

        NetworkClient.getService(NetworkInterface.class).groupInfo(map).enqueue(new CustomCallback<GroupInfoDTO>() {
            @Override
            protected void onSuccess(GroupInfoDTO data) {
                if (data == null || isDestroyed()) {
                    return;
                }
                // Text fields and both image URLs are filled, so an unchanged edit passes the
                // avatar and QR code checks without re-uploading.
                etNickname.setText(StringUtils.notNull(data.getNickname()));
                etIntro.setText(StringUtils.notNull(data.getIntro()));
                etWeixin.setText(StringUtils.notNull(data.getWeixin()));
                etWeixinGroup.setText(StringUtils.notNull(data.getWeixin_group()));
                etOfficialAccounts.setText(StringUtils.notNull(data.getGzh()));
                etSmallProgram.setText(StringUtils.notNull(data.getXcx()));
                etQqGroup.setText(StringUtils.notNull(data.getQq_group()));
                avatar = StringUtils.notNull(data.getAvatar());
                Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(avatar).into(ivHeader);
                qr_code = StringUtils.notNull(data.getQr_code());
                Glide.with(ContactsCircleReleaseHeadlinesAct.this).load(qr_code).into(ivQrCode);
                // After setDefault, only the row for the entry's type is shown. The keys
                // "weixin_group" and "xcx" fall into cases that show no row. typeAdapter.setType
                // marks the entry's type as selected.
                type = StringUtils.notNull(data.getType());
                setDefault();
                switch (type) {
                    case "weixin":
                        llWeixin.setVisibility(View.VISIBLE);
                        viewWeixin.setVisibility(View.VISIBLE);
                        break;
                    case "weixin_group":
                        break;
                    case "qq_group":
                        llQqGroup.setVisibility(View.VISIBLE);
                        viewQqGroup.setVisibility(View.VISIBLE);
                        break;
                    case "gzh":
                        llOfficialAccounts.setVisibility(View.VISIBLE);
                        viewOfficialAccounts.setVisibility(View.VISIBLE);
                        break;
                    case "xcx":
                        break;
                }
                typeAdapter.setType(type);
                // When the loaded flag is "1", the toggle and time options are hidden, and because
                // llOpen is then GONE the confirmation quotes edit_cao_num. When it is "0", the
                // views stay as initView left them.
                is_tou = StringUtils.notNull(data.getIs_tou());
                if ("1".equals(is_tou)) {
                    //0-不是头条，1-头条
                    llOpen.setVisibility(View.GONE);
                    tvTimeTag.setVisibility(View.GONE);
                    recyclerViewTime.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 发布群头条参数
     */
    private void requestIndexParamsGroup() {
        // The options reply sets the defaults for time, cost and type, then triggers the entry
        // load in edit mode.
        HashMap<String, String> map = NetworkClient.getMap();
        Call<BaseDTO<IndexParamsGroup>> indexParams = NetworkClient.getService(NetworkInterface.class).indexParamsGroup(map);
        indexParams.enqueue(new CustomCallback<IndexParamsGroup>() {
            @Override
            protected void onSuccess(IndexParamsGroup data) {
                if (data == null || isDestroyed()) {
                    return;
                }
                // Tips are replaced only when the list is non-empty; a null or empty list leaves
                // the adapter as it was.
                if (data.getTips() != null && data.getTips().size() > 0) {
                    tipAdapter.getList().clear();
                    tipAdapter.getList().addAll(data.getTips());
                    tipAdapter.notifyDataSetChanged();
                }
                // The first time option is the default. Tapping an item moves the highlight and
                // updates tou and cao_num together. For example, with options A costing 5 and B
                // costing 10, cao_num starts at "5" and becomes "10" after tapping B, which the
                // next confirmation then quotes.
                if (data.getIndex_tt_show() != null && data.getIndex_tt_show().size() > 0) {
                    tou = StringUtils.notNull(data.getIndex_tt_show().get(0).getK());
                    cao_num = StringUtils.notNull(data.getIndex_tt_show().get(0).getCao_num());
                    timeAdAdapter.getList().clear();
                    timeAdAdapter.getList().addAll(data.getIndex_tt_show());
                    timeAdAdapter.notifyDataSetChanged();
                    timeAdAdapter.setOnItemClickListener(new ContactsCircleTimeAdAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(IndexParamsGroup.IndexTtShowBean bean, int position) {
                            timeAdAdapter.setPosition(position);
                            tou = StringUtils.notNull(bean.getK());
                            cao_num = StringUtils.notNull(bean.getCao_num());
                        }
                    });
                }
                // Both costs are stored whether or not the time or type lists are present.
                edit_cao_num = StringUtils.notNull(data.getEdit_cao_num());
                add_cao_num = StringUtils.notNull(data.getAdd_cao_num());

                if (data.getGroup_type() != null && data.getGroup_type().size() > 0) {
                    // Entries whose key is "0" are removed. The i-- after remove rechecks the
                    // index the next element shifted into. For keys "0","0","weixin": index 0 is
                    // removed, i returns to 0, the second "0" is removed, and "weixin" is kept.
                    for (int i = 0; i < data.getGroup_type().size(); i++) {
                        if ("0".equals(data.getGroup_type().get(i).getK())) {
                            data.getGroup_type().remove(i--);
                        }
                    }

                    // The first remaining type becomes the default, and the row shown below
                    // matches it.
                    type = StringUtils.notNull(data.getGroup_type().get(0).getK());

                    setDefault();
                    switch (type) {
                        case "weixin":
                            llWeixin.setVisibility(View.VISIBLE);
                            viewWeixin.setVisibility(View.VISIBLE);
                            break;
                        case "weixin_group":
                            break;
                        case "qq_group":
                            llQqGroup.setVisibility(View.VISIBLE);
                            viewQqGroup.setVisibility(View.VISIBLE);
                            break;
                        case "gzh":
                            llOfficialAccounts.setVisibility(View.VISIBLE);
                            viewOfficialAccounts.setVisibility(View.VISIBLE);
                            break;
                        case "xcx":
                            break;
                    }

                    typeAdapter.getList().clear();
                    typeAdapter.getList().addAll(data.getGroup_type());
                    typeAdapter.notifyDataSetChanged();

                    // Tapping a type marks it selected, stores its key and swaps the visible input
                    // row to match.
                    typeAdapter.setOnItemClickListener(new ConstactsCircleTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, IndexParamsGroup.GroupTypeBean bean) {
                            typeAdapter.setType(StringUtils.notNull(bean.getK()));
                            type = StringUtils.notNull(bean.getK());
                            setDefault();
                            switch (bean.getK()) {
                                case "weixin":
                                    llWeixin.setVisibility(View.VISIBLE);
                                    viewWeixin.setVisibility(View.VISIBLE);
                                    break;
                                case "weixin_group":
                                    break;
                                case "qq_group":
                                    llQqGroup.setVisibility(View.VISIBLE);
                                    viewQqGroup.setVisibility(View.VISIBLE);
                                    break;
                                case "gzh":
                                    llOfficialAccounts.setVisibility(View.VISIBLE);
                                    viewOfficialAccounts.setVisibility(View.VISIBLE);
                                    break;
                                case "xcx":
                                    break;
                            }
                        }
                    });
                    typeAdapter.setType(type);
                }
                // The entry is fetched only from this success handler and only in edit mode. A
                // null options reply returns early above, so in that case the entry is never
                // loaded.
                if (!TextUtils.isEmpty(group_id)) {
                    requestGroupInfo();
                }
            }
        });
    }

    /**
     * 隐藏所有联系方式输入项
     */
    private void setDefault() {
        // Every type change calls this first to hide all five input rows and their dividers, so at
        // most one row is visible afterwards.
        llWeixin.setVisibility(View.GONE);
        llWeixinGroup.setVisibility(View.GONE);
        llQqGroup.setVisibility(View.GONE);
        llOfficialAccounts.setVisibility(View.GONE);
        llSmallProgram.setVisibility(View.GONE);

        viewWeixin.setVisibility(View.GONE);
        viewWeixinGroup.setVisibility(View.GONE);
        viewQqGroup.setVisibility(View.GONE);
        viewOfficialAccounts.setVisibility(View.GONE);
        viewSmallProgram.setVisibility(View.GONE);
    }

    /**
     * Created on the first submit and reused by later ones.
     */
    private CustomDialog dialog;
}
