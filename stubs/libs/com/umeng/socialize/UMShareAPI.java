/*
 * Stand-in for Umeng share's UMShareAPI: not the real library; a sign-in stand-in written from the
 * app's callers (get, setShareConfig, isInstall, getPlatformInfo, onActivityResult). WeChat counts
 * as installed, and a user-info request completes with the local WeChat identity given by the
 * system properties speed.wx.openid, speed.wx.unionid, speed.wx.name and speed.wx.iconurl (with
 * plain defaults), posted on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide share / sign-in entry point.
 */
public class UMShareAPI {

    private static final int ACTION_USER_INFO = 0;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The stand-in's sign-in always completes, so no setting changes it. */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Reports onStart, then onComplete with openid, unionid, name and iconurl. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> data = new HashMap<>();
                data.put("openid", System.getProperty("speed.wx.openid", "local-openid"));
                data.put("unionid", System.getProperty("speed.wx.unionid", "local-unionid"));
                data.put("name", System.getProperty("speed.wx.name", "WeChat user"));
                data.put("iconurl", System.getProperty("speed.wx.iconurl", ""));
                listener.onComplete(platform, ACTION_USER_INFO, data);
            }
        });
    }

    /** Nothing comes back from another app here: the stand-in reports its results itself. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
