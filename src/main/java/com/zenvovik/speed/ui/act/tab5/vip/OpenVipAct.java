/*
 * Lets the user pick a VIP level and a payment channel, then creates an order on the server and
 * hands it to Alipay or WeChat. initData loads the level list and two text blocks, and sets
 * vip_level to the first level. Tapping a row changes vip_level, and the two payment rows set
 * pay_channel, which starts as "zfb". The commit button sends both values in requestCreateOrder.
 * The Alipay branch pays on a worker thread and posts the result to mHandler on the main thread; a
 * WeixinPayEvent closes the screen.
 */
package com.zenvovik.speed.ui.act.tab5.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.WeixinPayEvent;
import com.zenvovik.speed.dto.tab5.CreateOrderDTO;
import com.zenvovik.speed.dto.tab5.PayVipParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab5.OpenVipAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.alipay.PayResult;
import com.zenvovik.speed.utils.wechat.WeChatUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.iv_alipay_tag)
    ImageView ivAlipayTag;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_wechat_tag)
    ImageView ivWechatTag;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;




    /**
     * Starts the screen with no extras, because all of its data comes from the server in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OpenVipAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife resolves the fields from the window's decor view, so the layout returned by
        // setContentView must be in place before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int setContentView() {
        return R.layout.act_open_vip;
    }

    /**
     * Holds the level rows. It is created in initView, and requestPayVipParams refills it and
     * installs its item-click listener.
     */
    private OpenVipAdapter adapter;

    @Override
    protected void initView() {
        topBar.setTitle("开通会员");
        topBar.getLeftButton().setOnClickListener(v -> {
            finish();
        });
        topBar.getRightButton().setText("开通记录");
        topBar.getRightButton().setOnClickListener(v -> {
            // The right button opens VipDetailAct, which lists past purchases.
            VipDetailAct.actionStart(this);
        });

        adapter = new OpenVipAdapter(this);
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewVip.setAdapter(adapter);

        tvCommit.setOnClickListener(v -> {
            requestCreateOrder();
        });

        //默认支付宝
        Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivAlipayTag);
        // The starting state marks Alipay as chosen. These three lines must match the Alipay row's
        // click handler, or the icons and pay_channel would disagree.
        Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivWechatTag);
        pay_channel = "zfb";
        llAlipay.setOnClickListener(v -> {
            Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivAlipayTag);
            Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivWechatTag);
            pay_channel = "zfb";
        });

        // Each row handler sets both icons, so exactly one looks chosen and pay_channel matches
        // it.
        llWechat.setOnClickListener(v -> {
            Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivAlipayTag);
            Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivWechatTag);
            pay_channel = "weixin";
        });



    }

    /**
     * Starts empty, but initView sets it to "zfb" before any tap can reach requestCreateOrder.
     */
    private String pay_channel = "";

    /**
     * Sends order_type 1, the chosen channel, vip_level, and an empty cao_level. vip_level stays
     * empty until the level list loads, so a tap before then sends an empty level.
     */
    private void requestCreateOrder() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("order_type", "1");
        //支付宝：zfb 微信：weixin
        map.put("pay_channel", pay_channel);
        map.put("vip_level", vip_level);
        map.put("cao_level", "");
        String channel = pay_channel;
        NetworkClient.getService(NetworkInterface.class)
                .createOrder(map)
                .enqueue(new CustomCallback<CreateOrderDTO>() {
                    @Override
                    protected void onSuccess(CreateOrderDTO dto) {
                        if (dto == null) return;
                        // The channel is the one the order was sent with, even if the choice
                        // changed since. Any value other than the two cases does nothing.
                        switch (channel) {
                            case "zfb":
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // payV2 blocks until the Alipay flow ends, which is why it
                                        // runs on a new thread and not the main one. The second
                                        // argument is the SDK's flag for showing a loading
                                        // indicator.
                                        PayTask alipay = new PayTask(OpenVipAct.this);
                                        Map<String, String> result = alipay.payV2(StringUtils.notNull(dto.getOrderStr()), true);
                                        LogUtils.i("A", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // The result map goes through mHandler because toasts and
                                        // finish must run on the main thread.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            case "weixin":
                                // The app_response fields go to WeChatUtil.checkWeChat as they
                                // are, except the timestamp, which is turned into a string first.
                                CreateOrderDTO.ResponseBean.AppResponseBean bean = dto.getResponse().getApp_response();

                                WeChatUtil.checkWeChat(OpenVipAct.this,
                                        bean.getAppid(),
                                        String.valueOf(bean.getTimestamp()),
                                        bean.getSign(),
                                        bean.getPrepayid(),
                                        bean.getPartnerid(),
                                        bean.getPackageX(),
                                        bean.getNoncestr());
                                break;
                        }
                    }
                });
    }

    /**
     * Tags Alipay result messages; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.show("开通成功");
                        // Only the success status closes the screen. Any other status shows a
                        // failure toast and keeps the screen open for another try.
                        OpenVipAct.this.finish();
                    } else {
                        MyToast.show("开通失败");
                    }
                    break;
                }
            }
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent weixinPayEvent) {
        finish();
    }

    @Override
    protected void initData() {
        requestPayVipParams();
    }

    /**
     * Fills the level list and the two text blocks. The first returned level becomes vip_level
     * before any tap, so committing without choosing orders that level.
     */
    @SuppressLint("SetTextI18n")
    private void requestPayVipParams() {
        HashMap<String, String > map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .payVipParams(map)
                .enqueue(new CustomCallback<PayVipParamsDTO>() {
                    @Override
                    protected void onSuccess(PayVipParamsDTO dto) {
                        // The isDestroyed check keeps a late response from touching views after
                        // the activity has gone.
                        if (dto == null || isDestroyed()) return;
                        // If the level list is null or empty, vip_level, the rows and the listener
                        // stay as they were, but the two texts below are still set.
                        if (dto.getPay_level() != null && dto.getPay_level().size() > 0) {
                            vip_level = StringUtils.notNull(dto.getPay_level().get(0).getLevel());
                            adapter.getList().clear();
                            adapter.getList().addAll(dto.getPay_level());
                            adapter.notifyDataSetChanged();
                            adapter.setOnItemClickListener(new OpenVipAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position, PayVipParamsDTO.PayLevelBean bean) {
                                    // The adapter records the tapped row, and vip_level follows
                                    // the tapped bean's level.
                                    adapter.setPosition(position);
                                    vip_level = StringUtils.notNull(bean.getLevel());
                                }
                            });

                        }

                        // "$$$" in the server text marks a line break
                        tv01.setText(StringUtils.notNull(dto.getIntro()).replace("$$$", "\n"));
                        tv02.setText(StringUtils.notNull(dto.getTequan()).replace("$$$", "\n"));
                    }
                });

    }

    /**
     * Empty until requestPayVipParams sets it from the first level; row taps change it after that.
     */
    private String vip_level = "";
}
