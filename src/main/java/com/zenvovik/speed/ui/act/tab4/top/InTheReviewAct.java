/*
 * Shows a paged list from myDoTaskList with the fixed status "2", filtered by a task type chosen
 * in a grid above it, and opens AuditDetailAct for a tapped row. initData fetches the task types,
 * and that reply picks the first type, fills the grid and loads page 1. Pull-to-refresh and grid
 * taps reload from page 1, while load-more steps the page forward until pageCount. The listeners
 * and the network callbacks share pageSize, pageCount and task_type, and every list reply either
 * replaces the rows for page 1 or appends them for later pages.
 */
package com.zenvovik.speed.ui.act.tab4.top;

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
import com.zenvovik.speed.ui.act.tab4.manager.AuditDetailAct;
import com.zenvovik.speed.ui.adapter.tab4.TaskContentAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InTheReviewAct extends BaseActivity {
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
    private TaskContentAdapter adapter;

    /**
     * Despite its name, this holds the number of the page last requested, starting at 1; each
     * request asks for 20 rows.
     */
    private int pageSize = 1;
    /**
     * Total pages from the last reply with rows; starting at 1 means a load-more before any data
     * only closes the footer.
     */
    private int pageCount = 1;
    /**
     * Empty until the task-type reply arrives, so a refresh pulled earlier sends an empty filter.
     */
    private String task_type = "";

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InTheReviewAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_today_can_do;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated InTheReviewAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        topBar.setTitle("审核中");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        taskTitleAdapter = new TaskTitleAdapter(this);
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);


        adapter = new TaskContentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and its reply replaces the rows instead of adding
                // to them.
                pageSize = 1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more is skipped while a refresh is running, so the page counter is not
                // advanced alongside a page-1 reload.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: with pageSize 1 and pageCount 2 this requests page 2; once pageSize
                // reaches 2 the footer closes with no request.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Sends 20 rows per page, the given page, the current task_type and status "2". The callback
     * reads this parameter rather than the field, so each reply is handled by the page it
     * requested even if a refresh has reset the field in the meantime.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        map.put("status", "2");

        NetworkClient.getService(NetworkInterface.class).myDoTaskList(map).enqueue(new CustomCallback<TodayTaskListDTO>() {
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
                // Only page 1 gets here with a null or empty list, and it empties the screen.
                if (data == null || data.size() == 0 && 1 == pageSize) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // Each reply with rows installs the row click handler again; it opens
                // AuditDetailAct with the row's do_task_id passed through StringUtils.notNull.
                adapter.setOnItemClickListener((position, bean) -> {
                    AuditDetailAct.actionStart(InTheReviewAct.this, StringUtils.notNull(bean.getDo_task_id()));
                });
                if (data.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                    // The page total changes only on replies that carry rows; an empty later page
                    // keeps the previous value.
                    pageCount = dto.getPages();
                    // Example: page 1 with 20 rows and then page 2 with 8 rows leaves 28 rows,
                    // with the refresh header closed first and then the load-more footer.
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
        });
    }

    @Override
    protected void initData() {
        // The list is not requested here; the task-type reply triggers the first list load.
        requestTaskIndexParams();
    }

    private void requestTaskIndexParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(map).enqueue(new CustomCallback<TaskIndexParamsDTO>() {
            @Override
            protected void onSuccess(TaskIndexParamsDTO dto) {
                // A null reply leaves the grid empty and sends no list request.
                if (dto == null) {
                    return;
                }

                // With no task types the list is not loaded from here; only a pull-to-refresh
                // would request it, and then with an empty task_type.
                if (dto.getTask_type() != null && dto.getTask_type().size() > 0) {
                    task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());

                    taskTitleAdapter.getList().clear();
                    taskTitleAdapter.getList().addAll(dto.getTask_type());
                    taskTitleAdapter.notifyDataSetChanged();
                    // A tap marks that type as selected in the grid, switches the filter to its
                    // key and reloads from page 1.
                    taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean bean) {
                            taskTitleAdapter.setPosition(position);
                            task_type = StringUtils.notNull(bean.getK());
                            pageSize = 1;
                            request(pageSize);
                        }
                    });

                    // First list load, filtered by the first task type.
                    pageSize = 1;
                    request(pageSize);
                }
            }
        });
    }
}
