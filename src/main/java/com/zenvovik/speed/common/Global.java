package com.zenvovik.speed.common;

import android.text.TextUtils;

import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.utils.DataCacheUtils;

public final class Global {

    private Global() {
    }

    /**
     * Logged in means a token is stored; it is the only login state the app keeps.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(DataCacheUtils.getString(MyApplication.getContext(), "token"));
    }
}
