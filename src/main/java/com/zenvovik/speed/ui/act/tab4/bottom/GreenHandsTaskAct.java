/*
 * Shows a paged list of tasks filtered by a task type chosen from a grid of type tabs. initData
 * first fetches the type list. Its reply stores the first type's key in task_type, fills the
 * four-column tab grid and loads page 1, and tapping a tab swaps task_type and reloads page 1.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page while pageSize, the current
 * page number, is below pageCount from the last reply. Every list request goes through request,
 * whose reply replaces, appends to or empties the rows and closes the matching refresh or
 * load-more indicator.
 */
package com.zenvovik.speed.ui.act.tab4.bottom;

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
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.dto.tab4.TodayTaskListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.adapter.tab4.TaskContentAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手任务
 */
public class GreenHandsTaskAct extends BaseActivity {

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

    /**
     * Adapter for the task rows; request's reply clears and refills its list in place.
     */
    private TaskContentAdapter adapter;

    /**
     * Adapter for the task-type tab grid; it is filled only after the type list arrives.
     */
    private TaskTitleAdapter taskTitleAdapter;

    /**
     * Current page number, starting at 1; reset to 1 before every full reload and raised by one
     * per load-more.
     */
    private int pageSize = 1;

    /**
     * Total pages reported by the last reply that had rows. It stays 1 until then, so a load-more
     * before any rows have arrived only closes the indicator.
     */
    private int pageCount = 1;

    /**
     * Key of the selected task type, sent with each list request. It stays empty until the type
     * list reply sets it, so a refresh before then sends an empty filter.
     */
    private String task_type = "";

    /**
     * Starts this screen from any context with no extras.
     */
    public static void actionStart(Context context) {

        context.startActivity(new Intent(context, GreenHandsTaskAct.class));
    }

    /**
     * Wires the tab grid and the task list to their adapters and hooks the refresh and load-more
     * gestures to request; no data is fetched here.
     */
    @Override
    protected void initView() {
        topBar.setTitle("新手任务");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        taskTitleAdapter = new TaskTitleAdapter(GreenHandsTaskAct.this);
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter = new TaskContentAdapter(GreenHandsTaskAct.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more that fires while a refresh is still running is dropped, so the page
                // number is not raised while page 1 is being reloaded.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: with pageCount 3, pulls take pageSize from 1 to 2 to 3; a fourth pull
                // finds 3 < 3 false and only closes the indicator without a request.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Fetches one page of 20 tasks of the current task_type. The parameter shadows the field, so
     * the callback tests the page number this call asked for, not a later value of the field. The
     * reply decides whether rows are replaced (page 1), appended (later pages) or cleared to the
     * empty view.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        NetworkClient.getService(NetworkInterface.class).userTaskList(map).enqueue(new CustomCallback<TodayTaskListDTO>() {
            @Override
            protected void onSuccess(TodayTaskListDTO dto) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                List<TodayTaskListDTO.DataBean> data = dto.getData();
                // A later page without rows keeps the list and ends the load-more.
                if (1 != pageSize && (null == data || data.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // no data, or an empty first page: show the empty view
                if (null == data || (data.size() == 0 && 1 == pageSize)) {
                    // Drops rows left from an earlier page or another task type before the list is
                    // hidden.
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    // The row click listener is set again on each reply with rows; tapping a row
                    // opens the task detail screen with the row's task id passed through
                    // StringUtils.notNull.
                    adapter.setOnItemClickListener(new TaskContentAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, TodayTaskListDTO.DataBean bean) {
                            TaskDetailAct.actionStart(GreenHandsTaskAct.this, StringUtils.notNull(bean.getTask_id()));
                        }
                    });

                    // The two checks above leave data non-null and non-empty here.
                    if (data.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                        // pageCount changes only on replies with rows, so an empty later page
                        // keeps the old total.
                        pageCount = dto.getPages();
                        // Page 1 replaces all rows and closes the refresh indicator; any other
                        // page appends and closes load-more.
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
            }
        });
    }

    /**
     * Sends the given task id to the bmTask endpoint and, on success, reloads page 1 of the
     * current type.
     */
    private void requestBmTask(String taskId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", StringUtils.notNull(taskId));
        NetworkClient.getService(NetworkInterface.class).bmTask(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object data) {
                pageSize = 1;
                request(pageSize);
            }
        });
    }

    /**
     * Left empty; the listeners are set in initView and in the network replies.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Loading starts with the type list; the task list is requested only from that reply.
     */
    @Override
    protected void initData() {
        requestTaskIndexParams();
    }

    /**
     * Fetches the task types. A null reply or an empty type list returns early, which leaves
     * task_type empty, the grid empty and no task request sent. Otherwise the first type becomes
     * the default filter.
     */
    private void requestTaskIndexParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(map).enqueue(new CustomCallback<TaskIndexParamsDTO>() {
            @Override
            protected void onSuccess(TaskIndexParamsDTO dto) {
                if (null == dto) {
                    return;
                }
                if (null == dto.getTask_type() || dto.getTask_type().size() <= 0) {
                    return;
                }

                task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());

                taskTitleAdapter.getList().clear();
                taskTitleAdapter.getList().addAll(dto.getTask_type());
                taskTitleAdapter.notifyDataSetChanged();
                // Tapping a tab marks it selected in the adapter, makes its key the filter and
                // reloads from page 1.
                taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean bean) {
                        taskTitleAdapter.setPosition(position);
                        task_type = StringUtils.notNull(bean.getK());
                        pageSize = 1;
                        request(pageSize);
                    }
                });
                // Initial load of the default type's first page.
                pageSize = 1;
                request(pageSize);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout id for this screen; it must contain every view id the bindings look up, or binding
     * throws.
     */
    @Override
    protected int setContentView() {
        return R.layout.act_green_hand_task;
    }
}
