/*
 * Hosts the main screen: a five-column bottom bar in a RecyclerView and a FrameLayout where one of
 * five fragments is visible at a time. Tab changes come from bar clicks, from a
 * ChoosePositionEvent, or from the tab_position extra read in initView, and all of them go through
 * setTabSelection, which creates each fragment on first use and hides the rest. A click on bar
 * index 2 opens ReleaseAct instead of switching tabs. Every resume re-fetches user info to store
 * the uid and may open AddWeChatAct, initData asks the server whether a newer version exists, and
 * the back key finishes the screen only on a second press within two seconds.
 */
package com.zenvovik.speed.ui.act;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azhon.appupdate.manager.DownloadManager;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.MainBottomDTO;
import com.zenvovik.speed.dto.UpdateVersionDTO;
import com.zenvovik.speed.dto.event.ChoosePositionEvent;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab3.ReleaseAct;
import com.zenvovik.speed.ui.act.tab5.setting.AddWeChatAct;
import com.zenvovik.speed.ui.adapter.MainBottomAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.VersionDailog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.frag.FifthFragment;
import com.zenvovik.speed.ui.frag.FirstFragment;
import com.zenvovik.speed.ui.frag.FourthFragment;
import com.zenvovik.speed.ui.frag.SecondFragment;
import com.zenvovik.speed.ui.frag.ThirdFragment;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAct extends BaseActivity {
    private static final String TAG = MainAct.class.getSimpleName();

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<MainBottomDTO> mainBottomDTOS = new ArrayList<>();
    private MainBottomAdapter mainBottomAdapter;
    /**
     * Each fragment field stays null until its tab is first selected; null is how hideFragments
     * and setTabSelection tell "never added" from "added and currently hidden".
     */
    private FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourthFragment fourthFragment;
    private FifthFragment fifthFragment;
    public int position;
    /**
     * Launch source copied from the from extra, defaulting to 0.
     */
    private int from;

    /**
     * Puts the tab to show and the from marker into the intent; FLAG_ACTIVITY_CLEAR_TOP removes
     * activities stacked above an existing MainAct in the task. The extras are read in initView.
     */
    public static void actionStart(Context context, int position, int from) {
        Intent intent = new Intent(context, MainAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_position", position);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    /**
     * EventBus delivers this on the main thread, so the adapter update and fragment transaction in
     * setTabSelection run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoosePositionEvent(ChoosePositionEvent event) {
        LogUtils.i(TAG, "onChoosePositionEvent = " + event.position);
        setTabSelection(event.position);
    }

    //隐藏fragment
    private void hideFragments(FragmentTransaction ft) {
        if (firstFragment != null) {
            ft.hide(firstFragment);
        }
        if (secondFragment != null) {
            ft.hide(secondFragment);
        }
        if (thirdFragment != null) {
            ft.hide(thirdFragment);
        }
        if (fourthFragment != null) {
            ft.hide(fourthFragment);
        }
        if (fifthFragment != null) {
            ft.hide(fifthFragment);
        }
    }

    /**
     * Records the position, tells the adapter to highlight it, then in one transaction hides all
     * created fragments and either adds the chosen one under a tag (first time) or shows it. For
     * example, going from 0 to 3 the first time hides firstFragment and adds fourthFragment; going
     * back to 0 hides fourthFragment and shows the existing firstFragment without recreating it. A
     * position outside 0..4 hides everything and shows nothing, while the field and adapter are
     * still updated.
     */
    public void setTabSelection(int position) {
        this.position = position;
        mainBottomAdapter.setPosition(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (position) {
            case 0:
                if (null == firstFragment) {
                    firstFragment = FirstFragment.getInstance();
                    transaction.add(R.id.fl_content, firstFragment, "firstFragment");
                } else {
                    transaction.show(firstFragment);
                }
                // refreshData runs on every selection of this tab, both right after the fragment
                // is queued for adding and when it is re-shown.
                firstFragment.refreshData();
                break;
            case 1:
                if (null == secondFragment) {
                    secondFragment = SecondFragment.getInstance();
                    transaction.add(R.id.fl_content, secondFragment, "secondFragment");
                } else {
                    transaction.show(secondFragment);
                }
                secondFragment.refreshData();
                break;
            case 2:
                if (null == thirdFragment) {
                    thirdFragment = ThirdFragment.getInstance();
                    transaction.add(R.id.fl_content, thirdFragment, "thirdFragment");
                } else {
                    transaction.show(thirdFragment);
                }
                thirdFragment.refreshData();
                break;
            case 3:
                if (null == fourthFragment) {
                    fourthFragment = FourthFragment.getInstance();
                    transaction.add(R.id.fl_content, fourthFragment, "fourthFragment");
                } else {
                    transaction.show(fourthFragment);
                }
                fourthFragment.refreshData();
                break;
            case 4:
                if (null == fifthFragment) {
                    fifthFragment = FifthFragment.getInstance();
                    transaction.add(R.id.fl_content, fifthFragment, "fifthFragment");
                } else {
                    transaction.show(fifthFragment);
                }
                fifthFragment.refreshData();
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through after the activity's state has been
        // saved (for example an event arriving while stopped) instead of throwing; such a change
        // may be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view and throws if a required one is
        // absent, so the layout must already be set by the time super.onCreate returns; initView
        // dereferences recyclerView and so relies on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_main;
    }

    @Override
    protected void initView() {
        mainBottomAdapter = new MainBottomAdapter(this);
        // Five columns give each of the five bar items one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(mainBottomAdapter);

        // Each item carries its index, label and two drawables; the index matches the switch cases
        // in setTabSelection.
        mainBottomDTOS.add(new MainBottomDTO(0, "e资讯", R.drawable.ic_tab_01_s, R.drawable.ic_tab_01_n));
        mainBottomDTOS.add(new MainBottomDTO(1, "人脉圈", R.drawable.ic_tab_02_s, R.drawable.ic_tab_02_n));
        mainBottomDTOS.add(new MainBottomDTO(2, "我要发布", R.drawable.ic_tab_03_s, R.drawable.ic_tab_03_n));
        mainBottomDTOS.add(new MainBottomDTO(3, "e起帮", R.drawable.ic_tab_04_s, R.drawable.ic_tab_04_n));
        mainBottomDTOS.add(new MainBottomDTO(4, "我的", R.drawable.ic_tab_05_s, R.drawable.ic_tab_05_n));
        // Clearing first leaves the adapter with exactly these five items even if its list already
        // held some.
        mainBottomAdapter.getList().clear();
        mainBottomAdapter.getList().addAll(mainBottomDTOS);

        mainBottomAdapter.setOnItemClickListener(new MainBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, MainBottomDTO mainBottomDTO) {
                // Index 2 opens the release screen without calling setTabSelection, so the
                // highlighted item and visible fragment stay as they were.
                if (2 == position) {
                    ReleaseAct.actionStart(MainAct.this, 0, "", "");
                } else {
                    setTabSelection(position);
                }
            }
        });

        // Defaults to tab 0 when the extra is absent; this first setTabSelection has to follow
        // adapter creation because it calls mainBottomAdapter.setPosition.
        position = getIntent().getIntExtra("tab_position", 0);
        from = getIntent().getIntExtra("from", 0);
        setTabSelection(position);
    }

    @Override
    protected void initData() {
        // The version check is requested only from initData, unlike user info, which is fetched on
        // every resume.
        requestUpdateVersion();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        //设置用户信息----------------------------------------------------------------------------------------------------------------
        super.onResume();
        // Runs on every resume, including the first, so the uid and the WeChat binding check are
        // repeated each time the screen returns to the foreground; if the server still reports
        // is_bindwx as "0", AddWeChatAct opens again.
        requestGetUserInfo();
    }


    /**
     * Empty until the first user info reply arrives, so getUid returns an empty string before
     * then.
     */
    private String uid = "";

    public String getUid() {
        return uid;
    }

    private void requestGetUserInfo() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).getUserInfo(map).enqueue(new CustomCallback<GetUserInfoDTO>() {
            @Override
            protected void onSuccess(GetUserInfoDTO getUserInfoDTO) {
                // A null body is ignored, keeping whatever uid was stored before.
                if (null == getUserInfoDTO) {
                    return;
                }
                uid = StringUtils.notNull(getUserInfoDTO.getUid());
                // Only an is_bindwx of exactly "0" opens the binding screen; any other value
                // leaves the user here.
                if ("0".equals(StringUtils.notNull(getUserInfoDTO.getIs_bindwx()))) {
                    AddWeChatAct.actionStart(MainAct.this, "");
                }
            }
        });
    }


    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always lands outside the two-second window.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
            // gives 1500, not over 2000, so the app exits; a press at 12500 ms would give 2500 and
            // just show the toast again. A gap of exactly 2000 ms counts as a second press.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                MyToast.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // The shared network client instance is torn down before the activity finishes.
                NetworkClient.destroyInstance();
                MainAct.this.finish();
            }
            // Back is consumed on both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Kept in a field so the confirm listener can cancel this same dialog when the server gives no
     * download URL.
     */
    private VersionDailog versionDailog;

    /**
     * Sends client=android and the app's version name; if the version name can't be read,
     * NameNotFoundException is caught and no request is sent.
     */
    private void requestUpdateVersion() {
        try {
            Map<String, String> map = NetworkClient.getMap();
            map.put("client", "android");
            map.put("version", SystemUtils.getVersionName(this));
            NetworkClient.getService(NetworkInterface.class).updateVersion(map).enqueue(new CustomCallback<UpdateVersionDTO>() {
                @Override
                protected void onSuccess(UpdateVersionDTO updateVersionDTO) {
                    // No dialog is shown on a screen that is already destroyed.
                    if (null == updateVersionDTO || isDestroyed()) {
                        return;
                    }
                    // Only update equal to "1" shows the dialog; any other value, including null,
                    // does nothing.
                    if ("1".equals(updateVersionDTO.getUpdate())) {
                        versionDailog = new VersionDailog(MainAct.this);
                        versionDailog.onClick(StringUtils.notNull(updateVersionDTO.getVersion()), StringUtils.notNull(updateVersionDTO.getIntro()), new DialogListener() {
                            @Override
                            public void onClick() {
                                // With a non-empty Android URL the confirm action hands the
                                // download to DownloadManager as appupdate.apk with the launcher
                                // icon; with an empty one it only closes the dialog.
                                if (!TextUtils.isEmpty(StringUtils.notNull(updateVersionDTO.getAndroid_url()))) {
                                    DownloadManager manager = DownloadManager.getInstance(MainAct.this);  //实列化
                                    manager.setApkName("appupdate.apk")
                                            .setApkUrl(StringUtils.notNull(updateVersionDTO.getAndroid_url()))
                                            .setSmallIcon(R.mipmap.ic_launcher)
                                            .download();
                                } else {
                                    versionDailog.cancel();
                                }
                            }
                        });
                        versionDailog.show();
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
