/*
 * Shows the address form with its title and a back button that finishes the activity. initData and
 * initListener are empty, so no code here fills, reads or saves the name, phone, address, default
 * toggle or delete views.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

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
 * 编辑收货地址: name, phone, region and detailed address, a default toggle and a delete button.
 * Only the title and a back button that closes it are set up here.
 */
public class EditAddressAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Takes no extras, so the screen has no address to load.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EditAddressAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the seven @BindView fields, which initView reads for the title bar.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        // Every @BindView id above must exist in this layout, or binding throws.
        return R.layout.act_edit_address;
    }

    @Override
    protected void initView() {
        topBar.setTitle("编辑地址");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
