/*
 * Stand-in for the OpenSet ad SDK's OSETListener: not the real library; written from the app's
 * caller (the splash in WelcomeAdvAct).
 */
package com.kc.openset;

/**
 * Events of a splash ad, on the main thread.
 */
public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onItemError(String code, String message);

    void onClick();

    void onClose();
}
