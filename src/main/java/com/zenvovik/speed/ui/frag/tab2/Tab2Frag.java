/*
 * Shows the groups of one type as a list, loading them 20 at a time from groupList and switching
 * to an empty layout when there are none. initData, pull-to-refresh and both EventBus events reset
 * to page 1, while load-more asks for the next page until the page total from the last reply is
 * reached. Every path goes through request. Its callback replaces the adapter's list on page 1 and
 * appends on later pages, then ends the matching refresh or load-more animation. pageSize and
 * pageCount are the paging state shared between the listeners and that callback.
 */
package com.zenvovik.speed.ui.frag.tab2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.base.BasePageDTO;
import com.zenvovik.speed.dto.event.ContactsCiecleEvent;
import com.zenvovik.speed.dto.event.RefreshSecondFragEvent;
import com.zenvovik.speed.dto.tab2.GroupListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab1.OtherCenterAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.adapter.tab2.Tab2Adapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the contacts circle pager: the groups of the type passed under "type", paged.
 */
public class Tab2Frag extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private Tab2Adapter adapter;
    /**
     * The group type key from SecondFragment's tab; sent as "type".
     */
    private String type = "";
    /**
     * Number of the page last requested, starting at 1; pageCount is the page total from the last
     * non-empty reply, so load-more stops once the two meet.
     */
    private int pageSize = 1;
    private int pageCount = 1;

    @Override
    public int setContentView() {
        return R.layout.frag_tab2;
    }

    @Override
    public void initView() {
        // The arguments bundle must be set before the view is built; "type" is the only argument
        // read.
        type = getArguments().getString("type");
        adapter = new Tab2Adapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new Tab2Adapter.OnItemClickListener() {
            @Override
            public void onClick(GroupListDTO dto) {
                // Row taps open the group by its id and header taps open OtherCenterAct for its
                // uid; notNull keeps a null id from reaching either activity.
                ContactsCircleDetailAct.actionStart(getContext(), StringUtils.notNull(dto.getGroup_id()));
            }

            @Override
            public void onClickHeader(GroupListDTO dto) {
                OtherCenterAct.actionStart(getContext(), StringUtils.notNull(dto.getUid()), false);
            }
        });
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
                // Ignored while a refresh is running, so pageSize is not bumped while page 1 is in
                // flight.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Example: pageCount 3 after page 1, then two load-mores request pages 2 and 3; a
                // third only stops the animation.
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
        pageSize = 1;
        request(pageSize);
    }

    @Override
    public void initListeners() {

    }

    /**
     * SecondFragment's refresh button: page 1 is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSecondFragEvent(RefreshSecondFragEvent event) {
        pageSize = 1;
        request(pageSize);
    }

    /**
     * A group was published or edited: page 1 is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactsCiecleEvent(ContactsCiecleEvent event) {
        pageSize = 1;
        request(pageSize);
    }

    /**
     * The parameter shadows the field, so the callback tests the page this call asked for, even if
     * the field has moved on when the reply arrives.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("type", StringUtils.notNull(type));
        map.put("page", String.valueOf(pageSize));
        // Page length is fixed at 20 rows per request.
        map.put("limit", "20");
        NetworkClient.getService(NetworkInterface.class)
                .groupList(map)
                .enqueue(new CustomCallback<BasePageDTO<GroupListDTO>>() {
                    @Override
                    protected void onSuccess(BasePageDTO<GroupListDTO> dto) {
                        // A reply after the page has left its screen draws nothing.
                        if (dto == null || !isAdded()) {
                            return;
                        }
                        List<GroupListDTO> data = dto.getData();
                        // A null list, or an empty first page, clears the list and shows the empty
                        // layout. An empty later page changes nothing on screen.
                        if (data == null || (data.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        } else if (data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // Only a non-empty reply updates the page total.
                            pageCount = dto.getPages();
                            // Page 1 replaces the list, so a refresh drops rows loaded from later
                            // pages.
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
}
