/*
 * Builds and submits an information post form. initView sets up the image strip, the type list and
 * the tip list and wires the commit button; initData fetches the merchant parameters (types, tips,
 * red-packet rate, grass costs), and only when they arrive, and only if an id was passed, the
 * existing post that prefills the form. Images go through a permission check, the gallery, Luban
 * compression and an upload, and each returned URL is inserted before the "camera" tile in the
 * adapter's list, which dataList aliases. Submitting validates the fields, asks for confirmation
 * with the grass cost, then calls add or edit. A reply with data starts WeChat Pay and the screen
 * closes when a WeixinPayEvent arrives; a reply without data closes it at once.
 */
package com.zenvovik.speed.ui.frag.tab3;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.zenvovik.speed.dto.InformationInfoDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.event.ReleaseHeadlinesEvent;
import com.zenvovik.speed.dto.event.WeixinPayEvent;
import com.zenvovik.speed.dto.tab1.InformationHBDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab3.ReleaseAct;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseTipAdapter;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseTypeAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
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
 * First page of ReleaseAct: publishes an information post (or edits the one whose id comes under
 * "information_id") through the same endpoints as InformationHeadlinesAct, without the pinned
 * headline slot.
 */
public class ReleaseInformationFrag extends BaseFragment {
    private static final String TAG = ReleaseInformationFrag.class.getSimpleName();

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
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.tv_hb_tip)
    TextView tvHbTip;
    @BindView(R.id.et_hb_num)
    EditText etHbNum;
    @BindView(R.id.et_hb_price)
    EditText etHbPrice;
    @BindView(R.id.tv_hb_total_price)
    TextView tvHbTotalPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private ReleaseImgAdapter imgAdapter;
    /**
     * Aliases imgAdapter's list after initView, after every upload and after a prefill, so the
     * image check and the images string read exactly what the strip shows, including the "camera"
     * tile.
     */
    private List<String> dataList = new ArrayList<>();
    private ReleaseTypeAdapter typeAdapter;
    private ReleaseTipAdapter tipAdapter;
    private CustomDialog dialog;
    /**
     * Null when the argument is missing, which TextUtils.isEmpty treats the same as empty, so both
     * mean a new post.
     */
    private String information_id = "";
    /**
     * Key of the selected post type; "6" turns on the red-packet section in the form, its
     * validation, and the two packet fields in the request.
     */
    private String type = "";
    /**
     * Fee rate as text from the merchant params; it stays empty until they arrive, so showHbTotal
     * falls back to "0.0" until then.
     */
    private String add_hb_rate = "";
    /**
     * Grass costs shown in the confirm dialog, one for a new post and one for an edit; both are
     * empty until the params load.
     */
    private String add_cao_num = "";
    private String edit_cao_num = "";

    @Override
    public int setContentView() {
        return R.layout.frag_release_information;
    }

    @Override
    public void initView() {
        // An empty or missing id publishes a new post; any other id edits that post.
        information_id = getArguments().getString("information_id");
        imgAdapter = new ReleaseImgAdapter(getContext(), true);
        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(getContext());
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImg.setLayoutManager(imgLayoutManager);
        recyclerViewImg.setAdapter(imgAdapter);
        // "camera" is the add-image tile; it stays last while fewer than nine images are present.
        dataList.add("camera");
        imgAdapter.getList().addAll(dataList);
        imgAdapter.notifyDataSetChanged();
        // From here on, dataList and the adapter's list are the same object, so a change made
        // through either one is seen through the other.
        dataList = imgAdapter.getList();
        imgAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int state, String path, int position) {
                // Only the add tile starts a new pick; any other tile passes its URL to saveImg.
                if (state == ReleaseAct.STATE_CAMERA) {
                    initPermission();
                } else {
                    saveImg(path);
                }
            }

            @Override
            public void onItemDeleteClick(int state, String path, int position) {
                // Only image tiles can be deleted. Removing one frees a slot, so the add tile
                // comes back if nine images had dropped it. remove(path) takes the first equal
                // entry, so of two identical URLs the first one goes.
                if (state == ReleaseAct.STATE_PIC) {
                    imgAdapter.getList().remove(path);
                    if (!imgAdapter.getList().contains("camera")) {
                        imgAdapter.getList().add("camera");
                    }
                    imgAdapter.notifyDataSetChanged();
                }
            }
        });
        typeAdapter = new ReleaseTypeAdapter(getContext());
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext());
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(typeLayoutManager);
        recyclerViewType.setAdapter(typeAdapter);
        tipAdapter = new ReleaseTipAdapter(getContext());
        recyclerViewTip.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTip.setAdapter(tipAdapter);
        // A tap runs validation and then the confirm dialog; nothing is sent until the dialog's
        // confirm button is pressed.
        tvCommit.setOnClickListener(view -> requestAddInformation());
    }

    @Override
    protected void initData() {
        // The post to edit is requested from inside this call's success handler, not here, so it
        // always loads after the params.
        requestMerchantParams();
    }

    @Override
    public void initListeners() {
        // Each watcher recomputes the total on every edit, reading the other field's current text,
        // so it does not matter which field is typed first.
        etHbNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHbTotal(s.toString(), etHbPrice.getText().toString().trim());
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
                showHbTotal(etHbNum.getText().toString().trim(), hb_price);
                // Keep at most one digit after the decimal point
                int posDot = hb_price.indexOf(".");
                // With no dot, or with a dot as the first character (index 0), the text is left as
                // it is.
                if (posDot <= 0) {
                    return;
                }
                // For "12.34" the dot is at 2 and two digits follow, so the character at 4 is
                // deleted, giving "12.3". The delete re-enters this watcher, which recomputes the
                // total from the trimmed text and deletes again while more than one digit follows,
                // so a pasted "1.234" ends as "1.2".
                if (hb_price.length() - posDot - 1 > 1) {
                    s.delete(posDot + 2, posDot + 3);
                }
            }
        });
    }

    /**
     * Total is num × price × (1 + add_hb_rate); "0.0" while a field is empty or not yet a number
     * (e.g. a lone "."), or before the rate has arrived.
     */
    private void showHbTotal(String number, String hb_price) {
        // Example: 20 packets at 1.5 with add_hb_rate "0.1" give a total of 30 and a fee of 3, so
        // df formats 33.0. Double.valueOf("") throws NumberFormatException, which the catch turns
        // into "0.0".
        try {
            Double num = Double.valueOf(number);
            Double price = Double.valueOf(hb_price);
            Double total = num * price;
            Double fee = Double.valueOf(add_hb_rate) * total;
            tvHbTotalPrice.setText(df.format(total + fee));
        } catch (NumberFormatException e) {
            tvHbTotalPrice.setText("0.0");
        }
    }

    /**
     * Checks the form, then asks for confirmation with the grass it costs before sending.
     */
    private void requestAddInformation() {
        String title = et.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String weixin = etWeixin.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String url = etWebsite.getText().toString().trim();
        String all_hb_num = etHbNum.getText().toString().trim();
        String hb_price = etHbPrice.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a toast: title, then for
        // type "6" the packet count and the price, then the images.
        if (TextUtils.isEmpty(title)) {
            MyToast.show("标题为空");
            return;
        }
        if ("6".equals(type)) {
            if (TextUtils.isEmpty(all_hb_num)) {
                MyToast.show("红包数量为空");
                return;
            } else {
                if (TextUtils.isEmpty(information_id)) {
                    // The minimum of 20 packets applies only to a new post; on an edit the count
                    // field holds the locked value loaded from the server.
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
        // While fewer than nine images exist the list also holds the "camera" tile, so a single
        // entry means no image has been uploaded.
        if (dataList.size() <= 1) {
            MyToast.show("图片为空");
            return;
        }
        String msg;
        // Which cost is shown depends only on whether an id is being edited.
        if (TextUtils.isEmpty(information_id)) {
            msg = "发布资讯需要消耗" + StringUtils.notNull(add_cao_num) + "颗小草，是否继续发布";
        } else {
            msg = "修改资讯需要消耗" + StringUtils.notNull(edit_cao_num) + "颗小草，是否继续发布";
        }
        // The dialog is created on the first commit tap and reused on later ones.
        if (dialog == null) {
            dialog = new CustomDialog(getContext());
        }
        // Cancel adds no action of its own. The request is built in the confirm listener from the
        // field values read when commit was tapped, while the images are read from dataList at the
        // moment confirm is pressed.
        dialog.setDoubleContent(msg, "取消", "确认", new DialogListener() {
            @Override
            public void onClick() {
            }
        }, new DialogListener() {
            @Override
            public void onClick() {
                // Image URLs joined with a trailing comma, e.g. "a.jpg,b.jpg,"; the add tile is
                // left out.
                String images = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).equals("camera")) {
                        images = images + dataList.get(i) + ",";
                    }
                }
                Map<String, String> map = NetworkClient.getMap();
                map.put("title", title);
                map.put("mobile", mobile);
                map.put("weixin", weixin);
                map.put("qq", qq);
                map.put("url", url);
                map.put("images", images);
                map.put("type", type);
                // A post from this page is never a pinned headline.
                map.put("is_tou", "0");
                map.put("tou", "");
                // Packet fields are sent only for type "6"; an edit sends them too, with the
                // locked values loaded from the post.
                if ("6".equals(type)) {
                    map.put("all_hb_num", all_hb_num);
                    map.put("hb_price", hb_price);
                }
                Call<InformationHBDTO> call;
                // A non-empty information_id alone picks edit over add, and the id is the only
                // extra field an edit sends.
                if (!TextUtils.isEmpty(information_id)) {
                    map.put("information_id", information_id);
                    call = NetworkClient.getService(NetworkInterface.class).editInformation(map);
                } else {
                    call = NetworkClient.getService(NetworkInterface.class).addInformation(map);
                }
                call.enqueue(new Callback<InformationHBDTO>() {
                    @Override
                    public void onResponse(Call<InformationHBDTO> call, Response<InformationHBDTO> response) {
                        // Retrofit gives a null body for an unsuccessful HTTP reply, so such a
                        // reply ends here without a message; network failures are ignored too.
                        InformationHBDTO dto = response.body();
                        if (dto == null) {
                            return;
                        }
                        if (dto.getCode() == 0) {
                            // No data means nothing is left to pay; with data the reply carries
                            // the WeChat Pay parameters of the red packets, and the page waits for
                            // onWeixinPayEvent.
                            if (dto.getData() == null) {
                                released();
                            } else {
                                InformationHBDTO.DataBean.ResponseBean.AppResponseBean appResponseBean = dto.getData().getResponse().getApp_response();
                                // The timestamp is passed as a string; the other pay parameters
                                // are passed as the DTO returns them.
                                WeChatUtil.checkWeChat(getActivity(), appResponseBean.getAppid(), String.valueOf(appResponseBean.getTimestamp()),
                                        appResponseBean.getSign(), appResponseBean.getPrepayid(), appResponseBean.getPartnerid(), appResponseBean.getPackageX(), appResponseBean.getNoncestr());
                            }
                        }
                        // The server's message is shown for every non-null body whatever its code,
                        // including after released() has already begun closing the screen.
                        MyToast.show(StringUtils.notNull(dto.getMsg()));
                    }

                    @Override
                    public void onFailure(Call<InformationHBDTO> call, Throwable t) {

                    }
                });
            }
        });
        // Prevents a second show while the dialog is already up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Opens the user's posts, lets the feed reload and closes the publish screen.
     */
    private void released() {
        MyInformationAct.actionStart(getContext());
        EventBus.getDefault().post(new ReleaseHeadlinesEvent());
        // Closes the hosting activity, so both the publish page and this fragment end here.
        getActivity().finish();
    }

    /**
     * Runs on the main thread for any WeixinPayEvent delivered to this fragment and treats it like
     * a reply without payment data, with no check of the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent event) {
        released();
    }

    /**
     * The gallery opens only when storage and camera permissions are all granted.
     */
    private void initPermission() {
        // PermissionX shows the reason dialog before the system prompt and again after a denial;
        // permissions denied for good lead to a dialog pointing to the app settings instead.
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
        // Picks a single image; the original path of the chosen image, not a cropped copy, is what
        // goes on to compression.
        RxGalleryFinal
                .with(getContext())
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

    /**
     * Files under 100 KB, empty paths and gifs are not compressed.
     */
    private void compressImage(String coverPath) {
        Luban.with(getContext())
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
                        LogUtils.i(TAG, "Luban on Start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i(TAG, "Luban on Success");
                        // Each successful compression leads to exactly one upload.
                        requestIdUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error is only logged; no image is added and the user is
                        // not told.
                        LogUtils.e(TAG, "Luban on Error" + e.toString());
                    }
                }).launch();
    }

    /**
     * Uploads one image with file_type "1" and adds the returned URL before the add tile.
     */
    private void requestIdUpload(File file) {
        HashMap<String, String> map = NetworkClient.getMap();
        // The upload map starts from NetworkClient.getMap() and is converted by toMapForPost,
        // together with the file part, for the multipart request.
        map.put("file_type", "1");
        NetworkClient.getService(NetworkInterface.class)
                .imgUpload(NetworkClient.toMapForPost(map), NetworkClient.setFileOption(file))
                .enqueue(new CustomCallback<ImgUploadDTO>() {
                    @Override
                    protected void onSuccess(ImgUploadDTO dto) {
                        if (dto == null) {
                            return;
                        }
                        // Inserting at size - 1 places the URL just before the last entry, which
                        // is the add tile while it is present. Example: [a, camera] becomes [a, b,
                        // camera].
                        imgAdapter.getList().add(imgAdapter.getList().size() - 1, StringUtils.notNull(dto.getUrl()));
                        dataList = imgAdapter.getList();
                        // Nine images at most: the add tile is dropped once the ninth is in.
                        if (imgAdapter.getList().size() > 9) {
                            // With nine images plus the tile the size is 10, so the last entry,
                            // the tile, is removed and the list holds nine URLs.
                            dataList.remove(dataList.get(dataList.size() - 1));
                            imgAdapter.setList(dataList);
                        }
                        imgAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fills the form from the post being edited; the red-packet count and price stay locked.
     */
    private void requestInformationInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        NetworkClient.getService(NetworkInterface.class).informationInfo(map)
                .enqueue(new CustomCallback<InformationInfoDTO>() {
                    @Override
                    protected void onSuccess(InformationInfoDTO dto) {
                        if (dto == null) {
                            return;
                        }
                        // Images arrive as one comma-separated string; String.split drops trailing
                        // empty parts, so "a.jpg,b.jpg," yields two URLs.
                        if (!TextUtils.isEmpty(StringUtils.notNull(dto.getImages()))) {
                            String[] imgUrls = StringUtils.notNull(dto.getImages()).split(",");
                            List<String> imgUrlList = new ArrayList<>();
                            for (int i = 0; i < imgUrls.length; i++) {
                                imgUrlList.add(imgUrls[i]);
                            }
                            if (imgUrlList.size() > 0) {
                                // The add tile is appended only while fewer than nine images
                                // exist, the same limit the upload keeps.
                                if (imgUrlList.size() < 9) {
                                    imgUrlList.add("camera");
                                }
                                imgAdapter.getList().clear();
                                imgAdapter.getList().addAll(imgUrlList);
                                imgAdapter.notifyDataSetChanged();
                                dataList = imgAdapter.getList();
                            }
                        }
                        // The post's type replaces the one preselected from the params, and the
                        // type list is set to highlight it.
                        type = StringUtils.notNull(dto.getType());
                        if ("6".equals(type)) {
                            // Disabling both fields stops the count and price from being changed
                            // on an edit; the setText calls below still fire the watchers, so the
                            // total is recomputed from the loaded values with the rate already in
                            // place.
                            etHbNum.setFocusable(false);
                            etHbNum.setEnabled(false);
                            etHbPrice.setFocusable(false);
                            etHbPrice.setEnabled(false);
                            llHb.setVisibility(View.VISIBLE);
                            etHbNum.setText(StringUtils.notNull(dto.getNow_hb_num()));
                            etHbPrice.setText(StringUtils.notNull(dto.getHb_price()));
                        } else {
                            llHb.setVisibility(View.GONE);
                        }
                        typeAdapter.setType(type);
                        et.setText(StringUtils.notNull(dto.getTitle()));
                        etPhone.setText(StringUtils.notNull(dto.getMobile()));
                        etWeixin.setText(StringUtils.notNull(dto.getWeixin()));
                        etQq.setText(StringUtils.notNull(dto.getQq()));
                        etWebsite.setText(StringUtils.notNull(dto.getUrl()));
                    }
                });
    }

    /**
     * Loads the post types, the tips and the grass costs; the first type is preselected.
     */
    private void requestMerchantParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .merchantParams(map)
                .enqueue(new CustomCallback<MerchantParamsDTO>() {
                    @Override
                    protected void onSuccess(MerchantParamsDTO dto) {
                        if (dto == null) {
                            return;
                        }
                        // The rate is stored first, so every total computed after this uses it.
                        add_hb_rate = StringUtils.notNull(dto.getAdd_hb_rate());
                        tvHbTip.setText(StringUtils.notNull(dto.getAdd_hb_tips()));
                        // When no types come back, type keeps its previous value (empty at first)
                        // and the red-packet section keeps its current visibility.
                        if (dto.getAdd_information_type() != null && dto.getAdd_information_type().size() > 0) {
                            // The key of the first type becomes the default selection and decides
                            // at once whether the red-packet section shows.
                            type = StringUtils.notNull(dto.getAdd_information_type().get(0).getK());
                            llHb.setVisibility("6".equals(type) ? View.VISIBLE : View.GONE);
                            typeAdapter.getList().clear();
                            typeAdapter.getList().addAll(dto.getAdd_information_type());
                            typeAdapter.notifyDataSetChanged();
                            // Tapping a type updates the highlight, the type that will be sent and
                            // the red-packet section together.
                            typeAdapter.setOnItemClickListener(new ReleaseTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position, MerchantParamsDTO.AddInformationTypeBean bean) {
                                    typeAdapter.setType(StringUtils.notNull(bean.getK()));
                                    type = StringUtils.notNull(bean.getK());
                                    llHb.setVisibility("6".equals(type) ? View.VISIBLE : View.GONE);
                                }
                            });
                            typeAdapter.setType(type);
                        }
                        // Tips are replaced only when the reply carries them; otherwise the list
                        // keeps what it had.
                        if (dto.getAdd_tips() != null) {
                            tipAdapter.getList().clear();
                            tipAdapter.getList().addAll(dto.getAdd_tips());
                            tipAdapter.notifyDataSetChanged();
                        }
                        add_cao_num = StringUtils.notNull(dto.getAdd_cao_num());
                        edit_cao_num = StringUtils.notNull(dto.getEdit_cao_num());
                        // The post being edited is loaded after the params, so its type and its
                        // red-packet total are not overwritten by them.
                        if (!TextUtils.isEmpty(information_id)) {
                            requestInformationInfo();
                        }
                    }
                });
    }
}
