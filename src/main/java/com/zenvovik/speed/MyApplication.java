package com.zenvovik.speed;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it statically is safe.
        context = getApplicationContext();
    }

    /**
     * For code that has no Context of its own (toasts, the cached token of every request).
     */
    public static Context getContext() {
        return context;
    }
}
