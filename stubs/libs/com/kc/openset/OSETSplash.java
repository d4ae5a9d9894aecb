/*
 * Stand-in for the OpenSet ad SDK's OSETSplash: not the real library; an ad stand-in written from
 * the app's caller (getInstance().show(activity, container, posId, listener)). There is no ad: the
 * splash closes at once (onClose, posted on the main thread) and shows nothing.
 */
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * The splash ad slot.
 */
public class OSETSplash {

    private static OSETSplash instance;

    private OSETSplash() {
    }

    public static synchronized OSETSplash getInstance() {
        if (instance == null) {
            instance = new OSETSplash();
        }
        return instance;
    }

    public void show(Activity activity, FrameLayout container, String posId, final OSETListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onClose();
            }
        });
    }
}
