/*
 * Binds an Alipay account. The user types the account and the account holder's name. Commit checks
 * that both are non-empty after trimming, then posts them as zfb and zfb_name to bindZfb. The
 * screen closes only after the server accepts the request.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;

import java.util.Map;

/**
 * 绑定支付宝
 */
public class BindAliPayAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Starts the screen with no extras, so both fields open empty.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BindAliPayAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topBar, etAccount, etName and tvCommit through BindAliPayAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_bind_alipay;
    }

    @Override
    protected void initView() {
        topBar.setTitle("绑定支付宝");
        // Back simply closes the screen without saving anything.
        topBar.getLeftButton().setOnClickListener(v -> finish());
        tvCommit.setOnClickListener(v -> {
            requestBindZfb();
        });
    }

    /**
     * 绑定支付宝
     */
    private void requestBindZfb() {
        // The text is trimmed, so space-only input counts as empty.
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // The checks run in order, so when both fields are empty only the account message shows.
        if (TextUtils.isEmpty(account)) {
            MyToast.show("支付宝账号为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            MyToast.show("支付宝名称为空");
            return;
        }

        // The two parameters are added to the map returned by NetworkClient.getMap().
        Map<String, String> map = NetworkClient.getMap();
        map.put("zfb", account);
        map.put("zfb_name", name);

        NetworkClient.getService(NetworkInterface.class).bindZfb(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object response) {
                MyToast.show("更新成功");
                // The toast is shown before finish, and the screen closes only on success.
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
