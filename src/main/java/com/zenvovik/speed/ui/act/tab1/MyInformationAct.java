/*
 * Shows the merchant's own published entries as a paged list and handles every action on a row.
 * request(page) fetches 20 rows per page. Page 1 replaces the adapter's rows or switches to the
 * empty layout, and later pages append; pull-to-refresh and load-more on SmartRefreshLayout decide
 * which page is asked for. Row taps open other screens, or open dialogs that are created on first
 * use and then reused; their confirm buttons call the network methods further down. A code 0 reply
 * from the mutation calls reloads page 1, and code 2 posts a LoginOutEvent. The shared state is
 * the current page, the page total from the last non-empty reply, and the auto-to-hot time options
 * loaded once in initData for the hot dialog.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.MerchantMyInformationDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.adapter.tab1.MyReleaseAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CancelHotDialog;
import com.zenvovik.speed.ui.dialog.CommentDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.HotDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页-我的发布-列表页
 */
public class MyInformationAct extends BaseActivity {
    /**
     * The four views below are filled by ButterKnife.bind in onCreate through
     * MyInformationAct_ViewBinding, which throws if any of these ids is missing from the layout.
     */
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the rows that request reads and writes through getList(); it is created in initView,
     * and request's reply dereferences it.
     */
    private MyReleaseAdapter adapter;
    /**
     * Despite the name this is the 1-based number of the last page asked for, not a size; the rows
     * per page are the fixed limit of 20 sent by request.
     */
    private int pageSize = 1;
    /**
     * Total page count from the server, updated only when a page comes back with rows. Starting at
     * 1 means a load-more before any reply only ends the animation, since 1 < 1 is false.
     */
    private int pageCount = 1;
    /**
     * Auto-to-hot time choices handed to HotDialog. It stays empty until requestMerchantParams
     * succeeds, and it is refilled in place only when the server sends a non-empty set.
     */
    private List<MerchantParamsDTO.AutoToHotTimeBean> list = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an instance of this screen already in
     * the task, rather than stacking another copy on top.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyInformationAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_my_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的发布");
        topBar.getLeftButton().setOnClickListener(v -> finish());

        adapter = new MyReleaseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A pull-to-refresh always restarts from page 1, so request's reply replaces the rows
        // instead of appending.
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
                // While a refresh is running, the load-more is dropped, so a later page cannot be
                // appended to rows that page 1 is about to replace.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Pages advance one at a time up to pageCount. With pageCount 3, two load-mores
                // ask for pages 2 and 3, and the next one only ends the load-more animation.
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
    protected void initListener() {

    }

    /**
     * The parameter shadows the field, so the callback below tests the page that was actually
     * requested, even if a refresh has reset the field before the reply arrives. Callers set the
     * field; this method does not.
     */
    private void request(int pageSize) {
        // Starts from the map NetworkClient.getMap returns and adds a fixed limit of 20 rows plus
        // the page number.
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.merchantMyInformation(map).enqueue(new CustomCallback<MerchantMyInformationDTO>() {
            @Override
            protected void onSuccess(MerchantMyInformationDTO body) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                List<MerchantMyInformationDTO.DataBean> data = body.getData();
                // A null or empty later page leaves the list already shown as it is and ends the
                // load-more. An empty first page or null data goes to the empty layout.
                if (1 != pageSize && (data == null || data.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // After the return above, this test passes only for non-null data with at least
                // one row; a first page that is null or empty falls through to the empty-layout
                // branch. The row listener below is attached again on every such reply, each time
                // with the same handlers.
                if (data != null && (data.size() != 0 || 1 != pageSize)) {
                    //非空数据
                    adapter.setOnItemClickListener(new MyReleaseAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // Opens the detail screen for the row's information_id.
                            InformationDetailAct.actionStart(MyInformationAct.this, StringUtils.notNull(dataBean.getInformation_id()));
                        }

                        @Override
                        public void onClickPraise(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // An is_praise of "0" sends a praise, and any other value sends a
                            // cancel. Both reload page 1 on success, which is how the row's praise
                            // state gets redrawn.
                            if ("0".equals(StringUtils.notNull(dataBean.getIs_praise()))) {
                                requestPraiseInformation(StringUtils.notNull(dataBean.getInformation_id()));
                            } else {
                                requestCancelPraiseInformation(StringUtils.notNull(dataBean.getInformation_id()));
                            }
                        }

                        @Override
                        public void onClickComment(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            showComment(dataBean);
                        }

                        @Override
                        public void onClickContact(int pos, MerchantMyInformationDTO.DataBean dataBean, ImageView icContact) {
                            // Viewing contact details takes two steps: the server is first asked
                            // whether they may be viewed, and only then are the details fetched.
                            requestCanViewInformationContact(StringUtils.notNull(dataBean.getInformation_id()));
                        }

                        @Override
                        public void onClickWebsite(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // Opens the row's url in WebViewAct with the fixed title 官网.
                            WebViewAct.actionStart(MyInformationAct.this, "官网", StringUtils.notNull(dataBean.getUrl()));
                        }

                        @Override
                        public void onClickGoHot(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // One HotDialog is made on the first tap and reused. Each tap loads it
                            // again with this row's cost text, the current time options and a
                            // confirm callback bound to this row's id.
                            if (hotDialog == null) {
                                hotDialog = new HotDialog(MyInformationAct.this);
                            }
                            // The first listener is empty. The second receives the choices made in
                            // the dialog and sends them with the row id to requestMerchantToHot.
                            // If requestMerchantParams has not answered yet, list is still empty
                            // here.
                            hotDialog.onClick("是否消耗" + StringUtils.notNull(dataBean.getHot_cao_num()) + "小草上热门/置顶", list, new DialogListener() {
                                @Override
                                public void onClick() {

                                }
                            }, new HotDialog.MyListener() {
                                @Override
                                public void onClick(boolean is_auto, String auto_num, String auto_to_hot_time) {
                                    requestMerchantToHot(StringUtils.notNull(dataBean.getInformation_id()), is_auto, auto_num, auto_to_hot_time);
                                }
                            });
                            // show is skipped when the dialog is already on screen, so a second
                            // tap only updates its content.
                            if (!hotDialog.isShowing()) {
                                hotDialog.show();
                            }
                        }

                        @Override
                        public void onClickDelete(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // The delete prompt has its own CustomDialog, separate from
                            // customDialog used for the contact cost, so neither overwrites the
                            // other's text. The first listener is empty; the second sends the
                            // delete for this row.
                            if (dialog == null) {
                                dialog = new CustomDialog(MyInformationAct.this);
                            }
                            dialog.setDoubleContent("确认删除", "取消", "确认", new DialogListener() {
                                @Override
                                public void onClick() {

                                }
                            }, new DialogListener() {
                                @Override
                                public void onClick() {
                                    requestDeleteInformation(StringUtils.notNull(dataBean.getInformation_id()));
                                }
                            });
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onClickUpdate(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // Editing opens InformationHeadlinesAct with the row id.
                            InformationHeadlinesAct.actionStart(MyInformationAct.this, StringUtils.notNull(dataBean.getInformation_id()));
                        }

                        @Override
                        public void onClickHbDetail(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // Opens RedPackageAct for this row's id.
                            RedPackageAct.actionStart(MyInformationAct.this, StringUtils.notNull(dataBean.getInformation_id()));
                        }

                        @Override
                        public void onClickFlTiming(int pos, MerchantMyInformationDTO.DataBean dataBean) {
                            // The text shows the row's interval and its progress; for example,
                            // refresh_num 2 and auto_num 5 read as 2/5. Confirming cancels the run
                            // using the row's id and auto_no, and the first listener is empty.
                            if (cancelHotDialog == null) {
                                cancelHotDialog = new CancelHotDialog(MyInformationAct.this);
                            }
                            cancelHotDialog.onClick("当前" + StringUtils.notNull(dataBean.getAuto_to_hot_time()) + "刷新一次，已经刷新" + StringUtils.notNull(dataBean.getRefresh_num()) + "/" + StringUtils.notNull(dataBean.getAuto_num()) + "次", new DialogListener() {
                                @Override
                                public void onClick() {

                                }
                            }, new DialogListener() {
                                @Override
                                public void onClick() {
                                    requestCancelAutoToHot(StringUtils.notNull(dataBean.getInformation_id()), StringUtils.notNull(dataBean.getAuto_no()));
                                }
                            });
                            if (!cancelHotDialog.isShowing()) {
                                cancelHotDialog.show();
                            }
                        }
                    });


                    //显示recyclerView
                    //隐藏空的布局
                    if (data.size() > 0) {
                        // Reached only with a non-empty page. pageCount is refreshed from
                        // body.getPages(), which bounds the load-mores that follow.
                        recyclerView.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                        pageCount = body.getPages();

                        // Page 1 clears and refills the adapter and ends the pull-to-refresh,
                        // while a later page appends to the end and ends the load-more. Both
                        // redraw the whole list with notifyDataSetChanged.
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
                } else {
                    //空布局
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    // Only a first page reaches this branch, so the refresh is finished, not a
                    // load-more. pageCount keeps its old value here.
                    smartRefreshLayout.finishRefresh();
                    //隐藏recyclerView
                    recyclerView.setVisibility(View.GONE);
                    //显示空的布局
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Uses a plain Retrofit Callback instead of CustomCallback, so the response codes are checked
     * here. Any other code, a null body or a failed call shows nothing.
     */
    private void requestCanViewInformationContact(String information_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.canViewInformationContact(map).enqueue(new Callback<CanViewInformationContactDTO>() {
            @Override
            public void onResponse(Call<CanViewInformationContactDTO> call, Response<CanViewInformationContactDTO> response) {
                CanViewInformationContactDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功 1提示消耗
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    requestViewInformationContact(information_id);
                } else if (1 == body.getCode()) {
                    //是否消耗xxx
                    if (customDialog == null) {
                        customDialog = new CustomDialog(MyInformationAct.this);
                    }
                    // On code 1 the cost shown comes from body.getData(). Confirming calls
                    // requestViewInformationContact with the same id, and the first listener is
                    // empty. customDialog is made once and reused across taps.
                    customDialog.setDoubleContent("是否消耗" + StringUtils.notNull(body.getData().getView_information_cao_num()) + "小草查看联系方式", "取消", "确认", new DialogListener() {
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

            @Override
            public void onFailure(Call<CanViewInformationContactDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the contact details and shows them as three labelled rows, phone, WeChat and QQ, in
     * a reused InformationContactDialog.
     */
    private void requestViewInformationContact(String informationId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.viewInformationContact(map).enqueue(new CustomCallback<ViewInformationContactDTO>() {
            @Override
            protected void onSuccess(ViewInformationContactDTO body) {
                if (body == null) {
                    return;
                }

                List<InformationContractDTO> list = new ArrayList<>();
                list.add(new InformationContractDTO("手机号：", body.getMobile()));
                list.add(new InformationContractDTO("微信号：", body.getWeixin()));
                list.add(new InformationContractDTO("QQ号：", body.getQq()));

                if (informationContactDialog == null) {
                    informationContactDialog = new InformationContactDialog(MyInformationAct.this);
                }
                informationContactDialog.setData(list, new DialogListener() {
                    @Override
                    public void onClick() {
                        //取消
                    }
                }, new InformationContactDialog.OnItemClickListener() {
                    @Override
                    public void onClick(String content) {
                        // Tapping a row copies its content to the system clipboard and confirms
                        // with a toast.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(StringUtils.notNull(content));

                        MyToast.show("复制成功");
                    }
                });
                if (!informationContactDialog.isShowing()) {
                    informationContactDialog.show();
                }
            }
        });
    }

    /**
     * 展示评论
     */
    private void showComment(MerchantMyInformationDTO.DataBean data) {
        // The dialog's listener reloads page 1, so the list is fetched again whenever
        // CommentDialog invokes it.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(MyInformationAct.this);
        }
        commentDialog.onClick(StringUtils.notNull(data.getInformation_id()), new DialogListener() {
            @Override
            public void onClick() {
                //刷新页面
                pageSize = 1;
                request(pageSize);
            }
        });
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
    }

    /**
     * Starts hot/top for one entry. is_auto goes as "1" or "0", and auto_num and auto_to_hot_time
     * are passed exactly as HotDialog returned them. auto_no is the current time in milliseconds,
     * so requests made in different milliseconds carry different values.
     */
    private void requestMerchantToHot(String informationId, boolean is_auto, String auto_num, String auto_to_hot_time) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));
        map.put("is_auto", is_auto ? "1" : "0");
        map.put("auto_num", auto_num);
        map.put("auto_to_hot_time", auto_to_hot_time);
        map.put("auto_no", String.valueOf(System.currentTimeMillis()));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.merchantToHot(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    pageSize = 1;
                    request(pageSize);
                }
                // The toast runs for every non-null body, whatever its code, so a logout or an
                // error code also shows the server message.
                MyToast.show(StringUtils.notNull(body.getMsg()));

            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Each dialog below is created on first use and kept for the life of the screen; every use
     * sets its content again before show.
     */
    private CommentDialog commentDialog;

    private HotDialog hotDialog;

    /**
     * Serves the delete confirmation only.
     */
    private CustomDialog dialog;

    /**
     * Serves the prompt asking whether to spend 小草 to view contact details.
     */
    private CustomDialog customDialog;

    private InformationContactDialog informationContactDialog;

    /**
     * 取消自动置顶弹窗
     */
    private CancelHotDialog cancelHotDialog;

    /**
     * Cancels an entry's auto-to-hot run identified by autoNo, which is sent as given. The reply
     * is handled like requestMerchantToHot: code 2 logs out, code 0 reloads page 1, and the server
     * message is toasted.
     */
    private void requestCancelAutoToHot(String informationId, String autoNo) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));
        map.put("auto_no", autoNo);

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.cancelAutoToHot(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    pageSize = 1;
                    request(pageSize);
                }

                MyToast.show(StringUtils.notNull(body.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes an entry. On code 0 page 1 is reloaded, so the row disappears only once the new list
     * arrives.
     */
    private void requestDeleteInformation(String informationId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.deleteInformation(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    pageSize = 1;
                    request(pageSize);
                }

                MyToast.show(StringUtils.notNull(body.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Withdraws a praise, with the same reply handling as the other mutation calls, including the
     * toast for every non-null body.
     */
    private void requestCancelPraiseInformation(String informationId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.cancelPraiseInformation(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    pageSize = 1;
                    request(pageSize);
                }

                MyToast.show(StringUtils.notNull(body.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Adds a praise. The reload of page 1 on code 0 is what redraws the row's praise state.
     */
    private void requestPraiseInformation(String informationId) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationId));

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.praiseInformation(map).enqueue(new Callback<BaseDTO>() {
            @Override
            public void onResponse(Call<BaseDTO> call, Response<BaseDTO> response) {
                BaseDTO body = response.body();
                if (body == null) {
                    return;
                }

                //2被T 0成功
                if (2 == body.getCode()) {
                    //T出登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(body.getMsg())));
                } else if (body.getCode() == 0) {
                    //成功
                    pageSize = 1;
                    request(pageSize);
                }

                MyToast.show(StringUtils.notNull(body.getMsg()));
            }

            @Override
            public void onFailure(Call<BaseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Both requests are sent together and their replies may arrive in either order; the hot dialog
     * has time choices only after requestMerchantParams has answered.
     */
    @Override
    protected void initData() {
        pageSize = 1;
        request(pageSize);

        requestMerchantParams();
    }

    /**
     * Sends only the base parameters from NetworkClient.getMap.
     */
    private void requestMerchantParams() {
        HashMap<String, String> map = NetworkClient.getMap();

        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        service.merchantParams(map).enqueue(new CustomCallback<MerchantParamsDTO>() {
            @Override
            protected void onSuccess(MerchantParamsDTO body) {
                if (body == null) {
                    return;
                }

                // The list is refilled in place, not replaced, and a null or empty set keeps the
                // choices loaded before.
                if (null != body.getAuto_to_hot_time() && body.getAuto_to_hot_time().size() > 0) {
                    list.clear();
                    list.addAll(body.getAuto_to_hot_time());
                }
            }
        });

    }

}
