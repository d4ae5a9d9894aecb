/*
 * Shows the details of one information item, picked by the "information_id" intent extra, and lets
 * the user collect it, like it, comment on it, view the poster's contact details, share it and
 * open its red packet. initData asks for the details and the public parameters.
 * requestInformationInfo then fills the views and saves the fields that the click handlers read
 * later: the collection and like flags, the title, the first image, the website URL, the packet
 * price and the author id. After a collect, like or comment succeeds, the screen fetches the
 * details again, so the views always show the server's state. When the details say the packet can
 * be opened, a countdown runs; when it ends, the screen calls the open-packet request and then
 * shows the red packet dialog.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.InformationInfoDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.dto.tab5.PublicParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.adapter.tab1.Tab1SubAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CommentDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.ImgDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.RedPacketDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资讯详情
 */
public class InformationDetailAct extends BaseActivity {

    /**
     * Tag that the share listener puts on its log lines.
     */
    private static final String TAG = InformationDetailAct.class.getSimpleName();
    @BindView(R.id.fl_back)
    FrameLayout icBack;//返回
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.tv_my_title)
    TextView tvMyTitle;
    @BindView(R.id.ic_collection_01)
    ImageView icCollection01;//收藏
    @BindView(R.id.ic_share_01)
    ImageView icShare01;//分享
    @BindView(R.id.ic_header)
    ImageView icHeader;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//姓名
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.ll_office)
    LinearLayout llOffice;//官方
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.iv_vip)
    ImageView ivVip;//VIP
    @BindView(R.id.tv_date)
    TextView tvDate;//日期
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;//标题
    @BindView(R.id.tv_intro)
    TextView tvIntro;//简介
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;//点赞
    @BindView(R.id.tv_praise)
    TextView tvPraise;//点赞数量
    @BindView(R.id.tv_msg)
    TextView tvMsg;//评论数量
    @BindView(R.id.tv_read)
    TextView tvRead;//浏览数量
    @BindView(R.id.ic_website)
    ImageView icWebsite;//官网
    @BindView(R.id.ic_contact)
    ImageView icContact;//联系方式
    @BindView(R.id.ll_hb)
    LinearLayout llHb;//红包背景
    @BindView(R.id.tv_hb_total_price)
    TextView tvHbTotalPrice;//红包总价格
    @BindView(R.id.tv_hb_num)
    TextView tvHbNum;//红包剩余个数
    @BindView(R.id.tv_hb_txt)
    TextView tvHbTxt;//底部文案
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;//倒计时
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    /**
     * Filled in initView from the intent extra. It is the key for every request this screen sends.
     */
    private String information_id = "";
    /**
     * Holds the list of image URLs shown in the three-column grid. requestInformationInfo replaces
     * the list on each refresh.
     */
    private Tab1SubAdapter adapter;
    /**
     * The dialog fields are created on first use and then reused. Each use sets new content before
     * showing the dialog.
     */
    private ImgDialog imgDialog;
    private CustomDialog customDialog;
    private InformationContactDialog dialog;
    /**
     * Non-null only while a countdown is running. countDown checks it before starting a timer, and
     * both onFinish and onDestroy set it back to null.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private RedPacketDialog redPacketDialog;
    /**
     * Shows a toast for each outcome of the share and logs the platform. On an error it also logs
     * the Throwable.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.i(TAG, "onStart，platform = " + platform);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.show("成功了");
            LogUtils.i(TAG, "onResult，platform = " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.show("失败了");
            LogUtils.i(TAG, "onError，platform = " + platform + "error = " + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.show("取消了");
            LogUtils.i(TAG, "onCancel，platform = " + platform);
        }
    };
    private CommentDialog commentDialog;
    /**
     * Link used as the shared web page. It comes from requestPublicParams and stays "" until that
     * reply arrives.
     */
    private String download_url = "";
    /**
     * First image of the latest details. It is used as the share thumbnail.
     */
    private String img = "";
    private String title = "";
    /**
     * Packet price saved when the details say the packet can be opened. alertRedPackageDialog
     * reads it later, after the countdown.
     */
    private String hb_price = "";
    /**
     * "1" means the item is in the user's collection. This decides whether a tap on the icon
     * removes it or adds it.
     */
    private String is_collection = "";
    private String url = "";
    /**
     * "0" means the user has not liked the item. Any other value, "" included, makes a tap cancel
     * the like.
     */
    private String is_praise = "";
    private String my_u_id;
    /**
     * Author id from the latest details. It is passed on when the author's own page is opened.
     */
    private String u_id;

    @Override
    protected void initView() {
        // The shared top bar is hidden because this layout has its own back button and title.
        topBar.hideTopBar();
        tvMyTitle.setText("资讯详情");
        icBack.setOnClickListener(v -> {
            finish();
        });
        // Before the first details reply, is_collection is "", so a tap goes to
        // requestAddCollection.
        icCollection01.setOnClickListener(v -> {
            if ("1".equals(is_collection)) {
                requestDelete();
            } else {
                requestAddCollection();
            }
        });

        // Builds a web share from download_url, title and img. notNull turns any of them that is
        // still unset into "", so a share sent before the replies arrive carries empty fields.
        icShare01.setOnClickListener(v -> {
            UMImage thumb = new UMImage(this, StringUtils.notNull(img));
            UMWeb web = new UMWeb(StringUtils.notNull(download_url));
            web.setTitle(StringUtils.notNull(title));
            web.setDescription("e起看");
            web.setThumb(thumb);
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        });

        information_id = getIntent().getStringExtra("information_id");
        adapter = new Tab1SubAdapter(this);
        // Lays the images out in three columns. Turning off nested scrolling lets the grid move
        // with the outer page instead of scrolling on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the item from the collection, using type "1" as requestAddCollection does. On
     * success it fetches the details again, which redraws the icon and updates is_collection.
     */
    private void requestDelete() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("id", information_id);
        map.put("type", "1");
        NetworkClient.getService(NetworkInterface.class)
                .cancelCollection(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.show("取消收藏成功");
                        requestInformationInfo();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API so that it can deliver the share callbacks to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the item to the collection. On success it refreshes the details, so the next tap on the
     * icon runs requestDelete.
     */
    private void requestAddCollection() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("id", information_id);
        map.put("type", "1");
        NetworkClient.getService(NetworkInterface.class)
                .addCollection(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.show("收藏成功");
                        requestInformationInfo();
                    }
                });
    }

    @OnClick({
            R.id.ic_contact,
            R.id.ic_website,
            R.id.ll_comment,
            R.id.ll_praise,
            R.id.tv_hb_total_price
    })
    public void onClick(View view) {
        // Sends each bound view to its action. A click on an id that has no case here does
        // nothing.
        switch (view.getId()) {
            case R.id.ic_contact: //联系方式
                requestCanViewInformationContact();
                break;
            case R.id.ic_website: //官网
                WebViewAct.actionStart(this, "官网", url);
                break;
            case R.id.ic_header: //头像
                OtherCenterAct.actionStart(this, u_id, true);
                break;
            case R.id.ll_comment: //评论
                showComment();
                break;
            case R.id.ll_praise: //点赞
                // notNull maps a null flag to "". So only an explicit "0" sends a like, and every
                // other value sends a cancel.
                if ("0".equals(StringUtils.notNull(is_praise))) {
                    requestPraiseInformation();
                } else {
                    requestCancelPraiseInformation();
                }
                break;
        }
    }

    /**
     * A check runs before the contact details are fetched. Code 2 posts a logout event with the
     * server message. Code 0 fetches the contact at once. Code 1 asks the user to confirm spending
     * the amount named in the reply. Any other code, an empty body, or a network failure does
     * nothing.
     */
    private void requestCanViewInformationContact() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkClient.getService(NetworkInterface.class)
                .canViewInformationContact(map)
                .enqueue(new Callback<CanViewInformationContactDTO>() {
                    @Override
                    public void onResponse(Call<CanViewInformationContactDTO> call, Response<CanViewInformationContactDTO> response) {
                        CanViewInformationContactDTO dto = response.body();
                        if (dto == null) {
                            return;
                        }
                        if (2 == dto.getCode()) {
                            EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                        } else if (dto.getCode() == 0) {
                            requestViewInformationContact();
                        } else if (1 == dto.getCode()) {
                            // The same confirm dialog is reused. setDoubleContent resets its text
                            // and listeners each time, so the cost shown is always the one from
                            // this reply.
                            if (customDialog == null) {
                                customDialog = new CustomDialog(InformationDetailAct.this);
                            }
                            customDialog.setDoubleContent("是否消耗" + StringUtils.notNull(dto.getData().getView_information_cao_num()) + "小草查看联系方式",
                                    "取消",
                                    "确认",
                                    new DialogListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    },
                                    new DialogListener() {
                                        @Override
                                        public void onClick() {
                                            // Only the confirm button goes on to fetch the
                                            // contact. The cancel listener is empty, so cancelling
                                            // does not call the server.
                                            requestViewInformationContact();
                                        }
                                    });
                            // The isShowing check stops a second show call if the user taps again
                            // while the dialog is still open.
                            if (!customDialog.isShowing()) {
                                customDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CanViewInformationContactDTO> call, Throwable throwable) {
                    }
                });
    }

    /**
     * Opens the comment dialog for this item. Its listener fetches the details again, so the
     * comment count on the page updates after a comment is posted.
     */
    private void showComment() {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.onClick(StringUtils.notNull(information_id),
                new DialogListener() {
                    @Override
                    public void onClick() {
                        requestInformationInfo();
                    }
                });
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
    }

    /**
     * Removes the like. The refresh after success reloads the icon, the count and is_praise.
     */
    private void requestCancelPraiseInformation() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkClient.getService(NetworkInterface.class)
                .cancelPraiseInformation(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        requestInformationInfo();
                    }
                });
    }

    /**
     * Adds a like. Like the cancel, it relies on requestInformationInfo to redraw the view instead
     * of changing it here.
     */
    private void requestPraiseInformation() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkClient.getService(NetworkInterface.class)
                .praiseInformation(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        requestInformationInfo();
                    }
                });
    }

    /**
     * Fetches the contact details and shows them as three rows: mobile number, WeChat id and QQ
     * number. Tapping a row copies that value to the clipboard and shows a toast.
     */
    private void requestViewInformationContact() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkClient.getService(NetworkInterface.class)
                .viewInformationContact(map)
                .enqueue(new CustomCallback<ViewInformationContactDTO>() {
                    @Override
                    protected void onSuccess(ViewInformationContactDTO data) {
                        if (data == null) {
                            return;
                        }

                        List<InformationContractDTO> list = new ArrayList<>();
                        list.add(new InformationContractDTO("手机号：", data.getMobile()));
                        list.add(new InformationContractDTO("微信号：", data.getWeixin()));
                        list.add(new InformationContractDTO("QQ号：", data.getQq()));

                        if (dialog == null) {
                            dialog = new InformationContactDialog(InformationDetailAct.this);
                        }
                        dialog.setData(list,
                                new DialogListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                },
                                new InformationContactDialog.OnItemClickListener() {
                                    @Override
                                    public void onClick(String contact) {
                                        // notNull makes sure a row with no value copies "" to the
                                        // clipboard.
                                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        clipboard.setText(StringUtils.notNull(contact));
                                        MyToast.show("复制成功");
                                    }
                                });
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends two separate requests. Their replies may come back in either order, and each one fills
     * only its own fields.
     */
    @Override
    protected void initData() {
        requestInformationInfo();
        requestPublicParams();
    }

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

    /**
     * Only the download link is taken from the public parameters. It becomes the URL of the shared
     * page.
     */
    private void requestPublicParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .publicParams(map)
                .enqueue(new CustomCallback<PublicParamsDTO>() {
                    @Override
                    protected void onSuccess(PublicParamsDTO data) {
                        if (data == null) {
                            return;
                        }
                        download_url = StringUtils.notNull(data.getDownload_url());
                    }
                });
    }

    /**
     * Central refresh. The first screen load calls it, and so does each successful collect, like,
     * comment and contact change. It redraws every view from the reply and saves the fields that
     * later taps depend on.
     */
    private void requestInformationInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        NetworkClient.getService(NetworkInterface.class)
                .informationInfo(map)
                .enqueue(new CustomCallback<InformationInfoDTO>() {
                    @Override
                    protected void onSuccess(InformationInfoDTO data) {
                        // A reply after the screen is destroyed draws nothing.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg"
                        // becomes two grid cells, and img becomes "a.jpg".
                        if (!TextUtils.isEmpty(StringUtils.notNull(data.getImages()))) {
                            String[] arr = StringUtils.notNull(data.getImages()).split(",");
                            int count = arr.length;
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                images.add(arr[i]);
                            }
                            // This check is needed even after the empty test. split drops trailing
                            // empty strings, so "," gives an array of length zero, and then the
                            // grid is left as it was.
                            if (images.size() > 0) {
                                img = images.get(0);
                                adapter.getList().clear();
                                adapter.getList().addAll(images);
                                adapter.notifyDataSetChanged();

                                // The click listener is set again on each refresh. A tap opens the
                                // image in a dialog, and a long press in that dialog starts the
                                // flow to save the image.
                                adapter.setOnItemClickListener(new Tab1SubAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(String imgUrl) {
                                        if (imgDialog == null) {
                                            imgDialog = new ImgDialog(InformationDetailAct.this);
                                        }
                                        imgDialog.setData(imgUrl, new DialogListener() {
                                            @Override
                                            public void onClick() {

                                            }
                                        });

                                        imgDialog.onLongClick(new DialogListener() {
                                            @Override
                                            public void onClick() {
                                                // Asks for the storage read and write permissions.
                                                // First a reason dialog is shown; for permissions
                                                // the user denied permanently, a dialog points to
                                                // the app settings. The image is saved only if every
                                                // permission is granted; otherwise a toast lists the
                                                // denied ones.
                                                PermissionX.init(InformationDetailAct.this)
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
                                                                if (allGranted) {
                                                                    SystemUtils.saveImage(imgUrl);
                                                                } else {
                                                                    MyToast.show("您拒绝了如下权限：" + deniedList);
                                                                }
                                                            }
                                                        });
                                            }
                                        });
                                        if (!imgDialog.isShowing()) {
                                            imgDialog.show();
                                        }
                                    }
                                });

                            }
                        }

                        // Loads the author avatar cropped to a circle.
                        Glide.with(InformationDetailAct.this)
                                .load(StringUtils.notNull(data.getAvatar()))
                                .apply(new RequestOptions().circleCrop())
                                .into(icHeader);

                        tvName.setText(StringUtils.notNull(data.getNickname()));
                        tvTime.setText("发表于 " + StringUtils.notNull(data.getCreate_at()));

                        tvDate.setText(StringUtils.notNull(data.getTou_end_at()));

                        // is_guan "1" shows the official badge. Any other value hides it.
                        if ("1".equals(StringUtils.notNull(data.getIs_guan()))) {
                            llOffice.setVisibility(View.VISIBLE);
                        } else {
                            llOffice.setVisibility(View.GONE);
                        }

                        // VIP levels "1" to "4" each load their own badge. For any other level the
                        // badge stays visible, but no new image is loaded into it.
                        if ("1".equals(StringUtils.notNull(data.getIs_vip()))) {
                            ivVip.setVisibility(View.VISIBLE);
                            switch (StringUtils.notNull(data.getVip_level())) {
                                case "1":
                                    Glide.with(InformationDetailAct.this)
                                            .load(R.drawable.ic_tab1_vip_01)
                                            .into(ivVip);
                                    break;
                                case "2":
                                    Glide.with(InformationDetailAct.this)
                                            .load(R.drawable.ic_tab1_vip_02)
                                            .into(ivVip);
                                    break;
                                case "3":
                                    Glide.with(InformationDetailAct.this)
                                            .load(R.drawable.ic_tab1_vip_03)
                                            .into(ivVip);
                                    break;
                                case "4":
                                    Glide.with(InformationDetailAct.this)
                                            .load(R.drawable.ic_tab1_vip_04)
                                            .into(ivVip);
                                    break;
                            }
                        } else {
                            ivVip.setVisibility(View.GONE);
                        }

                        // A like flag of "0" shows the empty heart. Any other value shows the
                        // filled one, which matches the click rule in onClick.
                        if ("0".equals(StringUtils.notNull(data.getIs_praise()))) {
                            Glide.with(InformationDetailAct.this)
                                    .load(R.drawable.ic_tab1_praise_n)
                                    .into(ivPraise);
                        } else {
                            Glide.with(InformationDetailAct.this)
                                    .load(R.drawable.ic_tab1_praise_s)
                                    .into(ivPraise);
                        }

                        // Saved for the share title, because the share builder reads the field and
                        // not the view.
                        title = StringUtils.notNull(data.getTitle());

                        tvTitle1.setText(StringUtils.notNull(data.getTitle()));
                        tvIntro.setText(StringUtils.notNull(data.getIntro()));
                        tvPraise.setText(StringUtils.notNull(data.getPraise_num()));
                        tvMsg.setText(StringUtils.notNull(data.getComment_num()));
                        tvRead.setText(StringUtils.notNull(data.getView_num()));
                        url = StringUtils.notNull(data.getUrl());
                        is_praise = StringUtils.notNull(data.getIs_praise());
                        is_collection = StringUtils.notNull(data.getIs_collection());
                        // ic_collection_00 marks an item that is already collected, and
                        // ic_collection_01 marks one that is not.
                        if ("1".equals(is_collection)) {
                            Glide.with(InformationDetailAct.this)
                                    .load(R.drawable.ic_collection_00)
                                    .into(icCollection01);
                        } else {
                            Glide.with(InformationDetailAct.this)
                                    .load(R.drawable.ic_collection_01)
                                    .into(icCollection01);
                        }

                        // When the packet can be opened, the packet summary is hidden and the
                        // countdown is shown in its place. When the countdown ends, the open
                        // request is sent.
                        if ("1".equals(StringUtils.notNull(data.getIs_hb()))) {//可以拆开
                            hb_price = StringUtils.notNull(data.getHb_price());
                            tvDownTime.setVisibility(View.VISIBLE);
                            llHb.setVisibility(View.GONE);
                            // The server gives whole seconds and CountDownTimer wants
                            // milliseconds, so 15 becomes 15000. An empty or non-numeric value
                            // means no wait. hb_price is saved now because the red packet dialog
                            // reads it only after the countdown ends.
                            long wait;
                            try {
                                wait = Long.valueOf(StringUtils.notNull(data.getView_hb_information_time())) * 1000;
                            } catch (NumberFormatException e) {
                                wait = 0;
                            }
                            // If a countdown is already running, this call changes nothing, so the
                            // time that was first set stays in force.
                            countDown(wait, tvDownTime);
                        } else {//已经拆开的
                            tvDownTime.setVisibility(View.GONE);
                            // Type "6" marks a red packet item. The summary shows the total amount
                            // and the number left, and the message below depends on whether any
                            // are left. Other types keep the summary in whatever state the layout
                            // or an earlier refresh left it.
                            if ("6".equals(StringUtils.notNull(data.getType()))) {//是红包
                                llHb.setVisibility(View.VISIBLE);
                                tvHbTotalPrice.setText(StringUtils.notNull(data.getHb_all_money()) + "元");
                                tvHbNum.setText("剩余" + StringUtils.notNull(data.getNow_hb_num()) + "个");
                                // The raw count is compared here, so a null count shows the
                                // "already grabbed" message.
                                if ("0".equals(data.getNow_hb_num())) {
                                    tvHbTxt.setText("来晚一步，该红包已被抢光");
                                } else {
                                    tvHbTxt.setText("你已抢过该红包");
                                }
                            }
                        }
                        u_id = StringUtils.notNull(data.getUid());
                    }
                });
    }

    /**
     * Shows the packet dialog with hb_price, which was saved when the details last said the packet
     * could be opened. The dialog is reused after the first time.
     */
    private void alertRedPackageDialog() {
        if (redPacketDialog == null) {
            redPacketDialog = new RedPacketDialog(InformationDetailAct.this);
        }
        redPacketDialog.onClick(hb_price,
                new DialogListener() {
                    @Override
                    public void onClick() {

                    }
                });
        if (!redPacketDialog.isShowing()) {
            redPacketDialog.show();
        }
    }

    @Override
    protected int setContentView() {
        // Layout that the base class inflates for this screen.
        return R.layout.act_information_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It connects the @BindView fields and the @OnClick
        // handler to the views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its callbacks, so onFinish cannot send the open request after
        // the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    /**
     * An inner, non-static class, so onFinish can clear the outer timer field and call
     * requestOpenHb.
     */
    class CountDownTimerUtils extends CountDownTimer {
        private TextView textView;

        public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            textView = view;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down. For example, 14,999 ms left shows "14秒".
            int second = (int) (millisUntilFinished / 1000);
            textView.setText(second + "秒");
        }

        @Override
        public void onFinish() {
            // The field is cleared first, so a later refresh that still finds the packet openable
            // can start a new countdown.
            countDownTimerUtils = null;
            textView.setText("");
            textView.setTextColor(Color.parseColor("#ff5c59"));
            textView.setEnabled(true);
            textView.setVisibility(View.GONE);
            // The open request is sent only when the countdown ends. Its success then opens the
            // packet dialog.
            requestOpenHb();
        }
    }

    /**
     * Starts this screen for the given item id. That id becomes information_id in initView.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, InformationDetailAct.class);
        intent.putExtra("information_id", id);
        context.startActivity(intent);
    }

    /**
     * Starts a countdown of the given time unless one is running. A details refresh after a like,
     * comment or collection change leaves the running countdown alone; once it has ended, the
     * next refresh that still finds the packet openable starts a new one with the server's time.
     */
    private void countDown(long time, TextView view) {
        if (countDownTimerUtils == null) {
            // With a 1000 ms interval the text updates once a second. A time of 0 ends the
            // countdown almost at once, so the open request is sent right away.
            countDownTimerUtils = new CountDownTimerUtils(time, 1000, view);
            countDownTimerUtils.start();
        }
    }

    /**
     * Asks the server to open the packet. Only a successful reply shows the packet dialog, and
     * this request does not refresh the details.
     */
    private void requestOpenHb() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        NetworkClient.getService(NetworkInterface.class)
                .openHb(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        alertRedPackageDialog();
                    }
                });
    }
}
