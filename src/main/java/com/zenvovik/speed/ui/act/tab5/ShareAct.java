/*
 * Shows a share screen: it loads poster image URLs and a link from the server, shows the images in
 * a Gallery and remembers the selected index. The buttons share the selected image to the WEIXIN
 * or WEIXIN_CIRCLE platform through the Umeng share SDK, copy the shown link to the clipboard, or
 * save the selected image once storage permissions are granted. urls and position are the shared
 * state: the server reply fills urls, gallery selection updates position, and each share and save
 * reads urls.get(position). onActivityResult passes results to UMShareAPI so the share SDK learns
 * how the platform app finished.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.ShareParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own gallery selection listener, which is how position gets updated.
 */
public class ShareAct extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = ShareAct.class.getSimpleName();

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_auto_link)
    LinearLayout llAutoLink;
    @BindView(R.id.tv_auto_link)
    TextView tvAutoLink;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_svae)
    TextView tvSvae;

    public static void actionStart(Context context) {
        Intent in = new Intent(context, ShareAct.class);
        context.startActivity(in);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_share_02;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的分享");
        topBar.getLeftButton().setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // The request is sent before the loading view is shown; onSuccess hides it first, even
        // when the reply is null.
        requestShareParams();
        showLoading();
    }

    /**
     * Holds the very list object it is given, not a copy, so it reads the activity's urls list
     * directly.
     */
    class GalleryAdapter extends BaseAdapter {
        //图片路径的集合
        private List<String> images = new ArrayList<>();
        //创建上下文对象
        private Context context;

        //实例化数据
        public GalleryAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        // 取数组长度
        @Override
        public int getCount() {
            return images.size();
        }

        // 返回数组下标。
        @Override
        public Object getItem(int position) {
            // Returns the index rather than the URL; nothing here reads items through getItem.
            return position;
        }

        // 返回数组下标。
        @Override
        public long getItemId(int position) {
            return position;
        }

        // 加载图片
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Makes a new ImageView on every call without reusing convertView, and Glide fills it
            // asynchronously.
            ImageView imageView = new ImageView(context);
            Glide.with(context).load(images.get(position)).into(imageView);
            // 保持图片宽高比
            imageView.setAdjustViewBounds(true);
            // 宽高自适应
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return imageView;
        }
    }

    private List<String> urls = new ArrayList<>();

    private void requestShareParams() {
        HashMap<String, String> map = NetworkClient.getMap();

        NetworkClient.getService(NetworkInterface.class).shareParams(map).enqueue(new CustomCallback<ShareParamsDTO>() {
            @Override
            protected void onSuccess(ShareParamsDTO result) {
                hideLoading();

                if (result == null || isDestroyed()) return;

                // Only a non-empty pic_list replaces urls, installs a new adapter and sets the
                // link text; a null or empty list leaves the earlier images and link as they were.
                if (result.getPic_list() != null && result.getPic_list().size() > 0) {
                    urls.clear();
                    for (int i = 0; i < result.getPic_list().size(); i++) {
                        // Keeps the server order, so gallery index i and urls index i refer to the
                        // same picture.
                        urls.add(result.getPic_list().get(i).getPic());
                    }

                    GalleryAdapter galleryAdapter = new GalleryAdapter(ShareAct.this, urls);
                    gallery.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Gallery spacing is in pixels, so the gap between posters is 60 px on every
                    // screen density.
                    gallery.setSpacing(60);
                    gallery.setAdapter(galleryAdapter);
                    // 记录当前选中的图片
                    gallery.setOnItemSelectedListener(ShareAct.this);

                    tvAutoLink.setText(StringUtils.notNull(result.getAcc_link()));
                }
            }
        });
    }


    /**
     * Index of the selected gallery item. It starts at 0, so a share before any selection event
     * uses the first image.
     */
    private int position = 0;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The parameter shadows the field, hence this.position.
        this.position = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.tv_copy, R.id.tv_svae})
    public void onClick(View view) {
        LogUtils.e("position = ","position = " + position);
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Shares the image at the selected URL to the WEIXIN platform; the next case uses
                // WEIXIN_CIRCLE. With no pictures loaded there is nothing to share.
                if (urls.isEmpty()) break;
                UMImage image = new UMImage(ShareAct.this, urls.get(position));
                new ShareAction(ShareAct.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
                break;
            case R.id.ll_circle:
                if (urls.isEmpty()) break;
                UMImage image2 = new UMImage(ShareAct.this, urls.get(position));
                new ShareAction(ShareAct.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image2).setCallback(shareListener).share();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the link text as displayed, trimmed, not the value kept from the reply.
                cmb.setText(StringUtils.notNull(tvAutoLink.getText().toString().trim()));
                MyToast.show("复制成功");
                break;
            case R.id.tv_svae:
                // Saving happens only inside the permission result callback, never directly from
                // this click.
                initPermission();//申请权限
                break;
        }
    }

    private void initPermission() {
        // Requests read and write external storage. Denied permissions get a reason dialog,
        // permanently denied ones get a dialog pointing to app settings, and onResult decides
        // whether to save.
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
                        if (allGranted) {
                            // position is read when the result arrives, so a selection change
                            // during the dialog decides which image is saved. With no pictures
                            // loaded nothing is saved.
                            if (urls.isEmpty()) return;
                            SystemUtils.saveImage(urls.get(position));
                        } else {
                            // Lists the permissions that were refused; nothing is saved.
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding here the Umeng share SDK would not receive the result from the
        // platform app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Every callback only writes to the log; the user gets no toast for success, error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            LogUtils.i(TAG, "onStart，platform = " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.i(TAG, "onResult，platform = " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.i(TAG, "onError，platform = " + platform + "error = " + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.i(TAG, "onCancel，platform = " + platform);
        }
    };

    @Override
    protected void initListener() {

    }
}
