/*
 * Opens the resident address screen with the act_my_resident_address layout and binds its header
 * image and three text views after the activity is created.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * 我的常驻地址: a header image with the name, phone and address. Only the title and a back button
 * that closes it are set up here.
 */
public class MyResidentAddressAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Any Context can start it; the intent carries no address or id, so the screen gets nothing
     * from its caller.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyResidentAddressAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, because binding looks up the ids in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_my_resident_address;
    }

    @Override
    protected void initView() {
        topBar.setTitle("常驻地址");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    /**
     * No request is made, so the name, phone and address views show only the layout's own content.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
