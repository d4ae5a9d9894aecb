/*
 * Stand-in for Umeng share's UMShareConfig: not the real library; written from the app's callers
 * (new UMShareConfig().isNeedAuthOnGetUserInfo(true)).
 */
package com.umeng.socialize;

/**
 * Share settings handed to UMShareAPI.setShareConfig.
 */
public class UMShareConfig {

    /** Whether a user-info request authorizes first; the stand-in's sign-in always completes. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
