/*
 * Binds a phone number using an SMS code. initData loads the user's current mobile into the phone
 * field. The code button sends an SMS and, once the server accepts it, starts a one-minute
 * countdown on that button. Commit posts the phone and code to bindMobile and closes the screen on
 * success. Both buttons reach onClick through BindPhoneAct_ViewBinding. The countdown timer is
 * created once, restarted on each accepted send and cancelled in onDestroy.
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
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.CountDownTimerUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码
 */
public class BindPhoneAct extends BaseActivity {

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
    /**
     * Created lazily by countDown and reused after that; it stays null until the first accepted
     * send.
     */
    private CountDownTimerUtils countDownTimerUtils;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BindPhoneAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the views and attaches the onClick handlers through BindPhoneAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_bind_phone;
    }

    @Override
    protected void initView() {
        topBar.setTitle("绑定手机号");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        requestGetUserInfo();
    }

    /**
     * 获取用户数据
     */
    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).getUserInfo(map).enqueue(new CustomCallback<GetUserInfoDTO>() {

            @Override
            protected void onSuccess(GetUserInfoDTO getUserInfoDTO) {
                if (getUserInfoDTO == null || isDestroyed()) {
                    return;
                }

                etPhone.setText(StringUtils.notNull(getUserInfoDTO.getMobile()));
                // Moves the cursor to the end of the prefilled number; for an 11-digit mobile the
                // selection is 11.
                etPhone.setSelection(StringUtils.notNull(getUserInfoDTO.getMobile()).length());
            }
        });

    }

    @OnClick({R.id.tv_code, R.id.tv_commit})
    public void onClick(View view) {
        // Both fields are read for either button, and each request method validates its own
        // inputs.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code://验证码
                // An SMS is sent only while the label reads exactly 发送验证码. Any other text on
                // tvCode makes the tap do nothing.
                if ("发送验证码".equals(tvCode.getText().toString().trim())) {
                    requestSendSms(phone);
                }
                break;
            case R.id.tv_commit://提交

                requestBindMobile(phone, code);
                break;
        }
    }

    /**
     * 绑定手机号码
     */
    private void requestBindMobile(String phone, String code) {
        // The checks run in order, so when both fields are empty only the phone message shows.
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号码为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.show("验证码为空");
            return;
        }
        Map<String, String> map = NetworkClient.getMap();
        map.put("mobile", phone);
        map.put("vcode", code);
        NetworkClient.getService(NetworkInterface.class).bindMobile(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object response) {
                // On success the screen closes without a toast.
                finish();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void requestSendSms(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号码为空");
            return;
        }
        // This map is built fresh rather than from NetworkClient.getMap(), so it carries only the
        // mobile number.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        NetworkClient.getService(NetworkInterface.class).sendSms(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object response) {
                // The countdown starts only after the server accepts the send request, and not
                // once the screen is destroyed.
                if (isDestroyed()) return;
                countDown();
            }
        });
    }

    /**
     * 倒计时
     */
    private void countDown() {
        if (countDownTimerUtils == null) {
            // 60000 ms in total with 1000 ms ticks means one minute with a tick each second.
            countDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tvCode);
        }
        // Cancelling before starting makes a countdown that is already running restart from the
        // full minute.
        countDownTimerUtils.cancel();
        countDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            // Stops the timer so it does not keep running against tvCode after the screen is gone.
            countDownTimerUtils.cancel();
        }
    }
}
