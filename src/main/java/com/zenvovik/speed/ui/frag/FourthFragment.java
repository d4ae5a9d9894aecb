/*
 * Shows the task tab: a header with the user's avatar, name, ID, reward balance and four
 * task-count shortcuts, a four-cell grid of task entry points, and a paged task list inside a
 * pull-to-refresh layout. Each onResume sends two independent requests: requestTaskIndexData fills
 * the header, and request(1) reloads the list from its first page. Pull-to-refresh restarts at
 * page 1. Load-more asks for the next page only while the current page number is below the page
 * count reported by the last non-empty reply. Both network callbacks touch views only while the
 * fragment is still added, and taps on the header, grid and list rows open other activities.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.FourMiddleDTO;
import com.zenvovik.speed.dto.tab4.IndexTaskListDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexDataDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.act.tab4.bottom.GreenHandsTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.MemberTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.ReleaseTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.TaskManagerAct;
import com.zenvovik.speed.ui.act.tab4.top.FinishedAct;
import com.zenvovik.speed.ui.act.tab4.top.InTheReviewAct;
import com.zenvovik.speed.ui.act.tab4.top.ToSubmitAct;
import com.zenvovik.speed.ui.act.tab4.top.TodayCanDoAct;
import com.zenvovik.speed.ui.act.tab5.WithdrawalAct;
import com.zenvovik.speed.ui.adapter.tab4.FourBottomAdapter;
import com.zenvovik.speed.ui.adapter.tab4.FourMiddleAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.zenvovik.speed.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourthFragment extends BaseFragment {
    private static final String TAG = FourthFragment.class.getSimpleName();

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_reward_balance)
    TextView tvRewardBalance;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.recyclerView_middle)
    RecyclerView recyclerViewMiddle;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    private FourMiddleAdapter fourMiddleAdapter;
    private FourBottomAdapter fourBottomAdapter;
    // 当前页
    private int pageSize = 1;
    // 总页码
    private int pageCount = 1;

    /**
     * Fixed entries for the middle grid, rebuilt by initData and copied into fourMiddleAdapter;
     * their order must match the position switch in the grid's click listener.
     */
    private List<FourMiddleDTO> list = new ArrayList<>();

    public static FourthFragment getInstance() {
        return new FourthFragment();
    }

    /**
     * Only writes a log line; no request or view change happens here.
     */
    public void refreshData() {
        LogUtils.i(TAG, "refreshData");
    }

    @Override
    public int setContentView() {
        return R.layout.frag_fourth;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(getContext());

        fourMiddleAdapter = new FourMiddleAdapter(getContext());
        // Four columns, so the four entries added in initData fill exactly one row.
        recyclerViewMiddle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewMiddle.setAdapter(fourMiddleAdapter);

        fourBottomAdapter = new FourBottomAdapter(getContext());
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewBottom.setAdapter(fourBottomAdapter);

        // A refresh resets the page to 1, and the reply for page 1 replaces the rows and calls
        // finishRefresh.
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
                // A load-more that arrives while a refresh is still running is dropped, so a later
                // page is not appended to a list that page 1 is about to replace.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // For example, with pageCount 3 and the current page at 2, page 3 is requested;
                // once at 3, the footer is closed without a request.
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
     * Asks for one page of 20 tasks. The parameter shadows the field, so the callback compares
     * against the page this call asked for, not whatever the field holds when the reply arrives.
     */
    private void request(final int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(pageSize));
        map.put("limit", "20");
        NetworkClient.getService(NetworkInterface.class)
                .indexTaskList(map)
                .enqueue(new CustomCallback<IndexTaskListDTO>() {
                    @Override
                    protected void onSuccess(IndexTaskListDTO indexTaskListDTO) {
                        // Nothing to draw without a body, or once the fragment has left its destroyed
                        // activity.
                        if (indexTaskListDTO == null || !isAdded()) return;
                        List<IndexTaskListDTO.DataBean> data = indexTaskListDTO.getData();
                        // A later page without rows keeps the list and ends the load-more.
                        if (1 != pageSize && (null == data || data.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        // Only page 1 gets here with a null or empty list: "no tasks", and the empty
                        // layout takes the list's place.
                        if (data == null || (data.size() == 0 && 1 == pageSize)) {
                            fourBottomAdapter.getList().clear();
                            fourBottomAdapter.notifyDataSetChanged();

                            smartRefreshLayout.finishRefresh();

                            recyclerViewBottom.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The row listener is set again on every non-empty reply; it opens the
                        // task detail with the row's task id passed through StringUtils.notNull.
                        fourBottomAdapter.setOnItemClickListener(new FourBottomAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, IndexTaskListDTO.DataBean item) {
                                TaskDetailAct.actionStart(getActivity(), StringUtils.notNull(item.getTask_id()));
                            }
                        });
                        // The earlier returns leave only non-empty lists here, so this branch
                        // always switches from the empty layout back to the list.
                        if (data.size() > 0) {
                            recyclerViewBottom.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);

                            // The page count is taken only from non-empty replies and is what the
                            // load-more check in initView compares against.
                            pageCount = indexTaskListDTO.getPages();
                            // Page 1 replaces the rows and ends a refresh; any later page appends
                            // its rows and ends a load-more.
                            if (1 == pageSize) {
                                fourBottomAdapter.getList().clear();
                                fourBottomAdapter.getList().addAll(data);
                                fourBottomAdapter.notifyDataSetChanged();

                                smartRefreshLayout.finishRefresh();
                            } else {
                                fourBottomAdapter.getList().addAll(data);
                                fourBottomAdapter.notifyDataSetChanged();

                                smartRefreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated initData calls from duplicating the four entries;
        // fourMiddleAdapter must already exist, so initView has to run before this.
        list.clear();
        list.add(new FourMiddleDTO(R.drawable.ic_tab4_01, "新手任务"));
        list.add(new FourMiddleDTO(R.drawable.ic_tab4_02, "会员任务"));
        list.add(new FourMiddleDTO(R.drawable.ic_tab4_03, "发布任务"));
        list.add(new FourMiddleDTO(R.drawable.ic_tab4_04, "任务管理"));

        fourMiddleAdapter.getList().clear();
        fourMiddleAdapter.getList().addAll(list);

        fourMiddleAdapter.setOnItemClickListener(new FourMiddleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, FourMiddleDTO item) {
                // Positions follow the order the entries were added above, so reordering that list
                // without this switch opens the wrong screen.
                switch (position) {
                    case 0:
                        GreenHandsTaskAct.actionStart(getContext());
                        break;
                    case 1:
                        MemberTaskAct.actionStart(getContext());
                        break;
                    case 2:
                        ReleaseTaskAct.actionStart(getContext());
                        break;
                    case 3:
                        TaskManagerAct.actionStart(getContext());
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts the list from page 1 and refetches the header counts, so returning
        // from a task screen shows current values.
        pageSize = 1;
        request(pageSize);

        requestTaskIndexData();
    }

    private void requestTaskIndexData() {
        // Sends only the base parameters from NetworkClient.getMap, with no paging.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .taskIndexData(map)
                .enqueue(new CustomCallback<TaskIndexDataDTO>() {
                    @Override
                    protected void onSuccess(TaskIndexDataDTO dto) {
                        // A null body leaves the header showing its previous values, and a reply
                        // after the fragment has left its destroyed activity draws nothing.
                        if (dto == null || !isAdded()) return;
                        // The avatar is cropped to a circle, and a failed load shows the default
                        // header drawable instead.
                        Glide.with(getContext())
                                .load(StringUtils.notNull(dto.getAvatar()))
                                .apply(new RequestOptions()
                                        .circleCrop()
                                        .error(R.drawable.ic_tab4_header_default))
                                .into(ivHeader);
                        tvName.setText(StringUtils.notNull(dto.getNickname()));
                        // Each label is a fixed prefix joined to the value from the reply; for
                        // example a uid of 1024 shows as "ID：1024", and the four counts follow the
                        // same pattern.
                        tvId.setText("ID：" + StringUtils.notNull(dto.getUid()));
                        tvRewardBalance.setText(StringUtils.notNull(dto.getAll_task_bounds()));
                        tv01.setText("今日可做" + StringUtils.notNull(dto.getTask_today_num()));
                        tv02.setText("待提交" + StringUtils.notNull(dto.getTask_bm_num()));
                        tv03.setText("审核中" + StringUtils.notNull(dto.getTask_checking_num()));
                        tv04.setText("已结束" + StringUtils.notNull(dto.getTask_over_num()));
                    }
                });
    }

    @OnClick({R.id.tv_withdrawal, R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04})
    public void onClick(View view) {
        // Each header count opens the list screen for that count, and the withdrawal button opens
        // the withdrawal screen.
        switch (view.getId()) {
            case R.id.tv_withdrawal:
                // 提现
                WithdrawalAct.actionStart(getContext());
                break;
            case R.id.tv_01:
                // 今日可做
                TodayCanDoAct.actionStart(getContext());
                break;
            case R.id.tv_02:
                // 待提交
                ToSubmitAct.actionStart(getContext());
                break;
            case R.id.tv_03:
                // 审核中
                InTheReviewAct.actionStart(getContext());
                break;
            case R.id.tv_04:
                // 已结束
                FinishedAct.actionStart(getContext());
                break;
            default:
        }
    }
}
