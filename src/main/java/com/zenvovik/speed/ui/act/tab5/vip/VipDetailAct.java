/*
 * Shows the user's VIP purchase records as a paged list with pull-to-refresh and load-more.
 * initData and a refresh both reset pageSize to 1 and call request. Load-more raises pageSize
 * while it is below pageCount, and each response with rows updates pageCount from the server's
 * page total. request replaces the rows on page 1 and appends them on later pages. When page 1
 * comes back empty, it shows the empty view.
 */
package com.zenvovik.speed.ui.act.tab5.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BasePageDTO;
import com.zenvovik.speed.dto.tab5.OpenVipLogDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab5.VipDetailAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.List;
import java.util.Map;

public class VipDetailAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, VipDetailAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int setContentView() {
        return R.layout.act_vip_detail;
    }

    private VipDetailAdapter adapter;

    @Override
    protected void initView() {
        topBar.setTitle("开通明细");
        topBar.getLeftButton().setOnClickListener(v -> {
            finish();
        });
        adapter = new VipDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts over from page 1. pageCount keeps its last value until the
                // response sets it again.
                pageSize = 1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is ignored while a refresh is running, so page 1 and a later page are
                // not fetched together.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // For example, with pageCount 3, two load-mores fetch pages 2 and 3, and a third
                // only ends the load-more indicator.
                if (pageSize < pageCount) {
                    pageSize += 1;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });

    }


    /**
     * The page number last requested, starting at 1; the parameter of request shadows this field.
     */
    private int pageSize = 1;
    /**
     * The total pages from the last response that had rows. It stays 1 until then, so load-more
     * does nothing before data arrives.
     */
    private int pageCount = 1;

    /**
     * Asks for twenty records per page. The parameter, not the field, decides whether to replace
     * or append, so each callback acts on the page it asked for.
     */
    private void request(final int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(pageSize));
        map.put("limit", "20");
        NetworkClient.getService(NetworkInterface.class)
                .openVipLog(map)
                .enqueue(new CustomCallback<BasePageDTO<OpenVipLogDTO>>() {
                    @Override
                    protected void onSuccess(BasePageDTO<OpenVipLogDTO> dto) {
                        // The isDestroyed check keeps a late response from touching views after
                        // the activity has gone.
                        if (dto == null || isDestroyed()) return;
                        List<OpenVipLogDTO> list = dto.getData();
                        // A null or empty list on a later page keeps the rows shown and ends the
                        // load-more.
                        if (1 != pageSize && (list == null || list.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // A null list or an empty list on page 1 clears the adapter and shows the
                        // empty view.
                        if (list == null || list.size() == 0 && 1 == pageSize) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // Only a response with rows updates the page total, so an empty later
                            // page leaves pageCount unchanged.
                            pageCount = dto.getPages();
                            // Page 1 replaces the list, so a refresh after scrolling drops the
                            // pages loaded earlier. Later pages are appended in the order they
                            // arrive.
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
                });
    }


    @Override
    protected void initData() {
        // The first load takes the same path as a pull-to-refresh, starting from page 1.
        pageSize = 1;
        request(pageSize);
    }
}
