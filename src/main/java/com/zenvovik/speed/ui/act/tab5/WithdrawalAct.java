/*
 * Withdrawal screen that loads the balance, the list of withdrawal amounts and a description from
 * the cashParams call. The user picks an amount in a three-column grid and a payout channel, then
 * submits through the cash call. The callbacks share the channel, level and isClick fields: the
 * channel toggles set channel, the amount list sets level, and the submit path reads both. isClick
 * blocks a second submission until the pending request returns or fails, and a response with code
 * 0 closes the screen.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.tab5.CashParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab1.RewardDetailAct;
import com.zenvovik.speed.ui.adapter.tab5.WithdrawalAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc 提现
 */
public class WithdrawalAct extends BaseActivity {


    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_detail)
    TextView tvBalanceDetail;
    @BindView(R.id.recyclerView_withdrawal)
    RecyclerView recyclerViewWithdrawal;
    @BindView(R.id.et)
    TextView et;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    private WithdrawalAdapter adapter;
    /**
     * Set to "weixin" or "zfb" in initView and sent as the channel parameter.
     */
    private String channel = "";
    /**
     * True while a cash request is pending; each exit of the callback resets it, including a null
     * body and a network failure.
     */
    private boolean isClick = false;
    /**
     * Amount level sent with the request; stays empty if cashParams returns no levels, and then
     * the request goes out with an empty level.
     */
    private String level = "";

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WithdrawalAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void initView() {
        topBar.setTitle("提现");
        topBar.getLeftButton().setOnClickListener(view -> {
            finish();
        });
        adapter = new WithdrawalAdapter(this);
        recyclerViewWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewWithdrawal.setAdapter(adapter);
        tvBalanceDetail.setOnClickListener(view -> {
            // Opens the detail list keyed by "balance_num".
            RewardDetailAct.actionStart(this, "balance_num");
        });
        tvCommit.setOnClickListener(view -> {
            // Ignores taps while a request is pending, so one tap sends at most one request.
            if (isClick) return;
            requestCash();
        });

        //默认选中微信，显示名字输入框
        channel = "weixin";
        // Repeats the weixin click handler's styling so the screen starts with weixin selected
        // without any click.
        llWechat.setBackgroundResource(R.drawable.shape_theme_5);
        tvWeixin.setTextColor(getResources().getColor(R.color.color_white));
        llAlipay.setBackgroundResource(R.color.transparent);
        tvAlipay.setTextColor(getResources().getColor(R.color.color_normal));
        et.setVisibility(View.VISIBLE);
        llWechat.setOnClickListener(view -> {
            channel = "weixin";
            llWechat.setBackgroundResource(R.drawable.shape_theme_5);
            tvWeixin.setTextColor(getResources().getColor(R.color.color_white));
            llAlipay.setBackgroundResource(R.color.transparent);
            tvAlipay.setTextColor(getResources().getColor(R.color.color_normal));
            et.setVisibility(View.VISIBLE);
        });
        llAlipay.setOnClickListener(view -> {
            //选中支付宝，隐藏名字输入框
            channel = "zfb";
            llWechat.setBackgroundResource(R.color.transparent);
            tvWeixin.setTextColor(getResources().getColor(R.color.color_normal));
            llAlipay.setBackgroundResource(R.drawable.shape_theme_5);
            tvAlipay.setTextColor(getResources().getColor(R.color.color_white));
            // Only hidden, so for zfb the name is not checked, but any text it still holds is sent
            // as wx_name.
            et.setVisibility(View.GONE);
        });

    }

    private void requestCash() {
        String wxName = et.getText().toString().trim();
        // The name is required only for weixin; for example channel "zfb" with an empty name
        // passes and sends an empty wx_name.
        if ("weixin".equals(channel) && TextUtils.isEmpty(wxName)) {
            MyToast.show("名字为空");
            return;
        }
        // Set only after validation passes, so a rejected tap leaves submission enabled.
        isClick = true;
        Map map = NetworkClient.getMap();
        map.put("channel", channel);
        map.put("level", level);//选中的金额
        map.put("wx_name", wxName);//微信名称
        NetworkClient.getService(NetworkInterface.class)
                .cash(map)
                .enqueue(new Callback<BaseDTO>() {
                    @Override
                    public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                        BaseDTO data = response.body();
                        // No body, for example on an HTTP error status, just re-enables submission
                        // with no message.
                        if (data == null) {
                            isClick = false;
                            return;
                        }
                        // Code 0 finishes the activity, yet the toast and the flag reset still run
                        // for every non-null body, so a rejected request shows the server's
                        // message and keeps the screen open.
                        if (data.getCode() == 0) {
                            finish();
                        }
                        MyToast.show(StringUtils.notNull(data.getMsg()));
                        isClick = false;
                    }

                    @Override
                    public void onFailure(Call<BaseDTO> call, Throwable t) {
                        isClick = false;
                    }
                });

    }


    @Override
    protected void initData() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .cashParams(map)
                .enqueue(new CustomCallback<CashParamsDTO>() {
                    @Override
                    protected void onSuccess(CashParamsDTO data) {
                        // Skips the update once the activity is destroyed, so no views are touched
                        // after that.
                        if (data == null || isDestroyed()) return;
                        tvBalance.setText(StringUtils.notNull(data.getBalance_num()) + "元");
                        if (data.getLevel() != null && data.getLevel().size() > 0) {
                            // Preselects the first amount, so submitting without touching the grid
                            // sends the first level's value.
                            level = StringUtils.notNull(data.getLevel().get(0).getLevel());
                            adapter.getList().clear();
                            adapter.getList().addAll(data.getLevel());
                            adapter.notifyDataSetChanged();
                            // A later tap gives the adapter that position and replaces level with
                            // the tapped item's value.
                            adapter.setOnItemClickListener((position, bean) -> {
                                adapter.setPosition(position);
                                level = StringUtils.notNull(bean.getLevel());
                            });
                        }
                        // The server text marks line breaks with "$$$"; for example "a$$$b" shows
                        // as "a" and "b" on two lines.
                        tvDes.setText(StringUtils.notNull(data.getStr()).replace("$$$", "\n"));
                    }
                });
    }

    @Override
    protected void initListener() {

    }
}
