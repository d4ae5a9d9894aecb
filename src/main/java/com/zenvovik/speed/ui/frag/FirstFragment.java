/*
 * Runs the information tab: a paged feed of posts with pull-to-refresh and load-more, plus a
 * headline entry, an unread badge and a one-time pop-up ad. initData sends three independent
 * requests (feed page 1, index data, merchant params), whose replies may arrive in any order.
 * Refresh, load-more, the release event, praise and closing comments all share the page fields;
 * every path except load-more resets to page 1. Viewing a contact takes two calls: a cost check,
 * then the fetch that fills a dialog whose entries copy to the clipboard. Each dialog is created
 * on first use and reused.
 */
package com.zenvovik.speed.ui.frag;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.base.BasePageDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.event.ReleaseHeadlinesEvent;
import com.zenvovik.speed.dto.tab1.IndexDataDTO;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.InformationDetailAct;
import com.zenvovik.speed.ui.act.tab1.InformationHeadlinesAct;
import com.zenvovik.speed.ui.act.tab1.OtherCenterAct;
import com.zenvovik.speed.ui.act.tab1.SystemMsgAct;
import com.zenvovik.speed.ui.adapter.tab1.Tab1Adapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.dialog.AdDialog;
import com.zenvovik.speed.ui.dialog.CommentDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.InstructionsDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Information tab: the paged feed of information posts, the entry to publish a pinned headline,
 * the system messages entry with its unread count, and the pop-up ad.
 */
public class FirstFragment extends BaseFragment {
    /**
     * Log tag for this class.
     */
    private static final String TAG = FirstFragment.class.getSimpleName();

    @BindView(R.id.tv_headlines)
    TextView tvHeadlines;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Created in initView; the feed reply writes to it and assumes it exists.
     */
    private Tab1Adapter adapter;
    /**
     * Each dialog below is created on first need and reused, so it keeps its last content until
     * set again.
     */
    private InformationContactDialog contactDialog;
    private CustomDialog customDialog;
    private CommentDialog commentDialog;
    private InstructionsDialog instructionsDialog;
    private AdDialog adDialog;
    /**
     * The 须知 rows from the merchant params; empty until that reply arrives.
     */
    private List<MerchantParamsDTO.XuzhiBean> xuzhiList = new ArrayList<>();
    /**
     * Free headline slots from the index data; "0" means the board is full.
     */
    private String canTouNum = "";
    /**
     * pageSize holds the page number sent as "page"; pageCount is the total reported by the server.
     */
    private int pageSize = 1;
    /**
     * Starts at 1, so a load-more before the first page arrives just stops the spinner.
     */
    private int pageCount = 1;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static FirstFragment getInstance() {
        return new FirstFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.frag_first;
    }

    /**
     * MainAct calls this before the view exists, so it must not touch views.
     */
    public void refreshData() {
        LogUtils.i(TAG, "refreshData");
    }

    @Override
    public void initView() {
        adapter = new Tab1Adapter(getContext(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Each row action maps to a screen, a request or a dialog, all keyed by the row's
        // information_id or uid.
        adapter.setOnItemClickListener(new Tab1Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, InformationListDTONew dataBean) {
                InformationDetailAct.actionStart(getContext(), StringUtils.notNull(dataBean.getInformation_id()));
            }

            @Override
            public void onClickContact(int position, InformationListDTONew dataBean) {
                // Checks whether and at what cost the contact may be viewed before fetching it.
                requestCanViewInformationContact(StringUtils.notNull(dataBean.getInformation_id()));
            }

            @Override
            public void onClickWebsite(int position, InformationListDTONew dataBean) {
                WebViewAct.actionStart(getContext(), "官网", StringUtils.notNull(dataBean.getUrl()));
            }

            @Override
            public void onClickXuZhi(int position, InformationListDTONew dataBean) {
                showInstructions();
            }

            @Override
            public void onClickPraise(int position, InformationListDTONew dataBean) {
                // "0" means not yet praised; any other value cancels the praise.
                if ("0".equals(StringUtils.notNull(dataBean.getIs_praise()))) {
                    requestPraiseInformation(dataBean);
                } else {
                    requestCancelPraiseInformation(dataBean);
                }
            }

            @Override
            public void onClickComment(int position, InformationListDTONew dataBean) {
                showComment(dataBean);
            }

            @Override
            public void onClickHeader(int position, InformationListDTONew dataBean) {
                OtherCenterAct.actionStart(getContext(), StringUtils.notNull(dataBean.getUid()), true);
            }
        });
        // Pull-to-refresh restarts at page 1; the reply, not this handler, ends the refresh
        // animation.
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
                // Ignored while a refresh runs, so a later page is not appended to a list that is
                // being rebuilt.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // With pageCount 3, pageSize 1 becomes 2 and page 2 is requested; at pageSize 3 no
                // request is sent.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    // No pages left, so only the load-more spinner is stopped.
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The feed restarts from page 1 whenever the data is loaded.
        pageSize = 1;
        request(pageSize);
        requestIndexData();
        requestMerchantParams();
    }

    @Override
    public void initListeners() {

    }

    /**
     * ButterKnife routes taps on both views here; the id picks the action.
     */
    @OnClick({R.id.tv_headlines, R.id.ll_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headlines:
                // "0" free slots means the board is full; any other value opens the publish form.
                if ("0".equals(canTouNum)) {
                    MyToast.show("头条位置已满，敬请期待");
                } else {
                    // Opens the headline form with an empty string argument.
                    InformationHeadlinesAct.actionStart(getContext(), "");
                }
                break;
            case R.id.ll_msg:
                SystemMsgAct.actionStart(getContext());
                break;
        }
    }

    /**
     * Posted after a headline is published and when the system messages are opened: the feed and
     * the index data are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseHeadlinesEvent(ReleaseHeadlinesEvent event) {
        // Reloads the feed from page 1 along with the index data; merchant params are not
        // refetched.
        pageSize = 1;
        request(pageSize);
        requestIndexData();
    }

    /**
     * The parameter shadows the field and is never reassigned, so the reply below judges "first
     * page" by the page it asked for, not by the field's value when the reply lands.
     */
    private void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("page", String.valueOf(pageSize));
        // Each page asks for 20 rows.
        map.put("limit", "20");
        NetworkClient.getService(NetworkInterface.class)
                .informationList(map)
                .enqueue(new CustomCallback<BasePageDTO<InformationListDTONew>>() {
                    @Override
                    protected void onSuccess(BasePageDTO<InformationListDTONew> dto) {
                        // A reply after the fragment has left its screen draws nothing.
                        if (dto == null || !isAdded()) {
                            return;
                        }
                        List<InformationListDTONew> data = dto.getData();
                        // A null list, or an empty first page, clears the list and shows the empty
                        // layout. An empty later page changes nothing on screen.
                        if (data == null || (data.size() == 0 && 1 == pageSize)) {
                            // A null list on a later page also lands here and clears everything
                            // shown.
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        } else if (data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // The page total is refreshed from every non-empty reply, so load-more
                            // follows the server's latest count.
                            pageCount = dto.getPages();
                            // Page 1 replaces the list and ends the refresh; a later page appends
                            // and ends the load-more.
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

    /**
     * Fills the headline entry and the unread count. The pop-up ad is shown only from the first
     * reply that carries one, so a reload does not show it again.
     */
    private void requestIndexData() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .indexData(map)
                .enqueue(new CustomCallback<IndexDataDTO>() {
                    @Override
                    protected void onSuccess(IndexDataDTO dto) {
                        // A reply after the fragment has left its screen draws nothing.
                        if (dto == null || !isAdded()) {
                            return;
                        }
                        // Stored for the headline tap check. For example, "3" shows as
                        // "我要上固定头条（剩余3位）".
                        canTouNum = StringUtils.notNull(dto.getCan_tou_num());
                        tvHeadlines.setText("我要上固定头条（剩余" + canTouNum + "位）");
                        String msgNum = StringUtils.notNull(dto.getMsg_num());
                        // An empty or "0" count hides the badge; "5" shows a badge reading 5.
                        if (TextUtils.isEmpty(msgNum) || "0".equals(msgNum)) {
                            tvMsgNum.setVisibility(View.GONE);
                        } else {
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText(msgNum);
                        }
                        IndexDataDTO.PopAdBean popAdBean = dto.getPop_ad();
                        // The ad needs a non-empty picture. Once adDialog exists this branch is
                        // skipped, which is what keeps it from appearing a second time.
                        if (adDialog == null && popAdBean != null && !TextUtils.isEmpty(StringUtils.notNull(popAdBean.getPic()))) {
                            adDialog = new AdDialog(getContext());
                            adDialog.setData(popAdBean, new DialogListener() {
                                @Override
                                public void onClick() {
                                    // A tap opens the activity page only when the ad has a URL;
                                    // the second listener does nothing.
                                    if (!TextUtils.isEmpty(StringUtils.notNull(popAdBean.getUrl()))) {
                                        WebViewAct.actionStart(getContext(), "活动详情", StringUtils.notNull(popAdBean.getUrl()));
                                    }
                                }
                            }, new DialogListener() {
                                @Override
                                public void onClick() {

                                }
                            });
                            adDialog.show();
                        }
                    }
                });
    }

    /**
     * Only the 须知 rows are kept; they feed the instructions dialog.
     */
    private void requestMerchantParams() {
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .merchantParams(map)
                .enqueue(new CustomCallback<MerchantParamsDTO>() {
                    @Override
                    protected void onSuccess(MerchantParamsDTO dto) {
                        if (dto == null || dto.getXuzhi() == null) {
                            return;
                        }
                        // Clearing first makes a repeated reply replace the rows instead of adding
                        // duplicates.
                        xuzhiList.clear();
                        xuzhiList.addAll(dto.getXuzhi());
                    }
                });
    }

    private void showInstructions() {
        if (instructionsDialog == null) {
            instructionsDialog = new InstructionsDialog(getContext());
        }
        // The same list object is handed over on every open, so rows that arrive later show the
        // next time.
        instructionsDialog.onClick(xuzhiList, new DialogListener() {
            @Override
            public void onClick() {

            }
        });
        // The isShowing check keeps a tap during an open dialog from calling show again.
        if (!instructionsDialog.isShowing()) {
            instructionsDialog.show();
        }
    }

    private void requestCanViewInformationContact(String information_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        // Uses a plain Retrofit callback so the reply code can be read directly; body() is null
        // for an unsuccessful HTTP response, which returns early.
        Call<CanViewInformationContactDTO> call = NetworkClient.getService(NetworkInterface.class).canViewInformationContact(map);
        call.enqueue(new Callback<CanViewInformationContactDTO>() {
            @Override
            public void onResponse(Call<CanViewInformationContactDTO> call, Response<CanViewInformationContactDTO> response) {
                CanViewInformationContactDTO dto = response.body();
                if (dto == null) {
                    return;
                }
                // Code 2 asks for a new login, 0 shows the contact at once, 1 asks to confirm the
                // grass it costs first.
                if (2 == dto.getCode()) {
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                } else if (dto.getCode() == 0) {
                    requestViewInformationContact(information_id);
                } else if (1 == dto.getCode()) {
                    if (customDialog == null) {
                        customDialog = new CustomDialog(getContext());
                    }
                    // For code 1, getData() is assumed non-null. A cost of "5" reads
                    // "是否消耗5小草查看联系方式"; 取消 does nothing and 确认 fetches the contact.
                    customDialog.setDoubleContent("是否消耗" + StringUtils.notNull(dto.getData().getView_information_cao_num()) + "小草查看联系方式", "取消", "确认", new DialogListener() {
                        @Override
                        public void onClick() {

                        }
                    }, new DialogListener() {
                        @Override
                        public void onClick() {
                            requestViewInformationContact(information_id);
                        }
                    });
                    if (!customDialog.isShowing()) {
                        customDialog.show();
                    }
                }
            }

            // A network failure shows nothing to the user.
            @Override
            public void onFailure(Call<CanViewInformationContactDTO> call, Throwable t) {

            }
        });
    }

    private void requestViewInformationContact(String information_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkClient.getService(NetworkInterface.class)
                .viewInformationContact(map)
                .enqueue(new CustomCallback<ViewInformationContactDTO>() {
                    @Override
                    protected void onSuccess(ViewInformationContactDTO dto) {
                        if (dto == null) {
                            return;
                        }
                        // Three rows in a fixed order (phone, WeChat, QQ), each with the value
                        // exactly as the server gave it.
                        List<InformationContractDTO> list = new ArrayList<>();
                        list.add(new InformationContractDTO("手机号：", dto.getMobile()));
                        list.add(new InformationContractDTO("微信号：", dto.getWeixin()));
                        list.add(new InformationContractDTO("QQ号：", dto.getQq()));
                        if (contactDialog == null) {
                            contactDialog = new InformationContactDialog(getContext());
                        }
                        // The first listener does nothing; tapping a contact row copies it.
                        contactDialog.setData(list, new DialogListener() {
                            @Override
                            public void onClick() {

                            }
                        }, new InformationContactDialog.OnItemClickListener() {
                            @Override
                            public void onClick(String contact) {
                                // The chosen contact goes to the clipboard.
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // getContext() is read at tap time, so the dialog must be tapped
                                // while the fragment is attached.
                                cm.setText(StringUtils.notNull(contact));
                                MyToast.show("复制成功");
                            }
                        });
                        if (!contactDialog.isShowing()) {
                            contactDialog.show();
                        }
                    }
                });
    }

    private void showComment(InformationListDTONew dataBean) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext());
        }
        // The information id selects whose comments the dialog shows.
        commentDialog.onClick(StringUtils.notNull(dataBean.getInformation_id()), new DialogListener() {
            @Override
            public void onClick() {
                // Closing the comments reloads page 1, so the comment count is fresh.
                pageSize = 1;
                request(pageSize);
            }
        });
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
    }

    /**
     * Praises the post, then reloads page 1 so the praise state and count come from the server.
     */
    private void requestPraiseInformation(InformationListDTONew dataBean) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(dataBean.getInformation_id()));
        NetworkClient.getService(NetworkInterface.class)
                .praiseInformation(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        pageSize = 1;
                        request(pageSize);
                    }
                });
    }

    /**
     * Removes the praise, then reloads page 1 so the row shows the server's current state.
     */
    private void requestCancelPraiseInformation(InformationListDTONew dataBean) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(dataBean.getInformation_id()));
        NetworkClient.getService(NetworkInterface.class)
                .cancelPraiseInformation(map)
                .enqueue(new CustomCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        pageSize = 1;
                        request(pageSize);
                    }
                });
    }
}
