/*
 * Shows a paged list of tasks from myDoTaskList, always sent with status "1" and filtered by a
 * task type picked from a four-column grid above the list. initData first fetches the task types.
 * Their reply stores the first type in task_type, fills the grid and asks for page 1.
 * Pull-to-refresh and grid taps restart at page 1, while load-more asks for the next page until
 * pageCount is reached. Each list reply replaces the rows, appends to them or swaps in the empty
 * view, and tapping a row opens CommitAuditAct with that row's task id.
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
import com.zenvovik.speed.ui.act.tab4.manager.CommitAuditAct;
import com.zenvovik.speed.ui.adapter.tab4.TaskContentAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待提交
 */
public class ToSubmitAct extends BaseActivity {

    /**
     * Passes no extras, so the type filter and page are set only by server replies and taps on
     * this screen.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ToSubmitAct.class));
    }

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
     * Holds the page number last requested, starting at 1. pageCount holds the page total from the
     * last reply with rows and caps load-more.
     */
    private int pageSize = 1;
    private int pageCount = 1;

    /**
     * Empty until the task-type reply arrives, so a pull-to-refresh before then asks with an empty
     * type.
     */
    private String task_type = "";

    @Override
    protected int setContentView() {
        return R.layout.act_today_can_do;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ToSubmitAct_ViewBinding, using the window's decor
        // view as the source.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        topBar.setTitle("待提交");
        topBar.getLeftButton().setOnClickListener(view -> finish());
        taskTitleAdapter = new TaskTitleAdapter(this);
        // Lays out the type buttons four per row, and turns off nested scrolling for this grid.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter = new TaskContentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A refresh restarts at page 1 with the current task_type, so its reply replaces the rows
        // rather than appending.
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
                // While a refresh is running, a load-more sends no request, so page 1 and a later
                // page are not fetched at the same time.
                if (smartRefreshLayout.isRefreshing()) return;
                // Example: with pageCount 3 after page 1, two load-mores ask for pages 2 and 3. A
                // third finds 3 < 3 false and only ends the load-more.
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
    protected void initData() {
        requestTaskIndexParams();
    }

    @Override
    protected void initListener() {

    }

    /*接口 开始*/
    private void request(int pageSize) {
        // Asks for 20 rows per page. The page sent is the parameter, which callers fill from the
        // field.
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("task_type", task_type);
        map.put("status", "1");
        // Inside this callback pageSize is the method parameter, so each reply is judged by the
        // page it asked for even if the field has moved on since.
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
                // This branch is entered for a page with items. Null data, or an empty first page,
                // goes to the empty view below.
                if (data != null && (data.size() != 0 || 1 != pageSize)) {
                    // The row tap listener is set again on every reply with rows. It opens
                    // CommitAuditAct with the tapped row's task id.
                    adapter.setOnItemClickListener((position, bean) ->
                            CommitAuditAct.actionStart(ToSubmitAct.this, StringUtils.notNull(bean.getTask_id())));
                    if (data.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                        // pageCount changes only on replies with rows, so an empty later page
                        // leaves it as it was.
                        pageCount = dto.getPages();
                        // Page 1 replaces the rows and ends the refresh. Later pages append and
                        // end the load-more.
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
                } else {
                    // Reached only for page 1 with null or empty data. The old rows are cleared
                    // and the empty view is shown.
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestTaskIndexParams() {
        // Sends only the map from NetworkClient.getMap, with no fields added here.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(map).enqueue(new CustomCallback<TaskIndexParamsDTO>() {
            @Override
            protected void onSuccess(TaskIndexParamsDTO dto) {
                // A null reply, or one with no task types, leaves the grid empty and sends no list
                // request.
                if (dto == null) return;
                if (dto.getTask_type() != null && dto.getTask_type().size() > 0) {
                    // The first type becomes the default filter before the grid is filled.
                    task_type = StringUtils.notNull(dto.getTask_type().get(0).getK());
                    taskTitleAdapter.getList().clear();
                    taskTitleAdapter.getList().addAll(dto.getTask_type());
                    taskTitleAdapter.notifyDataSetChanged();
                    // Tapping a type passes its position to the title adapter, switches task_type
                    // and reloads from page 1.
                    taskTitleAdapter.setOnItemClickListener((position, bean) -> {
                        taskTitleAdapter.setPosition(position);
                        task_type = StringUtils.notNull(bean.getK());
                        pageSize = 1;
                        request(pageSize);
                    });

                    pageSize = 1;
                    request(pageSize);
                }
            }
        });
    }
    /*接口 结束*/

}
