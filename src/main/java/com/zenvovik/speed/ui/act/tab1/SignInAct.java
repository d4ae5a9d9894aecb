/*
 * Runs the sign-in screen. The header shows the avatar, nickname, VIP badge, progress and a text.
 * A horizontal row shows the sign days, and a five-column grid shows reward video tasks. initData
 * starts two independent requests, one for the header and day row and one for the grid, and their
 * replies may arrive in either order. Tapping today's day submits a sign-in and then reloads the
 * header. Tapping a claimable task loads an OSET reward video, and closing it reports the watch
 * with the task's num and reloads the grid. The isLoadAd flag allows one video load at a time.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab1.AdStatusDTO;
import com.zenvovik.speed.dto.tab1.SignDataDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.CustomListCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab1.SignInBottomAdapter;
import com.zenvovik.speed.ui.adapter.tab1.SignInMiddleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到
 */
public class SignInAct extends BaseActivity {
    private static final String TAG = SignInAct.class.getSimpleName();

    /**
     * Opens this screen from any Context with no extras. The screen loads all of its data itself
     * in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SignInAct.class);
        context.startActivity(intent);
    }
    @BindView(R.id.topBar)
    CommonTopBar topBar;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recyclerView_middle)
    RecyclerView recyclerViewMiddle;
    private SignInMiddleAdapter signInMiddleAdapter;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;
    private SignInBottomAdapter signInBottomAdapter;

    /**
     * Sets up the views and adapters only. The lists stay empty until the replies of
     * requestSignData and requestAdStatus fill them.
     */
    @Override
    protected void initView() {
        //沉浸式
        StatusBarUtils.setTransparent(this);
        //顶部栏
        topBar.getRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
        topBar.setTitle("签到");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        topBar.getRightButton().setText("奖励明细");
        // The right button opens the reward detail list with the key "balance_num".
        topBar.getRightButton().setOnClickListener(v -> {
            RewardDetailAct.actionStart(SignInAct.this, "balance_num");
        });
        //签到
        signInMiddleAdapter = new SignInMiddleAdapter(this);
        // The sign days scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMiddle.setLayoutManager(manager);
        recyclerViewMiddle.setAdapter(signInMiddleAdapter);
        //看视频得草
        signInBottomAdapter = new SignInBottomAdapter(this);
        // The reward tasks wrap into rows of five, so ten tasks fill two rows.
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewBottom.setAdapter(signInBottomAdapter);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Fires both requests at once without waiting for either one. Neither request depends on the
     * other's result.
     */
    @Override
    protected void initData() {
        requestSignData();
        requestAdStatus();
    }

    /**
     * Holds the latest non-empty task list from the server. An empty or null reply leaves it
     * unchanged.
     */
    private List<AdStatusDTO> adStatusDTOS = new ArrayList<>();

    //获取广告领取状态
    private void requestAdStatus() {
        // Fetches each reward task's status and shows it in the bottom grid. It runs again after
        // each reported watch, so claimed tasks change state.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .adStatus(map)
                .enqueue(new CustomListCallback<AdStatusDTO>() {
                    @Override
                    protected void onSuccess(List<AdStatusDTO> data) {
                        if (data != null) {
                            // An empty reply keeps the old grid and the old click listener, rather
                            // than clearing them.
                            if (data.size() > 0) {
                                adStatusDTOS.clear();
                                adStatusDTOS.addAll(data);
                                //底部
                                signInBottomAdapter.getList().clear();
                                signInBottomAdapter.getList().addAll(data);
                                signInBottomAdapter.notifyDataSetChanged();
                                //点击
                                signInBottomAdapter.setOnItemClickListener(new SignInBottomAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int index, AdStatusDTO dto) {
                                        //可以领取
                                        if ("0".equals(dto.getStatus())) {
                                            // While a video is loading or showing, further taps
                                            // are ignored, so one tap cannot start two loads. The
                                            // flag is cleared in onError and onClose.
                                            if (!isLoadAd) {
                                                showLoading();
                                                showRewardVideo(StringUtils.notNull(dto.getNum()));
                                                isLoadAd = true;
                                                LogUtils.i(TAG, "request");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Is true from a tap on a claimable task until the video listener reports onError or onClose.
     */
    private boolean isLoadAd;

    //加载广告
    private void showRewardVideo(String num) {
        OSETRewardVideo.getInstance().setVerify(true);
        String adId = "";
        // Maps the task's num to one of five ad slots, two nums per slot. For example, num "4"
        // falls into the "3"/"4" case and uses the second slot.
        switch (num) {
            case "1":
            case "2":
                //广告位ID 1
                adId = "YOUR_REWARD_AD_ID_1";
                break;
            case "3":
            case "4":
                //广告位ID 2
                adId = "YOUR_REWARD_AD_ID_2";
                break;
            case "5":
            case "6":
                //广告位ID 3
                adId = "YOUR_REWARD_AD_ID_3";
                break;
            case "7":
            case "8":
                //广告位ID 4
                adId = "YOUR_REWARD_AD_ID_4";
                break;
            case "9":
            case "10":
                //广告位ID 5
                adId = "YOUR_REWARD_AD_ID_5";
                break;
        }
        LogUtils.e(TAG, "ad_set_incentive_ad_id = " + adId);
        // The listener drives the rest of the flow. onLoad shows the video, onError ends the
        // attempt, and onClose reports the watch. The other callbacks only log or hide the loading
        // view.
        OSETRewardVideo.getInstance().load(this, adId, new OSETVideoListener() {
            @Override
            public void onLoad() {
                //请求广告成功
                hideLoading();
                // The video is shown as soon as it has loaded, so there is no separate show step.
                OSETRewardVideo.getInstance().showRewardAd(SignInAct.this);
                LogUtils.e("showRewardVideo", "onLoad");
            }

            @Override
            public void onVideoStart() {
                //视频开始播放
                LogUtils.e("showRewardVideo", "onVideoStart");
            }

            @Override
            public void onReward(String code) {
                //获取奖励
                LogUtils.e("showRewardVideo", "onReward：：" + code);
            }

            @Override
            public void onShow() {
                //广告展示
                LogUtils.e("showRewardVideo", "onShow");
            }

            @Override
            public void onError(String code, String message) {
                //广告加载失败
                hideLoading();
                LogUtils.e("showRewardVideo", "onError，code:" + code + "----message:" + message);
                // Clearing the flag lets the user tap the task again after a failed load.
                isLoadAd = false;
                MyToast.show(message);
            }

            @Override
            public void onItemError(String code, String message) {
                //参数 code 错误码，message 错误描述
                LogUtils.e("onItemError", "code = " + code + ",message = " + message);
                hideLoading();
            }

            @Override
            public void onClick() {
                //广告被点击
                LogUtils.e("showRewardVideo", "onClick");
                hideLoading();
            }

            @Override
            public void onClose(String code) {
                //无论是否中途点击了关闭，只要有可以奖励就给
                hideLoading();
                LogUtils.e("showRewardVideo", "onClose：：" + code);
                // The watch is reported on every close, whether or not onReward fired. The flag is
                // cleared first so the grid can be tapped again.
                isLoadAd = false;
                MyToast.show("领取小草成功");
                LogUtils.e(TAG, "视频广告页关闭");
                //刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestWatchAd(num);
                    }
                }, 500);
            }

            @Override
            public void onVideoEnd(String code) {
                //广告播放完成
                LogUtils.e("showRewardVideo", "onVideoEnd：：" + code);
            }
        });
    }

    //上报观看广告
    private void requestWatchAd(String num) {
        // Sends the tapped task's num, for example "4", as the "num" field. On success it reloads
        // the statuses, so the grid reflects the claimed task.
        Map<String, String> map = NetworkClient.getMap();
        map.put("num", num);
        NetworkClient.getService(NetworkInterface.class)
                .watchAd(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only a successful report refreshes the grid. A failed report leaves the
                        // grid as it was.
                        requestAdStatus();
                    }
                });
    }

    /**
     * 获取当前用户信息
     */
    private void requestSignData() {
        //头部
        HashMap<String, String> map = NetworkClient.getMap();
        // Loads the header and the sign-day row. It runs at start and again after every sign-in
        // attempt, whether that attempt succeeded or failed.
        NetworkClient.getService(NetworkInterface.class)
                .signData(map)
                .enqueue(new CustomCallback<SignDataDTO>() {
                    @Override
                    protected void onSuccess(SignDataDTO data) {
                        // A reply after the screen is destroyed draws nothing.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        //用户头像、昵称
                        Glide.with(SignInAct.this)
                                .load(StringUtils.notNull(data.getAvatar()))
                                .apply(new RequestOptions().circleCrop().error(R.drawable.ic_tab1_header_default))
                                .into(ivHeader);
                        // The avatar loads as a circle, and the default header drawable is used if
                        // the load fails.
                        tvName.setText(StringUtils.notNull(data.getNickname()));
                        //会员标识
                        if ("1".equals(StringUtils.notNull(data.getIs_vip()))) {
                            // The badge is shown only when is_vip is exactly "1". Any other value,
                            // null included, hides it.
                            ivVip.setVisibility(View.VISIBLE);
                            // Levels "1" to "4" pick a badge image. Any other level leaves the
                            // badge visible with whatever image it already had.
                            switch (StringUtils.notNull(data.getVip_level())) {
                                case "1":
                                    Glide.with(SignInAct.this).load(R.drawable.ic_tab1_vip_01).into(ivVip);
                                    break;
                                case "2":
                                    Glide.with(SignInAct.this).load(R.drawable.ic_tab1_vip_02).into(ivVip);
                                    break;
                                case "3":
                                    Glide.with(SignInAct.this).load(R.drawable.ic_tab1_vip_03).into(ivVip);
                                    break;
                                case "4":
                                    Glide.with(SignInAct.this).load(R.drawable.ic_tab1_vip_04).into(ivVip);
                                    break;
                            }
                        } else {
                            //默认不显示会员标识
                            ivVip.setVisibility(View.GONE);
                        }
                        //签到天数描述
                        tvDesc.setText(StringUtils.notNull(data.getSign_days_str()));
                        //签到
                        if (data.getList() != null) {
                            // An empty day list keeps the old row and the old listener.
                            if (data.getList().size() > 0) {
                                signInMiddleAdapter.getList().clear();
                                signInMiddleAdapter.getList().addAll(data.getList());
                                signInMiddleAdapter.notifyDataSetChanged();
                                signInMiddleAdapter.setOnItemClickListener(new SignInMiddleAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int index, SignDataDTO.ListBean bean) {
                                        // Only the day marked is_today "1" can be submitted. Any
                                        // other day shows a toast and sends nothing.
                                        if (!"1".equals(StringUtils.notNull(bean.getIs_today()))) {
                                            MyToast.show("只能签到当天");
                                            return;
                                        }
                                        //签到
                                        requestSignSubmit();
                                    }
                                });
                            }
                        }
                        //进度
                        try {
                            // The percent is parsed as a whole number, so "75" sets the bar to 75.
                            // A value that does not parse is caught and leaves the bar unchanged.
                            progressBar.setProgress(Integer.valueOf(StringUtils.notNull(data.getPercent())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void requestSignSubmit() {
        // Submits today's sign-in. It reads BaseDTO directly with a plain Retrofit Callback
        // instead of the app's CustomCallback.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .signSubmit(map)
                .enqueue(new Callback<BaseDTO>() {
                    @Override
                    public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                        BaseDTO baseDTO = response.body();
                        if (baseDTO == null) {
                            return;
                        }
                        // Code 2 posts a LoginOutEvent carrying the server message and stops, so
                        // the header is not reloaded.
                        if (2 == baseDTO.getCode()) {
                            //退出
                            EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(baseDTO.getMsg())));
                            return;
                        }
                        // Any other code shows the server message and reloads the header, so the
                        // progress and day states update.
                        MyToast.show(StringUtils.notNull(baseDTO.getMsg()));
                        requestSignData();
                    }

                    @Override
                    public void onFailure(Call<BaseDTO> call, Throwable t) {
                        // A network failure also reloads the header, so the screen shows the
                        // server's current state.
                        requestSignData();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        // Returns the layout id that BaseActivity uses as this screen's content.
        return R.layout.act_sign_in;
    }
}
