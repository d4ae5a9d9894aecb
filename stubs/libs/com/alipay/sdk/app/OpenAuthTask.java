/*
 * Stand-in for the Alipay SDK's OpenAuthTask: not the real library; a sign-in stand-in written
 * from the app's callers (new OpenAuthTask(activity).execute(scheme, BizType.AccountAuth, params,
 * callback, false)). It always refuses: a failure code and an empty Bundle, posted on the main
 * thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Alipay account authorization, refused.
 */
public class OpenAuthTask {

    /** Success: authorization given (never answered here). */
    public static final int OK = 9000;

    /** Failure: no authorization was given. */
    private static final int REFUSED = 4000;

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public enum BizType {
        AccountAuth
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback,
                        boolean isShowLoading) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(REFUSED, "Alipay stand-in: authorization is refused", new Bundle());
            }
        });
    }
}
