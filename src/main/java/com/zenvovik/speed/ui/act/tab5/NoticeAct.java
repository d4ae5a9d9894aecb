/*
 * Lists official notices page by page, 20 per request, with pull-to-refresh and load-more.
 * initData and a pull both load page 1, while load-more asks for the next page only while it is
 * below the page total the server last reported. A response replaces the rows for page 1 and
 * appends them for later pages; an empty first page shows the empty layout in place of the list.
 * Tapping a row opens the notice in WebViewAct.
 */
package com.zenvovik.speed.ui.act.tab5;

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
import com.zenvovik.speed.dto.tab1.NewsListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.adapter.tab1.NoticeAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class NoticeAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private NoticeAdapter adapter;
    /**
     * pageSize is the page last requested, starting at 1, and pageCount is the page total from the
     * last non-empty reply. Because pageCount starts at 1, a load-more before any reply just ends
     * the animation.
     */
    private int pageSize = 1, pageCount = 1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NoticeAct.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        topBar.setTitle("官方公告");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        adapter = new NoticeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // A load-more during a refresh returns at once, so the page number stays
                // unchanged.
                if (smartRefreshLayout.isRefreshing()) return;

                // With pageCount 3, the calls from page 1 and page 2 request pages 2 and 3; at
                // page 3 the test fails and load-more only stops.
                if (pageSize < pageCount) {
                    pageSize = pageSize + 1;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the callback below tests the page this request asked
     * for, even if the field has moved on by then.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        NetworkClient.getService(NetworkInterface.class)
                .newsList(map)
                .enqueue(new CustomCallback<NewsListDTO>() {
                    @Override
                    protected void onSuccess(NewsListDTO data) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<NewsListDTO.DataBean> dataList = data.getData();
                        // A missing or empty later page keeps the rows shown and ends the
                        // load-more.
                        if (1 != pageSize && (dataList == null || dataList.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // Past the check above, a later page always has rows, so this case is only
                        // an empty or missing page 1. The old rows are cleared and the empty
                        // layout replaces the list.
                        if (dataList == null || (dataList.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();

                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The listener is set again on each reply that has rows. It opens a web
                        // page titled with the notice's title, and the page's address carries the
                        // notice's news_id.
                        adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, NewsListDTO.DataBean bean) {
                                String url = "https://news.example/api/news/info?news_id=" + StringUtils.notNull(bean.getNews_id());
                                LogUtils.e("TAG", "url = " + url);
                                WebViewAct.actionStart(NoticeAct.this, StringUtils.notNull(bean.getTitle()), url);
                            }
                        });

                        if (dataList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);

                            // This is taken from every non-empty reply, so load-more follows the
                            // latest total.
                            pageCount = data.getPages();
                            // Page 1 replaces the rows and ends the refresh; later pages append
                            // and end the load-more.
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
        // Sets the field to page 1 and fetches that page when the screen starts.
        this.pageSize = 1;
        request(this.pageSize);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_notice;
    }
}
