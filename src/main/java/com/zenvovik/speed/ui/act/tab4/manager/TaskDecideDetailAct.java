/*
 * Shows one submitted task report for a manager to judge, then sends a pass or fail decision for
 * it. The do_task_id given to actionStart is read in initView and is the key of all three
 * requests, so initView has to run before initData calls requestReportInfo. The report fills the
 * image strip, the account and identity text views and the reason box, and its status decides
 * whether the decision buttons are shown. Pass and fail share the same reply handling: code 0
 * closes the screen, code 2 posts a LoginOutEvent, and any other code only shows the server
 * message.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab4.ReportInfoDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab3.ReleaseImgAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDecideDetailAct extends BaseActivity {
    /**
     * Log tag used by the WebView client callbacks below.
     */
    private static final String TAG = TaskDecideDetailAct.class.getSimpleName();
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_jiaocheng)
    RecyclerView recyclerViewJiaocheng;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.iv_fail)
    ImageView ivFail;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Horizontal image strip that is filled from the report's picture fields once the report
     * arrives.
     */
    private ReleaseImgAdapter jiaochengAdapter;
    /**
     * Report key from the launching Intent; it stays empty until initView reads it, and it is sent
     * unchanged in every request.
     */
    private String do_task_id="";
    /**
     * Non-empty picture URLs from the report, kept in pic1 to pic6 order, which are then copied
     * into the adapter's own list.
     */
    List<String> dataListJiaocheng = new ArrayList<>();

    /**
     * Puts the id under "do_task_id", the same key that initView reads back, so the two strings
     * must stay identical.
     */
    public static void actionStart(Context context,String do_task_id){
        Intent intent = new Intent(context,TaskDecideDetailAct.class);
        intent.putExtra("do_task_id",do_task_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.setTitle("任务判定");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        // Must run before any request, because all three requests send this value.
        do_task_id=getIntent().getStringExtra("do_task_id");
        // Passing needs no input, while failing requires a non-empty reason (see
        // requestCheckDoTaskUserFail).
        ivSuccess.setOnClickListener(v->{
            requestCheckDoTaskUserSuccess();
        });
        ivFail.setOnClickListener(v->{
            requestCheckDoTaskUserFail();
        });
        jiaochengAdapter = new ReleaseImgAdapter(this, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the report images scroll side by side in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJiaocheng.setLayoutManager(manager);
        // Nested scrolling is off so the strip does not take scroll gestures from the page around
        // it.
        recyclerViewJiaocheng.setNestedScrollingEnabled(false);
        recyclerViewJiaocheng.setAdapter(jiaochengAdapter);
        // settings
        WebSettings settings = webView.getSettings();
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(false);               // 解决图片不显示
        // The mixed-content mode is only set on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            //不阻断http的https请求
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//不阻塞https,加载http
        }
        // important! 防止加载网页时调起系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前的webview中跳转到新的url
                view.loadUrl(url);
                // Returning true after loadUrl keeps every link inside this WebView instead of
                // handing it to another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d(TAG, "开始加载网页。");
                super.onPageStarted(view, url, favicon);
            }

            // 在进行加载的时候被调用
            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d(TAG, "加载资源--" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d(TAG, "网页加载结束");
                super.onPageFinished(view, url);
            }
        });
    }
    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent before tearing it down, then stops loading, turns
        // scripts off and clears it; destroy comes last because the view must not be used after
        // it.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
        }

        // The superclass teardown runs only after the WebView is released.
        super.onDestroy();
    }

    private void requestCheckDoTaskUserFail(){
        // Trimmed, so a reason of only spaces counts as empty and blocks the request.
        String reason=etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)){
            MyToast.show("理由为空");
            return;
        }
        Map<String, String> map = NetworkClient.getMap();
        map.put("do_task_id", do_task_id);
        map.put("reason",reason);
        NetworkClient.getService(NetworkInterface.class).checkDoTaskUserFail(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                // A reply without a body is ignored and the screen stays open with no message.
                BaseDTO requestDataDto = response.body();
                if (requestDataDto == null) {
                    return;
                }
                // Code 2 posts a LoginOutEvent with the server message instead of a toast, and the
                // screen stays open.
                if (2==requestDataDto.getCode()){
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(requestDataDto.getMsg())));
                    return;
                }
                // On code 0 the screen closes and the message is still shown; for example, code 1
                // leaves the screen open and only shows the message.
                if (requestDataDto.getCode()==0){
                    finish();
                }
                MyToast.show(StringUtils.notNull(requestDataDto.getMsg()));
            }

            // Network failures show nothing and leave the screen open, so the user can tap again.
            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Sends only the task id. Its reply handling is the same as in requestCheckDoTaskUserFail.
     */
    private void requestCheckDoTaskUserSuccess(){
        Map<String, String> map = NetworkClient.getMap();
        map.put("do_task_id", do_task_id);
        NetworkClient.getService(NetworkInterface.class).checkDoTaskUserSuccess(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO requestDataDto = response.body();
                if (requestDataDto == null) {
                    return;
                }
                // Code 2 posts a LoginOutEvent with the server message instead of a toast and
                // leaves the screen open, the same as in the fail path.
                if (2==requestDataDto.getCode()){
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(requestDataDto.getMsg())));
                    return;
                }
                if (requestDataDto.getCode()==0){
                    finish();
                }
                MyToast.show(StringUtils.notNull(requestDataDto.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loads the report once the views are set up; it depends on do_task_id already having been
        // read in initView.
        requestReportInfo();
    }

    /**
     * Fetches the report and fills the whole screen from it; nothing on screen changes until this
     * reply arrives.
     */
    private void requestReportInfo(){
        Map<String, String> map = NetworkClient.getMap();
        map.put("do_task_id", do_task_id);
        NetworkClient.getService(NetworkInterface.class).reportInfo(map).enqueue(new CustomCallback<ReportInfoDTO>() {
            @Override
            protected void onSuccess(ReportInfoDTO data) {
                // A reply after the screen is destroyed draws nothing.
                if (data==null || isDestroyed()){
                    return;
                }
                // Empty or null picture fields are skipped, so with only pic1 and pic3 set the
                // strip shows two images in that order.
                if (!TextUtils.isEmpty(data.getPic1())){
                    dataListJiaocheng.add(data.getPic1());
                }
                if (!TextUtils.isEmpty(data.getPic2())){
                    dataListJiaocheng.add(data.getPic2());
                }
                if (!TextUtils.isEmpty(data.getPic3())){
                    dataListJiaocheng.add(data.getPic3());
                }
                if (!TextUtils.isEmpty(data.getPic4())){
                    dataListJiaocheng.add(data.getPic4());
                }
                if (!TextUtils.isEmpty(data.getPic5())){
                    dataListJiaocheng.add(data.getPic5());
                }
                if (!TextUtils.isEmpty(data.getPic6())){
                    dataListJiaocheng.add(data.getPic6());
                }
                // Replaces the adapter's contents with the collected URLs rather than appending to
                // them.
                jiaochengAdapter.getList().clear();
                jiaochengAdapter.getList().addAll(dataListJiaocheng);
                jiaochengAdapter.notifyDataSetChanged();
                // Tapping an image passes its path to saveImg. Delete removes the first matching
                // path from the adapter's list only, and dataListJiaocheng keeps it.
                jiaochengAdapter.setOnItemClickListener(new ReleaseImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int state, String imgPath, int position) {
                        saveImg(imgPath);
                    }

                    @Override
                    public void onItemDeleteClick(int state, String imgPath, int position) {
                        jiaochengAdapter.getList().remove(imgPath);
                        jiaochengAdapter.notifyDataSetChanged();
                    }
                });

                // Each text field shows the value from StringUtils.notNull, so missing report
                // fields do not set null text.
                tvZfb.setText(StringUtils.notNull(data.getZfb()));
                tvWeixin.setText(StringUtils.notNull(data.getWeixin()));
                tvName.setText(StringUtils.notNull(data.getRealname()));
                tvPhone.setText(StringUtils.notNull(data.getMobile()));
                tvIdCard.setText(StringUtils.notNull(data.getId_card()));
                // Prefills the reason box with the server's stored reason, which a fail request
                // then sends unless it is edited.
                etReason.setText(StringUtils.notNull(data.getReason()));
                // The decision buttons are shown only when the status is exactly the string "2";
                // any other status, including null, hides them.
                if ("2".equals(data.getStatus())){
                    llBtn.setVisibility(View.VISIBLE);
                }else {
                    llBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's window. Until this runs, those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        // Layout whose ids must match every @BindView above.
        return R.layout.act_task_decide_detail;
    }
}
