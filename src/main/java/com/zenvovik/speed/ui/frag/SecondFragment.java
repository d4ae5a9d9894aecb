/*
 * Drives the second tab screen: a six-column grid of headline slots above a pager of tabs, each
 * tab a Tab2Frag for one group type. initData shows the loading state and sends two requests. The
 * index-data reply fills the headline grid and the remaining-slot label, while the params reply
 * builds the pager's pages and titles. The update button and a ContactsCiecleEvent repeat only the
 * index-data request, so the tabs are built once per initData. Both replies can arrive after the
 * views are unbound, hence the null checks on bound fields.
 */
package com.zenvovik.speed.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.ContactsCiecleEvent;
import com.zenvovik.speed.dto.event.RefreshSecondFragEvent;
import com.zenvovik.speed.dto.tab2.IndexDataGroupDTO;
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleReleaseHeadlinesAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;
import com.zenvovik.speed.ui.adapter.tab2.HeadlinesRewardAdAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.frag.tab2.Tab2Frag;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondFragment extends BaseFragment {
    private static final String TAG = SecondFragment.class.getSimpleName();
    @BindView(R.id.tv_update_data)
    TextView tvUpdateData;
    @BindView(R.id.tv_headlines)
    TextView tvHeadlines;
    @BindView(R.id.ll_headlines)
    LinearLayout llHeadlines;
    @BindView(R.id.recyclerView_headlines)
    RecyclerView recyclerViewHeadlines;
    @BindView(R.id.viewPagerTab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    /**
     * Built from the tab groups in the params reply and replaced each time that reply is handled.
     */
    private FragmentPagerItemAdapter adapter;
    /**
     * Created in initView and used without a null check in the index-data reply, so initView has
     * to run before that reply arrives.
     */
    private HeadlinesRewardAdAdapter adAdapter;

    public static SecondFragment getInstance() {
        return new SecondFragment();
    }


    /**
     * Restarted from the hosting activity on each params reply and extended once per group;
     * create() turns it into the pager's item list.
     */
    private FragmentPagerItems.Creator creator;

    @Override
    public int setContentView() {
        return R.layout.frag_second;
    }

    @Override
    public void initView() {
        adAdapter = new HeadlinesRewardAdAdapter(getContext());
        // Six headline slots per row.
        recyclerViewHeadlines.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerViewHeadlines.setAdapter(adAdapter);
        ivRelease.setOnClickListener(v -> MyContactsCircleReleaseAct.actionStart(getContext()));
        // Reloads the headline data here and posts RefreshSecondFragEvent for other subscribers;
        // the tab list is not requested again.
        tvUpdateData.setOnClickListener(v -> {
            showLoading();
            requestIndexData();
            EventBus.getDefault().post(new RefreshSecondFragEvent());
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initData() {
        showLoading();
        requestIndexData();
        requestIndexParams();
    }

    /**
     * EventBus delivers this on the main thread, so the views can be touched directly; only the
     * headline data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactsCiecleEvent(ContactsCiecleEvent event) {
        showLoading();
        requestIndexData();
    }

    private void requestIndexParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .indexParamsGroup(map).enqueue(new CustomCallback<IndexParamsGroup>() {
            @Override
            protected void onSuccess(IndexParamsGroup indexParamsGroup) {
                // With no body or an empty group list, the pager gets no adapter and no tabs
                // appear. Views are nulled by unbind when the screen has gone before the reply.
                if (indexParamsGroup == null || viewPager == null) return;
                if (indexParamsGroup.getGroup_type() == null
                        || indexParamsGroup.getGroup_type().size() <= 0) return;
                // Each group becomes one tab, in reply order: getStr gives its title and getK is
                // passed to its Tab2Frag under the "type" key, so three groups give three tabs
                // with three Bundles.
                List<IndexParamsGroup.GroupTypeBean> data = indexParamsGroup.getGroup_type();
                int count = data.size();
                Bundle bundle;
                creator = FragmentPagerItems.with(getActivity());
                for (int i = 0; i < count; i++) {
                    bundle = new Bundle();
                    bundle.putString("type", data.get(i).getK());
                    creator = creator.add(data.get(i).getStr(), Tab2Frag.class, bundle);
                }
                adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
                // The offscreen limit equals the tab count, so with three tabs every Tab2Frag page
                // stays alive instead of being recreated on swipe.
                viewPager.setOffscreenPageLimit(creator.create().size());
                viewPager.setAdapter(adapter);
                // The tab strip reads its titles from the pager's adapter, so it is attached after
                // setAdapter.
                viewPagerTab.setViewPager(viewPager);
            }
        });

    }

    private void requestIndexData() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .indexDataGroup(map)
                .enqueue(new CustomCallback<IndexDataGroupDTO>() {
                    @Override
                    protected void onSuccess(IndexDataGroupDTO indexDataGroupDTO) {
                        if (indexDataGroupDTO == null) return;
                        hideLoading();
                        // Kept in a local so the click listener set below checks the count from
                        // this reply.
                        String canTouNum = StringUtils.notNull(indexDataGroupDTO.getCan_tou_num());
                        if (tvHeadlines != null) tvHeadlines.setText("我要上固定头条（剩余" + canTouNum + "位）");
                        // A missing or empty list hides the grid and leaves the adapter's old
                        // contents and listener as they were.
                        if (indexDataGroupDTO.getTou_list() == null
                                || indexDataGroupDTO.getTou_list().size() <= 0) {
                            if (recyclerViewHeadlines != null) recyclerViewHeadlines.setVisibility(View.GONE);
                        } else {
                            if (recyclerViewHeadlines != null) recyclerViewHeadlines.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place, so each refresh replaces
                            // the slots rather than appending to them.
                            adAdapter.getList().clear();
                            adAdapter.getList().addAll(indexDataGroupDTO.getTou_list());
                            adAdapter.notifyDataSetChanged();

                            adAdapter.setOnItemClickListener(new HeadlinesRewardAdAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(IndexDataGroupDTO.TouListBean touListBean, int position) {
                                    // A group id of "0" marks an open slot, and tapping it opens
                                    // the headline release screen with an empty argument; any
                                    // other id opens that group's detail screen.
                                    if (!"0".equals(StringUtils.notNull(touListBean.getGroup_id()))) {
                                        ContactsCircleDetailAct.actionStart(getContext(),
                                                StringUtils.notNull(touListBean.getGroup_id()));
                                    } else {
                                        ContactsCircleReleaseHeadlinesAct.actionStart(getContext(), "");
                                    }
                                }
                            });
                        }

                        // The listener is set again on every reply, so a tap uses the latest
                        // remaining count.
                        if (tvHeadlines == null) return;
                        tvHeadlines.setOnClickListener(v -> {
                            // Only the exact string "0" shows the slots-full toast; any other
                            // value opens the release screen.
                            if ("0".equals(canTouNum)) {
                                MyToast.show("头条位置已满，敬请期待");
                            } else {
                                ContactsCircleReleaseHeadlinesAct.actionStart(getContext(), "");
                            }
                        });
                    }
                });
    }

    /**
     * Left empty; the update button and ContactsCiecleEvent do the refreshing on this screen.
     */
    public void refreshData() {

    }
}
