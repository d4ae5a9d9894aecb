/*
 * Registration screen: the user enters a phone number, an SMS code, the password twice and an acc
 * code, requests an SMS code, and submits. All three clickable texts share one onClick, which
 * reads every field first and then dispatches on the view id. A successful SMS request starts a
 * 60-second countdown on the send-code text, a successful registration finishes the screen, and
 * onDestroy cancels any running countdown.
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
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.CountDownTimerUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_acc_code)
    EditText etAccCode;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_register;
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

    /**
     * Every field is read before the switch, so whichever branch runs sees the trimmed text as it
     * was at the moment of the click.
     */
    @OnClick({R.id.tv_code, R.id.tv_commit, R.id.tv_login})
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        String passwordAgain = etPwdAgain.getText().toString().trim();
        String accCode = etAccCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // A code request is sent only while the button text equals this exact label; any
                // other text on it makes the tap do nothing.
                if ("发送验证码".equals(tvCode.getText().toString().trim())) {
                    requestSendSms(phone);
                }
                break;
            case R.id.tv_commit:
                requestRegister(phone, code, password, passwordAgain, accCode);
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    /**
     * Checks phone, code, password and confirmation in that order and toasts about the first empty
     * one, stopping there; accCode is not checked and is sent even when empty, and the two
     * passwords go to the server as password and rpassword.
     */
    private void requestRegister(String phone, String code, String password, String passwordAgain, String accCode) {
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.show("验证码为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MyToast.show("密码为空");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            MyToast.show("确认密码为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        map.put("rpassword", passwordAgain);
        map.put("vcode", code);
        map.put("acc_code", accCode);
        // CustomCallback is used raw with two onSuccess overloads: the String one calls super and
        // then toasts the returned text, the Object one closes the screen. Which one fires is
        // decided inside CustomCallback.
        NetworkClient.getService(NetworkInterface.class).reg(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                MyToast.show(StringUtils.notNull(data));
            }

            @Override
            protected void onSuccess(Object o) {
                finish();
            }
        });
    }

    /**
     * Requires a non-empty phone; the countdown starts only from the success callback, so a failed
     * request starts no countdown.
     */
    private void requestSendSms(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        NetworkClient.getService(NetworkInterface.class).sendSms(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object o) {
                // A reply after the screen is destroyed starts no countdown on its unbound view.
                if (isDestroyed()) return;
                countDown();
            }
        });
    }

    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Creates the timer once, for 60000 ms in 1000 ms ticks on tvCode, then cancels and restarts
     * it, so a repeated success begins again at the full 60 seconds instead of running two timers.
     */
    private void countDown() {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(60000, 1000, tvCode);
        }
        countDownTimerUtils.cancel();
        countDownTimerUtils.start();
    }

    /**
     * Cancelling here stops a running countdown from ticking after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
