/*
 * Lists tasks of one task type page by page, with pull-to-refresh, load-more, and a confirm dialog
 * that sends upTask or downTask for a tapped row tag. On start, initData fetches the task types.
 * The first type's key becomes task_type, the types fill a four-column tab grid, and page 1 is
 * requested. Every list load goes through request. Its reply either replaces the rows (page 1),
 * appends them (later pages) or shows the empty layout, and it records the page count that bounds
 * load-more. Tab clicks, pull-to-refresh and a successful up/down call all reset pageSize to 1
 * before calling request. pageSize, pageCount and task_type are the state these paths share.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.MyTaskListDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.adapter.tab4.ShowingAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务管理 - 展示中
 */
public class ShowingAct extends BaseActivity {
    /**
     * These five views are filled in by ShowingAct_ViewBinding when ButterKnife.bind runs in
     * onCreate; they are null before that and after unbinding.
     */
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TaskTitleAdapter taskTitleAdapter;
    private ShowingAdapter adapter;
    /**
     * pageSize holds the last page number asked for, starting at 1; it is not the row count, which
     * request fixes at 20. pageCount is the total page count from the last non-empty reply and
     * stays 1 until one arrives, so load-more only stops its spinner until then.
     */
    private int pageSize = 1, pageCount = 1;
    /**
     * Empty until the task-type reply arrives; it is the filter sent with every list request and
     * changes on a tab click.
     */
    private String task_type = "";
    /**
     * Created on first use and shared by the up and down prompts; each call replaces its text and
     * confirm action before showing it.
     */
    private CustomDialog customDialog;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ShowingAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the window, so this only finds them once the layout from
        // setContentView() has been inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_showing;
    }

    @Override
    protected void initView() {
        topBar.setTitle("展示中");
        topBar.getLeftButton().setOnClickListener(view -> finish());

        taskTitleAdapter = new TaskTitleAdapter(this);
        // Four tabs per row; nested scrolling is turned off so the tab grid does not take part in
        // its parent's scrolling.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter = new ShowingAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // A pull always restarts at page 1 with the current task_type, and that reply
                // replaces all rows.
                pageSize = 1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // While a page-1 refresh runs, a load-more is ignored so it cannot advance
                // pageSize past the page being reloaded.
                if (smartRefreshLayout.isRefreshing()) return;
                // With pageCount 3, load-more from page 1 asks for page 2, then page 3; at page 3
                // the test fails and the spinner just stops, with no request sent.
                if (pageSize < pageCount) {
                    ++pageSize;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Asks the server for one page of the current task_type and applies the reply in onSuccess.
     * The parameter shadows the field, so callers pass the page in; the field is set by the
     * callers and by setPage.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        // Each page asks for 20 rows with this fixed status filter.
        map.put("status", "2");
        NetworkClient.getService(NetworkInterface.class)
                .myTaskList(map)
                .enqueue(new PageCallback<MyTaskListDTO>(this, smartRefreshLayout, pageSize) {
                    @Override
                    protected void onSuccess(MyTaskListDTO dto) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<MyTaskListDTO.DataBean> data = dto.getData();
                        // A null or empty later page keeps the rows shown and ends the load-more.
                        if (1 != pageSize && (data == null || 0 == data.size())) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // A null list, or an empty first page, clears the list and shows the empty
                        // layout.
                        if (data == null || (0 == data.size() && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Set again on every non-empty reply; it only uses the tapped row, so each
                        // replacement behaves the same.
                        adapter.setOnItemClickListener(new ShowingAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, MyTaskListDTO.DataBean dataBean) {
                                // A row tap opens the detail screen with that row's task id.
                                TaskDetailAct.actionStart(ShowingAct.this, StringUtils.notNull(dataBean.getTask_id()));
                            }

                            @Override
                            public void onClickTag(int position, MyTaskListDTO.DataBean dataBean) {
                                // A tag tap on a status "2" row prompts for downTask, and on a
                                // status "4" row for upTask; any other status does nothing.
                                if ("2".equals(StringUtils.notNull(dataBean.getStatus()))) {
                                    // 2: 上架中, 可下架
                                    requestDownTask(StringUtils.notNull(dataBean.getTask_id()));
                                } else if ("4".equals(StringUtils.notNull(dataBean.getStatus()))) {
                                    // 4: 已下架, 可上架
                                    requestUpTask(StringUtils.notNull(dataBean.getTask_id()));
                                }
                            }
                        });
                        if (data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // Stored only from a non-empty reply, so an empty later page leaves
                            // the old count as the load-more bound.
                            pageCount = dto.getPages();
                            // Page 1 replaces all rows and ends the refresh spinner; later pages
                            // append and end the load-more spinner. For example, page 1 with 20
                            // rows and then page 2 with 5 leaves 25 rows.
                            if (1 == pageSize) {
                                adapter.getList().clear();
                                adapter.getList().addAll(data);
                                adapter.notifyDataSetChanged();
                                smartRefreshLayout.finishRefresh();
                            } else {
                                adapter.getList().addAll(data);
                                adapter.notifyDataSetChanged();
                                smartRefreshLayout.finishLoadmore();
                            }
                        }
                    }

                    @Override
                    protected void setPage(int page) {
                        // Writes into the activity's field, which the load-more check compares
                        // with pageCount.
                        ShowingAct.this.pageSize = page;
                    }
                });
    }

    /**
     * Only the confirm button sends upTask for task_id; cancel just closes. On success the list
     * reloads from page 1, so the row's new status comes from the server and is not changed
     * locally.
     */
    private void requestUpTask(String task_id) {
        if (null == customDialog) {
            customDialog = new CustomDialog(this);
        }
        customDialog.setDoubleContent("是否确认上架该任务吗", "确认", "取消",
                new DialogListener() {
                    @Override
                    public void onClick() {
                        Map<String, String> map = NetworkClient.getMap();
                        map.put("task_id", task_id);
                        NetworkClient.getService(NetworkInterface.class)
                                .upTask(map)
                                .enqueue(new CustomCallback() {
                                    @Override
                                    protected void onSuccess(Object objects) {
                                        // The toast comes before the destroyed check, so it still
                                        // appears if the screen closed while the call was in
                                        // flight.
                                        MyToast.show("上架成功");
                                        // A reply after the screen is destroyed draws nothing.
                                        if (isDestroyed()) return;
                                        // Scrolling first shows the reloaded page 1 from its top.
                                        recyclerView.scrollToPosition(0);
                                        pageSize = 1;
                                        request(pageSize);
                                    }
                                });
                    }
                },
                new DialogListener() {
                    @Override
                    public void onClick() {
                    }
                });
        // Guarding show() avoids showing an already visible dialog again; its text and actions
        // were replaced either way.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Same flow as requestUpTask but with downTask. Both share customDialog, so the last call
     * decides what its confirm button does.
     */
    private void requestDownTask(String task_id) {
        if (null == customDialog) {
            customDialog = new CustomDialog(this);
        }
        customDialog.setDoubleContent("是否确认下架该任务吗", "确认", "取消",
                new DialogListener() {
                    @Override
                    public void onClick() {
                        Map<String, String> map = NetworkClient.getMap();
                        map.put("task_id", task_id);
                        NetworkClient.getService(NetworkInterface.class)
                                .downTask(map)
                                .enqueue(new CustomCallback() {
                                    @Override
                                    protected void onSuccess(Object objects) {
                                        MyToast.show("下架成功");
                                        // A reply after the screen is destroyed draws nothing.
                                        if (isDestroyed()) return;
                                        recyclerView.scrollToPosition(0);
                                        pageSize = 1;
                                        request(pageSize);
                                    }
                                });
                    }
                },
                new DialogListener() {
                    @Override
                    public void onClick() {
                    }
                });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @Override
    protected void initData() {
        // The list waits for the task types. If that reply is null or has no types, no list loads
        // until a pull-to-refresh, which then sends an empty task_type.
        requestTaskIndexParams();
    }

    private void requestTaskIndexParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .taskIndexParams(map)
                .enqueue(new CustomCallback<TaskIndexParamsDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexParamsDTO dto) {
                        if (null == dto) return;
                        // A null or empty type list leaves the tabs, task_type and rows as they
                        // were.
                        if (null == dto.getTask_type() || 0 >= dto.getTask_type().size()) return;
                        // The first type becomes the default filter; setPosition is not called
                        // here, so the highlighted tab is whatever the adapter starts with.
                        task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());
                        taskTitleAdapter.getList().clear();
                        taskTitleAdapter.getList().addAll(dto.getTask_type());
                        taskTitleAdapter.notifyDataSetChanged();
                        taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean taskTypeBean) {
                                // Highlight, filter and page are all set before request, because
                                // request reads task_type from the field.
                                taskTitleAdapter.setPosition(position);
                                task_type = StringUtils.notNull(taskTypeBean.getK());

                                pageSize = 1;
                                request(pageSize);
                            }
                        });
                        // Loads page 1 of the default type right after the tabs are filled.
                        pageSize = 1;
                        request(pageSize);
                    }
                });
    }

    @Override
    protected void initListener() {
    }
}
