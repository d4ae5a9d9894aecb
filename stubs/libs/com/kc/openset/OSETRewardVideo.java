/*
 * Stand-in for the OpenSet ad SDK's OSETRewardVideo: not the real library; an ad stand-in written
 * from the app's caller (getInstance().setVerify(..), load(activity, posId, listener),
 * showRewardAd(activity)). The ad is zero-length: load reports onLoad; showRewardAd reports onShow,
 * onVideoStart, onVideoEnd, onReward and onClose, all posted on the main thread, with one fresh
 * key per showing.
 */
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * The reward video ad slot; one loaded ad at a time.
 */
public class OSETRewardVideo {

    private static OSETRewardVideo instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OSETVideoListener listener;

    private OSETRewardVideo() {
    }

    public static synchronized OSETRewardVideo getInstance() {
        if (instance == null) {
            instance = new OSETRewardVideo();
        }
        return instance;
    }

    /** Whether the reward is to be verified by key; the stand-in hands a key either way. */
    public void setVerify(boolean verify) {
    }

    public void load(Activity activity, String posId, final OSETVideoListener listener) {
        this.listener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad();
            }
        });
    }

    /** Plays the loaded ad once; with nothing loaded there is nothing to show. */
    public void showRewardAd(Activity activity) {
        final OSETVideoListener shown = listener;
        listener = null;
        if (shown == null) {
            return;
        }
        final String key = UUID.randomUUID().toString();
        main.post(new Runnable() {
            @Override
            public void run() {
                shown.onShow();
                shown.onVideoStart();
                shown.onVideoEnd(key);
                shown.onReward(key);
                shown.onClose(key);
            }
        });
    }
}
