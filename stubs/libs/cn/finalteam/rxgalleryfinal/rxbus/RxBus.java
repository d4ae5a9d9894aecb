/*
 * Part of the RxGalleryFinal stand-in: not the real library; a one-slot static bus that carries the
 * picker's result from MediaActivity to the subscriber given to RxGalleryFinal.subscribe().
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Holds the subscriber of the gallery that is open (a new subscribe replaces it) and hands it the
 * result once. Used on the main thread only.
 */
public final class RxBus {

    private static final String TAG = "RxBus";

    private static RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxBus() {
    }

    public static void subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        subscriber = disposable;
    }

    /** Delivers the event to the subscriber, which is then dropped. */
    public static void post(ImageRadioResultEvent event) {
        RxBusResultDisposable<ImageRadioResultEvent> target = subscriber;
        subscriber = null;
        if (target == null) {
            return;
        }
        try {
            target.onEvent(event);
        } catch (Exception e) {
            Log.e(TAG, "subscriber failed", e);
        }
    }

    /** Drops the subscriber when the gallery closes without a pick. */
    public static void clear() {
        subscriber = null;
    }
}
