/*
 * Shows the user's own contacts-circle entries in a paged list with pull-to-refresh and load-more,
 * fetching 20 rows per page from the myGroup endpoint. request is the one loader: page 1 replaces
 * the rows or shows the empty layout, and later pages append until the server's page count is
 * reached. Row actions open the detail or edit screens, or send promote, cancel-auto-promote and
 * delete requests after a dialog. Each of those requests reloads page 1 when the reply's code is 0
 * and posts a logout event when the code is 2. A merchant-parameters request, started alongside
 * the first page, fills the time options that the promote dialog offers.
 */
package com.zenvovik.speed.ui.act.tab2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab2.MyGroupDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab2.MyContactsCircleReleaseAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CancelHotDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.HotDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的人脉圈
 */
public class MyContactsCircleReleaseAct extends BaseActivity {
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //为空的时候显示
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private MyContactsCircleReleaseAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number last requested, starting at 1; refresh and every successful action reset it to
     * 1.
     */
    private int pageSize = 1;
    /**
     * Total pages reported by the last non-empty reply; load-more stops once pageSize reaches it.
     */
    private int pageCount = 1;
    /**
     * The three dialogs are created on first use and then reused, so each opening only refreshes
     * their content and callbacks.
     */
    private HotDialog hotDialog;
    private CancelHotDialog cancelHotDialog;
    private CustomDialog dialog;

    /**
     * Auto-promote time options from merchant parameters; it keeps its previous contents when a
     * reply brings none, and it is empty until the first reply arrives.
     */
    private List<MerchantParamsDTO.AutoToHotTimeBean> list = new ArrayList<>();

    /**
     * CLEAR_TOP means that if this screen is already in the task, the screens above it are closed
     * rather than a second copy being stacked.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyContactsCircleReleaseAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_my_information;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的人脉圈");
        // The top bar's left button closes the screen.
        topBar.getLeftButton().setOnClickListener(v -> finish());
        adapter = new MyContactsCircleReleaseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, and the reply to it replaces the list.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is ignored while a refresh is running, so it cannot raise pageSize
                // while page 1 is still loading.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: with pageCount 3, the loads go to pages 2 and then 3, and a further
                // pull only ends the load-more spinner without a request.
                if (pageSize >= pageCount) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    pageSize++;
                    request(pageSize);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void request(final int pageSize) {
        // The page number is sent as "page" with a fixed "limit" of 20; the parameter shadows the
        // field, so each callback sees the page it asked for.
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        Call<BaseDTO<MyGroupDTO>> call = NetworkClient.getService(NetworkInterface.class).myGroup(map);
        call.enqueue(new CustomCallback<MyGroupDTO>() {

            @Override
            protected void onSuccess(MyGroupDTO body) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                // This local list shadows the field of time options; the promote dialog below
                // therefore names the field through the activity to reach it.
                List<MyGroupDTO.DataBean> list = body.getData();
                // A later page with no rows (null or empty) keeps the rows shown and ends the
                // load-more. A null data list, or an empty first page, clears the rows and shows
                // the empty layout.
                if (1 != pageSize && (list == null || list.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                if (list == null || (list.size() == 0 && 1 == pageSize)) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // The row listener is installed again on every non-empty reply; all its callbacks
                // work from the tapped row's data, not from this page.
                adapter.setOnItemClickListener(new MyContactsCircleReleaseAdapter.OnItemClickListener() {
                    @Override
                    public void onClickDetail(MyGroupDTO.DataBean dataBean) {
                        ContactsCircleDetailAct.actionStart(MyContactsCircleReleaseAct.this, StringUtils.notNull(dataBean.getGroup_id()));
                    }

                    @Override
                    public void onClickGoHot(final MyGroupDTO.DataBean dataBean) {
                        //去上热门，置顶
                        if (hotDialog == null) {
                            hotDialog = new HotDialog(MyContactsCircleReleaseAct.this);
                        }
                        // The first callback runs when the user cancels and does nothing; the
                        // second receives the auto-promote choice, count and time chosen in the
                        // dialog and sends them for this row's group.
                        hotDialog.onClick("是否消耗" + StringUtils.notNull(dataBean.getHot_cao_num()) + "小草上热门/置顶", MyContactsCircleReleaseAct.this.list, new DialogListener() {
                            @Override
                            public void onClick() {

                            }
                        }, new HotDialog.MyListener() {
                            @Override
                            public void onClick(boolean autoBoolean, String autoNum, String autoToHotTime) {
                                //网络请求-----
                                requestToHot(StringUtils.notNull(dataBean.getGroup_id()), autoBoolean, autoNum, autoToHotTime);
                            }
                        });
                        // The show call is skipped while the dialog is already open, so a repeat
                        // tap only updates its content.
                        if (!hotDialog.isShowing()) {
                            hotDialog.show();
                        }
                    }

                    @Override
                    public void onClickDelete(final MyGroupDTO.DataBean dataBean) {
                        //删除
                        if (dialog == null) {
                            dialog = new CustomDialog(MyContactsCircleReleaseAct.this);
                        }
                        // Only the confirm callback acts; it deletes the row's group, and the list
                        // then reloads from page 1 if the server accepts it.
                        dialog.setDoubleContent("确认删除", "取消", "确认",
                                new DialogListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }, new DialogListener() {
                                    @Override
                                    public void onClick() {
                                        requestDeleteGroup(StringUtils.notNull(dataBean.getGroup_id()));
                                    }
                                });
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onClickUpdate(MyGroupDTO.DataBean dataBean) {
                        //编辑头条
                        ContactsCircleReleaseHeadlinesAct.actionStart(MyContactsCircleReleaseAct.this, StringUtils.notNull(dataBean.getGroup_id()));
                    }

                    @Override
                    public void onClickFlTiming(final MyGroupDTO.DataBean dataBean) {
                        //取消自动上热门/置顶请求
                        if (cancelHotDialog == null) {
                            cancelHotDialog = new CancelHotDialog(MyContactsCircleReleaseAct.this);
                        }
                        // The message reports the row's auto-promote time and the refreshes done
                        // out of the total allowed, and confirming sends the row's auto_no so that
                        // the server can find that schedule.
                        cancelHotDialog.onClick("当前" + StringUtils.notNull(dataBean.getAuto_to_hot_time() + "刷新一次，已经刷新" + StringUtils.notNull(dataBean.getRefresh_num()) + "/" + StringUtils.notNull(dataBean.getAuto_num()) + "次"),
                                new DialogListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }, new DialogListener() {
                                    @Override
                                    public void onClick() {
                                        requestCancelAutoToHot(StringUtils.notNull(dataBean.getGroup_id()), StringUtils.notNull(dataBean.getAuto_no()));
                                    }
                                });
                        if (!cancelHotDialog.isShowing()) {
                            cancelHotDialog.show();
                        }
                    }
                });
                // Only a non-empty page gets here, since both empty cases returned above; page 1
                // replaces the adapter's rows and later pages append, each closing its own
                // spinner.
                if (list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                    pageCount = body.getPages();
                    if (1 == pageSize) {
                        adapter.getList().clear();
                        adapter.getList().addAll(list);
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        adapter.getList().addAll(list);
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadmore();
                    }
                }
            }
        });
    }

    /**
     * 上热门，置顶
     */
    private void requestToHot(String groupId, boolean isAuto, String autoNum, String autoToHotTime) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("group_id", StringUtils.notNull(groupId));
        // The boolean is sent as "1" or "0"; the count and time are passed through as the dialog
        // produced them.
        map.put("is_auto", isAuto ? "1" : "0");
        map.put("auto_num", autoNum);
        map.put("auto_to_hot_time", autoToHotTime);
        // The current time in milliseconds is sent as auto_no; the cancel request later sends a
        // row's auto_no to name the schedule.
        map.put("auto_no", String.valueOf(System.currentTimeMillis()));
        Call<BaseDTO> call = NetworkClient.getService(NetworkInterface.class).toHot(map);
        call.enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                // A null body returns before any toast or reload, and a network failure is ignored
                // in the same silent way.
                BaseDTO dto = response.body();
                if (dto == null) {
                    return;
                }
                // Code 2 posts a logout event; code 0 reloads page 1 so the row shows its new
                // state; the server's message is toasted for every code.
                if (2 == dto.getCode()) {
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                } else if (dto.getCode() == 0) {
                    //刷新数据
                    pageSize = 1;
                    request(pageSize);
                }
                MyToast.show(StringUtils.notNull(dto.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {
            }
        });
    }

    /**
     * 取消自动上热门，置顶
     */
    private void requestCancelAutoToHot(String groupId, String auto_no) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("group_id", StringUtils.notNull(groupId));
        // auto_no comes from the row and identifies the schedule to stop.
        map.put("auto_no", auto_no);
        Call<BaseDTO> call = NetworkClient.getService(NetworkInterface.class).cancelAutoToHotGroup(map);
        call.enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO dto = response.body();
                if (dto == null) {
                    return;
                }
                // Same reply handling as the promote request: 2 posts logout, 0 reloads page 1,
                // and any code shows the message.
                if (2 == dto.getCode()) {
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                } else if (dto.getCode() == 0) {
                    //刷新数据
                    pageSize = 1;
                    request(pageSize);
                }
                MyToast.show(StringUtils.notNull(dto.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {
            }
        });
    }

    /**
     * 删除群信息
     */
    private void requestDeleteGroup(String groupId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("group_id", StringUtils.notNull(groupId));
        Call<BaseDTO> call = NetworkClient.getService(NetworkInterface.class).deleteGroup(map);
        call.enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO dto = response.body();
                if (dto == null) {
                    return;
                }
                // Same reply handling again; after a delete, reloading page 1 drops the removed
                // row or shows the empty layout.
                if (2 == dto.getCode()) {
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                } else if (dto.getCode() == 0) {
                    //刷新数据
                    pageSize = 1;
                    request(pageSize);
                }
                MyToast.show(StringUtils.notNull(dto.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {
            }
        });
    }


    @Override
    protected void initData() {
        // The list request and the merchant-parameters request run at the same time, with no order
        // between their replies.
        pageSize = 1;
        request(pageSize);
        requestMerchantParams();
    }

    private void requestMerchantParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        Call<BaseDTO<MerchantParamsDTO>> call = NetworkClient.getService(NetworkInterface.class).merchantParams(map);
        call.enqueue(new CustomCallback<MerchantParamsDTO>() {
            @Override
            protected void onSuccess(MerchantParamsDTO body) {
                if (body == null) {
                    return;
                }
                // The time options are replaced only when the reply has at least one entry; a null
                // or empty list leaves the earlier options in place.
                if (body.getAuto_to_hot_time() != null && body.getAuto_to_hot_time().size() > 0) {
                    list.clear();
                    list.addAll(body.getAuto_to_hot_time());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field from the layout; the returned
        // binder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

}
