/*
 * Runs a three-step real-name check: an Alipay account authorization, an Alipay fee payment, and a
 * hand-off to a further verification screen. Each resume, each payment reported as successful and
 * each accepted authorization submit re-reads the step status from the server. That reply sets
 * three flags and restyles the three buttons, and the click handler checks those flags so a step
 * starts only once the earlier ones are done. Payment runs PayTask on its own thread and posts the
 * result map through a Handler back to the main thread. The authorization callback sends the
 * returned auth code to the server before the status is refreshed.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.AuthParamsDTO;
import com.zenvovik.speed.dto.tab5.ZfbPayDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.alipay.PayResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :实名认证
 */
public class RealNameAuthAct extends BaseActivity {

    private static final String TAG = RealNameAuthAct.class.getSimpleName();

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.tv_goto_auth)
    TextView tvGotoAuth;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_goto_pay)
    TextView tvGotoPay;
    @BindView(R.id.tv_goto_bind)
    TextView tvGotoBind;

    /**
     * Starts this screen with no extras; all step state is fetched from the server once onResume
     * runs.
     */
    public static void actionStart(Context context) {
        Intent in = new Intent(context, RealNameAuthAct.class);
        context.startActivity(in);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_real_name_auth;
    }

    @Override
    protected void initView() {
        topBar.setTitle("实名认证");
        topBar.getLeftButton().setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler through RealNameAuthAct_ViewBinding;
        // the view fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Asks the server for an order string and hands it to the Alipay PayTask. payV2 blocks until
     * the user leaves the cashier, so it runs on a new thread, and the result map is passed to
     * mHandler tagged SDK_PAY_FLAG. A null reply starts no payment.
     */
    private void requestZfbPay() {
        HashMap<String, String> map = NetworkClient.getMap();

        NetworkClient.getService(NetworkInterface.class).zfbPay(map).enqueue(new CustomCallback<ZfbPayDTO>() {
            @Override
            protected void onSuccess(ZfbPayDTO result) {
                if (result == null) return;

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RealNameAuthAct.this);
                        Map<String, String> payResultMap = alipay.payV2(StringUtils.notNull(result.getOrderStr()), true);

                        LogUtils.i(TAG, payResultMap.toString());

                        // The worker thread must not touch views, so the result map travels as a
                        // Message and is handled on the handler's thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = payResultMap;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Tags messages from the payment thread; mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with no Looper argument while the activity is built, so it is bound to the main
     * thread's looper and handleMessage can show toasts and start the status refresh.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    MyToast.show("支付成功");
                    requestAuthParams();//刷新状态
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    MyToast.show("支付失败");

                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume updates the buttons after coming back from the Alipay app or
        // from the bind screen.
        requestAuthParams();
    }

    /**
     * Mirror auth_1 to auth_3 from the last status reply. They start false, so before the first
     * reply only the authorization button does anything.
     */
    private boolean isAuth_01 = false;
    private boolean isAuth_02 = false;
    private boolean isAuth_03 = false;

    private void requestAuthParams() {
        HashMap<String, String> map = NetworkClient.getMap();

        NetworkClient.getService(NetworkInterface.class).authParams(map).enqueue(new CustomCallback<AuthParamsDTO>() {
            @Override
            protected void onSuccess(AuthParamsDTO result) {
                // A null body or missing auth_step keeps the previous flags and button states, and a
                // reply after the screen is destroyed draws nothing.
                if (result == null || isDestroyed()) return;
                if (result.getAuth_step() == null) return;
                AuthParamsDTO.AuthStepBean auth_step = result.getAuth_step();

                // The fee line shows both the old price and the current price from the reply.
                tvMoney.setText("第二步：支付宝" + StringUtils.notNull(result.getPay_money_old()) + "元验证费核验实名（现特价" + StringUtils.notNull(result.getPay_money()) + "元）");

                // Any nonzero auth_1 counts as done and greys the button; 0 means pending and
                // keeps the theme-coloured button. auth_2 and auth_3 below follow the same rule.
                if (auth_step.getAuth_1() == 0) {
                    isAuth_01 = false;
                    tvGotoAuth.setText("前去授权");
                    tvGotoAuth.setBackgroundResource(R.drawable.shape_theme_22);
                } else {
                    isAuth_01 = true;
                    tvGotoAuth.setText("授权已完成");
                    tvGotoAuth.setBackgroundResource(R.drawable.shape_2a2b30_22);
                }


                if (auth_step.getAuth_2() == 0) {
                    isAuth_02 = false;
                    tvGotoPay.setText("前去支付");
                    tvGotoPay.setBackgroundResource(R.drawable.shape_theme_22);
                } else {
                    isAuth_02 = true;
                    tvGotoPay.setText("支付已完成");
                    tvGotoPay.setBackgroundResource(R.drawable.shape_2a2b30_22);
                }

                if (auth_step.getAuth_3() == 0) {
                    isAuth_03 = false;
                    tvGotoBind.setText("前去认证");
                    tvGotoBind.setBackgroundResource(R.drawable.shape_theme_22);
                } else {
                    isAuth_03 = true;
                    tvGotoBind.setText("认证已完成");
                    tvGotoBind.setBackgroundResource(R.drawable.shape_2a2b30_22);
                }

            }
        });

    }


    /**
     * app_id, scope and auth_code keep the values from the last successful authorization in
     * openAuthCallback.
     */
    private String url = "";
    private String app_id = "";
    private String scope = "";
    private String auth_code = "";

    /**
     * Starts Alipay's account-authorization flow with the auth page address as its only biz
     * parameter; the result comes back through openAuthCallback.
     */
    private void gotoSdkAuth() {
        Map<String, String> bizParams = new HashMap<String, String>();
        bizParams.put("url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        OpenAuthTask task = new OpenAuthTask(RealNameAuthAct.this);
        task.execute("com.zenvovik.speed", OpenAuthTask.BizType.AccountAuth,
                bizParams, openAuthCallback, false);
    }

    /**
     * On success takes app_id, scope and auth_code from extraData and posts auth_code to the
     * server; the status is re-read only after that submit succeeds. A cancel or failure submits
     * nothing.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        public void onResult(int code, String msg, Bundle extraData) {
            if (code != OpenAuthTask.OK) return;
            app_id = extraData.getString("app_id");
            scope = extraData.getString("scope");
            auth_code = extraData.getString("auth_code");
            LogUtils.e(TAG, "app_id = " + app_id + ",scope = " + scope);

            //授权码提交给服务器
            Map<String, String> map = NetworkClient.getMap();

            // Only auth_code goes into the request; app_id and scope are stored in fields and
            // logged.
            map.put("auth_code", auth_code);
            NetworkClient.getService(NetworkInterface.class).zfbAuthSubmit(map).enqueue(new CustomCallback() {
                @Override
                protected void onSuccess(Object result) {
                    requestAuthParams();//刷新状态
                }
            });
        }
    };


    /**
     * Each button acts only when its own step is pending and every earlier step is done; otherwise
     * the click does nothing. Example: with authorization done and payment pending, the auth
     * button is ignored, the pay button starts requestZfbPay, and the bind button is ignored.
     */
    @OnClick({R.id.tv_goto_auth, R.id.tv_goto_pay, R.id.tv_goto_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_auth:
                if (!isAuth_01)//未授权
                    gotoSdkAuth();
                break;
            case R.id.tv_goto_pay:
                if (isAuth_01 && !isAuth_02)//已授权，未支付
                    requestZfbPay();
                break;
            case R.id.tv_goto_bind:
                if (isAuth_01 && isAuth_02 && !isAuth_03)//已支付，未绑定
                    AccountManagerRealNameAuthAct.actionStart(RealNameAuthAct.this);
                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
