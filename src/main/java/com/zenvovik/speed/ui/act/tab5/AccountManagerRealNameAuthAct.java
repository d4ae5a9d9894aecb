/*
 * Collects a real name and an ID-card number, sends them to the aliAuthInit endpoint and logs
 * whether a verify token came back. On load it also asks authParams for the user's auth steps and
 * closes itself when step three is already done. Views are bound in onCreate after the base class
 * runs, and the commit listener set in initView drives the submit path. Both network calls are
 * enqueued, so their callbacks arrive later and act only on a non-null reply.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.tab5.AliAuthInitDTO;
import com.zenvovik.speed.dto.tab5.AuthParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 实名认证
 */
public class AccountManagerRealNameAuthAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Starts the screen with a bare intent; nothing is passed in, so the screen depends only on
     * its own requests.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AccountManagerRealNameAuthAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.setTitle("实名认证");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        tvCommit.setOnClickListener(v -> requestZfbFaceAuthData());
    }

    /**
     * @Description：人脸识别认证 / 请求实名信息到支付宝
     */
    private void requestZfbFaceAuthData() {
        // Both inputs are trimmed before the checks, so a field of only spaces, such as "  ",
        // becomes "" and is rejected with a toast and no request.
        String realName = etName.getText().toString().trim();
        String identificationNumber = etIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(realName)) {
            MyToast.show("姓名为空");
            return;
        }
        if (TextUtils.isEmpty(identificationNumber)) {
            MyToast.show("身份证为空");
            return;
        }

        // The base map from NetworkClient.getMap gets the two user values added under realname and
        // id_card_no before the call is enqueued.
        Map map = NetworkClient.getMap();
        map.put("realname", realName);
        map.put("id_card_no", identificationNumber);
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        Call<BaseDTO<AliAuthInitDTO>> call = service.aliAuthInit(map);
        call.enqueue(new CustomCallback<AliAuthInitDTO>() {
            @Override
            protected void onSuccess(AliAuthInitDTO data) {
                if (data == null) {
                    return;
                }
                String verify_token = data.getVerify_token();
                // Only the words empty or received are logged, never the token value itself.
                LogUtils.e("verify_token", TextUtils.isEmpty(verify_token) ? "empty" : "received");
            }
        });
    }

    /**
     * @Description： 请求认证参数
     */
    private void requestAuthParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).authParams(map)
                .enqueue(new CustomCallback<AuthParamsDTO>() {
                    @Override
                    protected void onSuccess(AuthParamsDTO data) {
                        // A null body or a missing auth_step ends the callback without changing
                        // the screen.
                        if (data == null || data.getAuth_step() == null) {
                            return;
                        }
                        // An auth_3 value of 1 closes the screen; any other value, such as 0,
                        // leaves the form open for input.
                        if (1 == data.getAuth_step().getAuth_3()) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The step check runs once per initData call, independent of any submit.
        requestAuthParams();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are assigned only here, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_account_manager_real_name_auth;
    }

    @Override
    protected void initListener() {

    }
}
