package com.zenvovik.speed.ui.view;

import android.widget.Toast;

import com.zenvovik.speed.MyApplication;

public class MyToast {

    /**
     * A short toast on the application context, so callers need no Context of their own.
     */
    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
