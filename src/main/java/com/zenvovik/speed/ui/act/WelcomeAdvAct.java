/*
 * Shows an OSETSplash ad in the frame layout, then leaves for MainAct when Global.isLogin() is
 * true, or LoginAct otherwise, finishing itself. It leaves on an ad error, on the ad's close, or,
 * after the ad was clicked and the user left the app, on the next onResume. onClick sets isClick,
 * onPause turns that into isOnPause, and isOnPause both stops onClose from navigating and makes
 * onResume navigate, so the exit happens once the user is back.
 */
package com.zenvovik.speed.ui.act;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;
import com.zenvovik.speed.R;
import com.zenvovik.speed.common.Global;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

/**
 * 开屏广告页
 */
public class WelcomeAdvAct extends BaseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Set only by onPause after an ad click; read by onClose and onResume.
     */
    private boolean isOnPause = false;
    private boolean isClick = false;

    @Override
    protected int setContentView() {
        return R.layout.act_welcome_adv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void initData() {
        showSplash();
    }

    @Override
    protected void initListener() {

    }

    private void showSplash() {
        // Renders into fl; the listener carries all navigation except the onResume path.
        OSETSplash.getInstance().show(WelcomeAdvAct.this, fl, "", new OSETListener() {
            @Override
            public void onShow() {
                LogUtils.e("showSplash", "onShow");
            }

            @Override
            public void onError(String code, String message) {
                Log.e("showSplash", "onError——————code:" + code + "----message:" + message);
                // The SDK message is shown and the user is sent on, so a failed ad does not block
                // entry to the app.
                MyToast.show(message);
                // 跳到登录页
                if (Global.isLogin()) {
                    // 如果已经登录了，则直接跳到主页面
                    MainAct.actionStart(WelcomeAdvAct.this, 0, 0);
                } else {
                    LoginAct.actionStart(WelcomeAdvAct.this);
                }
                WelcomeAdvAct.this.finish();
            }

            @Override
            public void onItemError(String code, String message) {
                // Item errors are only logged and do not navigate; the screen keeps waiting for
                // onError or onClose.
                LogUtils.e("onItemError", "code = " + code + ",message = " + message);
            }

            @Override
            public void onClick() {
                isClick = true;
                LogUtils.e("showSplash", "onClick");
            }

            @Override
            public void onClose() {
                // After a click followed by a pause the close is ignored here and onResume does
                // the navigation instead, so the exit happens when the user comes back.
                if (!isOnPause) {
                    // 跳到登录页
                    if (Global.isLogin()) {
                        // 如果已经登录了，则直接跳到主页面
                        MainAct.actionStart(WelcomeAdvAct.this, 0, 0);
                    } else {
                        LoginAct.actionStart(WelcomeAdvAct.this);
                    }
                    WelcomeAdvAct.this.finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The splash is requested once, in initData, so a return does not request it again.
        if (isOnPause) {
            // 跳到登录页
            if (Global.isLogin()) {
                // 如果已经登录了，则直接跳到主页面
                MainAct.actionStart(this, 0, 0);
            } else {
                LoginAct.actionStart(this);
            }
            // Finishing removes this screen, so Back from the next screen does not come back to
            // the ad.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause without a click, such as the Home key, leaves the flag unset, so returning
        // keeps waiting for the splash.
        if (isClick) {
            // 点击了
            isOnPause = true;
        }
    }
}
