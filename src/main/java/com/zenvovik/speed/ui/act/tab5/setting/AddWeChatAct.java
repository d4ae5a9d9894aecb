/*
 * Binds the signed-in user's WeChat account. The screen first fills in the WeChat ID passed to
 * actionStart, and later the account name returned by getUserInfo. Tapping commit runs a WeChat
 * authorization through the Umeng share SDK. Its listener stores openid, unionid, nickname and
 * avatar, then hands them to requestBindWeixin, which posts them with the WeChat ID to bindWeixin.
 * These fields and account are written by earlier callbacks and only read when the bind request is
 * built, and the screen closes once the server accepts the bind.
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

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddWeChatAct extends BaseActivity {

    private static final String TAG = AddWeChatAct.class.getSimpleName();
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_weixin)
    EditText etWeixin;

    /**
     * openid, unionid, nickname and avatar are set together only in onComplete, just before
     * requestBindWeixin reads them.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String avatar;
    /**
     * Replaced in initView by the intent extra, which can be null, and read only to fill etWeixin.
     */
    private String weixin = "";

    /**
     * @param context 启动器
     * @param weixin 初始微信
     */
    public static void actionStart(Context context, String weixin) {
        Intent intent = new Intent(context, AddWeChatAct.class);
        // The extra key "weixin" must match the key initView reads back.
        intent.putExtra("weixin", weixin);
        context.startActivity(intent);
    }

    private UMAuthListener mUmAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.i(TAG, "platform - onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // All four keys must be present. If any is missing the callback does nothing, with no
            // message and no bind request.
            if (data != null &&
                    data.get("openid") != null &&
                    data.get("name") != null &&
                    data.get("iconurl") != null &&
                    data.get("unionid") != null) {
                openid = StringUtils.notNull(data.get("openid"));
                unionid = StringUtils.notNull(data.get("unionid"));
                nickname = StringUtils.notNull(data.get("name"));
                avatar = StringUtils.notNull(data.get("iconurl"));
                LogUtils.i(TAG, "openid = " + openid + ",unionid = " + unionid
                        + ",nickname = " + nickname + ",avatar = " + avatar);
                requestBindWeixin();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform,  int action, Throwable t) {
            // The lowercase name of SHARE_MEDIA.WEIXIN is "weixin", so every WeChat error shows
            // the not-installed message, whatever its cause.
            if (platform.name().toLowerCase().equals("weixin")) {
                MyToast.show("系统检测您未安装微信应用，无法关联获取授权");
            } else {
                MyToast.show(platform + " 登录失败了");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.show(platform + " 登录取消了");
        }
    };
    /**
     * Username from requestGetUserInfo. It stays "" until that request succeeds and is the
     * fallback WeChat ID in requestBindWeixin.
     */
    private String account = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AddWeChatAct_ViewBinding; the fields are null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_add_wechat;
    }

    @Override
    protected void initView() {
        topBar.setTitle("绑定微信");
        // The back button only gets a transparent image here; no click handler is attached to it.
        topBar.getLeftButton().setImageViewResId(R.color.transparent);

        weixin = this.getIntent().getStringExtra("weixin");
        etWeixin.setText(StringUtils.notNull(weixin));
        // Places the cursor after the prefilled text.
        etWeixin.setSelection(etWeixin.length());

        // The account field only displays the username loaded by requestGetUserInfo and cannot
        // take focus for editing.
        etAccount.setFocusable(false);
        etAccount.setFocusableInTouchMode(false);

        tvCommit.setOnClickListener(v->{
            doWxLogin();
        });
    }

    /**
     * 微信登录
     */
    private void doWxLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set before getPlatformInfo so that call uses it.
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI mShareAPI = UMShareAPI.get(this);
        boolean isAppInstalled = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        // When WeChat is not installed only a toast appears, and the listener is never called.
        if (isAppInstalled) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mUmAuthListener);
        } else {
            MyToast.show("没有安装微信");
        }
    }

    /**
     * 更新用户绑定微信
     */
    private void requestBindWeixin() {
        Map<String, String> map = NetworkClient.getMap();
        // A blank WeChat ID field falls back to account. For example, a field of "  " with account
        // "alice" sends weixin=alice; if the user info has not loaded yet it sends "".
        map.put("weixin", TextUtils.isEmpty(etWeixin.getText().toString().trim()) ? account : etWeixin.getText().toString().trim());
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        map.put("unionid", unionid);

        NetworkClient.getService(NetworkInterface.class).bindWeixin(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object response) {
                MyToast.show("绑定成功");
                // The screen closes only on success, after the toast.
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loads the username that fills both etAccount and the account field.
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
                // Ignores a null body, and a reply that arrives after the screen is destroyed, so
                // dead views are not touched.
                if (getUserInfoDTO == null || isDestroyed()) {
                    return;
                }

                account = StringUtils.notNull(getUserInfoDTO.getUsername());

                etAccount.setText(account);
            }
        });

    }
}
