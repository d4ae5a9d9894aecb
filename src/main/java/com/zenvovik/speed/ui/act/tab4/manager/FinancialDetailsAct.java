/*
 * Shows the account balance entries in a list with pull-to-refresh and load-more on scroll.
 * initData and refresh ask for page 1, load-more asks for the next page while one remains, and
 * each reply either replaces the list, appends to it, or shows the empty layout. The page number
 * and page count are shared between the listeners and the reply handler, and the adapter's own
 * list is changed in place before the adapter is notified.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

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
import com.zenvovik.speed.dto.tab4.FinanceListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab1.RewardDetailAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.List;
import java.util.Map;

/**
 * 资金明细: the entries of the account balance, paged.
 */
public class FinancialDetailsAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Its list is filled directly through getList and then redrawn with notifyDataSetChanged.
     */
    private RewardDetailAdapter adapter;
    /**
     * pageSize holds the current page number, starting at 1; pageCount is the total page count
     * last reported by the server.
     */
    private int pageSize = 1, pageCount = 1;

    /**
     * Takes no extras; the screen loads everything it needs itself.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FinancialDetailsAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, because the binding searches the window's decor view for the
        // layout's ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_financial_details;
    }

    @Override
    protected void initView() {
        topBar.setTitle("资金明细");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        adapter = new RewardDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so its reply replaces the list and ends
                // the refresh.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more during a refresh returns without changing the page number, which the
                // refresh is resetting to 1.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: with pageCount 3, pages 2 and 3 are requested on the next two
                // load-mores; a third finds 3 < 3 false and only ends the load-more animation.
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
     * The parameter shadows the field. Inside the reply, pageSize is this request's page, so a
     * reply is handled by the page it asked for even if the field has moved on.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(pageSize));
        // Twenty entries per page, from the balance account only.
        map.put("limit", "20");
        map.put("coin_type", "balance_num");
        NetworkClient.getService(NetworkInterface.class)
                .financeList(map)
                .enqueue(new CustomCallback<FinanceListDTO>() {
                    @Override
                    protected void onSuccess(FinanceListDTO financeListDTO) {
                        // A reply after the screen is destroyed draws nothing.
                        if (financeListDTO == null || isDestroyed()) {
                            return;
                        }
                        List<FinanceListDTO.DataBean> dataList = financeListDTO.getData();
                        // A null list, or an empty first page, clears the list and shows the empty
                        // layout. An empty later page changes nothing on screen.
                        if (dataList == null || (dataList.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        } else if (dataList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // pageCount is taken only from a non-empty page, so an empty reply
                            // keeps the last known total.
                            pageCount = financeListDTO.getPages();
                            // Page 1 replaces whatever is shown; any later page appends after it.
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
                });
    }

    @Override
    protected void initData() {
        // Starts at page 1 so the first reply takes the replace branch.
        pageSize = 1;
        request(pageSize);
    }

    @Override
    protected void initListener() {

    }
}
