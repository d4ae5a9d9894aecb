/*
 * Shows a paged list of saved addresses in a RecyclerView under a title bar with a back button and
 * an "add new address" button, wrapped in a SmartRefreshLayout. Pull-to-refresh and the first load
 * both reset to page 1 and call request. Load-more moves one page forward only while the current
 * page is below the page count. pageSize holds the current page number, not a page size, and it is
 * shared by both refresh listeners and initData.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.ui.adapter.tab5.MyAddressAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.Map;

public class MyAddressAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyAddressAdapter adapter;

    /**
     * Launches this screen from the given Context with a plain explicit Intent and no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyAddressAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields through MyAddressAct_ViewBinding, which looks each view up
        // under the window's decor view. Those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        // Tells BaseActivity which layout to inflate; every id bound above must exist in it, or
        // the binding throws.
        return R.layout.act_my_address;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的收获地址");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        topBar.getRightButton().setText("添加新地址");
        topBar.getRightButton().setOnClickListener(v -> {

        });

        adapter = new MyAddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, whatever page load-more had
                // reached.
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is ignored while a refresh is running, so a page-1 reload and a
                // next-page request never overlap on pageSize.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // For example, with pageSize 1 and pageCount 3, a load-more sets pageSize to 2 and
                // requests page 2. Once pageSize equals pageCount, the footer is just closed.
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
        // Initial load also starts at page 1, matching the refresh path.
        pageSize = 1;
        request(pageSize);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Current page number, starting at 1; request receives it as the "page" parameter.
     */
    private int pageSize = 1;
    /**
     * Highest page that load-more may reach. While it is 1, load-more never advances past page 1.
     */
    private int pageCount = 1;

    /**
     * Builds the query from NetworkClient's base map with the page number as a string and a fixed
     * limit of 20 rows per page. For example, page 3 gives "page"="3" and "limit"="20".
     */
    private void request(int page) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(page));
        map.put("limit", "20");
    }
}
