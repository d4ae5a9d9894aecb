/*
 * Base for the app's activities. onCreate sets window options, inflates the subclass layout and
 * binds its views, then calls initView, initData and initListener in that order before subscribing
 * the activity to EventBus and attaching a logging lifecycle observer. A shared CustomDialog
 * answers a LoginOutEvent by prompting and then opening the login screen. Helpers show a reusable
 * loading dialog, or an image viewer whose long press requests storage permissions before saving.
 * onDestroy releases the bindings, the dialogs and the EventBus subscription, and screen scaling
 * is set to a 375 dp wide design.
 */
package com.zenvovik.speed.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.BaseEvent;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.ImgDialog;
import com.zenvovik.speed.ui.dialog.LoadingProgressDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.SystemUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目中的Activity的基类
 */

public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt, LifecycleOwner {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * The application object, cast to MyApplication in onCreate; it is null before then.
     */
    public MyApplication baseApp;

    /**
     * Holds this activity; it is used as the EventBus subscriber and for log tags.
     */
    private Context mContext;

    private LoadingProgressDialog loadingProgressDialog;

    private CustomDialog dialog;
    private ImgDialog imgDialog;

    private Unbinder mUnbinder;
    //保留一位小数的格式
    protected DecimalFormat df = new DecimalFormat("######0.0");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, because window features such as the
        // no-title request must be set before any content is added.
        setAppConfig();

        super.onCreate(savedInstanceState);
        setContentView(setContentView());

        baseApp = (MyApplication) getApplication();
        mContext = this;
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        mUnbinder = ButterKnife.bind(this);
        dialog = new CustomDialog(this);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_theme));


        // Subclass hooks run only after the views and the shared dialog exist, so they may use
        // both.
        initView();
        initData();
        initListener();

        // 注册事件订阅者
        if (!EventBus.getDefault().isRegistered(mContext)) {
            // The isRegistered check keeps a second registration from being attempted.
            // Registration errors are only logged, so the activity still starts.
            try {
                EventBus.getDefault().register(mContext);
            } catch (Exception e) {
                LogUtils.e(TAG, "onStart: EventBus 注册错误 " + e.getMessage());
            }
        }

        // Each lifecycle event of this activity is logged with the subclass's simple name.
        getLifecycle().addObserver(new HomeObserver());
    }

    //生命周期监听
    public class HomeObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void create() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_CREATE");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void start() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_START");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void resume() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_RESUME");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void pause() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_PAUSE");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void stop() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_STOP");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void destroy() {
            LogUtils.e("HomeObserver ------- " + mContext.getClass().getSimpleName(), "ON_DESTROY");
        }

    }

    /**
     * @Description 设置属性 子类可重写
     */
    protected void setAppConfig() {
        // 禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY means the subclass had no bound views, so there is nothing to clear. An
        // IllegalStateException from an already cleared binding is caught.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Dialogs are dismissed so they do not outlive their window.
        if (imgDialog != null) imgDialog.dismiss();
        hideLoading();
        if (dialog == null) {
            return;
        }

        if (EventBus.getDefault().isRegistered(mContext)) {
            try {
                EventBus.getDefault().unregister(mContext);
            } catch (Exception e) {
                LogUtils.e(TAG, "onDestroy: EventBus" + e.getMessage());
            }
        }

        dialog.dismiss();
        dialog = null;
    }


    /**
     * 设置ContentView
     */
    protected abstract int setContentView();

    /**
     * 加载布局
     */
    protected abstract void initView();

    /**
     * 设置控件的数据
     */
    protected abstract void initData();

    /**
     * 监听
     */
    protected abstract void initListener();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // If the prompt is already showing, repeated logout events are dropped instead of
        // reopening it.
        if (dialog.isShowing()) return;
        // An empty event message falls back to a built-in default text.
        dialog.setSingleContent(TextUtils.isEmpty(event.msg) ? "您的账号已在其他设备登录" : event.msg, "确定",
                new DialogListener() {
                    @Override
                    public void onClick() {
                        LoginAct.actionStart(mContext);
                    }
                });
        dialog.show();
    }

    /**
     * Does nothing here; subclasses override it to react to BaseEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {}


    /**
     * Creates the loading dialog on first use and reuses it afterwards; calling this while the
     * dialog is showing has no effect.
     */
    protected void showLoading() {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        if (!loadingProgressDialog.isShowing()) {
            loadingProgressDialog.show();
        }
    }

    protected void hideLoading() {
        // Before any showLoading call there is no dialog, so hiding does nothing.
        if (loadingProgressDialog == null) {
            return;
        }
        loadingProgressDialog.dismiss();
    }

    /**
     * An empty or null URL returns without showing anything. The viewer is created once and
     * reused; a tap does nothing, while a long press starts the permission request that saves the
     * image.
     */
    protected void saveImg(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        if (imgDialog == null) {
            imgDialog = new ImgDialog(this);
        }
        imgDialog.setData(imgUrl, new DialogListener() {
            @Override
            public void onClick() {

            }
        });
        imgDialog.onLongClick(new DialogListener() {
            @Override
            public void onClick() {
                initPermission(imgUrl);
            }
        });
        if (!imgDialog.isShowing()) {
            imgDialog.show();
        }
    }

    private void initPermission(String sharePicUrl) {
        // Asks for storage read and write access, showing a reason dialog when a reason is
        // requested and a settings dialog for permissions that can no longer be asked for. Only
        // when every permission is granted is the image saved; otherwise the denied names are
        // shown in a toast.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        explainScope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope forwardScope, @NonNull List<String> deniedList) {
                        forwardScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    SystemUtils.saveImage(sharePicUrl);
                } else {
                    MyToast.show("您拒绝了如下权限：" + deniedList);
                }
            }
        });
    }

    /**
     * 屏幕适配
     */

    // 参考设备的宽，单位是 dp
    @Override
    public float getSizeInDp() {
        // This is the design width in dp for AutoSize scaling: with isBaseOnWidth true, 375 dp
        // spans the full screen width.
        return 375;

    }

    // 是否以宽度为基准适配
    @Override
    public boolean isBaseOnWidth() {
        // Scaling follows the screen width rather than the height.
        return true;
    }
}
