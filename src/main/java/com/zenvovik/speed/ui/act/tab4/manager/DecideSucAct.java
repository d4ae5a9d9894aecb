/*
 * Shows a paged list of task records fetched with status "3", narrowed to one task type picked
 * from a tab grid. initData first requests the task types. The first type is stored in task_type,
 * the tabs are filled, and page 1 of the list is loaded. Refresh, tab clicks and that first load
 * reset pageSize to 1 before calling request. Load-more raises pageSize while it is below
 * pageCount from the last non-empty reply. Replies replace rows on page 1, append them on later
 * pages, or switch to the empty view, and each reply ends its refresh or load-more animation.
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
import com.zenvovik.speed.dto.tab4.MyTaskDoUserListDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab4.TaskDecideAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecideSucAct extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate sets these fields through DecideSucAct_ViewBinding, matching
     * each view by its id.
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
    /**
     * Row data for recyclerView; request clears it, adds to it and notifies it.
     */
    private TaskDecideAdapter adapter;
    /**
     * Task type tabs shown in recyclerViewTop.
     */
    private TaskTitleAdapter taskTitleAdapter;
    /**
     * Current page number, starting at 1 and sent as "page". It does not hold a row count.
     */
    private int pageSize = 1;
    /**
     * Total pages from the newest non-empty reply. It stays 1 until then, so an early load-more
     * only stops its animation.
     */
    private int pageCount = 1;

    /**
     * Task type key sent on each list request. It stays empty until the first type arrives from
     * requestTaskIndexParams, and a tab click then replaces it.
     */
    private String task_type = "";

    /**
     * Opens this screen from the given context; no extras are passed.
     */
    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, DecideSucAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_decide_suc;
    }

    @Override
    protected void initView() {
        topBar.setTitle("判定成功");
        // The left button of the top bar finishes the activity.
        topBar.getLeftButton().setOnClickListener(v -> finish());

        taskTitleAdapter = new TaskTitleAdapter(this);
        // The task type tabs use a four-column grid, and this grid's nested scrolling is disabled.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter = new TaskDecideAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Refreshing always reloads page 1 with the task_type currently chosen.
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
                // No further page is requested during a refresh, keeping the two requests' page
                // numbers apart.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: if pageCount is 2, the first load-more requests page 2. After that,
                // pageSize equals pageCount, and load-more just finishes.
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
     * Left empty. initView sets the refresh listeners, and the tab listener is set after task
     * types load.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The list waits for the task types, so the first list request is made with a task_type
        // already chosen.
        requestTaskIndexParams();
    }

    /**
     * Requests one page of 20 rows for task_type with status "3". Within the callback, pageSize
     * names this parameter, the page this call requested, so every reply is checked against its
     * own page rather than the field.
     */
    private void request(int pageSize) {

        Map<String, String> map = NetworkClient.getMap();
        // Each page holds at most 20 rows, and "page" starts at 1.
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        map.put("status", "3");

        NetworkClient.getService(NetworkInterface.class)
                .myTaskDoUserList(map)
                .enqueue(new PageCallback<MyTaskDoUserListDTO>(this, smartRefreshLayout, pageSize) {
                    @Override
                    protected void onSuccess(MyTaskDoUserListDTO myTaskDoUserListDTO) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<MyTaskDoUserListDTO.DataBean> list = myTaskDoUserListDTO.getData();
                        // A null or empty later page keeps the rows shown and ends the load-more.
                        if (1 != pageSize && (list == null || list.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // A null list, or an empty first page, empties the adapter and shows the
                        // empty view.
                        if (list == null || (list.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Past the two early returns, list is always non-null with at least one
                        // row.
                        if (list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // Only a non-empty reply updates pageCount; an empty later page keeps
                            // the old total.
                            pageCount = myTaskDoUserListDTO.getPages();
                            // On page 1 the rows are replaced and the refresh ends. On later pages
                            // rows are appended and the load-more ends.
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

                    // Gives PageCallback a way to set the field pageSize. The outer class name is
                    // needed because request's parameter hides the field.
                    @Override
                    protected void setPage(int page) {
                        DecideSucAct.this.pageSize = page;
                    }
                });
    }

    /**
     * Fetches the task types for the tabs. With a null reply or no types, tabs and rows stay as
     * they are and no list request is sent.
     */
    private void requestTaskIndexParams() {

        HashMap<String, String> map = NetworkClient.getMap();

        NetworkClient.getService(NetworkInterface.class)
                .taskIndexParams(map)
                .enqueue(new CustomCallback<TaskIndexParamsDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexParamsDTO dto) {
                        if (dto == null) {
                            return;
                        }
                        if (dto.getTask_type() != null && dto.getTask_type().size() > 0) {
                            // The first task type is chosen by default and used for the first list
                            // request.
                            task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());

                            taskTitleAdapter.getList().clear();
                            taskTitleAdapter.getList().addAll(dto.getTask_type());
                            taskTitleAdapter.notifyDataSetChanged();
                            // Clicking a tab highlights it, sets task_type to its key and reloads
                            // from page 1, replacing the rows.
                            taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int index, TaskIndexParamsDTO.TaskTypeBean taskTypeBean) {
                                    taskTitleAdapter.setPosition(index);
                                    task_type = StringUtils.notNull(taskTypeBean.getK());
                                    pageSize = 1;
                                    request(pageSize);
                                }
                            });

                            // Starts the first list request now that task_type holds a value.
                            pageSize = 1;
                            request(pageSize);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind is called after super.onCreate to fill the @BindView fields through
        // DecideSucAct_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
