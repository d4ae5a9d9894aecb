/*
 * Lists tasks from the myTaskList request with status "1", twenty per page, under a grid of
 * task-type tabs, with pull-to-refresh and load-more. Nothing is listed until
 * requestTaskIndexParams returns at least one task type; it then selects the first type's key,
 * fills the tabs and loads page 1. pageSize holds the page number last requested and pageCount the
 * page total from the last non-empty reply. Refresh, a tab click and a successful delete each
 * reload page 1 with the current task_type, and each reply either replaces the list, appends to it
 * or shows the empty layout.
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
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.adapter.tab4.ToAuditAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToAuditAct extends BaseActivity {
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    private ToAuditAdapter adapter;
    /**
     * pageSize is the 1-based number of the page last requested, not a count of items. pageCount
     * is the server's page total; because both start at 1, load-more does nothing until a first
     * page has arrived.
     */
    private int pageSize=1,pageCount=1;
    private TaskTitleAdapter taskTitleAdapter;
    /**
     * Task-type key sent with every list request; it stays empty until the task types load.
     */
    private String task_type="";
    public static void actionStart(Context context){
        Intent intent = new Intent(context,ToAuditAct.class);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        topBar.setTitle("待审核");
        topBar.getLeftButton().setOnClickListener(v->finish());
        taskTitleAdapter=new TaskTitleAdapter(this);
        // The task-type tabs are laid out four to a row.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this,4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);

        adapter=new ToAuditAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and keeps the selected task type.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more that arrives during a refresh is ignored.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // With pageCount 3 and pageSize 1, load-more requests page 2 and then page 3; the
                // third attempt fails 3 < 3 and only ends the load-more.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void request(int page){
        Map<String, String> map = NetworkClient.getMap();
        // The page size is fixed at 20 items per request.
        map.put("limit", "20");
        map.put("page", String.valueOf(page));
        map.put("task_type", task_type);
        map.put("status", "1");
        // The callback gets the refresh layout and the requested page; its setPage override below
        // is how it writes a page number back into pageSize.
        NetworkClient.getService(NetworkInterface.class).myTaskList(map).enqueue(new PageCallback<MyTaskListDTO>(this, smartRefreshLayout, page) {
            @Override
            protected void onSuccess(MyTaskListDTO requestDataDto) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                List<MyTaskListDTO.DataBean> moreList = requestDataDto.getData();
                // A null or empty later page keeps the list as it is and ends the load-more.
                if (1 != page && (moreList == null || moreList.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                if (moreList != null) {
                    // Entered unless page 1 comes back empty; a null page 1 falls through to the
                    // empty state.
                    if (moreList.size() != 0 || 1 != page) {
                        adapter.setOnItemClickListener(new ToAuditAdapter.OnItemClickListener() {
                            @Override
                            public void onClickCancel(int position, MyTaskListDTO.DataBean bean) {
                                requestDeleteTask(bean);
                            }

                            @Override
                            public void onClickDetail(int position, MyTaskListDTO.DataBean bean) {
                                TaskDetailAct.actionStart(ToAuditAct.this, StringUtils.notNull(bean.getTask_id()));
                            }
                        });
                        if (moreList.size() > 0) {
                            // 有数据
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // pageCount is updated only from non-empty replies.
                            pageCount = requestDataDto.getPages();
                            // Page 1 replaces the list and ends the refresh; later pages append to
                            // it and end the load-more.
                            if (1 == page) {
                                adapter.getList().clear();
                                adapter.getList().addAll(moreList);
                                adapter.notifyDataSetChanged();
                                smartRefreshLayout.finishRefresh();
                            } else {
                                adapter.getList().addAll(moreList);
                                adapter.notifyDataSetChanged();
                                smartRefreshLayout.finishLoadmore();
                            }
                        }
                        return;
                    }
                }

                // 无数据
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
                recyclerView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setPage(int page) {
                pageSize = page;
            }
        });
    }

    /**
     * Deletes a task by its id and, on success, reloads page 1 so the removed row disappears.
     */
    private void requestDeleteTask(MyTaskListDTO.DataBean dataBean) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("task_id", StringUtils.notNull(dataBean.getTask_id()));
        NetworkClient.getService(NetworkInterface.class).deleteTask(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        pageSize = 1;
                        request(pageSize);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loads the task types first, because the list request depends on task_type.
        requestTaskIndexParams();
    }

    private void requestTaskIndexParams() {
        HashMap<String, String> paramsMap = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class).taskIndexParams(paramsMap).enqueue(new CustomCallback<TaskIndexParamsDTO>() {
            @Override
            protected void onSuccess(TaskIndexParamsDTO requestDataDto) {
                if (requestDataDto==null){
                    return;
                }
                // A null or empty type list leaves the tabs empty, task_type blank and the task
                // list not loaded.
                if (requestDataDto.getTask_type() != null && requestDataDto.getTask_type().size() > 0) {
                    // Selects the first type as the initial filter before page 1 is requested.
                    task_type = StringUtils.notNull(requestDataDto.getTask_type().get(0).getK());
                    taskTitleAdapter.getList().clear();
                    taskTitleAdapter.getList().addAll(requestDataDto.getTask_type());
                    taskTitleAdapter.notifyDataSetChanged();
                    taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean bean) {
                            // A tab click highlights that tab, switches the filter to its key and
                            // reloads from page 1.
                            taskTitleAdapter.setPosition(position);
                            task_type = StringUtils.notNull(bean.getK());
                            pageSize=1;
                            request(pageSize);
                        }
                    });
                    pageSize=1;
                    request(pageSize);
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
        return R.layout.act_to_audit;
    }
}
