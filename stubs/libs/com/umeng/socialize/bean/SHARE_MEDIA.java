/*
 * Stand-in for Umeng share's SHARE_MEDIA: not the real library; the platforms the app's callers
 * name (WeChat chat and WeChat moments).
 */
package com.umeng.socialize.bean;

/**
 * A share / sign-in platform.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
