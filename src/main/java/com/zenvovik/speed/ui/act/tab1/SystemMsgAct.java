/*
 * Shows the system messages as a list of 20 per page, with pull-to-refresh and load-more. Both
 * gestures and initData call request with a page number kept in pageSize. Each reply either
 * replaces the list (page 1), appends to it (later pages) or switches to the empty layout.
 * pageCount, taken from each non-empty reply, limits how far load-more goes. Opening the screen
 * also posts a ReleaseHeadlinesEvent and sends a read request for the messages.
 */
package com.zenvovik.speed.ui.act.tab1;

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
import com.zenvovik.speed.dto.event.ReleaseHeadlinesEvent;
import com.zenvovik.speed.dto.tab5.MsgListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab5.SystemMsgAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息界面
 */
public class SystemMsgAct extends BaseActivity {

    /**
     * Opens the message list from any Context with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SystemMsgAct.class);
        context.startActivity(intent);
    }

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SystemMsgAdapter adapter;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the number of the last page requested, starting at 1. It is sent as "page".
     */
    private int pageSize = 1;
    /**
     * Holds the total page count from the latest non-empty reply. It starts at 1, so load-more
     * does nothing until a reply arrives.
     */
    private int pageCount = 1;

    @Override
    protected void initView() {
        // Posts a ReleaseHeadlinesEvent as soon as the screen is built, before any messages load.
        EventBus.getDefault().post(new ReleaseHeadlinesEvent());
        topBar.setTitle("系统消息");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        //列表
        adapter = new SystemMsgAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and its reply replaces the whole list.
                pageSize = 1;
                request(pageSize);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Returns while a refresh is running, without finishing the load-more, so page 1
                // cannot race with a later page.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // For example, with pageCount 3, pages 2 and 3 are requested in turn. At page 3
                // the load-more just finishes without a request.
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
     * The parameter shadows the field, so the reply checks below use the page number of this call,
     * even if the field has changed since.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        // The page size is fixed at 20 rows per request.
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        NetworkClient.getService(NetworkInterface.class)
                .msgList(map)
                .enqueue(new CustomCallback<MsgListDTO>() {
                    @Override
                    protected void onSuccess(MsgListDTO dto) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<MsgListDTO.DataBean> data = dto.getData();
                        // An empty later page ends the load-more and keeps the rows already shown.
                        if (1 != pageSize && (data == null || data.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // A null list on page 1, or an empty one, clears the list and shows the
                        // empty layout.
                        if (data == null || (1 == pageSize && data.size() == 0)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Only a non-empty list gets here. It shows the list and updates pageCount
                        // for the next load-more check.
                        if (data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            pageCount = dto.getPages();
                            // Page 1 replaces the rows and ends the refresh. Later pages append
                            // and end the load-more.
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
    protected void initListener() {
    }

    @Override
    protected void initData() {
        pageSize = 1;
        // The first page loads at once, without waiting for a pull gesture.
        request(pageSize);
        //读取未读的系统消息
        HashMap<String, String> map = NetworkClient.getMap();
        // Sends a read request for the messages at the same time, and its reply is ignored.
        NetworkClient.getService(NetworkInterface.class)
                .readMsg(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        // Returns the layout id that BaseActivity uses as this screen's content.
        return R.layout.act_system_msg;
    }
}
