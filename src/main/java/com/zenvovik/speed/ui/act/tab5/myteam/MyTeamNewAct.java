/*
 * Screen that lists the user's team in three tabs: direct invites, second-level and team friends.
 * The tabs sit in a three-column grid above a paged list that supports pull-to-refresh and
 * load-more. The shared fields type, pageSize and pageCount drive request(). A tab click or a
 * refresh sets the page back to 1. Load-more moves up one page until it reaches the page count
 * from the last reply. Each reply either clears the list and shows the empty layout, replaces the
 * rows (page 1) or appends them. Tapping a row opens a dialog that copies the member's WeChat id;
 * the other row control opens a level popup and posts the chosen level for that member.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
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
import com.zenvovik.speed.dto.UserFListDTO;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab5.MyTeamAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.FzPopupWindow;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTeamNewAct extends BaseActivity {
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the current page number, sent as "page", not a row count; the row count is fixed at 20
     * by "limit".
     */
    private int pageSize = 1;
    /**
     * Total pages reported by the last non-empty reply. Its starting value of 1 means load-more
     * requests nothing before the first reply arrives.
     */
    private int pageCount = 1;
    /**
     * Tab type sent as f_type. initData sets it to the first tab's type, and each tab click
     * replaces it.
     */
    private String type = "";
    private MyTeamAdapter adapter;
    private MyAdapter topAdapter;
    /**
     * The three tab entries built in initData and copied into topAdapter.
     */
    private List<Data> list;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MyTeamNewAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyTeamNewAct_ViewBinding. That class throws if any of
        // the five views is missing from the current layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的团队");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        topAdapter = new MyAdapter(this);
        // Three columns, so the three tabs share one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerViewTop.setLayoutManager(layoutManager);
        recyclerViewTop.setAdapter(topAdapter);
        adapter = new MyTeamAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the rows instead of appending to
                // them.
                pageSize = 1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Skips load-more while a page-1 reload is in flight, so a later page is not
                // requested alongside it.
                if (smartRefreshLayout.isRefreshing())
                    return;
                // For example, with pageCount 3: at page 2 this requests page 3, and at page 3 it
                // only ends the load-more spinner.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private InformationContactDialog dialog;
    private FzPopupWindow popupWindow;

    /**
     * The parameter shadows the field, so inside the callback each reply is handled by the page it
     * asked for, not by whatever page the field holds when the reply arrives.
     */
    private void request(final int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("f_type", type);
        map.put("page", String.valueOf(pageSize));
        map.put("limit", "20");

        NetworkClient.getService(NetworkInterface.class)
                .userFList(map)
                .enqueue(new CustomCallback<UserFListDTO>() {
                    @Override
                    protected void onSuccess(final UserFListDTO t) {
                        // A reply after the screen is destroyed draws nothing.
                        if (isDestroyed()) return;
                        List<UserFListDTO.DataBean> data = t.getData();

                        // A null or empty later page leaves the rows already loaded in place and
                        // ends the load-more. A null or empty page 1 clears the screen.
                        if (1 != pageSize && (null == data || data.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        if (null == data ||
                                (data.size() == 0 && 1 == pageSize)) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            layoutEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }

                        // The listener is set on every non-empty reply. Its callbacks use only the
                        // tapped row's dataBean and the reused dialog and popupWindow fields.
                        adapter.setOnItemClickListener(new MyTeamAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position, final UserFListDTO.DataBean dataBean) {
                                // The dialog shows a single entry: a WeChat-id label and the row's
                                // id. StringUtils.notNull handles a null id.
                                List<InformationContractDTO> list = new ArrayList<>();
                                list.add(new InformationContractDTO("微信号：", StringUtils.notNull(dataBean.getWeixin())));
                                // One dialog is created on the first tap and reused; setData swaps
                                // in the new content on each tap.
                                if (null == dialog) {
                                    dialog = new InformationContactDialog(MyTeamNewAct.this);
                                }
                                dialog.setData(list, new DialogListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }, new InformationContactDialog.OnItemClickListener() {
                                    @Override
                                    public void onClick(String content) {
                                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                                                .setText(StringUtils.notNull(content));
                                        MyToast.show("复制成功");
                                    }
                                });
                                // Keeps show() from being called on a dialog that is already
                                // visible.
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onClickFz(int position, final UserFListDTO.DataBean dataBean, TextView view) {
                                // The popup is also created once and reused for every row.
                                if (null == popupWindow) {
                                    popupWindow = new FzPopupWindow(MyTeamNewAct.this);
                                }
                                // Fills the popup with this row's f_level options and opens it
                                // below the tapped TextView.
                                popupWindow.setData(dataBean.getF_level());
                                PopupWindowCompat.showAsDropDown(popupWindow, view, 0, 0, Gravity.BOTTOM);
                                // The listener is replaced on each open and captures this row's
                                // dataBean. Picking an option closes the popup and posts fuid as
                                // the row's uid and vip_level as the chosen option's level.
                                popupWindow.setOnItemClickListener(new FzPopupWindow.OnItemClickListener() {
                                    @Override
                                    public void onClick(UserFListDTO.DataBean.FLevelBean bean, int position) {
                                        popupWindow.dismiss();
                                        Map<String, String> map = NetworkClient.getMap();
                                        map.put("fuid", StringUtils.notNull(dataBean.getUid()));
                                        map.put("vip_level", StringUtils.notNull(bean.getVip_level()));
                                        NetworkClient.getService(NetworkInterface.class)
                                                .fzUser(map)
                                                .enqueue(new CustomCallback() {
                                                    @Override
                                                    protected void onSuccess(String msg) {
                                                        super.onSuccess(msg);
                                                        MyToast.show(msg);
                                                    }

                                                    @Override
                                                    protected void onSuccess(Object t) {

                                                    }
                                                });
                                    }
                                });

                            }
                        });

                        if (data.size() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Updated from each non-empty reply. For example, if page 1 reports 3
                            // pages, load-more can then ask for pages 2 and 3.
                            pageCount = t.getPages();
                            // Page 1 replaces the rows and ends the refresh spinner. Later pages
                            // append their rows and end the load-more spinner.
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
        list = new ArrayList<>();
        list.clear();
        // The three tabs carry types "1", "2" and "3", which become the f_type values sent to the
        // server.
        Data tab = new Data();
        tab.setTitle("直邀好友");
        tab.setType("1");
        list.add(tab);
        tab = new Data();
        tab.setTitle("二级好友");
        tab.setType("2");
        list.add(tab);
        tab = new Data();
        tab.setTitle("团队好友");
        tab.setType("3");
        list.add(tab);

        // Selects the first tab by default, which matches MyAdapter's starting highlight at
        // position 0, and loads its first page.
        type = StringUtils.notNull(list.get(0).getType());
        pageSize = 1;
        request(pageSize);

        // Relies on topAdapter, which initView creates.
        topAdapter.getList().clear();
        topAdapter.getList().addAll(list);
        topAdapter.notifyDataSetChanged();

        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, Data dataBean) {
                // Switches the type, moves the highlight and reloads page 1. The rows are replaced
                // only when the reply arrives.
                type = StringUtils.notNull(dataBean.getType());
                topAdapter.setPosition(position);
                pageSize = 1;
                request(pageSize);
            }
        });
    }

    @Override
    protected int setContentView() {
        // Layout that holds the five views bound by MyTeamNewAct_ViewBinding.
        return R.layout.act_my_team_new;
    }

    /**
     * Adapter for the tab grid. It colours the row at defaultPosition red and the others black,
     * and passes row clicks to onClickListener.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MainViewHolder> {
        private Context context;
        /**
         * Filled by the caller through getList(); the caller must then call notifyDataSetChanged()
         * itself.
         */
        private List<Data> dataList = new ArrayList<>();
        OnItemClickListener onClickListener;
        /**
         * Index of the highlighted tab, 0 until setPosition changes it.
         */
        private int defaultPosition = 0;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public List<Data> getList() {
            return dataList;
        }

        @NonNull
        @Override
        public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent with attachToRoot false, because RecyclerView
            // adds the view itself.
            return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_taaaa, parent, false));
        }

        /**
         * Rebinds every row so the old tab loses its red colour and the new one gains it.
         */
        public void setPosition(int defaultPosition) {
            this.defaultPosition = defaultPosition;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
            final Data data = dataList.get(position);
            if (defaultPosition == position) {
                holder.tv.setTextColor(context.getResources().getColor(R.color.color_red));
            } else {
                holder.tv.setTextColor(context.getResources().getColor(R.color.color_black));
            }
            holder.tv.setText(StringUtils.notNull(data.getTitle()));
            // The position is captured when the row is bound. This stays correct because
            // setPosition() rebinds all rows, and the tab list is never reordered after it is filled.
            holder.tv.setOnClickListener(v -> {
                // With no listener set, clicks on a tab do nothing.
                if (null != onClickListener) {
                    onClickListener.onClick(position, data);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.onClickListener = listener;
        }

        /**
         * Holds the tab's TextView, bound through
         * MyTeamNewAct$MyAdapter$MainViewHolder_ViewBinding.
         */
        class MainViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv)
            TextView tv;

            public MainViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One tab: the title shown in the grid and the type sent as f_type.
     */
    class Data {
        private String title;
        private String type;

        public Data() {
        }

        public Data(String title, String type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Receives the tapped tab's position and its Data.
     */
    interface OnItemClickListener {
        void onClick(int position, Data dataBean);
    }
}
