/*
 * Stand-in for the OpenSet ad SDK's OSETVideoListener: not the real library; written from the
 * app's caller (the reward video in SignInAct).
 */
package com.kc.openset;

/**
 * Events of a reward video ad, on the main thread.
 */
public interface OSETVideoListener {
    void onLoad();

    void onVideoStart();

    void onReward(String key);

    void onShow();

    void onError(String code, String message);

    void onItemError(String code, String message);

    void onClick();

    void onClose(String key);

    void onVideoEnd(String key);
}
