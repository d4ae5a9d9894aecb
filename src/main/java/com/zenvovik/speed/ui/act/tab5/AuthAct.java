/*
 * Opens the act_auth layout and binds its views after the activity is created; actionStart starts
 * it from any Context.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * 实名认证表单: name, id card and phone. Only the title and a back button that closes it are set
 * up here.
 */
public class AuthAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AuthAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since the lookup goes through the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_auth;
    }

    @Override
    protected void initView() {
        topBar.setTitle("实名认证");
        // The left button only finishes this activity; no form data is saved.
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    /**
     * Nothing is requested or filled in, so the fields show only what the layout holds.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
