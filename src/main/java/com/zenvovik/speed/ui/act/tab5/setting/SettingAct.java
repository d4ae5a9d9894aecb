/*
 * Settings screen that builds a fixed list of labelled rows and routes each tap by its label to
 * another screen, a toast, a web page or a cache clear. initData fills the rows, including the
 * measured cache size and the app version name. It then fetches user info in the background, which
 * sets the mobile and weixin fields read by later taps. The commit button sends a logout request,
 * and on success opens the login screen and closes this one.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.tab5.SettingDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab5.personalinfo.PersonalInfoAct;
import com.zenvovik.speed.ui.adapter.tab5.SettingAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.CleanDataUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private SettingAdapter adapter;
    /**
     * Source rows for the adapter. The adapter's own list holds the same SettingDTO objects, so
     * changing a row here and notifying the adapter updates what is shown.
     */
    private List<SettingDTO> list = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        adapter = new SettingAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        tvCommit.setOnClickListener(v -> {
            requestLogout();
        });
    }

    /**
     * 退出登录
     */
    private void requestLogout() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .logout(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object dto) {
                        // Only a successful logout response leaves this screen. Any other outcome
                        // is left to CustomCallback.
                        LoginAct.actionStart(SettingAct.this);
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        // Clearing first keeps rows from being added twice if initData runs again.
        list.clear();
        list.add(new SettingDTO("个人信息", ""));
        list.add(new SettingDTO("绑定手机号", ""));
        list.add(new SettingDTO("收货地址", ""));
        list.add(new SettingDTO("更换绑定微信", ""));
        list.add(new SettingDTO("淘宝授权", ""));
        // The cache row's description is the size string from CleanDataUtils, measured when the
        // list is built.
        list.add(new SettingDTO("清理缓存", CleanDataUtils.getTotalCacheSize(this)));
        // If the package lookup throws NameNotFoundException, the version row is left out and the
        // list has eight rows instead of nine.
        try {
            list.add(new SettingDTO("版本检查", "v" + SystemUtils.getVersionName(this)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        list.add(new SettingDTO("用户协议", ""));
        list.add(new SettingDTO("隐私政策", ""));

        adapter.getList().clear();
        adapter.getList().addAll(list);
        adapter.setOnItemClickListener((position, dto) -> {
            // Rows are dispatched by their label text, so any label changed in initData must also
            // change here. notNull is applied because switching on a null String throws
            // NullPointerException.
            switch (StringUtils.notNull(dto.getName())) {
                case "个人信息":
                    PersonalInfoAct.actionStart(this);
                    break;
                case "绑定手机号":
                    // mobile is filled by requestGetUserInfo. Until that response arrives it is
                    // empty, so a tap opens BindPhoneAct even for an already bound number.
                    if (!TextUtils.isEmpty(mobile)) {
                        MyToast.show("已绑定手机号");
                        return;
                    }
                    BindPhoneAct.actionStart(this);
                    break;
                case "收货地址":
                    MyToast.show("敬请期待");
                    break;
                case "更换绑定微信":
                    // Passes the stored weixin value, which is empty until user info has loaded.
                    AddWeChatAct.actionStart(this, weixin);
                    break;
                case "绑定支付宝":
                    BindAliPayAct.actionStart(this);
                    break;
                case "修改密码":
                    UpdatePwdAct.actionStart(this);
                    break;
                case "淘宝授权":
                    MyToast.show("敬请期待");
                    break;
                case "清理缓存":
                    // The cache is cleared and then measured again. The loop finds the row by
                    // label and writes the new size into the shared SettingDTO before notifying
                    // the adapter.
                    CleanDataUtils.clearAllCache(this);
                    String total = CleanDataUtils.getTotalCacheSize(this);
                    for (int n = 0; n < list.size(); n++) {
                        SettingDTO row = list.get(n);

                        if ("清理缓存".equals(row.getName())) {
                            list.get(n).setDesc(total);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "版本检查":
                    MyToast.show("当前为最新版本");
                    break;
                case "用户协议":
                    WebViewAct.actionStart(this, "用户协议", "https://api.example/api/web/yhxy");
                    break;
                case "隐私政策":
                    WebViewAct.actionStart(this, "隐私政策", "https://api.example/api/web/ysxy");
                    break;
            }
        });

        // Runs after the click listener is set, so taps before the response arrives see the empty
        // defaults below.
        requestGetUserInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Empty defaults mean "not known yet". The phone-binding check treats an empty mobile as not
     * bound.
     */
    private String mobile = "";
    private String weixin = "";
    private String is_bindwx = "";

    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .getUserInfo(map)
                .enqueue(new CustomCallback<GetUserInfoDTO>() {
                    @Override
                    protected void onSuccess(GetUserInfoDTO dto) {
                        // A null response leaves the stored values as they were.
                        if (dto == null) {
                            return;
                        }
                        is_bindwx = StringUtils.notNull(dto.getIs_bindwx());//是否绑定微信
                        mobile = StringUtils.notNull(dto.getMobile());
                        weixin = StringUtils.notNull(dto.getWeixin());
                    }
                });
    }
}
