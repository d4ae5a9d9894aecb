/*
 * Shows the merchant sign-up form: a header image, six text fields and a commit button, bound by
 * ButterKnife from act_merchants_in. Of these views, initView sets up only the top bar, giving it
 * a title and a back button that closes the screen. initData and initListener do nothing, and
 * actionStart opens the screen with no extras.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * 商家入驻
 */
public class MerchantsInAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_name_address)
    EditText etNameAddress;
    @BindView(R.id.et_name_type)
    EditText etNameType;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MerchantsInAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.setTitle("商家入驻");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MerchantsInAct_ViewBinding; the fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_merchants_in;
    }
}
