/*
 * Password-change form. initData loads the user's phone number into a field that is then locked.
 * The code button sends an SMS only when its label shows the idle text, and after a successful
 * send it starts a 60-second countdown bound to that button. The submit button checks that all
 * four inputs are non-empty, then sends them, and on success opens login and closes this screen.
 * onDestroy cancels any running countdown.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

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
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.CountDownTimerUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePwdAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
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

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UpdatePwdAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_update_pwd;
    }

    @Override
    protected void initView() {
        topBar.setTitle("修改密码");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        requestGetUserInfo();
    }

    @Override
    protected void initListener() {

    }

    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .getUserInfo(map)
                .enqueue(new CustomCallback<GetUserInfoDTO>() {
                    @Override
                    protected void onSuccess(GetUserInfoDTO dto) {
                        // The response can arrive after the activity is gone, so views are left
                        // alone once it is destroyed.
                        if (dto == null || isDestroyed()) {
                            return;
                        }
                        etPhone.setText(StringUtils.notNull(dto.getMobile()));
                        // Together these calls make the phone field read-only. With no key
                        // listener it cannot be typed into, and since it is not focusable no
                        // cursor appears.
                        etPhone.setEnabled(false);
                        etPhone.setFocusableInTouchMode(false);
                        etPhone.setKeyListener(null);
                        etPhone.setClickable(false);
                        etPhone.setFocusable(false);
                    }
                });
    }

    @OnClick({R.id.tv_commit, R.id.tv_code})
    public void onClick(View v) {
        // All four fields are read on every click, even for the code button. Input is trimmed, so
        // a value made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();

        switch (v.getId()) {
            case R.id.tv_code:
                // The SMS is sent only when the label equals the idle text. Any other text in
                // tvCode makes the tap do nothing.
                if ("发送验证码".equals(tvCode.getText().toString().trim())) {
                    requestSendSms(phone);
                }
                break;
            case R.id.tv_commit:
                requestSetPwd(phone, code, pwd, pwdAgain);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty value. For example, with both code
     * and password empty, only the empty-code toast appears.
     */
    private void requestSetPwd(String phone, String code, String pwd, String pwdAgain) {
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("用户名为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.show("验证码为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            MyToast.show("密码为空");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            MyToast.show("确认密码为空");
            return;
        }
        // Both password entries are sent, as password and rpassword. They are not compared on this
        // screen.
        HashMap<String, String> map = NetworkClient.getMap();
        map.put("mobile", phone);
        map.put("vcode", code);
        map.put("password", pwd);
        map.put("rpassword", pwdAgain);
        NetworkClient.getService(NetworkInterface.class)
                .updatePwd(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object dto) {
                        // A successful change sends the user to log in again and closes this form.
                        LoginAct.actionStart(UpdatePwdAct.this);
                        finish();
                    }
                });
    }

    private void requestSendSms(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号码为空");
            return;
        }
        // Built as a fresh map with only the mobile number, not from NetworkClient's base map.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        NetworkClient.getService(NetworkInterface.class)
                .sendSms(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object dto) {
                        // The countdown starts only after the send succeeds, and not once the
                        // screen is destroyed.
                        if (isDestroyed()) return;
                        countDown();
                    }
                });
    }

    /**
     * Created on the first successful send and reused by later sends.
     */
    private CountDownTimerUtils countDownTimerUtils;

    private void countDown() {
        if (countDownTimerUtils == null) {
            // 60000 ms total with a 1000 ms interval gives 60 ticks, driven against tvCode.
            countDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tvCode);
        }
        // Cancelling before start means a repeat send restarts the full 60 seconds instead of
        // running two timers.
        countDownTimerUtils.cancel();
        countDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking against the button of a destroyed
        // screen.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
