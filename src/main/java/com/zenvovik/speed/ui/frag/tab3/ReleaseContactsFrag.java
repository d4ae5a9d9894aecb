/*
 * Lets the user fill in a contacts entry, pick its type, upload an avatar and a QR code, and
 * submit it as a new entry or an edit. initData fetches the publishing params first; only after
 * they arrive is an edited entry loaded, so its fields and type override the defaults. An image
 * tap runs permissions, a single gallery pick, compression and upload in turn, and the key passed
 * along routes the URL. Commit checks the required fields and asks for confirmation with the cost.
 * It then sends the form, and success posts ContactsCiecleEvent, which Tab2Frag pages receive to
 * reload.
 */
package com.zenvovik.speed.ui.frag.tab3;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.zenvovik.speed.dto.event.ContactsCiecleEvent;
import com.zenvovik.speed.dto.tab2.GroupInfoDTO;
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;
import com.zenvovik.speed.ui.adapter.tab2.ConstactsCircleTypeAdapter;
import com.zenvovik.speed.ui.adapter.tab2.ContactsCircleTipAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Second page of ReleaseAct: publishes a contacts entry (or edits the one whose id comes under
 * "group_id") through the same endpoints as ContactsCircleReleaseHeadlinesAct, without the
 * headline slot.
 */
public class ReleaseContactsFrag extends BaseFragment {
    private static final String TAG = ReleaseContactsFrag.class.getSimpleName();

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
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerView_tip)
    RecyclerView recyclerViewTip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Id of the entry being edited; when non-empty it is sent and picks editGroup over addGroup,
     * otherwise addGroup is used.
     */
    private String group_id = "";
    /**
     * URLs of the uploaded avatar and QR code; both must be non-empty before commit, and an edit
     * preloads them from the entry.
     */
    private String avatar = "";
    private String qr_code = "";
    /**
     * Key of the selected group type. It starts as the first type other than "0" from the params,
     * then becomes the edited entry's type, then any chip the user taps; it drives showType and is
     * sent as "type".
     */
    private String type = "";
    /**
     * Grass costs for adding and editing, filled only by the params reply and shown in the confirm
     * dialog.
     */
    private String add_cao_num = "";
    private String edit_cao_num = "";
    private ConstactsCircleTypeAdapter typeAdapter;
    private ContactsCircleTipAdapter tipAdapter;
    /**
     * Created on the first commit and reused; each commit replaces its text and listeners.
     */
    private CustomDialog dialog;

    /**
     * Keys that route an uploaded image to the avatar or to the QR code.
     */
    private static final String HEADER = "1";
    private static final String QR_CODE = "2";

    @Override
    public int setContentView() {
        return R.layout.frag_release_contacts;
    }

    @Override
    public void initView() {
        // An empty or missing id publishes a new entry; any other id edits that entry.
        group_id = getArguments().getString("group_id");
        tipAdapter = new ContactsCircleTipAdapter(getContext());
        recyclerViewTip.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTip.setAdapter(tipAdapter);
        // Both image slots show the add placeholder until an upload or the edited entry supplies a
        // URL.
        Glide.with(getContext()).load(R.drawable.ic_release_add).into(ivHeader);
        Glide.with(getContext()).load(R.drawable.ic_release_add).into(ivQrCode);
        typeAdapter = new ConstactsCircleTypeAdapter(getContext());
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext());
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(typeLayoutManager);
        recyclerViewType.setAdapter(typeAdapter);
    }

    @Override
    protected void initData() {
        requestIndexParamsGroup();
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.ll_header, R.id.ll_qr_code, R.id.tv_commit})
    public void onClick(View view) {
        // The key chosen here is passed through permission, gallery, compression and upload, where
        // it decides which URL field the upload fills.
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
                requestAddGroup();
                break;
        }
    }

    /**
     * 校验输入并弹出确认框，确认后提交
     */
    private void requestAddGroup() {
        // Fields are read and trimmed once, here; confirming the dialog sends these captured
        // values, not what the fields hold when confirm is tapped.
        String nickname = etNickname.getText().toString().trim();
        String intro = etIntro.getText().toString().trim();
        String weixin = etWeixin.getText().toString().trim();
        String weixinGroup = etWeixinGroup.getText().toString().trim();
        String qqGroup = etQqGroup.getText().toString().trim();
        String gzh = etOfficialAccounts.getText().toString().trim();
        String xcx = etSmallProgram.getText().toString().trim();

        // Only nickname, avatar and qr_code are required; intro and every contact field may be
        // empty.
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
        String s;
        if (TextUtils.isEmpty(group_id)) {
            s = "发布人脉需要消耗" + StringUtils.notNull(add_cao_num) + "颗小草，是否继续发布";
        } else {
            s = "修改人脉需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
        }
        if (dialog == null) {
            dialog = new CustomDialog(getContext());
        }
        // Cancel sends nothing; only confirm leads to the request.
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
        // A dialog already on screen is not shown again; it only gets the new text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 添加或修改群
     */
    private void requestAddGroup(String nickname, String intro, String weixin, String weixinGroup, String qqGroup, String gzh, String xcx) {
        Map<String, String> map = NetworkClient.getMap();
        if (!TextUtils.isEmpty(group_id)) {
            map.put("group_id", group_id);
        }
        map.put("nickname", nickname);
        map.put("intro", intro);
        map.put("avatar", avatar);
        map.put("qr_code", qr_code);
        // Text from every contact field is sent, including rows hidden by showType, so a value
        // typed before switching type is still submitted.
        map.put("weixin", weixin);
        map.put("weixin_group", weixinGroup);
        map.put("qq_group", qqGroup);
        map.put("gzh", gzh);
        map.put("xcx", xcx);
        // Sends the current selection; it keeps its previous value if the params listed no type
        // other than "0".
        map.put("type", type);
        // An entry from this page is never a headline.
        map.put("is_tou", "0");
        map.put("tou", "");
        CustomCallback callback = new CustomCallback() {
            @Override
            protected void onSuccess(String s) {
                // The String overload toasts the server's message. The data overload opens
                // MyContactsCircleReleaseAct, posts ContactsCiecleEvent and closes this activity.
                super.onSuccess(s);
                MyToast.show(s);
            }

            @Override
            protected void onSuccess(Object data) {
                MyContactsCircleReleaseAct.actionStart(getContext());
                EventBus.getDefault().post(new ContactsCiecleEvent());
                getActivity().finish();
            }
        };
        if (!TextUtils.isEmpty(group_id)) {
            NetworkClient.getService(NetworkInterface.class).editGroup(map).enqueue(callback);
        } else {
            NetworkClient.getService(NetworkInterface.class).addGroup(map).enqueue(callback);
        }
    }

    /**
     * PermissionX库申请权限
     *
     * @param type 1-头像，2-二维码
     */
    private void initPermission(final String type) {
        // Here and in the next three methods, type is the image key HEADER or QR_CODE, not the
        // group type field it shadows.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        // PermissionX shows this dialog when it needs to explain the denied
                        // permissions; the settings dialog below is for permissions that can no
                        // longer be requested.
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
                        // The gallery opens only when all three permissions are granted; otherwise
                        // the denied names appear in a toast and nothing is picked.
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
     */
    private void toRxGalleryFinal(String type) {
        // Single selection with one square crop option; the picked image's original path goes to
        // compression with the same key.
        RxGalleryFinal.with(getContext())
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
     * 鲁班压缩图片: files under 200 KB, empty paths and gifs are not compressed.
     */
    private void compressImage(String path, String type) {
        Luban.with(getContext()).load(path).ignoreBy(200).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Returning false leaves the file uncompressed; the gif test lowercases the path
                // first, so "A.GIF" is skipped too.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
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

            @Override
            public void onError(Throwable e) {
                // A compression error is only logged; nothing is uploaded and the slot keeps its
                // previous image and URL.
                LogUtils.e(TAG, "Luban on Error" + e.toString());
            }
        }).launch();
    }

    /**
     * 图片上传
     */
    private void requestIdUpload(File file, String type) {
        HashMap<String, String> map = NetworkClient.getMap();
        // Every upload from this page sends the same file_type value.
        map.put("file_type", "3");
        NetworkClient.getService(NetworkInterface.class)
                .imgUpload(NetworkClient.toMapForPost(map), NetworkClient.setFileOption(file))
                .enqueue(new CustomCallback<ImgUploadDTO>() {
                    @Override
                    protected void onSuccess(ImgUploadDTO data) {
                        // A null reply leaves avatar and qr_code unchanged.
                        if (data == null) {
                            return;
                        }
                        // Any key other than HEADER or QR_CODE stores nothing.
                        switch (type) {
                            case HEADER:
                                avatar = StringUtils.notNull(data.getUrl());
                                Glide.with(getContext()).load(avatar).into(ivHeader);
                                break;
                            case QR_CODE:
                                qr_code = StringUtils.notNull(data.getUrl());
                                Glide.with(getContext()).load(qr_code).into(ivQrCode);
                                break;
                        }
                    }
                });
    }

    /**
     * 修改群资料填充数据
     */
    private void requestGroupInfo() {
        Map<String, String> map = NetworkClient.getMap();
        // Called only after the params reply, and only when group_id is non-empty.
        map.put("group_id", group_id);
        NetworkClient.getService(NetworkInterface.class).groupInfo(map).enqueue(new CustomCallback<GroupInfoDTO>() {
            @Override
            protected void onSuccess(GroupInfoDTO data) {
                if (data == null) {
                    return;
                }
                etNickname.setText(StringUtils.notNull(data.getNickname()));
                etIntro.setText(StringUtils.notNull(data.getIntro()));
                etWeixin.setText(StringUtils.notNull(data.getWeixin()));
                etWeixinGroup.setText(StringUtils.notNull(data.getWeixin_group()));
                etOfficialAccounts.setText(StringUtils.notNull(data.getGzh()));
                etSmallProgram.setText(StringUtils.notNull(data.getXcx()));
                etQqGroup.setText(StringUtils.notNull(data.getQq_group()));
                // Filling avatar and qr_code from the entry lets an edit be committed without
                // uploading either image again.
                avatar = StringUtils.notNull(data.getAvatar());
                Glide.with(getContext()).load(avatar).into(ivHeader);
                qr_code = StringUtils.notNull(data.getQr_code());
                Glide.with(getContext()).load(qr_code).into(ivQrCode);
                // The entry's type replaces the preselected first type, and the rows and the chip
                // mark follow it.
                type = StringUtils.notNull(data.getType());
                showType(type);
                typeAdapter.setType(type);
            }
        });
    }

    /**
     * 发布群参数: tips, grass costs and the group types ("0", the "all" tab of the circle, is not
     * a type to publish under). The first type is preselected.
     */
    private void requestIndexParamsGroup() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .indexParamsGroup(map)
                .enqueue(new CustomCallback<IndexParamsGroup>() {
                    @Override
                    protected void onSuccess(IndexParamsGroup data) {
                        if (data == null) {
                            return;
                        }
                        // Tips are replaced only by a non-empty list; an empty or missing list
                        // leaves the current tips.
                        if (data.getTips() != null && data.getTips().size() > 0) {
                            tipAdapter.getList().clear();
                            tipAdapter.getList().addAll(data.getTips());
                            tipAdapter.notifyDataSetChanged();
                        }
                        edit_cao_num = StringUtils.notNull(data.getEdit_cao_num());
                        add_cao_num = StringUtils.notNull(data.getAdd_cao_num());
                        List<IndexParamsGroup.GroupTypeBean> types = new ArrayList<>();
                        if (data.getGroup_type() != null) {
                            for (IndexParamsGroup.GroupTypeBean bean : data.getGroup_type()) {
                                // Example: keys "0", "weixin", "gzh" become "weixin", "gzh";
                                // "weixin" is preselected, so only the weixin row shows.
                                if (!"0".equals(bean.getK())) {
                                    types.add(bean);
                                }
                            }
                        }
                        // With no usable type, type keeps its value, no rows change and no chip
                        // listener is set.
                        if (types.size() > 0) {
                            type = StringUtils.notNull(types.get(0).getK());
                            showType(type);
                            typeAdapter.getList().clear();
                            typeAdapter.getList().addAll(types);
                            typeAdapter.notifyDataSetChanged();
                            // A chip tap moves the selection mark, stores its key and reshows the
                            // rows for it.
                            typeAdapter.setOnItemClickListener(new ConstactsCircleTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position, IndexParamsGroup.GroupTypeBean bean) {
                                    typeAdapter.setType(StringUtils.notNull(bean.getK()));
                                    type = StringUtils.notNull(bean.getK());
                                    showType(type);
                                }
                            });
                            // Marks the preselected chip.
                            typeAdapter.setType(type);
                        }
                        // The entry being edited is loaded after the params, so its type is not
                        // overwritten by the first one.
                        if (!TextUtils.isEmpty(group_id)) {
                            requestGroupInfo();
                        }
                    }
                });
    }

    /**
     * Hides every contact row, then reveals the one of the type, with the same rules as
     * ContactsCircleReleaseHeadlinesAct: weixin_group and xcx reveal none.
     */
    private void showType(String type) {
        // Each row and its companion view are hidden first, so switching type never leaves the
        // previous row visible; their text is kept.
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
        switch (type) {
            case "weixin":
                llWeixin.setVisibility(View.VISIBLE);
                viewWeixin.setVisibility(View.VISIBLE);
                break;
            case "qq_group":
                llQqGroup.setVisibility(View.VISIBLE);
                viewQqGroup.setVisibility(View.VISIBLE);
                break;
            case "gzh":
                llOfficialAccounts.setVisibility(View.VISIBLE);
                viewOfficialAccounts.setVisibility(View.VISIBLE);
                break;
        }
    }
}
