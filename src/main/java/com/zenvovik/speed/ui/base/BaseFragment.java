/*
 * Base for the app's fragments. onCreateView inflates the layout a subclass names, binds its
 * views, tints the status bar, then calls initView, initData and initListeners in that order. The
 * class also keeps dialogs that are created on first use: a call confirmation, an image preview, a
 * loading spinner and a logout notice. onDestroy dismisses them all. From onStart until onDestroy
 * the fragment is subscribed to the default EventBus, so a LoginOutEvent shows a one-button notice
 * that opens the login screen. AutoSize scaling is fixed to a 375 dp wide design.
 */
package com.zenvovik.speed.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.ImgDialog;
import com.zenvovik.speed.ui.dialog.LoadingProgressDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.SystemUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 碎片基类
 */
public abstract class BaseFragment extends Fragment implements CustomAdapt {
    private static final String TAG = BaseFragment.class.getSimpleName();

    protected LayoutInflater mInflater;

    protected Context mContext;
    /**
     * Formats with at least one integer digit and exactly one fraction digit, so 3.14 gives "3.1"
     * and 12 gives "12.0".
     */
    protected DecimalFormat df = new DecimalFormat("######0.0");
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * 初始化布局
     * @return int resId
     */
    public abstract int setContentView();

    /**
     * These hooks run once per view creation, after the views are bound, in the order initView,
     * initData, initListeners.
     */
    protected abstract void initData();
    public abstract void initListeners();
    public abstract void initView();
    /**
     * Set only at the end of onCreateView, so it is still null while the three init hooks run.
     */
    public MyApplication baseApp;
    public View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Inflating with attachToRoot false leaves it to the fragment manager to add the view to
        // the container.
        mRootView = mInflater.inflate(setContentView(), container, false);
        // Binding must come before the init hooks, because they read the bound view fields.
        mUnbinder = ButterKnife.bind(this, mRootView);
        StatusBarUtils.setColor(mContext, getResources().getColor(R.color.color_theme));
        initView();
        initData();
        initListeners();
        // The logout notice dialog is created here, after the hooks; onLoginOutEvent reads it
        // without a null check.
        dialog = new CustomDialog(getContext());
        baseApp = (MyApplication) getActivity().getApplication();
        return mRootView;
    }


    private CustomDialog customDialog;

    /**
     * Reuses one confirmation dialog. Confirming fires ACTION_CALL, which dials without the dialer
     * screen; the platform requires the CALL_PHONE permission for that, so it is asked first.
     */
    protected void callPhone(String phoneNum) {
        // Created on first use and reused on later calls, so each call only replaces its text and
        // listeners.
        if (customDialog == null) {
            customDialog = new CustomDialog(getContext());
        }
        customDialog.setDoubleContent("拨打电话" + phoneNum, "取消", "确认", new DialogListener() {
            @Override
            public void onClick() {
                //取消
            }
        }, new DialogListener() {
            @Override
            public void onClick() {
                //确认
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                // The permission is requested only after the user confirms. The call starts only
                // if it is granted; otherwise the denied permission names are shown in a toast.
                PermissionX.init(BaseFragment.this).permissions(Manifest.permission.CALL_PHONE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    startActivity(intent);
                                } else {
                                    MyToast.show("您拒绝了如下权限：" + deniedList);
                                }
                            }
                        });
            }
        });
        // Keeps a second callPhone while the dialog is open from showing it again.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if this subscriber is already registered. That happens when onStart runs
        // again before onDestroy, since unregistering happens only there. The exception is
        // swallowed, so the fragment stays registered once.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

    }

    @Override
    public Context getContext() {
        // Returns the context captured in onAttach. That context stays set after detach, whereas
        // the superclass returns null once detached.
        if (mContext != null) {
            return mContext;
        }
        return super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        // Cached before super, so getContext and the dialogs built later can use it.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        // ButterKnife returns Unbinder.EMPTY when there is nothing bound. A repeated unbind throws
        // IllegalStateException, which is caught here.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Each dialog this class may have created is dismissed, and the spinner hidden, before the
        // fragment goes.
        if (customDialog != null) customDialog.dismiss();
        if (imgDialog != null) imgDialog.dismiss();
        hideLoading();
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
    }

    private CustomDialog dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // A notice that is already open is left as it is, so repeated events show one dialog. An
        // empty msg falls back to the default text.
        if (dialog.isShowing()) {
            return;
        }
        dialog.setSingleContent(TextUtils.isEmpty(event.msg) ? "您的账号已在其他设备登录" : event.msg, "确定", new DialogListener() {
            @Override
            public void onClick() {
                LoginAct.actionStart(mContext);
            }
        });
        dialog.show();
    }

    private ImgDialog imgDialog;

    /**
     * An empty URL shows nothing. Otherwise one image dialog is reused, and a long press on it
     * starts the permission request and then the save.
     */
    protected void saveImg(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (imgDialog == null) {
            imgDialog = new ImgDialog(mContext);
        }
        imgDialog.setData(imgUrl, new DialogListener() {
            @Override
            public void onClick() {
            }
        });
        imgDialog.onLongClick(new DialogListener() {
            @Override
            public void onClick() {
                //下载保存图片
                initPermission(imgUrl);
            }
        });
        if (!imgDialog.isShowing()) {
            imgDialog.show();
        }
    }

    private void initPermission(String imgUrl) {
        // Before the request, and again after a denial, PermissionX shows a reason dialog.
        // Permissions denied for good lead to a dialog pointing to the app settings. The image is
        // saved only if both storage permissions are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            SystemUtils.saveImage(imgUrl);
                        } else {
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });

    }

    private LoadingProgressDialog loadingProgressDialog;

    /**
     * Creates the spinner on first use; calling it while the spinner is up has no effect.
     */
    protected void showLoading() {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(mContext);
        }
        if (!loadingProgressDialog.isShowing()) {
            loadingProgressDialog.show();
        }
    }

    /**
     * Does nothing if showLoading was never called.
     */
    protected void hideLoading() {
        if (loadingProgressDialog == null) {
            return;
        }
        loadingProgressDialog.dismiss();
    }

    /**
     * AutoSize scales by screen width against a 375 dp design width, so a view 375 dp wide fills
     * the screen.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375f;
    }
}
