/*
 * Lets the user bind an account by typing an invite code, or shows an already bound name instead.
 * actionStart passes acc_uid and acc_username as intent extras, and initView reads them back and
 * picks which views to show. The commit button sends the trimmed code to bindAccUser and closes
 * the screen on success. ButterKnife.bind in onCreate fills the @BindView fields through
 * InviteCodeAct_ViewBinding.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zenvovik.speed.utils.StringUtils;

import java.util.Map;

/**
 * 邀请码
 */
public class InviteCodeAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_acc_username)
    TextView tvAccUsername;

    /**
     * Both come only from the launching intent and are read once in initView; each is null if its
     * extra was not set.
     */
    private String acc_uid;
    private String acc_username;

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static void actionStart(Context context,String acc_uid,String acc_username) {
        Intent intent = new Intent(context, InviteCodeAct.class);
        intent.putExtra("acc_uid",acc_uid);
        intent.putExtra("acc_username",acc_username);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        acc_uid = getIntent().getStringExtra("acc_uid");
        acc_username = getIntent().getStringExtra("acc_username");

        // Only an acc_uid of exactly "1" gives the read-only mode, with the input and commit
        // button hidden and the name shown; any other value, null included, shows the input
        // instead.
        if ("1".equals(StringUtils.notNull(acc_uid))) {
            etCode.setVisibility(View.GONE);
            tvAccUsername.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
            tvAccUsername.setText(StringUtils.notNull(acc_username));
        } else {
            etCode.setVisibility(View.VISIBLE);
            tvAccUsername.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
        }


        topBar.setTitle("邀请码");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        tvCommit.setOnClickListener(v -> requestBindAccUser());
    }

    private void requestBindAccUser() {
        String code = etCode.getText().toString().trim();
        // Input of only whitespace is trimmed to empty and stops here with a toast, so no request
        // goes out.
        if (TextUtils.isEmpty(code)) {
            MyToast.show("邀请码为空");
            return;
        }
        Map<String, String> map = NetworkClient.getMap();
        map.put("acc_code",code);
        NetworkClient.getService(NetworkInterface.class)
                .bindAccUser(map)
                .enqueue(new CustomCallback() {
                    // Only success is handled here: the toast confirms the binding and the screen
                    // closes.
                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.show("绑定推荐人成功");
                        finish();
                    }
                });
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
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_invite_code;
    }
}
