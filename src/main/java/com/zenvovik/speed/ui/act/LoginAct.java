/*
 * Phone and password login screen. A tap on the submit text reads both fields, checks that neither
 * is empty, and posts a login request. On a non-null reply it stores the token and opens MainAct,
 * then closes itself. The other three texts open RegisterAct, UpdatePwdAct or WeChatLoginAct.
 */
package com.zenvovik.speed.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.LoginDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab5.setting.UpdatePwdAct;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.DataCacheUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号密码登录页
 */
public class LoginAct extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every view by id and throws if one is missing, so it has to run after
        // super.onCreate, once the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_commit, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Both values are trimmed, so input made only of spaces counts as empty in
                // requestLogin.
                requestLogin(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
            case R.id.tv_register:
                RegisterAct.actionStart(this);
                break;
            case R.id.tv_forget_pwd:
                UpdatePwdAct.actionStart(this);
                break;
            case R.id.tv_wechat_login:
                WeChatLoginAct.actionStart(this);
                // WeChatLoginAct opens a new login page from its own link, so this one is closed.
                finish();
                break;
        }
    }

    /**
     * Type "2" is the phone and password login; type "1" (WeChatLoginAct) is the WeChat one.
     */
    private void requestLogin(String phone, String password) {
        // The phone is checked before the password, so when both are empty only the phone message
        // shows.
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MyToast.show("密码为空");
            return;
        }
        // A fresh map is built here instead of NetworkClient.getMap(), so whatever getMap adds is
        // not sent with this request.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("mobile", phone);
        map.put("password", password);
        // The call is asynchronous; only success is handled here, and failures are left to
        // CustomCallback.
        NetworkClient.getService(NetworkInterface.class).login(map).enqueue(new CustomCallback<LoginDTO>() {
            @Override
            protected void onSuccess(LoginDTO loginDTO) {
                // A null body ends here without any message, which leaves the user on this screen.
                if (loginDTO == null) {
                    return;
                }
                // 保存token
                DataCacheUtils.putString(LoginAct.this, "token", StringUtils.notNull(loginDTO.getToken()));
                // The token is stored before MainAct starts, so it is already cached when the next
                // screen runs.
                MainAct.actionStart(LoginAct.this, 0, 0);
                // Finishing removes login from the back stack, so Back from MainAct does not
                // return here.
                finish();
            }
        });
    }
}
