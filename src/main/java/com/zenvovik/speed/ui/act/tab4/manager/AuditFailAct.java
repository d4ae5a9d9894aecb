/*
 * Lists the user's tasks with status 3, twenty per page, filtered by a task type chosen in a
 * four-column grid above the list. initData asks for the task types first, and its reply fills the
 * grid, picks the first type's key and loads page 1; a tap on a type reloads page 1 with that key.
 * Pull-to-refresh reloads page 1, and load-more fetches the next page while pageSize, the current
 * page, is below the pageCount from the last reply. The request callback replaces the list on page
 * 1, appends on later pages, shows the empty layout when page 1 has nothing, and ends the refresh
 * or load-more animation.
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
import com.zenvovik.speed.ui.adapter.tab4.AuditFailAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskTitleAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditFailAct extends BaseActivity {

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
    private int pageSize = 1;//当前页
    private int pageCount = 1;//总页数
    /**
     * Key of the selected task type, sent with every list request; stays empty until the types
     * reply sets it.
     */
    private String task_type = "";

    private AuditFailAdapter adapter;
    private TaskTitleAdapter taskTitleAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AuditFailAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_audit_fail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("审核失败");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        taskTitleAdapter = new TaskTitleAdapter(this);
        // Four type tabs per row.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setAdapter(taskTitleAdapter);
        adapter = new AuditFailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which replaces the whole list.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Skipped while a refresh is running, so a page 1 reply and a later-page reply
                // cannot be loading at the same time.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // With pageCount 3: from page 2 this asks for page 3; at page 3 it only ends the
                // load-more animation.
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
     * The parameter shadows the field; the callback uses this final copy to tell page 1 from later
     * pages, even if the field changes before the reply arrives.
     */
    private void request(final int pageSize) {
        Map map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", pageSize + "");
        map.put("task_type", task_type);
        // Status is sent as the string "3", like every value in this map.
        map.put("status", 3 + "");
        // PageCallback gets the refresh layout and the page number along with the callback methods
        // below.
        NetworkClient.getService(NetworkInterface.class).myTaskList(map).enqueue(new PageCallback<MyTaskListDTO>(this, smartRefreshLayout, pageSize) {
            @Override
            protected void onSuccess(MyTaskListDTO data) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                List<MyTaskListDTO.DataBean> dataList = data.getData();
                // A null or empty later page keeps the list as it is and ends the load-more.
                if (1 != pageSize && (dataList == null || dataList.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // A null list, or an empty first page, shows the empty state.
                if (dataList == null || (dataList.size() == 0 && 1 == pageSize)) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();

                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);

                    return;
                }
                // Reached only with a non-empty list, since both empty cases returned above.
                if (dataList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);

                    // Taken from every non-empty reply, so the load-more bound follows the latest
                    // page count; with pages = 2 after page 1, one load-more fetches page 2 and
                    // the next one stops.
                    pageCount = data.getPages();
                    if (1 == pageSize) {
                        adapter.getList().clear();
                        adapter.getList().addAll(dataList);
                        adapter.notifyDataSetChanged();

                        smartRefreshLayout.finishRefresh();
                    } else {
                        adapter.getList().addAll(dataList);
                        adapter.notifyDataSetChanged();

                        smartRefreshLayout.finishLoadmore();
                    }
                }
            }

            // Hook that PageCallback exposes for setting the page; it writes into the activity's
            // field, not into the request parameter.
            @Override
            protected void setPage(int page) {
                AuditFailAct.this.pageSize = page;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {


        // The list is not loaded here: the first list request waits for the task types so that
        // task_type is set.
        requestTaskIndexParams();
    }

    private void requestTaskIndexParams() {
        HashMap<String, String> params = NetworkClient.getMap();
        NetworkClient
                .getService(NetworkInterface.class)
                .taskIndexParams(params)
                .enqueue(new CustomCallback<TaskIndexParamsDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexParamsDTO data) {
                        // If no types come back, no list request is made; the list stays blank
                        // until a pull-to-refresh, which sends an empty task_type.
                        if (data == null) {
                            return;
                        }
                        if (data.getTask_type() == null || data.getTask_type().size() <= 0) {
                            return;
                        }
                        // The first type is the default filter for the initial load.
                        task_type = StringUtils.notNull(data.getTask_type().get(0).getK());
                        taskTitleAdapter.getList().clear();
                        taskTitleAdapter.getList().addAll(data.getTask_type());
                        taskTitleAdapter.notifyDataSetChanged();

                        // A tap records the position in the adapter, switches the filter to the
                        // tapped type's key and reloads from page 1.
                        taskTitleAdapter.setOnItemClickListener(new TaskTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, TaskIndexParamsDTO.TaskTypeBean item) {
                                taskTitleAdapter.setPosition(position);
                                task_type = StringUtils.notNull(item.getK());
                                pageSize = 1;
                                request(pageSize);
                            }
                        });

                        // Initial load, made after task_type and the tap listener are in place.
                        pageSize = 1;
                        request(pageSize);


                    }
                });
    }
}
