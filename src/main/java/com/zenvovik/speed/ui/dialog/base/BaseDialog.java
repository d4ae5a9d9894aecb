package com.zenvovik.speed.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.zenvovik.speed.ui.view.MyToast;

/**
 * 项目中的Dialog的基类
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The layout is set and its views bound before initContent, and all of it before a subclass
     * constructor goes on, so subclasses may use their bound views right after super(context).
     */
    public BaseDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView; the layouts bring their own titles.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(setContentView());
        ButterKnife.bind(this);
        initContent();
    }

    /**
     * 设置ContentView
     */
    protected abstract int setContentView();

    /**
     * 初始化内容
     */
    protected abstract void initContent();

    protected void toastMsg(String msg) {
        MyToast.show(msg);
    }
}
