/*
 * Lets a merchant publish a new news item or edit an existing one, the mode being set by whether
 * the launching intent carries an information id. initData loads merchant parameters (item types,
 * tips, headline time slots and costs), and only when editing does it then load the saved item, so
 * the item's values override those defaults. A picked photo goes through a permission check, the
 * gallery picker, Luban compression and an upload, and each returned URL joins the image adapter's
 * list just ahead of the "camera" add tile. Submitting checks the form, confirms the cost in a
 * dialog and posts to the add or edit endpoint. A reply with payment data starts WeChat Pay; a
 * plain success or a later WeixinPayEvent opens MyInformationAct, posts ReleaseHeadlinesEvent and
 * finishes.
 */
package com.zenvovik.speed.ui.act.tab1;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zenvovik.speed.dto.InformationInfoDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.ReleaseHeadlinesEvent;
import com.zenvovik.speed.dto.event.WeixinPayEvent;
import com.zenvovik.speed.dto.tab1.InformationHBDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab1.ReleaseHeadlinesAdAdapter;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseTipAdapter;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseTypeAdapter;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form state is kept in string fields rather than read back from views: type, tou, is_tou and the
 * cost values are set by server replies and by taps, then read when the form is submitted.
 */
public class InformationHeadlinesAct extends BaseActivity {
    /**
     * Tile states passed by ReleaseImgAdapter's callbacks: STATE_CAMERA is the add tile and
     * STATE_PIC is an uploaded image, the only kind the delete handler acts on.
     */
    public static final int STATE_CAMERA = 0;
    public static final int STATE_PIC = 1;
    private static final String TAG = InformationHeadlinesAct.class.getSimpleName();
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerView_tip)
    RecyclerView recyclerViewTip;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_website)
    EditText etWebsite;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private ReleaseImgAdapter imgAdapter;
    /**
     * Starts as a separate list holding only "camera", whose contents are copied into the adapter.
     * After the first upload or item load it is the adapter's own list, so later deletes show in
     * it too. Submission treats a size of one or less as having no image.
     */
    List<String> dataList = new ArrayList<>();
    private ReleaseTypeAdapter typeAdapter;
    private ReleaseTipAdapter tipAdapter;
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_time_tag)
    TextView tvTimeTag;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_hb_tip)
    TextView tvHbTip;
    @BindView(R.id.et_hb_num)
    EditText etHbNum;
    @BindView(R.id.et_hb_price)
    EditText etHbPrice;
    @BindView(R.id.tv_hb_total_price)
    TextView tvHbTotalPrice;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    /**
     * Null or empty means publish mode; otherwise it is the id of the item being edited, sent as
     * information_id.
     */
    private String information_id = "";
    /**
     * "1" sends the item as a headline in the slot picked in recyclerViewTime, and "0" sends it
     * without one. Publish mode fixes it at "1", ivOpen toggles it when editing, and a loaded item
     * overwrites it.
     */
    private String is_tou = "";
    private ReleaseHeadlinesAdAdapter headlinesAdAdapter;
    /**
     * Key of the selected item type. Type "6" is the only one that needs all_hb_num and hb_price
     * and shows llHb.
     */
    private String type = "";
    /**
     * Key of the selected headline time slot. It defaults to the first index_tt_show entry.
     */
    private String tou = "";
    /**
     * Cost of the selected slot. The confirmation shows it when publishing, or when an edit
     * switches the headline on.
     */
    private String cao_num = "";
    /**
     * Cost shown for an edit that does not switch on a new headline.
     */
    private String edit_cao_num = "";
    private List<MerchantParamsDTO.AddInformationTypeBean> informationTypeBeans = new ArrayList<>();
    /**
     * Fee rate as text. It is multiplied by count × price to give the fee added to the shown
     * total.
     */
    private String add_hb_rate = "";
    private String add_cao_num = "";
    /**
     * Created on the first submit and reused; each submit replaces its text and listeners before
     * showing it.
     */
    private CustomDialog dialog;

    /**
     * A null or empty id opens publish mode; any other id opens the edit screen for that item.
     */
    public static void actionStart(Context mContext, String id) {
        Intent intent = new Intent(mContext, InformationHeadlinesAct.class);
        intent.putExtra("information_id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_information_headlines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Edit mode shows the ivOpen toggle in its off state, so is_tou starts at "0" and the time
        // grid stays hidden until the user turns it on. Publish mode always sends is_tou "1" with
        // the grid shown.
        information_id = getIntent().getStringExtra("information_id");
        if (TextUtils.isEmpty(information_id)) {
            topBar.setTitle("发布固定资讯头条");
            llOpen.setVisibility(View.GONE);
            is_tou = "1";
            tvTimeTag.setVisibility(View.VISIBLE);
            recyclerViewTime.setVisibility(View.VISIBLE);
        } else {
            topBar.setTitle("修改资讯");
            llOpen.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.ic_open_n).into(ivOpen);
            is_tou = "0";
            tvTimeTag.setVisibility(View.GONE);
            recyclerViewTime.setVisibility(View.GONE);
        }
        // Flips is_tou between "0" and "1", swaps the icon, and shows the time grid only while
        // is_tou is "1".
        ivOpen.setOnClickListener(view -> {
            if ("0".equals(is_tou)) {
                Glide.with(InformationHeadlinesAct.this).load(R.drawable.ic_open_s).into(ivOpen);
                is_tou = "1";
                tvTimeTag.setVisibility(View.VISIBLE);
                recyclerViewTime.setVisibility(View.VISIBLE);
            } else {
                Glide.with(InformationHeadlinesAct.this).load(R.drawable.ic_open_n).into(ivOpen);
                is_tou = "0";
                tvTimeTag.setVisibility(View.GONE);
                recyclerViewTime.setVisibility(View.GONE);
            }
        });
        topBar.getLeftButton().setOnClickListener(view -> finish());
        imgAdapter = new ReleaseImgAdapter(this, true);
        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(this);
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImg.setLayoutManager(imgLayoutManager);
        recyclerViewImg.setAdapter(imgAdapter);
        // The adapter starts with only the add tile, so the picker is the first thing the user can
        // reach.
        dataList.add("camera");
        imgAdapter.getList().addAll(dataList);
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int state, String path, int position) {
                // The camera tile starts the permission check and then the picker. Any other tile
                // passes the tapped URL to saveImg.
                if (state == STATE_CAMERA) {
                    initPermission();
                } else {
                    saveImg(path);
                }
            }

            @Override
            public void onItemDeleteClick(int state, String path, int position) {
                // Deleting puts the "camera" tile back at the end if a full list had dropped it.
                // For example, nine images and no tile become eight images plus "camera".
                if (state == STATE_PIC) {
                    imgAdapter.getList().remove(path);
                    if (!imgAdapter.getList().contains("camera")) {
                        imgAdapter.getList().add("camera");
                    }
                    imgAdapter.notifyDataSetChanged();
                }
            }
        });
        typeAdapter = new ReleaseTypeAdapter(this);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(typeLayoutManager);
        recyclerViewType.setAdapter(typeAdapter);
        tipAdapter = new ReleaseTipAdapter(this);
        recyclerViewTip.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTip.setAdapter(tipAdapter);
        tvCommit.setOnClickListener(view -> requestAddInformation());
        headlinesAdAdapter = new ReleaseHeadlinesAdAdapter(this);
        // Time slots are shown three per row.
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTime.setAdapter(headlinesAdAdapter);
    }


    /**
     * All inputs are read when the button is tapped and captured by the confirm listener, so text
     * typed while the dialog is open is not sent.
     */
    private void requestAddInformation() {
        String title = et.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String weixin = etWeixin.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String url = etWebsite.getText().toString().trim();
        String all_hb_num = etHbNum.getText().toString().trim();
        String hb_price = etHbPrice.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            MyToast.show("标题为空");
            return;
        }
        // Only type "6" needs a count and a price. The minimum of 20 applies only when publishing,
        // because editing loads the count into a disabled field.
        if ("6".equals(type)) {
            if (TextUtils.isEmpty(all_hb_num)) {
                MyToast.show("红包数量为空");
                return;
            } else {
                if (TextUtils.isEmpty(information_id)) {
                    if (Integer.valueOf(all_hb_num) < 20) {
                        MyToast.show("红包数量小于20个");
                        return;
                    }
                }

            }
            if (TextUtils.isEmpty(hb_price)) {
                MyToast.show("红包单价为空");
                return;
            }
        }
        // A single entry is the add tile alone, so at least one uploaded image is needed.
        if (dataList.size() <= 1) {
            MyToast.show("图片为空");
            return;
        }
        String msg;
        // Publishing shows the slot's cao_num. Editing shows edit_cao_num unless the user switched
        // the toggle on (is_tou "1" with llOpen visible), which shows cao_num. If the loaded item
        // was already a headline, llOpen is hidden and edit_cao_num applies even though is_tou is
        // "1".
        if (TextUtils.isEmpty(information_id)) {
            msg = "发布头条资讯需要消耗" + StringUtils.notNull(cao_num) + "颗小草，是否继续发布";
        } else {
            if ("0".equals(is_tou)) {
                msg = "修改资讯需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
            } else {
                if (llOpen.getVisibility() == View.GONE) {
                    msg = "修改资讯需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
                } else {
                    msg = "修改资讯需要消耗" + StringUtils.notNull(cao_num) + "颗小草，是否继续发布";
                }
            }
        }
        if (dialog == null) {
            dialog = new CustomDialog(this);
        }
        dialog.setDoubleContent(msg, "取消", "确认", new DialogListener() {
            @Override
            public void onClick() {
            }
        }, new DialogListener() {
                    // The request is built only when the user confirms.
                    @Override
                    public void onClick() {
                        // Joins the image URLs with a trailing comma, e.g. "a.jpg,b.jpg,". The
                        // "camera" entry, the add tile, is left out.
                        String images = "";
                        for (int i = 0; i < dataList.size(); i++) {
                            if (!dataList.get(i).equals("camera")) {
                                images = images + dataList.get(i) + ",";
                            }
                        }
                        // tou and is_tou are sent on every request; all_hb_num and hb_price are
                        // sent only for type "6".
                        Map<String, String> map = NetworkClient.getMap();
                        map.put("title", title);
                        map.put("mobile", mobile);
                        map.put("weixin", weixin);
                        map.put("qq", qq);
                        map.put("url", url);
                        map.put("images", images);
                        map.put("type", type);
                        map.put("is_tou", is_tou);
                        map.put("tou", tou);
                        if ("6".equals(type)) {
                            map.put("all_hb_num", all_hb_num);
                            map.put("hb_price", hb_price);
                        }
                        Call<InformationHBDTO> call;
                        // Edit mode adds information_id and calls editInformation, while publish
                        // mode calls addInformation. Both reply with an InformationHBDTO.
                        if (!TextUtils.isEmpty(information_id)) {
                            map.put("information_id", information_id);
                            call = NetworkClient.getService(NetworkInterface.class).editInformation(map);
                        } else {
                            call = NetworkClient.getService(NetworkInterface.class).addInformation(map);
                        }
                        call.enqueue(new Callback<InformationHBDTO>() {
                            @Override
                            public void onResponse(Call<InformationHBDTO> call, Response<InformationHBDTO> response) {
                                InformationHBDTO dto = response.body();
                                // A reply without a body does nothing, not even a toast.
                                if (dto == null) {
                                    return;
                                }
                                // Code 0 with no data means the item is saved. Code 0 with data
                                // means payment is due: the app_response fields go to
                                // WeChatUtil.checkWeChat, and the screen stays open until a
                                // WeixinPayEvent arrives.
                                if (dto.getCode() == 0) {
                                    if (dto.getData() == null) {
                                        MyInformationAct.actionStart(InformationHeadlinesAct.this);
                                        EventBus.getDefault().post(new ReleaseHeadlinesEvent());
                                        InformationHeadlinesAct.this.finish();
                                    } else {
                                        InformationHBDTO.DataBean.ResponseBean.AppResponseBean appResponseBean = dto.getData().getResponse().getApp_response();
                                        WeChatUtil.checkWeChat(InformationHeadlinesAct.this, appResponseBean.getAppid(), String.valueOf(appResponseBean.getTimestamp()),
                                                appResponseBean.getSign(), appResponseBean.getPrepayid(), appResponseBean.getPartnerid(), appResponseBean.getPackageX(), appResponseBean.getNoncestr());
                                    }
                                }
                                // The server message is shown for any reply with a body, whether
                                // it succeeded or not.
                                MyToast.show(StringUtils.notNull(dto.getMsg()));
                            }

                            @Override
                            public void onFailure(Call<InformationHBDTO> call, Throwable t) {

                            }
                        });
                    }
                }
        );
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Runs on the main thread when a WeixinPayEvent is posted. It ends the screen the same way as
     * a success that needs no payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent event) {
        MyInformationAct.actionStart(InformationHeadlinesAct.this);
        EventBus.getDefault().post(new ReleaseHeadlinesEvent());
        InformationHeadlinesAct.this.finish();

    }

    /**
     * Asks for both storage permissions and the camera together. A rationale dialog covers denials
     * that may be asked again, and a settings dialog covers the rest. The picker opens only if all
     * three are granted; otherwise a toast lists the denied ones.
     */
    private void initPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            toRxGalleryFinal();
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }

    /**
     * 意图去选照片
     */
    private void toRxGalleryFinal() {
        // Opens a single-image pick with a square (30:30) crop option. The picked image's original
        // path is passed to compressImage.
        RxGalleryFinal
                .with(this)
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

    private void compressImage(String coverPath) {
        // Luban skips files under 100 KB, and the predicate returns false for empty paths and .gif
        // files, so those are not compressed. On error it only logs, so no upload happens and no
        // image is added.
        Luban.with(this)
                .load(coverPath)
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
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        LogUtils.i(TAG, "Luban on Start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtils.i(TAG, "Luban on Success");
                        requestIdUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.e(TAG, "Luban on Error" + e.toString());
                    }
                }).launch();
    }


    private void requestIdUpload(File file) {
        HashMap<String, String> map = NetworkClient.getMap();
        // The compressed file is sent as a multipart part along with file_type "1".
        map.put("file_type", "1");
        Call<BaseDTO<ImgUploadDTO>> call = NetworkClient.getService(NetworkInterface.class).imgUpload(NetworkClient.toMapForPost(map),
                NetworkClient.setFileOption(file));
        call.enqueue(new CustomCallback<ImgUploadDTO>() {
            @Override
            protected void onSuccess(ImgUploadDTO dto) {
                if (dto == null) {
                    return;
                }
                // The returned URL goes in before the last entry, the add tile, so the tile stays
                // at the end. For example, ["a", "camera"] plus "b" becomes ["a", "b", "camera"].
                imgAdapter.getList().add(imgAdapter.getList().size() - 1, StringUtils.notNull(dto.getUrl()));
                dataList = imgAdapter.getList();
                // Caps the list at nine images: eight images plus the tile make ten entries after
                // an upload, so the tile, which is last, is removed. No more images can be added
                // until one is deleted.
                if (imgAdapter.getList().size() > 9) {
                    dataList.remove(dataList.get(dataList.size() - 1));
                    imgAdapter.setList(dataList);
                }
                imgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Merchant parameters load in both modes. The existing item is fetched after them, only when editing.
        requestMerchantParams();
    }

    /**
     * Fills the form from the saved item. It runs only after the merchant parameters arrive, so
     * its type replaces the default first type and add_hb_rate is already set for the total.
     */
    private void requestInformationInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        NetworkClient.getService(NetworkInterface.class).informationInfo(map)
                .enqueue(new CustomCallback<InformationInfoDTO>() {
                    @Override
                    protected void onSuccess(InformationInfoDTO dto) {
                        // A reply after the screen is destroyed draws nothing.
                        if (dto == null || isDestroyed()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(StringUtils.notNull(dto.getImages()))) {
                            String images = StringUtils.notNull(dto.getImages());
                            // split drops trailing empty strings, so "a.jpg,b.jpg," gives two
                            // URLs.
                            String[] imgUrls = images.split(",");
                            int size = imgUrls.length;
                            List<String> imgUrlList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                imgUrlList.add(imgUrls[i]);
                            }
                            if (imgUrlList.size() > 0) {
                                // The add tile is added only below nine images, which matches the
                                // cap in requestIdUpload.
                                if (imgUrlList.size() < 9) {
                                    imgUrlList.add("camera");
                                }
                                // dataList now points at the adapter's list, so the loaded images
                                // count for the submit check.
                                dataList = imgAdapter.getList();
                                imgAdapter.getList().clear();
                                imgAdapter.getList().addAll(imgUrlList);
                                imgAdapter.notifyDataSetChanged();
                                // Registers the same tap and delete handlers as initView.
                                imgAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int state, String path, int position) {
                                        if (state == STATE_CAMERA) {
                                            initPermission();
                                        } else {
                                            saveImg(path);
                                        }
                                    }

                                    @Override
                                    public void onItemDeleteClick(int state, String path, int position) {
                                        if (state == STATE_PIC) {
                                            imgAdapter.getList().remove(path);
                                            if (!imgAdapter.getList().contains("camera")) {
                                                imgAdapter.getList().add("camera");
                                            }
                                            imgAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                        type = StringUtils.notNull(dto.getType());
                        // A loaded type "6" item cannot change its count or price. The count field
                        // shows now_hb_num.
                        if ("6".equals(type)) {
                            etHbNum.setFocusable(false); // 禁止输入
                            etHbNum.setEnabled(false);  // 禁止编辑
                            etHbPrice.setFocusable(false); // 禁止输入
                            etHbPrice.setEnabled(false);  // 禁止编辑
                            llHb.setVisibility(View.VISIBLE);
                            String number = StringUtils.notNull(dto.getNow_hb_num());
                            etHbNum.setText(number);
                            String hb_price = StringUtils.notNull(dto.getHb_price());
                            etHbPrice.setText(hb_price);
                            if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(hb_price)) {
                                // Example: number "30", price "0.5" and add_hb_rate "0.1" give a
                                // total of 15 and a fee of 1.5, so the text is df.format(16.5).
                                Double num = Double.valueOf(number);
                                Double price = Double.valueOf(hb_price);
                                Double total = num * price;
                                Double fee = Double.valueOf(add_hb_rate) * total;
                                String totalText = df.format(total + fee);
                                tvHbTotalPrice.setText(totalText);
                            } else {
                                tvHbTotalPrice.setText("0.0");
                            }
                        } else {
                            llHb.setVisibility(View.GONE);
                        }
                        typeAdapter.setType(type);
                        et.setText(StringUtils.notNull(dto.getTitle()));
                        etPhone.setText(StringUtils.notNull(dto.getMobile()));
                        etWeixin.setText(StringUtils.notNull(dto.getWeixin()));
                        etQq.setText(StringUtils.notNull(dto.getQq()));
                        etWebsite.setText(StringUtils.notNull(dto.getUrl()));
                        // If the loaded item is already a headline, the toggle and grid are
                        // hidden. A hidden llOpen also makes submit show edit_cao_num.
                        is_tou = StringUtils.notNull(dto.getIs_tou());
                        if ("1".equals(is_tou)) {
                            llOpen.setVisibility(View.GONE);
                            tvTimeTag.setVisibility(View.GONE);
                            recyclerViewTime.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the type list, tips, headline slots and costs, then loads the item when editing.
     */
    private void requestMerchantParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        Call<BaseDTO<MerchantParamsDTO>> call = NetworkClient.getService(NetworkInterface.class).merchantParams(map);
        call.enqueue(new CustomCallback<MerchantParamsDTO>() {
            @Override
            protected void onSuccess(MerchantParamsDTO dto) {
                // A reply after the screen is destroyed draws nothing.
                if (dto == null || isDestroyed()) {
                    return;
                }
                // The first type becomes the default. Tapping another type updates type and the
                // visibility of llHb.
                if (dto.getAdd_information_type() != null && dto.getAdd_information_type().size() > 0) {
                    informationTypeBeans.clear();
                    informationTypeBeans.addAll(dto.getAdd_information_type());
                    type = StringUtils.notNull(informationTypeBeans.get(0).getK());
                    if ("6".equals(type)) {
                        llHb.setVisibility(View.VISIBLE);
                    } else {
                        llHb.setVisibility(View.GONE);
                    }
                    typeAdapter.getList().clear();
                    typeAdapter.getList().addAll(informationTypeBeans);
                    typeAdapter.notifyDataSetChanged();
                    typeAdapter.setOnItemClickListener(new ReleaseTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, MerchantParamsDTO.AddInformationTypeBean bean) {
                            typeAdapter.setType(StringUtils.notNull(bean.getK()));
                            type = StringUtils.notNull(bean.getK());
                            if ("6".equals(type)) {
                                llHb.setVisibility(View.VISIBLE);
                            } else {
                                llHb.setVisibility(View.GONE);
                            }
                        }
                    });
                    typeAdapter.setType(type);
                    tvHbTip.setText(StringUtils.notNull(dto.getAdd_hb_tips()));
                    // add_hb_rate is set only when the type list is not empty.
                    add_hb_rate = StringUtils.notNull(dto.getAdd_hb_rate());
                }
                if (dto.getAdd_tips() != null && dto.getAdd_tips().size() > 0) {
                    tipAdapter.getList().clear();
                    List<MerchantParamsDTO.AddTipsBean> addTips = dto.getAdd_tips();
                    // The first tip is removed from the reply's own list before the rest are
                    // shown.
                    addTips.remove(0);
                    tipAdapter.getList().addAll(addTips);
                    tipAdapter.notifyDataSetChanged();
                }
                if (dto.getIndex_tt_show() != null && dto.getIndex_tt_show().size() > 0) {
                    // The first slot is selected by default. Tapping another slot moves the
                    // highlight and updates tou and cao_num.
                    tou = StringUtils.notNull(dto.getIndex_tt_show().get(0).getK());
                    cao_num = StringUtils.notNull(dto.getIndex_tt_show().get(0).getCao_num());
                    headlinesAdAdapter.getList().clear();
                    headlinesAdAdapter.getList().addAll(dto.getIndex_tt_show());
                    headlinesAdAdapter.notifyDataSetChanged();
                    headlinesAdAdapter.setOnItemClickListener(new ReleaseHeadlinesAdAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(MerchantParamsDTO.IndexTtShowBean bean, int position) {
                            headlinesAdAdapter.setPosition(position);
                            tou = StringUtils.notNull(bean.getK());
                            cao_num = StringUtils.notNull(bean.getCao_num());
                        }
                    });
                }
                edit_cao_num = StringUtils.notNull(dto.getEdit_cao_num());
                add_cao_num = StringUtils.notNull(dto.getAdd_cao_num());
                // The item is fetched only now, after the defaults above are set, so its values
                // are the ones left on screen.
                if (!TextUtils.isEmpty(information_id)) {
                    requestInformationInfo();
                }
            }
        });
    }

    /**
     * Shows count × price plus the add_hb_rate fee on it. If either is not yet a number (a lone
     * "."), or the rate has not arrived, the total shows "0.0".
     */
    private void showHbTotal(String number, String hb_price) {
        try {
            Double num = Double.valueOf(number);
            Double price = Double.valueOf(hb_price);
            Double total = num * price;
            // Example: "20" and "0.5" with rate "0.1" give 10 + 1, so the text is df.format(11.0).
            Double fee = Double.valueOf(add_hb_rate) * total;
            String totalText = df.format(total + fee);
            tvHbTotalPrice.setText(totalText);
        } catch (NumberFormatException e) {
            tvHbTotalPrice.setText("0.0");
        }
    }

    @Override
    protected void initListener() {
        etHbNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                if (!TextUtils.isEmpty(number)) {
                    String hb_price = etHbPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(hb_price)) {
                        showHbTotal(number, hb_price);
                    } else {
                        tvHbTotalPrice.setText("0.0");
                    }
                } else {
                    tvHbTotalPrice.setText("0.0");
                }
            }
        });
        etHbPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String hb_price = s.toString();
                if (!TextUtils.isEmpty(hb_price)) {
                    String number = etHbNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(number)) {
                        showHbTotal(number, hb_price);
                    } else {
                        tvHbTotalPrice.setText("0.0");
                    }
                } else {
                    tvHbTotalPrice.setText("0.0");
                }
                // Keep at most one digit after the decimal point
                int posDot = hb_price.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                // Example "1.25": posDot is 1 and there are two digits after it, so delete(3, 4)
                // leaves "1.2". The delete fires afterTextChanged again, which recomputes the
                // total with "1.2". With no dot, or a dot in first place (posDot 0), the method
                // returns early, so ".25" is kept as typed.
                if (hb_price.length() - posDot - 1 > 1) {
                    s.delete(posDot + 2, posDot + 3);
                }

            }
        });
    }
}
