/*
 * Runs the screen where a user composes and pays for a new task. Task types, review periods, the
 * fee percentage and input hints come from the server. Picked images go through permission
 * request, gallery pick, compression and upload, and a type tag travels the whole way to choose
 * where the returned URL lands. The form fields, the uploaded URLs and five requirement toggles
 * feed one request whose reply carries payment parameters. The screen closes only when a
 * WeixinPayEvent arrives, and two text watchers keep the total price in step with the price, count
 * and fee.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenvovik.speed.dto.event.WeixinPayEvent;
import com.zenvovik.speed.dto.tab4.AddTaskDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.dto.tab4.TaskOpenDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.adapter.tab4.releasetask.ReleaseTaskLimitAdapter;
import com.zenvovik.speed.ui.adapter.tab4.releasetask.ReleaseTaskOpenAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.wechat.WeChatUtil;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布任务
 */
public class ReleaseTaskAct extends BaseActivity {

    private static final String TAG = ReleaseTaskAct.class.getSimpleName();

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ic_app_logo)
    ImageView icAppLogo;
    @BindView(R.id.recyclerView_jiaocheng)
    RecyclerView recyclerViewJiaocheng;
    @BindView(R.id.recyclerView_shili)
    RecyclerView recyclerViewShili;
    @BindView(R.id.tv_release_rule)
    TextView tvReleaseRule;
    @BindView(R.id.recyclerView_open)
    RecyclerView recyclerViewOpen;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.recyclerView_limit)
    RecyclerView recyclerViewLimit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ic_app_logo_update)
    ImageView icAppLogoUpdate;
    @BindView(R.id.et_single_price)
    EditText etSinglePrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_total)
    TextView etTotal;
    @BindView(R.id.et_step_01)
    EditText etStep01;
    @BindView(R.id.et_step_02)
    EditText etStep02;
    @BindView(R.id.et_step_03)
    EditText etStep03;
    @BindView(R.id.et_step_04)
    EditText etStep04;
    @BindView(R.id.et_step_05)
    EditText etStep05;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_qr_code_update)
    ImageView ivQrCodeUpdate;
    @BindView(R.id.et_down_rul)
    EditText etDownRul;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created on the first commit tap and then reused, so later taps reconfigure the same dialog;
     * the isShowing check in requestAddTask stops a second show while it is already open.
     */
    private CustomDialog customDialog;

    private ReleaseImgAdapter jiaochengAdapter;
    /**
     * Starts as a separate list holding only "camera". After the first tutorial upload it is
     * rebound to the adapter's own list, so requestAddTask's join sees later uploads and
     * deletions. Before any upload the join yields no URLs.
     */
    List<String> dataListJiaocheng = new ArrayList<>();
    private ReleaseImgAdapter shiliAdapter;
    /**
     * Follows the same rebinding as the tutorial list, with a cap of six images instead of nine.
     */
    List<String> dataListShili = new ArrayList<>();
    /**
     * 0.二维码；1.app图标logo；2.教程；3.示例图
     */
    private static final int QR_CODE = 0;
    /**
     * Tags 0 to 3 pass unchanged from the tap through initPermission, toRxGalleryFinal and
     * compressImage to the switch in requestIdUpload, which decides whether the URL replaces the
     * QR code, replaces the logo or joins one of the two image lists.
     */
    private static final int LOGO = 1;
    private static final int JIAOCHENG = 2;
    private static final int SHILI = 3;
    /**
     * Set only from a successful upload reply and empty otherwise. requestAddTask refuses to send
     * while pic is empty, but an empty qr_code is sent as it is.
     */
    private String qr_code = "";
    private String pic = "";

    /**
     * 拍照的状态
     */
    public static final int STATE_CAMERA = 0;
    /**
     * Compared with the state the image adapters report: 0 marks the add tile and 1 an uploaded
     * image.
     */
    public static final int STATE_PIC = 1;
    private TaskTitleAdapter taskTitleAdapter;
    private ReleaseTaskLimitAdapter limitAdapter;
    private ReleaseTaskOpenAdapter openAdapter;
    /**
     * Holds the five toggles built in initData. task() reads them by index 0 to 4, so their order
     * fixes which request key each toggle feeds.
     */
    private List<TaskOpenDTO> taskOpenDTOS = new ArrayList<>();
    /**
     * 任务类型
     */
    private String task_type = "";
    /**
     * 限制条件
     */
    private String examine_day = "";
    /**
     * 发布者——————手续费
     */
    private String add_task_charge = "";

    /**
     * Formats the total with at least one integer digit and exactly two decimals; for example 26.5
     * becomes "26.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Passes no extras; everything the screen shows is fetched in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleaseTaskAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the views of the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_release_task;
    }

    /**
     * Task types use a four-column grid. Tutorial images, example images and review periods use
     * horizontal rows, and the requirement toggles a vertical list. Nested scrolling is turned off
     * on each list, and the requirement list is filled later, in initData.
     */
    @Override
    protected void initView() {
        topBar.setTitle("发布任务");
        topBar.getLeftButton().setOnClickListener(view -> finish());

        //任务类型
        taskTitleAdapter = new TaskTitleAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(taskTitleAdapter);

        jiaochengAdapter = new ReleaseImgAdapter(this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置横向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJiaocheng.setLayoutManager(layoutManager);
        recyclerViewJiaocheng.setNestedScrollingEnabled(false);
        recyclerViewJiaocheng.setAdapter(jiaochengAdapter);

        // "camera" is a sentinel for the add tile. Uploads insert before it at size-1 so it stays
        // last, and requestAddTask skips it when joining URLs.
        dataListJiaocheng.add("camera");
        jiaochengAdapter.getList().addAll(dataListJiaocheng);
        jiaochengAdapter.notifyDataSetChanged();
        jiaochengAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int state, String url, int position) {
                // State 0 (the "camera" tile) opens the picker for tutorial images; a tapped image
                // is saved.
                if (state == STATE_CAMERA) {
                    initPermission(JIAOCHENG);
                } else {
                    saveImg(url);
                }
            }

            @Override
            public void onItemDeleteClick(int state, String url, int position) {
                if (state == STATE_PIC) {
                    // remove(Object) drops the first equal string, so if the same URL appears
                    // twice only one copy goes. The tile has to be re-added because an upload that
                    // hits the cap removes it, and without it the user could never add another
                    // image.
                    jiaochengAdapter.getList().remove(url);
                    if (!jiaochengAdapter.getList().contains("camera")) {
                        jiaochengAdapter.getList().add("camera");
                    }
                    jiaochengAdapter.notifyDataSetChanged();
                }
            }
        });

        shiliAdapter = new ReleaseImgAdapter(this, true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        //设置横向
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewShili.setLayoutManager(layoutManager2);
        recyclerViewShili.setNestedScrollingEnabled(false);
        recyclerViewShili.setAdapter(shiliAdapter);

        dataListShili.add("camera");
        shiliAdapter.getList().addAll(dataListShili);
        shiliAdapter.notifyDataSetChanged();
        shiliAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int state, String url, int position) {
                if (state == STATE_CAMERA) {
                    initPermission(SHILI);
                } else {
                    saveImg(url);
                }
            }

            @Override
            public void onItemDeleteClick(int state, String url, int position) {
                if (state != STATE_CAMERA) {
                    // Same by-value removal and "camera" restore as the tutorial list, here for
                    // any state other than 0.
                    shiliAdapter.getList().remove(url);
                    if (!shiliAdapter.getList().contains("camera")) {
                        shiliAdapter.getList().add("camera");
                    }
                    shiliAdapter.notifyDataSetChanged();
                }
            }

        });

        openAdapter = new ReleaseTaskOpenAdapter(this);
        recyclerViewOpen.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOpen.setNestedScrollingEnabled(false);
        recyclerViewOpen.setAdapter(openAdapter);

        limitAdapter = new ReleaseTaskLimitAdapter(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        //设置横向
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewLimit.setLayoutManager(layoutManager3);
        recyclerViewLimit.setNestedScrollingEnabled(false);
        recyclerViewLimit.setAdapter(limitAdapter);

        // The two upload previews show a default drawable until an upload replaces it in
        // requestIdUpload.
        Glide.with(this).load(R.drawable.ic_default_001).into(ivQrCodeUpdate);
        Glide.with(this).load(R.drawable.ic_default_001).into(icAppLogoUpdate);
    }

    /**
     * Asks for storage and camera permissions together. Only when all three are granted does it
     * open the picker with the same type tag; any denial just shows a toast listing the denied
     * names. The two extra callbacks show explain and go-to-settings dialogs for the denied
     * entries.
     */
    private void initPermission(int type) {
        PermissionX.init(this).permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> deniedList, boolean beforeRequest) {
                        explainScope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                        forwardScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            toRxGalleryFinal(type);
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }

    /**
     * Opens a single-selection picker with a square 30:30 crop option and Picasso thumbnails. It
     * hands the original path of the chosen image, not a cropped one, to compression along with
     * the type tag.
     */
    private void toRxGalleryFinal(int type) {
        RxGalleryFinal.with(this)
                .image()
                .radio()
                //裁剪的宽高比参数
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 30, 30))
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        String imagePath = imageRadioResultEvent.getResult().getOriginalPath();
                        compressImage(imagePath, type);
                    }
                })
                .openGallery();
    }

    /**
     * 压缩图片
     */
    private void compressImage(String path, int type) {
        // ignoreBy(100) leaves files under 100 KB uncompressed. The filter excludes empty paths
        // and .gif files from compression, and lowercasing makes the check match ".GIF" too. Only
        // onSuccess goes on to the upload; onError just logs, and since no loading was shown yet
        // nothing has to be hidden.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtils.i(TAG, "Luban on Start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtils.i(TAG, "Luban on Success");
                        // The loading indicator shown here is hidden by the reply handler in
                        // requestIdUpload.
                        showLoading();
                        requestIdUpload(file, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.e(TAG, "Luban on Error" + e.toString());
                    }
                }).launch();    //启动压缩
    }

    /**
     * Uploads one file with file_type "1" and routes the returned URL by the type tag. QR code and
     * logo replace their field and preview, while tutorial and example URLs are inserted into
     * their lists.
     */
    private void requestIdUpload(File file, int type) {
        HashMap<String, String> map = NetworkClient.getMap();
        map.put("file_type", "1");
        NetworkClient.getService(NetworkInterface.class)
                .imgUpload(NetworkClient.toMapForPost(map), NetworkClient.setFileOption(file))
                .enqueue(new CustomCallback<ImgUploadDTO>() {
                    @Override
                    protected void onSuccess(ImgUploadDTO imgUploadDTO) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        // A null body only hides loading and leaves every field unchanged.
                        if (imgUploadDTO == null) {
                            hideLoading();
                            return;
                        }
                        switch (type) {
                            case QR_CODE:
                                qr_code = StringUtils.notNull(imgUploadDTO.getUrl());
                                Glide.with(ReleaseTaskAct.this).load(qr_code).into(ivQrCodeUpdate);
                                break;
                            case LOGO:
                                pic = StringUtils.notNull(imgUploadDTO.getUrl());
                                Glide.with(ReleaseTaskAct.this).load(pic).into(icAppLogoUpdate);
                                break;
                            case JIAOCHENG:
                                // Inserting at size-1 places the new URL just before the "camera"
                                // tile, which therefore stays last.
                                jiaochengAdapter.getList().add(jiaochengAdapter.getList().size() - 1, StringUtils.notNull(imgUploadDTO.getUrl()));
                                dataListJiaocheng = jiaochengAdapter.getList();
                                // Cap example: eight URLs plus "camera" make nine entries, and the
                                // ninth upload makes ten, which is over 9. The last entry,
                                // "camera", is then removed, leaving nine images and no add tile
                                // until one is deleted. remove(get(size-1)) removes by value,
                                // which hits "camera" because it is the only such string.
                                if (jiaochengAdapter.getList().size() > 9) {
                                    dataListJiaocheng.remove(dataListJiaocheng.get(dataListJiaocheng.size() - 1));
                                    jiaochengAdapter.setList(dataListJiaocheng);
                                }
                                jiaochengAdapter.notifyDataSetChanged();
                                break;
                            case SHILI:
                                shiliAdapter.getList().add(shiliAdapter.getList().size() - 1, StringUtils.notNull(imgUploadDTO.getUrl()));
                                dataListShili = shiliAdapter.getList();
                                // Same cap as above with six: six images plus "camera" would be
                                // seven entries, so the tile is dropped.
                                if (shiliAdapter.getList().size() > 6) {
                                    dataListShili.remove(dataListShili.get(dataListShili.size() - 1));
                                    shiliAdapter.setList(dataListShili);
                                }
                                shiliAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                        hideLoading();
                    }
                });
    }

    /**
     * Tapping the plain logo or QR image starts a pick and upload with the matching tag. Tapping a
     * preview passes its uploaded URL to saveImg, and does nothing before an upload. Commit
     * validates and asks for confirmation, and the rule link opens a web page.
     */
    @OnClick({R.id.ic_app_logo, R.id.ic_app_logo_update, R.id.iv_qr_code, R.id.iv_qr_code_update, R.id.tv_commit, R.id.tv_release_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_app_logo:
                initPermission(LOGO);
                break;
            case R.id.ic_app_logo_update:
                if (TextUtils.isEmpty(pic)) {
                    return;
                }
                saveImg(pic);
                break;
            case R.id.iv_qr_code:
                initPermission(QR_CODE);
                break;
            case R.id.iv_qr_code_update:
                if (TextUtils.isEmpty(qr_code)) {
                    return;
                }
                saveImg(qr_code);
                break;
            case R.id.tv_commit:
                requestAddTask();
                break;
            case R.id.tv_release_rule:
                WebViewAct.actionStart(this, "发布者规则", "https://app.example/api/web/task_xsgz");
                break;
        }
    }

    /**
     * Reads every input trimmed and checks, in this order, title, logo URL, unit price and count.
     * It shows a toast and stops at the first empty one. Description, steps, download URL, QR code
     * and both image lists are optional, and nothing is sent until the dialog's confirm button is
     * tapped.
     */
    private void requestAddTask() {
        String title = etTitle.getText().toString().trim();
        String task_condition = etContent.getText().toString().trim();
        String step1 = etStep01.getText().toString().trim();
        String step2 = etStep02.getText().toString().trim();
        String step3 = etStep03.getText().toString().trim();
        String step4 = etStep04.getText().toString().trim();
        String step5 = etStep05.getText().toString().trim();
        String download_url = etDownRul.getText().toString().trim();
        String reward_price = etSinglePrice.getText().toString().trim();
        String task_num = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            MyToast.show("标题为空");
            return;
        }

        String imagesjiaocheng = "";
        int size = dataListJiaocheng.size();
        for (int i = 0; i < size; i++) {
            // Skips the "camera" placeholder. Each
            // kept URL is followed by a comma, so two URLs a and b give "a,b,". No images give an
            // empty string.
            if (!dataListJiaocheng.get(i).equals("camera")) {
                imagesjiaocheng += dataListJiaocheng.get(i) + ",";
            }
        }
        // Example images are joined the same way as tutorial images, with a trailing comma after
        // each URL.
        String imagesshili = "";
        int size2 = dataListShili.size();
        for (int i = 0; i < size2; i++) {
            if (!dataListShili.get(i).equals("camera")) {
                imagesshili += dataListShili.get(i) + ",";
            }
        }

        if (TextUtils.isEmpty(pic)) {
            MyToast.show("应用图标为空");
            return;
        }
        if (TextUtils.isEmpty(reward_price)) {
            MyToast.show("单价为空");
            return;
        }
        if (TextUtils.isEmpty(task_num)) {
            MyToast.show("数量为空");
            return;
        }

        // Anonymous classes capture only effectively final locals, and both joined strings are
        // reassigned inside the loops, so final copies are taken here.
        String finalImagesjiaocheng = imagesjiaocheng;
        String finalImagesshili = imagesshili;
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        customDialog.setDoubleContent("是否确认发布", "确认", "取消", new DialogListener() {
            @Override
            public void onClick() {
                // The request is sent only on confirm; the cancel listener is empty.
                task(title, task_condition, finalImagesjiaocheng, finalImagesshili, step1, step2, step3, step4, step5,
                        download_url, task_num, reward_price);
            }
        }, new DialogListener() {
            @Override
            public void onClick() {
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Sends the task as one form map. task_type and examine_day are read at send time: the tapped
     * keys, otherwise the first-entry defaults, or "" if the params reply never arrived. It needs
     * the five entries from initData, since the flags are read by index.
     */
    private void task(String title, String task_condition, String imagesjiaocheng, String imagesshili,
                      String step1, String step2, String step3, String step4, String step5,
                      String download_url, String task_num, String reward_price) {
        Map map = NetworkClient.getMap();
        map.put("title", title);
        map.put("task_type", task_type);
        map.put("task_condition", task_condition);
        map.put("image_list", imagesjiaocheng);
        map.put("example_image_list", imagesshili);
        map.put("step1", step1);
        map.put("step2", step2);
        map.put("step3", step3);
        map.put("step4", step4);
        map.put("step5", step5);
        map.put("qr_code", qr_code);
        map.put("pic", pic);
        map.put("download_url", download_url);
        // Index order 0 to 4 maps to zfb, weixin, realname, id_card and mobile, each sent as "1"
        // when on and "0" when off; reordering initData changes which flag each toggle sets.
        map.put("zfb", taskOpenDTOS.get(0).isOpen() ? "1" : "0");
        map.put("weixin", taskOpenDTOS.get(1).isOpen() ? "1" : "0");
        map.put("realname", taskOpenDTOS.get(2).isOpen() ? "1" : "0");
        map.put("id_card", taskOpenDTOS.get(3).isOpen() ? "1" : "0");
        map.put("mobile", taskOpenDTOS.get(4).isOpen() ? "1" : "0");
        map.put("task_num", task_num);
        map.put("reward_price", reward_price);
        map.put("examine_day", examine_day);
        // The reply does not mark the task as published here. It carries payment parameters, and
        // the screen waits for onWeixinPayEvent instead.
        NetworkClient.getService(NetworkInterface.class).addTask(map)
                .enqueue(new CustomCallback<AddTaskDTO>() {
                    @Override
                    protected void onSuccess(AddTaskDTO addTaskDTO) {
                        // The timestamp becomes a string through String.valueOf, and all seven
                        // values go unchanged to WeChatUtil.checkWeChat.
                        AddTaskDTO.ResponseBean.AppResponseBean appResponse = addTaskDTO.getResponse().getApp_response();
                        WeChatUtil.checkWeChat(ReleaseTaskAct.this, appResponse.getAppid(), String.valueOf(appResponse.getTimestamp()), appResponse.getSign(), appResponse.getPrepayid(),
                                appResponse.getPartnerid(), appResponse.getPackageX(), appResponse.getNoncestr());
                    }
                });
    }

    //微信支付结果返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent event) {
        // Runs on the main thread for any WeixinPayEvent. The event's content is not inspected, so
        // every posted event shows the success toast and closes the screen.
        MyToast.show("发布成功");
        finish();
    }

    /**
     * Builds five toggles, all off, and puts the same objects into openAdapter's list, so a tap's
     * setOpen is what task() later reads. It then fetches the option lists, and it relies on
     * openAdapter already existing from initView.
     */
    @Override
    protected void initData() {
        // Clearing first keeps exactly five entries if this runs again, which keeps the indices in
        // task() valid.
        taskOpenDTOS.clear();
        taskOpenDTOS.add(new TaskOpenDTO(false, "支付宝"));
        taskOpenDTOS.add(new TaskOpenDTO(false, "微信"));
        taskOpenDTOS.add(new TaskOpenDTO(false, "姓名"));
        taskOpenDTOS.add(new TaskOpenDTO(false, "其他"));
        taskOpenDTOS.add(new TaskOpenDTO(false, "手机号"));
        openAdapter.getList().clear();
        openAdapter.getList().addAll(taskOpenDTOS);
        openAdapter.notifyDataSetChanged();
        openAdapter.setOnItemClickListener(new ReleaseTaskOpenAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, TaskOpenDTO bean) {
                // Flips the shared object in place; notifyDataSetChanged then redraws every row.
                if (bean.isOpen()) {
                    bean.setOpen(false);
                } else {
                    bean.setOpen(true);
                }
                openAdapter.notifyDataSetChanged();
            }
        });

        requestTaskIndexParams();
    }

    /**
     * Fetches task types, review periods, the fee percentage and hint texts. Each list defaults to
     * its first entry's key, so a user who never taps still sends a value; a tap moves the
     * adapter's highlight and replaces the key.
     */
    private void requestTaskIndexParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(map)
                .enqueue(new CustomCallback<TaskIndexParamsDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexParamsDTO taskIndexParamsDTO) {
                        // A reply after the screen is destroyed draws nothing.
                        if (taskIndexParamsDTO == null || isDestroyed()) {
                            return;
                        }
                        // A null or empty list leaves its field at "" and its adapter contents
                        // unchanged.
                        if (taskIndexParamsDTO.getTask_type() != null && taskIndexParamsDTO.getTask_type().size() > 0) {
                            //任务种类
                            task_type = StringUtils.notNull(taskIndexParamsDTO.getTask_type().get(0).getK());
                            taskTitleAdapter.getList().clear();
                            taskTitleAdapter.getList().addAll(taskIndexParamsDTO.getTask_type());
                            taskTitleAdapter.notifyDataSetChanged();
                            taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean bean) {
                                    taskTitleAdapter.setPosition(position);
                                    task_type = StringUtils.notNull(bean.getK());
                                }
                            });
                        }
                        if (taskIndexParamsDTO.getExamine_day() != null && taskIndexParamsDTO.getExamine_day().size() > 0) {
                            //限制条件
                            examine_day = StringUtils.notNull(taskIndexParamsDTO.getExamine_day().get(0).getK());
                            limitAdapter.getList().clear();
                            limitAdapter.getList().addAll(taskIndexParamsDTO.getExamine_day());
                            limitAdapter.notifyDataSetChanged();
                            limitAdapter.setOnItemClickListener(new ReleaseTaskLimitAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position, TaskIndexParamsDTO.ExamineDayBean bean) {
                                    limitAdapter.setPosition(position);
                                    examine_day = StringUtils.notNull(bean.getK());
                                }
                            });
                        }
                        //手续费
                        add_task_charge = StringUtils.notNull(taskIndexParamsDTO.getAdd_task_charge());
                        // The fee is kept as a percent string, so "5" shows as "5%" and the
                        // watchers parse it. Until this reply arrives it stays "", parsing fails
                        // and the total stays blank.
                        tvSxf.setText(add_task_charge + "%");

                        // The hint texts come from the server reply.
                        etSinglePrice.setHint(StringUtils.notNull(taskIndexParamsDTO.getAdd_task_reward_str()));
                        etNum.setHint(StringUtils.notNull(taskIndexParamsDTO.getAdd_task_num_str()));
                    }
                });
    }

    /**
     * Both watchers keep etTotal equal to price × count × (1 + fee/100) with two decimals. The
     * total is blank when either field is empty or any value fails to parse, and each watcher
     * trims its own field to two decimals.
     */
    @Override
    protected void initListener() {
        etSinglePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                if (TextUtils.isEmpty(temp)) {
                    etTotal.setText("");
                    return;
                }
                // Without a count there is nothing to multiply, so only the decimal trim runs.
                String numStr = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(numStr)) {
                    etTotal.setText("");

                    //删除“.”后面超过2位后的数据
                    int posDot = temp.indexOf(".");
                    // posDot is -1 with no dot and 0 for a leading dot; neither case is trimmed.
                    if (posDot <= 0) return;
                    // Example "1.234": posDot is 1, and 5 - 1 - 1 = 3 decimals, which is more than
                    // 2.
                    if (temp.length() - posDot - 1 > 2) {
                        // Removes only the third decimal. Deleting from the Editable inside
                        // afterTextChanged calls the watcher again with the shorter text, which
                        // also recomputes the total from the trimmed value. A paste like "1.2345"
                        // becomes "1.235" and then "1.23" over two passes.
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    return;
                } else {
                    // 输入不完整或手续费未加载时无法计算总价
                    try {
                        // Example: count "10", price "2.5", fee "5" give 25.0 + 1.25 = 26.25,
                        // shown as "26.25". An empty fee or a lone "." makes Double.parseDouble
                        // throw NumberFormatException, which blanks the total.
                        Double numValue = Double.parseDouble(numStr);
                        Double priceValue = Double.parseDouble(temp);
                        Double totalPriceValue = priceValue * numValue;
                        Double serviceFeePrice = totalPriceValue * Double.parseDouble(add_task_charge) / 100;
                        Double finalTotal = totalPriceValue + serviceFeePrice;
                        etTotal.setText(df.format(finalTotal));
                    } catch (NumberFormatException e) {
                        etTotal.setText("");
                    }

                    //删除“.”后面超过2位后的数据
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        // Mirrors the price watcher with the roles swapped; here the count field is the one being
        // edited and trimmed.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                if (TextUtils.isEmpty(temp)) {
                    etTotal.setText("");
                    return;
                }
                String priceStr = etSinglePrice.getText().toString().trim();
                // Without a price there is nothing to multiply, so only the decimal trim runs on
                // the count.
                if (TextUtils.isEmpty(priceStr)) {
                    etTotal.setText("");

                    //删除“.”后面超过2位后的数据
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    return;
                } else {
                    // 输入不完整或手续费未加载时无法计算总价
                    try {
                        // Same formula as the price watcher, with the edited text as the count: a
                        // price of "3" and a count of "4" with fee "10" give 12 + 1.2, shown as
                        // "13.20".
                        Double numValue = Double.parseDouble(temp);
                        Double priceValue = Double.parseDouble(priceStr);
                        Double totalPriceValue = priceValue * numValue;
                        Double serviceFeePrice = totalPriceValue * Double.parseDouble(add_task_charge) / 100;
                        Double finalTotal = totalPriceValue + serviceFeePrice;
                        etTotal.setText(df.format(finalTotal));
                    } catch (NumberFormatException e) {
                        etTotal.setText("");
                    }

                    //删除“.”后面超过2位后的数据
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }
}
