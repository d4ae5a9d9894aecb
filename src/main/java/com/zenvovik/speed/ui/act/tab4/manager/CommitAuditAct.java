/*
 * Lets a user submit proof for one task: a horizontal strip holds uploaded image urls plus a
 * trailing "camera" cell, and the task info reply decides which extra text inputs appear. Tapping
 * the camera cell runs the permission request, then the single-image picker, then compression,
 * then an upload whose returned url is placed before the camera cell. On start, initData enqueues
 * the instructions request and the task's field flags request; the flags are kept in the zfb,
 * weixin, realname, id_card and mobile fields and later decide which inputs submit requires.
 * Submit joins the image urls, checks required inputs, posts everything with task_id, then opens
 * MainAct and finishes.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.Manifest;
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
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.ImgUploadDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.dto.tab4.TaskInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc: 提交审核界面
 */
public class CommitAuditAct extends BaseActivity {

    /**
     * Tag for the compression log lines.
     */
    private static final String TAG = CommitAuditAct.class.getSimpleName();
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
    @BindView(R.id.view_id_card)
    View viewIdCard;
    /**
     * Compared against the state passed to the adapter's click callbacks: 0 for the "camera" cell,
     * 1 for an uploaded image.
     */
    public static final int STATE_CAMERA = 0;
    public static final int STATE_PIC = 1;
    /**
     * Starts as ["camera"] and, after the first upload, is reassigned to the list returned by the
     * adapter's getList; submit reads it to count and join images, so before any upload it holds
     * only "camera" and submit reports no images.
     */
    List<String> dataListJiaocheng = new ArrayList<>();
    private ReleaseImgAdapter jiaochengAdapter;
    /**
     * Read from the launching intent and sent with both the task info request and the submit
     * request.
     */
    private String task_id = "";
    /**
     * Flags from the task info reply, "" until it arrives; the value "1" means the matching row is
     * shown and its input must be filled before submit.
     */
    private String weixin = "";
    private String realname = "";
    private String id_card = "";
    private String mobile = "";
    private String zfb = "";

    /**
     * @desc: 启动这个Activity
     */
    public static void actionStart(Context context, String task_id) {
        // The id travels as the "task_id" extra, which initView reads back.
        Intent intent = new Intent(context, CommitAuditAct.class);
        intent.putExtra("task_id", task_id);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_commit_audit;
    }

    @Override
    protected void initView() {
        topBar.setTitle("提交审核");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        task_id = getIntent().getStringExtra("task_id");
        jiaochengAdapter = new ReleaseImgAdapter(CommitAuditAct.this, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommitAuditAct.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJiaocheng.setLayoutManager(linearLayoutManager);
        recyclerViewJiaocheng.setNestedScrollingEnabled(false);
        recyclerViewJiaocheng.setAdapter(jiaochengAdapter);
        // The "camera" placeholder is both the add-image cell and a marker the other steps rely
        // on: upload inserts just before the last entry, and submit skips this string when joining
        // urls.
        dataListJiaocheng.add("camera");
        jiaochengAdapter.getList().addAll(dataListJiaocheng);
        jiaochengAdapter.notifyDataSetChanged();
        jiaochengAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int state, String url, int position) {
                // State 0 (the "camera" cell) opens the picker after the permission check. A
                // tapped image goes to saveImg with that entry.
                if (state == STATE_CAMERA) {
                    initPermission();
                } else {
                    saveImg(url);
                }
            }

            @Override
            public void onItemDeleteClick(int state, String url, int position) {
                // Only a delete in state 1 (an image) changes the list.
                if (state == STATE_PIC) {
                    // remove(Object) drops only the first equal url, so a duplicated url keeps its
                    // other copy. When six images were reached the upload callback removed the
                    // camera cell, so it is put back at the end here to allow adding again.
                    jiaochengAdapter.getList().remove(url);
                    if (!jiaochengAdapter.getList().contains("camera")) {
                        jiaochengAdapter.getList().add("camera");
                    }
                    jiaochengAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are enqueued at once; each callback updates only its own views, so the
        // order of their replies does not matter.
        requestTaskIndexParams();
        requestTaskInfo();
    }

    private void requestTaskInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", task_id);
        NetworkClient.getService(NetworkInterface.class).taskInfo(map).enqueue(new CustomCallback<TaskInfoDTO>() {
            @Override
            protected void onSuccess(TaskInfoDTO taskInfoDTO) {
                // On a null body the required-field flags stay "", so no extra field is shown or
                // checked at submit, and a reply after the screen is destroyed draws nothing.
                if (taskInfoDTO == null || isDestroyed()) {
                    return;
                }
                zfb = StringUtils.notNull(taskInfoDTO.getZfb());
                if ("1".equals(zfb)) {
                    llZfb.setVisibility(View.VISIBLE);
                    viewZfb.setVisibility(View.VISIBLE);
                } else {
                    llZfb.setVisibility(View.GONE);
                    viewZfb.setVisibility(View.GONE);
                }
                weixin = StringUtils.notNull(taskInfoDTO.getWeixin());
                if ("1".equals(weixin)) {
                    llWeixin.setVisibility(View.VISIBLE);
                    viewWeixin.setVisibility(View.VISIBLE);
                } else {
                    llWeixin.setVisibility(View.GONE);
                    viewWeixin.setVisibility(View.GONE);
                }
                realname = StringUtils.notNull(taskInfoDTO.getRealname());
                if ("1".equals(realname)) {
                    llRealname.setVisibility(View.VISIBLE);
                    viewRealname.setVisibility(View.VISIBLE);
                } else {
                    llRealname.setVisibility(View.GONE);
                    viewRealname.setVisibility(View.GONE);
                }
                id_card = StringUtils.notNull(taskInfoDTO.getId_card());
                if ("1".equals(id_card)) {
                    llIdCard.setVisibility(View.VISIBLE);
                    viewIdCard.setVisibility(View.VISIBLE);
                } else {
                    llIdCard.setVisibility(View.GONE);
                    viewIdCard.setVisibility(View.GONE);
                }
                mobile = StringUtils.notNull(taskInfoDTO.getMobile());
                if ("1".equals(mobile)) {
                    llMobile.setVisibility(View.VISIBLE);
                    viewMobile.setVisibility(View.VISIBLE);
                } else {
                    llMobile.setVisibility(View.GONE);
                    viewMobile.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestTaskIndexParams() {
        HashMap<String, String> mapTask = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(mapTask).enqueue(new CustomCallback<TaskIndexParamsDTO>() {
            @Override
            protected void onSuccess(TaskIndexParamsDTO taskIndexParamsDTO) {
                // A reply after the screen is destroyed draws nothing.
                if (taskIndexParamsDTO == null || isDestroyed()) {
                    return;
                }
                // Each "$$$" in the server text becomes a line break, so "a$$$b" shows as two
                // lines.
                tvDes.setText(StringUtils.notNull(taskIndexParamsDTO.getReport_task_str()).replace("$$$", "\n"));
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                requestReportMyDoTask();
                break;
            default:
                break;
        }
    }

    /**
     * @desc: 提交审核
     */
    private void requestReportMyDoTask() {
        // At least two entries are needed because one is the camera cell: ["camera"] has size 1
        // and is rejected, while [u1, "camera"] passes. With six images the camera cell is gone
        // and the size is 6.
        if (1 >= dataListJiaocheng.size()) {
            MyToast.show("图片为空");
            return;
        }
        int size = dataListJiaocheng.size();
        String listImg = "";
        // Urls are joined with a trailing comma. For example, [u1, u2, "camera"] becomes "u1,u2,".
        // The "camera" entry is left out.
        for (int i = 0; i < size; i++) {
            if (!dataListJiaocheng.get(i).equals("camera")) {
                listImg += dataListJiaocheng.get(i) + ",";
            }
        }
        // Inputs of hidden rows are still read and sent; they are checked only when their flag is
        // "1".
        String zfb_str = etZfb.getText().toString().trim();
        String weixin_str = etWeixin.getText().toString().trim();
        String realname_str = etRealname.getText().toString().trim();
        String id_card_str = etIdCard.getText().toString().trim();
        String mobile_str = etMobile.getText().toString().trim();
        // Checks run in row order, and the first empty required input shows its toast and stops
        // the submit.
        if ("1".equals(zfb) && TextUtils.isEmpty(zfb_str)) {
            MyToast.show("请输入支付宝");
            return;
        }
        if ("1".equals(weixin) && TextUtils.isEmpty(weixin_str)) {
            MyToast.show("请输入微信");
            return;
        }
        if ("1".equals(realname) && TextUtils.isEmpty(realname_str)) {
            MyToast.show("请输入姓名");
            return;
        }
        if ("1".equals(id_card) && TextUtils.isEmpty(id_card_str)) {
            MyToast.show("请输入");
            return;
        }
        if ("1".equals(mobile) && TextUtils.isEmpty(mobile_str)) {
            MyToast.show("请输入手机号");
            return;
        }
        // All five inputs are sent whether required or not, and images_list keeps its trailing
        // comma.
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", task_id);
        map.put("images_list", listImg);
        map.put("zfb", zfb_str);
        map.put("weixin", weixin_str);
        map.put("realname", realname_str);
        map.put("id_card", id_card_str);
        map.put("mobile", mobile_str);
        NetworkClient.getService(NetworkInterface.class).reportMyDoTask(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object o) {
                MyToast.show("提交成功");
                // Only the success callback leaves this screen, opening MainAct with the arguments
                // 3 and 0 before finishing.
                MainAct.actionStart(CommitAuditAct.this, 3, 0);
                finish();
            }
        });
    }

    /**
     * Asks for storage read, storage write and camera together; the gallery opens only when all
     * three are granted, otherwise the denied names are shown in a toast.
     */
    private void initPermission() {
        //请求多个权限。
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        // Shown for the permissions in deniedList so the user sees why they are
                        // asked for.
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限"
                                , "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Used for denied permissions that must be turned on from the app settings
                        // screen, which this dialog points the user to.
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限"
                                , "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            toRxGalleryFinal();
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }

    private void toRxGalleryFinal() {
        // Single-selection image picker with a square 30:30 crop ratio; the selected image's
        // original path is what gets passed on to compression.
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 30, 30))
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {

                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        compressImage(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                }).openGallery();
    }

    private void compressImage(String path) {
        // Luban runs the compression off the calling thread and reports through the listener;
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path or any name ending in ".gif" in any
                        // letter case, so those files are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.i(TAG, "Luban on Start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i(TAG, "Luban on Success");
                        // Only a successful compression leads to an upload; onError just logs, so
                        // the strip stays unchanged.
                        requestIdUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "Luban on Error" + e.toString());
                    }
                }).launch();
    }

    private void requestIdUpload(File file) {
        HashMap<String, String> map = NetworkClient.getMap();
        map.put("file_type", "4");
        // The form map goes through toMapForPost and the compressed file through setFileOption
        // before being posted together.
        NetworkClient.getService(NetworkInterface.class)
                .imgUpload(NetworkClient.toMapForPost(map),
                        NetworkClient.setFileOption(file))
                .enqueue(new CustomCallback<ImgUploadDTO>() {
                    @Override
                    protected void onSuccess(ImgUploadDTO imgUploadDTO) {
                        if (imgUploadDTO == null) {
                            return;
                        }
                        // Inserting at size - 1 puts the url just before the trailing camera cell,
                        // so [u1, "camera"] becomes [u1, u2, "camera"].
                        jiaochengAdapter.getList().add(jiaochengAdapter.getList().size() - 1, StringUtils.notNull(imgUploadDTO.getUrl()));
                        // From here submit and the adapter work on the list the adapter returned.
                        dataListJiaocheng = jiaochengAdapter.getList();
                        // With five images, an upload makes seven entries, so the last entry, the
                        // camera cell, is removed, leaving six images and no add cell until one is
                        // deleted.
                        if (jiaochengAdapter.getList().size() > 6) {//最多上传6张
                            dataListJiaocheng.remove(dataListJiaocheng.get(dataListJiaocheng.size() - 1));
                            jiaochengAdapter.setList(dataListJiaocheng);
                        }
                        jiaochengAdapter.notifyDataSetChanged();
                    }
                });
    }

}
