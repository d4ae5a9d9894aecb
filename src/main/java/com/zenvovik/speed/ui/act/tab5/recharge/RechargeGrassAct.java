/*
 * Lets the user buy grass packages, grouped by VIP level, and pay for the chosen one. initData
 * fetches payCaoLevel. Its first level is selected, and showVipLevel fills the package grid and
 * preselects that level's first package. Taps on the VIP tabs and package cells keep vip_level and
 * cao_level matched to the filled entries, and the two pay rows switch pay_channel. The commit
 * button sends those three values to createOrder. It passes the reply to Alipay on a worker
 * thread, whose result returns through mHandler, or to WeChat, whose success reaches
 * onWeixinPayEvent.
 */
package com.zenvovik.speed.ui.act.tab5.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.WeixinPayEvent;
import com.zenvovik.speed.dto.tab5.CreateOrderDTO;
import com.zenvovik.speed.dto.tab5.PayCaoLevelDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.alipay.PayResult;
import com.zenvovik.speed.utils.wechat.WeChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值小草: the grass packages of each VIP level from payCaoLevel. The chosen package is ordered
 * with createOrder and paid with Alipay or WeChat, as in OpenVipAct.
 */
public class RechargeGrassAct extends BaseActivity {

    /**
     * Set by RechargeGrassAct_ViewBinding when ButterKnife.bind runs in onCreate, and reset to
     * null by its unbind.
     */
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.recyclerView_cao)
    RecyclerView recyclerViewCao;
    @BindView(R.id.tv_tequan)
    TextView tvTequan;
    @BindView(R.id.iv_alipay_tag)
    ImageView ivAlipayTag;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_wechat_tag)
    ImageView ivWechatTag;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Created once in initView. requestPayCaoLevel and showVipLevel refill their lists in place
     * and never replace them.
     */
    private VipAdapter vipAdapter;
    private CaoAdapter caoAdapter;
    /**
     * "zfb" or "weixin"; Alipay is preselected.
     */
    private String pay_channel = "";
    /**
     * The selected VIP level and package; "" until payCaoLevel returns.
     */
    private String vip_level = "";
    /**
     * Every showVipLevel call clears it, and it stays empty when that level has no packages. It is
     * set from the first package there, then from each package tap.
     */
    private String cao_level = "";

    /**
     * Takes no extras; initData fetches all data on the screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RechargeGrassAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which initView and the callbacks below all read.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_recharge_grass;
    }

    @Override
    protected void initView() {
        topBar.setTitle("充值小草");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        vipAdapter = new VipAdapter(this);
        LinearLayoutManager vipLayoutManager = new LinearLayoutManager(this);
        vipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewVip.setLayoutManager(vipLayoutManager);
        recyclerViewVip.setAdapter(vipAdapter);

        caoAdapter = new CaoAdapter(this);
        // Packages are laid out three per row.
        recyclerViewCao.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewCao.setAdapter(caoAdapter);

        // The order uses pay_channel, vip_level and cao_level as they stand at the moment of the
        // tap.
        tvCommit.setOnClickListener(v -> requestCreateOrder());

        //默认支付宝
        Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivAlipayTag);
        Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivWechatTag);
        // Set here, not only in the click listener, so an order placed without touching either row
        // goes through Alipay.
        pay_channel = "zfb";
        // Each row swaps both tag icons, so exactly one of them shows the chosen drawable at a
        // time.
        llAlipay.setOnClickListener(v -> {
            Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivAlipayTag);
            Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivWechatTag);
            pay_channel = "zfb";
        });
        llWechat.setOnClickListener(v -> {
            Glide.with(this).load(R.drawable.ic_walet_normal_1).into(ivAlipayTag);
            Glide.with(this).load(R.drawable.ic_walet_choose_1).into(ivWechatTag);
            pay_channel = "weixin";
        });
    }

    @Override
    protected void initData() {
        // This is the only request made on open. The grids stay empty until it returns at least
        // one level.
        requestPayCaoLevel();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Fills the privilege text and the VIP tabs. A reply with a null or empty level list still
     * updates the text but leaves the tabs, the grid and the selection as they were.
     */
    private void requestPayCaoLevel() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .payCaoLevel(map)
                .enqueue(new CustomCallback<PayCaoLevelDTO>() {
                    @Override
                    protected void onSuccess(PayCaoLevelDTO dto) {
                        // Nothing is drawn for an empty reply or once the activity has been
                        // destroyed.
                        if (dto == null || isDestroyed()) return;
                        // "$$$" in the server text marks a line break
                        tvTequan.setText(StringUtils.notNull(dto.getTequan()).replace("$$$", "\n"));
                        // The list is replaced, then setPosition(0) both notifies the tabs of the
                        // new list and fills the first one. showVipLevel then makes that level
                        // current.
                        if (dto.getVip_level() != null && dto.getVip_level().size() > 0) {
                            vipAdapter.getList().clear();
                            vipAdapter.getList().addAll(dto.getVip_level());
                            vipAdapter.setPosition(0);
                            showVipLevel(dto.getVip_level().get(0));
                        }
                    }
                });
    }

    /**
     * Shows the packages of one VIP level and preselects its first package.
     */
    private void showVipLevel(PayCaoLevelDTO.VipLevelBean bean) {
        vip_level = StringUtils.notNull(bean.getVip_level());
        // Switching level clears the old package choice, so a package of one level is never sent
        // with another level.
        cao_level = "";
        caoAdapter.getList().clear();
        // A level with no packages leaves the grid empty and cao_level empty.
        if (bean.getPay_level() != null && bean.getPay_level().size() > 0) {
            caoAdapter.getList().addAll(bean.getPay_level());
            cao_level = StringUtils.notNull(bean.getPay_level().get(0).getCao_level());
        }
        // Runs even for an empty list. It moves the highlight back to the first cell and also
        // serves as the notify for the clear and addAll above.
        caoAdapter.setPosition(0);
    }

    /**
     * Places an order for the current selection. When the reply arrives, it starts payment for the
     * channel captured at the tap.
     */
    private void requestCreateOrder() {
        Map<String, String> map = NetworkClient.getMap();
        // "1" orders a VIP level (OpenVipAct); "2" orders grass.
        map.put("order_type", "2");
        //支付宝：zfb 微信：weixin
        map.put("pay_channel", pay_channel);
        map.put("vip_level", vip_level);
        map.put("cao_level", cao_level);
        // Copied before the call, so switching rows while the request is in flight does not change
        // which payment the reply starts.
        String channel = pay_channel;
        NetworkClient.getService(NetworkInterface.class)
                .createOrder(map)
                .enqueue(new CustomCallback<CreateOrderDTO>() {
                    @Override
                    protected void onSuccess(CreateOrderDTO dto) {
                        // A null reply starts no payment and shows no message.
                        if (dto == null) return;
                        // After initView, pay_channel holds only "zfb" or "weixin", so a non-null
                        // reply always takes one of the two cases.
                        switch (channel) {
                            case "zfb":
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread; the result comes back through mHandler.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(RechargeGrassAct.this);
                                        // payV2 returns the outcome as a string map, which the
                                        // handler wraps in PayResult.
                                        Map<String, String> result = alipay.payV2(StringUtils.notNull(dto.getOrderStr()), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // mHandler hands the map back to the main thread, where
                                        // the toast and finish run.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            case "weixin":
                                // The WeChat outcome arrives later as a WeixinPayEvent.
                                CreateOrderDTO.ResponseBean.AppResponseBean bean = dto.getResponse().getApp_response();
                                // Every argument comes from the app_response part of the reply.
                                // String.valueOf passes the timestamp as text, so 12345 becomes
                                // "12345".
                                WeChatUtil.checkWeChat(RechargeGrassAct.this,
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
     * This is the only what value mHandler acts on; it ignores messages with other values.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        MyToast.show("充值成功");
                        RechargeGrassAct.this.finish();
                    } else {
                        // Any status other than 9000, a cancelled payment included, shows the
                        // failure toast and keeps the page open for another try.
                        MyToast.show("充值失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Posted by WXPayEntryActivity on a paid WeChat result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent weixinPayEvent) {
        // Any WeixinPayEvent counts as success; its contents are not read.
        MyToast.show("充值成功");
        finish();
    }

    /**
     * The VIP level tabs; the selected one is filled with the theme colour.
     */
    class VipAdapter extends RecyclerView.Adapter<VipAdapter.MainViewHolder> {
        private Context context;
        private List<PayCaoLevelDTO.VipLevelBean> dataList = new ArrayList<>();
        /**
         * Index of the filled tab; requestPayCaoLevel sets it to 0 whenever it reloads the list.
         */
        private int defaultPosition = 0;

        public VipAdapter(Context context) {
            this.context = context;
        }

        /**
         * The live list. Callers change it directly and rely on a later setPosition to notify the
         * adapter.
         */
        public List<PayCaoLevelDTO.VipLevelBean> getList() {
            return dataList;
        }

        /**
         * Rebinds every tab, since the previously filled tab has to be redrawn unfilled.
         */
        public void setPosition(int position) {
            this.defaultPosition = position;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_vip, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
            PayCaoLevelDTO.VipLevelBean bean = dataList.get(position);
            if (defaultPosition == position) {
                holder.tv.setBackgroundResource(R.drawable.shape_theme_25);
                holder.tv.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                holder.tv.setBackgroundResource(R.drawable.shape_theme_25_stroke);
                holder.tv.setTextColor(context.getResources().getColor(R.color.color_theme));
            }
            holder.tv.setText(StringUtils.notNull(bean.getVip_str()));
            // A tap fills this tab. Through showVipLevel, it also reloads the grid with this
            // level's packages and selects the first.
            holder.tv.setOnClickListener(v -> {
                setPosition(position);
                showVipLevel(bean);
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * RechargeGrassAct$VipAdapter$MainViewHolder_ViewBinding sets its tv field when the
         * constructor calls ButterKnife.bind.
         */
        class MainViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv)
            TextView tv;

            public MainViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The grass packages of the selected VIP level; the selected one is filled with the theme
     * colour.
     */
    class CaoAdapter extends RecyclerView.Adapter<CaoAdapter.MainViewHolder> {
        private Context context;
        private List<PayCaoLevelDTO.VipLevelBean.PayLevelBean> dataList = new ArrayList<>();
        /**
         * showVipLevel sets it back to 0 on every level switch, in step with cao_level taking the
         * first package.
         */
        private int defaultPosition = 0;

        public CaoAdapter(Context context) {
            this.context = context;
        }

        /**
         * The live list. showVipLevel replaces its contents and notifies through setPosition.
         */
        public List<PayCaoLevelDTO.VipLevelBean.PayLevelBean> getList() {
            return dataList;
        }

        /**
         * Full rebind so the previously selected cell loses its fill.
         */
        public void setPosition(int position) {
            this.defaultPosition = position;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_cao, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
            PayCaoLevelDTO.VipLevelBean.PayLevelBean bean = dataList.get(position);
            int textColor;
            // One colour is chosen for all three texts: white on the selected cell, the theme
            // colour on the others.
            if (defaultPosition == position) {
                holder.rootView.setBackgroundResource(R.drawable.shape_theme_5);
                textColor = context.getResources().getColor(R.color.color_white);
            } else {
                holder.rootView.setBackgroundResource(R.drawable.shape_white_5);
                textColor = context.getResources().getColor(R.color.color_theme);
            }
            holder.tvChong.setTextColor(textColor);
            holder.tvSong.setTextColor(textColor);
            holder.tvMoney.setTextColor(textColor);
            // Example: chong "100", song "10" and money "10" give 100株, 送10株 and ￥10.
            holder.tvChong.setText(StringUtils.notNull(bean.getChong()) + "株");
            holder.tvSong.setText("送" + StringUtils.notNull(bean.getSong()) + "株");
            holder.tvMoney.setText("￥" + StringUtils.notNull(bean.getMoney()));
            // A tap changes only the package. vip_level stays the level whose tab is filled, so
            // the pair sent to createOrder still matches.
            holder.rootView.setOnClickListener(v -> {
                setPosition(position);
                cao_level = StringUtils.notNull(bean.getCao_level());
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * RechargeGrassAct$CaoAdapter$MainViewHolder_ViewBinding sets its fields when the
         * constructor calls ButterKnife.bind.
         */
        class MainViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rootView)
            LinearLayout rootView;
            @BindView(R.id.tv_chong)
            TextView tvChong;
            @BindView(R.id.tv_song)
            TextView tvSong;
            @BindView(R.id.tv_money)
            TextView tvMoney;

            public MainViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
