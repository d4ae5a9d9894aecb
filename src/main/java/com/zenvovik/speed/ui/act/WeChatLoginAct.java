/*
 * Logs a user in through WeChat. A tap on the WeChat image asks the Umeng share SDK for the WeChat
 * profile, the listener copies openid, unionid, name and icon URL into fields, and requestLogin
 * sends them to the server. A successful login stores the returned token in DataCacheUtils under
 * "token" and then runs requestGetUserInfo; only when that returns a body does the screen open
 * MainAct and finish. The other taps switch to LoginAct or open the user and privacy agreements in
 * WebViewAct. The four profile fields are the only state passed from the SDK callback to the
 * request, so requestLogin must run after onComplete has filled them.
 */
package com.zenvovik.speed.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.LoginDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.DataCacheUtils;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录页
 */
public class WeChatLoginAct extends BaseActivity {
    private static final String TAG = WeChatLoginAct.class.getSimpleName();

    /**
     * Filled by onComplete from the WeChat profile map and read by requestLogin; they stay null
     * until an authorization completes with all four keys present.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String avatar;

    /**
     * Assigned when ButterKnife.bind runs; the same four views are the click sources routed to
     * onClick.
     */
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;

    /**
     * Starts this screen with no extras; nothing is read from the Intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WeChatLoginAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_wechat_login;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the four views under the window's decor view and attaches the click listeners;
        // a missing id throws here.
        ButterKnife.bind(WeChatLoginAct.this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for all four bound views, chosen by view id; the ids match the listeners set in
     * WeChatLoginAct_ViewBinding.
     */
    @OnClick({R.id.iv_login, R.id.tv_to_login, R.id.tv_user_agreement, R.id.tv_privacy_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login: {
                doWxLogin();
                break;
            }
            case R.id.tv_to_login: {
                LoginAct.actionStart(WeChatLoginAct.this);
                // Finishing means Back from LoginAct does not return to the WeChat screen.
                finish();
                break;
            }
            case R.id.tv_user_agreement: {
                // Opens the agreement page without finishing, so Back returns here.
                WebViewAct.actionStart(this, "用户协议", "https://app.example/api/web/yhxy");
                break;
            }
            case R.id.tv_privacy_agreement: {
                WebViewAct.actionStart(this, "隐私协议", "https://app.example/api/web/ysxy");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Forces a fresh WeChat authorization on every profile request, then checks that WeChat is
     * installed before asking; without it only a toast is shown and mUmAuthListener is not invoked
     * from here.
     */
    private void doWxLogin() {
        // 设置每次获取个人信息都需要授权登录
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI umShareAPI = UMShareAPI.get(this);
        Boolean isInstallWeixin = umShareAPI.isInstall(WeChatLoginAct.this, SHARE_MEDIA.WEIXIN);
        if (isInstallWeixin) {
            // The result arrives asynchronously in mUmAuthListener; the profile map is handled
            // only in onComplete.
            umShareAPI.getPlatformInfo(WeChatLoginAct.this, SHARE_MEDIA.WEIXIN, mUmAuthListener);
        } else {
            MyToast.show("没有安装微信");
        }
    }

    /**
     * 授权的回调
     */
    private UMAuthListener mUmAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.i(TAG, "platform - onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // All four keys must be present; if any is missing the callback ends silently, with no
            // toast and no login request.
            if (data != null && data.get("openid") != null && data.get("name") != null && data.get("iconurl") != null && data.get("unionid") != null) {
                openid = StringUtils.notNull(data.get("openid"));
                unionid = StringUtils.notNull(data.get("unionid"));
                nickname = StringUtils.notNull(data.get("name"));
                avatar = StringUtils.notNull(data.get("iconurl"));
                LogUtils.i(TAG, "openid = " + openid + ",unionid = " + unionid + ",nickname = " + nickname + ",avatar = " + avatar);

                // 去登录
                requestLogin();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // SHARE_MEDIA.WEIXIN.name() is "WEIXIN", which lowercases to "weixin", so an error on
            // the WeChat request always shows the not-installed message, whatever the Throwable
            // holds; the Throwable is not logged.
            if (platform.name().toLowerCase().equals("weixin")) {
                MyToast.show("系统检测您未安装微信应用，无法关联获取授权");
            } else {
                MyToast.show(platform + " 登录失败了");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling only shows a toast; the screen stays open for another try.
            MyToast.show(platform + " 登录取消了");
        }
    };

    /**
     * Builds the login form for the WeChat path: type "1" with mobile and vcode sent empty, plus
     * the four profile values. Called before onComplete has filled the fields, the profile entries
     * would be null.
     */
    private void requestLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("mobile", "");
        map.put("vcode", "");
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("nickname", nickname);
        map.put("avatar", avatar);

        // The call is asynchronous and only onSuccess is overridden, so any other outcome gets no
        // handling in this class and the screen stays open.
        NetworkClient.getService(NetworkInterface.class).login(map).enqueue(new CustomCallback<LoginDTO>() {
            @Override
            protected void onSuccess(LoginDTO loginDTO) {
                // A null body skips both the token save and the user-info request.
                if (loginDTO != null) {
                    // 保存token
                    DataCacheUtils.putString(WeChatLoginAct.this, "token", StringUtils.notNull(loginDTO.getToken()));
                    // The token is cached before this call, so it is already stored when the
                    // user-info request is sent.
                    requestGetUserInfo();
                }
            }
        });
    }

    /**
     * Sends the map from NetworkClient.getMap; only a non-null result moves on to MainAct.
     */
    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).getUserInfo(map).enqueue(new CustomCallback<GetUserInfoDTO>() {
            @Override
            protected void onSuccess(GetUserInfoDTO getUserInfoDTO) {
                if (getUserInfoDTO == null) {
                    return;
                }
                // Opens MainAct with 0 and 2, then finishes so Back does not return to the login
                // screen.
                MainAct.actionStart(WeChatLoginAct.this, 0, 2);
                finish();
            }
        });
    }
}
