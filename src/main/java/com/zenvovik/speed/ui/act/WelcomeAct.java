/*
 * Splash screen that gates entry on the privacy agreement. When the cached "privacy" flag is set,
 * a 1500 ms delayed runnable sends a LOADING message to MyHandler; otherwise PrivacyDialog is
 * shown, where declining finishes the activity and agreeing stores the flag and starts the same
 * delay. MyHandler then opens MainAct if Global.isLogin() is true, else LoginAct, and finishes
 * this screen. onDestroy clears the handler's queue, so a screen closed during the wait never
 * navigates.
 */
package com.zenvovik.speed.ui.act;

import android.os.Handler;
import android.os.Message;

import com.zenvovik.speed.R;
import com.zenvovik.speed.common.Global;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.PrivacyDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.utils.DataCacheUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * 启动页
 */
public class WelcomeAct extends BaseActivity {

    /**
     * Used as the message code that handleMessage checks; the wait itself is the separate 1500
     * passed to postDelayed.
     */
    private final static int LOADING = 1500;
    /**
     * Set in MyHandler's constructor; handleMessage returns early once it no longer yields the
     * activity.
     */
    private WeakReference<WelcomeAct> weakReference;
    /**
     * Built during field initialization with the no-argument Handler constructor, so it runs on
     * the looper of the thread that creates the activity.
     */
    private MyHandler myHandler = new MyHandler(this);
    private PrivacyDialog privacyDialog;

    @Override
    protected int setContentView() {
        return R.layout.act_welcome;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
    }

    @Override
    protected void initData() {
        // 隐私
        if (DataCacheUtils.getBoolean(this, "privacy")) {
            // 已经同意了协议
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable does not navigate itself; it queues LOADING so navigation
                    // always goes through handleMessage.
                    myHandler.sendEmptyMessage(LOADING);
                }
            }, 1500);
        } else {
            // 未同意协议
            if (privacyDialog == null) {
                // Created once and reused if initData runs again.
                privacyDialog = new PrivacyDialog(this);
            }
            // The first listener is the decline action and the second the agree action; agreeing
            // saves the flag before the delay, so later launches skip the dialog.
            privacyDialog.onClick(new DialogListener() {
                @Override
                public void onClick() {
                    // 不同意
                    finish();
                }
            }, new DialogListener() {
                @Override
                public void onClick() {
                    // 同意
                    DataCacheUtils.putBoolean(WelcomeAct.this, "privacy", true);
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(LOADING);
                        }
                    }, 1500);
                }
            });
            privacyDialog.setPrivacyListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onYhClick() {
                    WebViewAct.actionStart(WelcomeAct.this, "用户协议", "https://app.example/api/web/yhxy");
                }

                @Override
                public void onYsClick() {
                    WebViewAct.actionStart(WelcomeAct.this, "隐私政策", "https://app.example/api/web/ysxy");
                }
            });
            // Keeps the dialog from being shown a second time while it is already open.
            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    private class MyHandler extends Handler {
        public MyHandler(WelcomeAct activity) {
            weakReference = new WeakReference<WelcomeAct>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }
            // Any other message code is ignored.
            if (LOADING == msg.what) {
                // 跳到登录页
                if (Global.isLogin()) {
                    // 如果已经登录了，则直接跳到主页面
                    MainAct.actionStart(WelcomeAct.this, 0, 0);
                } else {
                    LoginAct.actionStart(WelcomeAct.this);
                }
                WelcomeAct.this.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            // A null token removes every pending runnable and message, including the delayed
            // LOADING, so a destroyed screen does not start MainAct or LoginAct.
            myHandler.removeCallbacksAndMessages(null);
        }
    }
}
