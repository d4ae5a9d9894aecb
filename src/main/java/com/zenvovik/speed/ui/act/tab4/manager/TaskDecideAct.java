/*
 * Lists, one page at a time, the entries from myTaskDoUserList for a chosen task type, with
 * pull-to-refresh and load-more. Tapping an entry opens TaskDecideDetailAct. Task types are
 * fetched on every onResume; the first type's key becomes task_type, the first tab is highlighted,
 * and page 1 is requested. request then replaces the rows (page 1), appends them (later pages) or
 * shows the empty layout, and it records the page count that bounds load-more. The refresh,
 * load-more, tab-click and resume paths share pageSize, pageCount and task_type, and each sets
 * pageSize before calling request.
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

/**
 * 任务判定
 */
public class TaskDecideAct extends BaseActivity {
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
    private TaskDecideAdapter adapter;
    /**
     * pageSize is the last page number asked for, not a row count. pageCount stays 1 until a
     * non-empty reply, so load-more does nothing before then.
     */
    private int pageSize = 1, pageCount = 1;
    /**
     * Empty until the task-type reply arrives; it is sent as the filter with every list request.
     */
    private String task_type = "";

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TaskDecideAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found in the window, so this needs the layout from setContentView()
        // already inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_task_decide;
    }

    @Override
    protected void initView() {
        topBar.setTitle("任务判定");
        topBar.getLeftButton().setOnClickListener(view -> finish());

        taskTitleAdapter = new TaskTitleAdapter(this);
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter = new TaskDecideAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // A pull restarts at page 1 with the current task_type, replacing all rows.
                pageSize = 1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Ignored during a page-1 refresh so pageSize cannot run ahead of the page being
                // reloaded.
                if (smartRefreshLayout.isRefreshing()) return;
                // With pageCount 2, one load-more asks for page 2; the next only stops the
                // spinner.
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
     * Fetches one page for the current task_type and applies it in onSuccess. The parameter
     * shadows the field; callers and setPage keep the field in step.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        map.put("status", "2");
        NetworkClient.getService(NetworkInterface.class)
                .myTaskDoUserList(map)
                .enqueue(new PageCallback<MyTaskDoUserListDTO>(this, smartRefreshLayout, pageSize) {
                    @Override
                    protected void onSuccess(MyTaskDoUserListDTO dto) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<MyTaskDoUserListDTO.DataBean> data = dto.getData();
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
                        // Re-set on each non-empty reply; it only reads the tapped entry, so every
                        // replacement acts the same.
                        adapter.setOnItemClickListener(new TaskDecideAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, MyTaskDoUserListDTO.DataBean dataBean) {
                                // The detail screen is keyed by the entry's do_task_id.
                                TaskDecideDetailAct.actionStart(TaskDecideAct.this, StringUtils.notNull(dataBean.getDo_task_id()));
                            }
                        });
                        if (data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // Taken only from a non-empty reply, so an empty later page keeps the
                            // previous bound.
                            pageCount = dto.getPages();
                            // Page 1 replaces the rows and ends the refresh spinner; later pages
                            // append and end the load-more spinner. For example, 20 rows and then
                            // 7 gives 27 rows.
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
                        // Updates the activity's field that the load-more check compares with
                        // pageCount.
                        TaskDecideAct.this.pageSize = page;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. Returning from the detail screen therefore
        // reloads, and task_type and the highlighted tab go back to the first type.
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
                        // A null or empty type list leaves the tabs, filter and rows unchanged and
                        // requests nothing.
                        if (null == dto.getTask_type() || 0 >= dto.getTask_type().size()) return;
                        task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());
                        taskTitleAdapter.getList().clear();
                        taskTitleAdapter.getList().addAll(dto.getTask_type());
                        // Keeps the highlight on the first tab, matching task_type, which was just
                        // reset to the first type.
                        taskTitleAdapter.setPosition(0);
                        taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean taskTypeBean) {
                                // Highlight, filter and page are set before request, which reads
                                // task_type from the field.
                                taskTitleAdapter.setPosition(position);
                                task_type = StringUtils.notNull(taskTypeBean.getK());

                                pageSize = 1;
                                request(pageSize);
                            }
                        });
                        // Loads page 1 of the first type each time the types arrive.
                        pageSize = 1;
                        request(pageSize);
                    }
                });
    }

    /**
     * The first load happens in onResume, which also runs when the screen first appears.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
