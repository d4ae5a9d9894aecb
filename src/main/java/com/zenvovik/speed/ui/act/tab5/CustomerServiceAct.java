/*
 * Shows support contact values for ad inquiries, customer QQ and the public account, fetched once
 * from the customParams endpoint in initData. The back button is the only action. The three text
 * views change only when a non-null reply arrives while the activity is still alive.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.CustomParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;

/**
 * 客服中心
 */
public class CustomerServiceAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_pub)
    TextView tvPub;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CustomerServiceAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.setTitle("官方客服");
        // This is the only listener on the screen; initListener stays empty.
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The request carries only the base map from NetworkClient.getMap, with no extra keys.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).customParams(map)
                .enqueue(new CustomCallback<CustomParamsDTO>() {
                    @Override
                    protected void onSuccess(CustomParamsDTO data) {
                        // A null body leaves the three text views with the text from the layout, and
                        // a reply after the screen is destroyed draws nothing.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        // Each value passes through StringUtils.notNull before display: ad_qq
                        // fills tv_ad, custom_qq fills tv_qq and gzh fills tv_pub.
                        tvAd.setText(StringUtils.notNull(data.getAd_qq()));
                        tvQq.setText(StringUtils.notNull(data.getCustom_qq()));
                        tvPub.setText(StringUtils.notNull(data.getGzh()));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are assigned only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_customer_service;
    }

    @Override
    protected void initListener() {

    }
}
