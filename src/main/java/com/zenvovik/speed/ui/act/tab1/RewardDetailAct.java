/*
 * Lists paged finance records for one coin type, with pull-to-refresh and load-more. The coin type
 * arrives as an intent extra and picks the title. request(page) sends the page, a fixed limit of
 * 20 and the coin type to financeList. Its callback replaces the rows for page 1, appends them for
 * later pages, or shows the empty layout. The listeners and the callback share two fields:
 * pageSize, the page last asked for, and pageCount, the server's page total. Together they decide
 * whether load-more fetches again.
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
import com.zenvovik.speed.dto.tab4.FinanceListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab1.RewardDetailAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.List;
import java.util.Map;

public class RewardDetailAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private RewardDetailAdapter adapter;
    private String coin_type = "";
    /**
     * pageSize holds the current page number, not a row count. pageCount starts at 1, so load-more
     * fetches nothing until a reply reports more pages.
     */
    private int pageSize = 1, pageCount = 1;

    public static void actionStart(Context mContext, String coin_type) {
        Intent intent = new Intent(mContext, RewardDetailAct.class);
        intent.putExtra("coin_type", coin_type);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_reward_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        coin_type = getIntent().getStringExtra("coin_type");
        // Only the value "cao_num" selects the first title; any other value, including null, gets
        // the second.
        topBar.setTitle("cao_num".equals(coin_type) ? "小草明细" : "奖励明细");
        topBar.getLeftButton().setOnClickListener(v -> {
            finish();
        });

        adapter = new RewardDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which the callback treats as a full
                // replacement of the rows.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // While a refresh is in flight, load-more returns at once, so a later page is
                // never appended to a list that is about to be replaced.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: with pageCount 3, pulls made at pages 1 and 2 fetch pages 2 and 3. At
                // page 3 the load-more indicator is just closed and nothing is fetched.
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
     * The parameter shadows the field. The callback below reads the field, so its branches follow
     * the page number current when the reply arrives.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(pageSize));
        map.put("limit", 20 + "");
        map.put("coin_type", coin_type);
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
                        // A null or empty later page keeps the rows and ends the load-more. A null
                        // list, or an empty first page, clears the adapter and shows the empty
                        // layout in place of the list.
                        if (1 != pageSize && (dataList == null || dataList.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        if (dataList == null || (dataList.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // pageCount is updated only here, from the reply's page total, so an
                            // empty or null reply keeps the old total.
                            if (dataList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                layoutEmpty.setVisibility(View.GONE);
                                pageCount = financeListDTO.getPages();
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
                    }
                });
    }

    @Override
    protected void initData() {
        // The first load goes through the same page-1 path as a refresh.
        pageSize = 1;
        request(pageSize);
    }

    @Override
    protected void initListener() {

    }
}
