/*
 * Shows the user's saved items as a paged list and lets each row open its detail, be removed, open
 * its site link or reveal contact details. Pull-to-refresh, initData and a successful removal all
 * reset to page 1 and call request, which replaces the rows. Load-more raises the page field while
 * it is below the page total that request stores from each non-empty reply. Revealing contacts
 * takes two calls: requestCanViewInformationContact uses the reply code to sign out, go straight
 * on, or ask for confirmation first, and requestViewInformationContact then fills a dialog whose
 * rows copy to the clipboard.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.content.ClipboardManager;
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
import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.dto.tab5.CollectionListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.InformationDetailAct;
import com.zenvovik.speed.ui.adapter.tab5.MyCollectionAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的收藏
 */
public class CollectionAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Created in initView; request clears and refills its backing list.
     */
    private MyCollectionAdapter adapter;
    /**
     * Built on first use by requestViewInformationContact and reused for later contact lookups.
     */
    private InformationContactDialog dialog;
    /**
     * Confirmation dialog built on the first code-1 reply and reused, with its text and buttons
     * set again each time.
     */
    private CustomDialog customDialog;
    /**
     * Holds the number of the page last requested, starting at 1, not a row count; request sends
     * it as the page parameter.
     */
    private int pageSize = 1;
    /**
     * Page total taken from the last non-empty reply; it starts at 1, so load-more asks for
     * nothing until a reply reports more pages.
     */
    private int pageCount = 1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CollectionAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的收藏");
        topBar.getLeftButton().setOnClickListener(v -> finish());
        adapter = new MyCollectionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and that reply replaces the rows instead
                // of adding to them.
                pageSize = 1;
                request(pageSize);
            }
        });
        adapter.setOnItemClickListener(new MyCollectionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, CollectionListDTO.DataBean bean) {
                // Tapping the row and tapping its detail button both open the same detail screen
                // for the item's information id.
                InformationDetailAct.actionStart(CollectionAct.this, StringUtils.notNull(bean.getInformation_id()));
            }

            @Override
            public void onClickDelete(int position, CollectionListDTO.DataBean bean) {
                // Removal sends the information id, not a row index, so the row leaves the screen
                // only through the reload that follows success.
                requestDelete(StringUtils.notNull(bean.getInformation_id()));
            }

            @Override
            public void onClickDetail(int position, CollectionListDTO.DataBean bean) {
                InformationDetailAct.actionStart(CollectionAct.this, StringUtils.notNull(bean.getInformation_id()));
            }

            @Override
            public void onClickContact(int position, CollectionListDTO.DataBean bean) {
                requestCanViewInformationContact(StringUtils.notNull(bean.getInformation_id()));
            }

            @Override
            public void onClickWebsite(int position, CollectionListDTO.DataBean bean) {
                // The site link opens in the in-app web screen under the title 官网.
                WebViewAct.actionStart(CollectionAct.this, "官网", StringUtils.notNull(bean.getUrl()));
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more gesture during a refresh sends nothing, so page 1's reply is not
                // mixed with a later page.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                //加载下一页数据，pageSize++
                if (pageSize < pageCount) {
                    // With pageCount 3, pages 2 and 3 are fetched on successive gestures; once
                    // pageSize reaches 3, the else branch only ends the spinner.
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * @Description：是否可以查看 联系方式
     */
    private void requestCanViewInformationContact(String information_id) {
        // Asks whether the contact may be shown for this id before any charge is confirmed.
        Map map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        Call<CanViewInformationContactDTO> call = service.canViewInformationContact(map);
        call.enqueue(new Callback<CanViewInformationContactDTO>() {
            @Override
            public void onResponse(Call<CanViewInformationContactDTO> call, Response<CanViewInformationContactDTO> response) {
                // A reply with no body, or a code other than 0, 1 or 2, changes nothing on screen;
                // code 2 posts a sign-out event with the server message and stops before any
                // dialog or contact request.
                CanViewInformationContactDTO responseBody = response.body();
                if (responseBody == null) {
                    return;
                }
                //  code=1时，消耗小草
                if (2 == responseBody.getCode()) {
                    //返回登录
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(responseBody.getMsg())));
                    return;
                }
                // Code 0 needs no confirmation, so the contact request is sent at once.
                if (responseBody.getCode() == 0) {
                    //直接调用查看联系方式的接口
                    requestViewInformationContact(information_id);
                } else if (1 == responseBody.getCode()) {
                    if (customDialog == null) {
                        customDialog = new CustomDialog(CollectionAct.this);
                    }
                    // The prompt shows the cost from the reply's data, so a cost of 5 reads
                    // 是否消耗5小草查看联系方式; cancel does nothing, and only the confirm button sends the
                    // contact request.
                    customDialog.setDoubleContent("是否消耗" + StringUtils.notNull(responseBody.getData().getView_information_cao_num()) + "小草查看联系方式", "取消", "确认", new DialogListener() {
                        @Override
                        public void onClick() {

                        }
                    }, new DialogListener() {
                        @Override
                        public void onClick() {
                            requestViewInformationContact(information_id);
                        }
                    });
                    // Because the dialog is shared, show is skipped while it is already open, and
                    // the new text replaces the old.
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
     * @Description： 查看联系方式
     */
    private void requestViewInformationContact(String information_id) {
        // Fetches the contact values for the id, either straight after a code-0 check or after the
        // user confirms.
        Map map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        Call<BaseDTO<ViewInformationContactDTO>> call = service.viewInformationContact(map);
        call.enqueue(new CustomCallback<ViewInformationContactDTO>() {
            @Override
            protected void onSuccess(ViewInformationContactDTO data) {
                if (data == null) {
                    return;
                }
                // Three rows in fixed order (phone, WeChat, QQ), each label paired with the value
                // from the reply as received.
                List<InformationContractDTO> list = new ArrayList<>();
                list.add(new InformationContractDTO("手机号：", data.getMobile()));
                list.add(new InformationContractDTO("微信号：", data.getWeixin()));
                list.add(new InformationContractDTO("QQ号：", data.getQq()));
                if (dialog == null) {
                    dialog = new InformationContactDialog(CollectionAct.this);
                }
                // The first listener is empty; the second gets the tapped row's string and copies
                // it.
                dialog.setData(list, new DialogListener() {
                    @Override
                    public void onClick() {

                    }
                }, new InformationContactDialog.OnItemClickListener() {
                    @Override
                    public void onClick(String str) {
                        //复制到粘贴板
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text passes through StringUtils.notNull before it reaches the
                        // clipboard, then a toast confirms the copy.
                        clipboardManager.setText(StringUtils.notNull(str));
                        MyToast.show("复制成功");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * @Description：请求数据
     */
    private void request(int pageSize) {
        // Every call asks for 20 rows of type 1 for the given page number.
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("type", "1");
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        Call<BaseDTO<CollectionListDTO>> call = service.collectionList(map);
        // Inside this callback, pageSize names the method parameter, not the field, so each reply
        // is handled as the page it asked for even if the field has since changed.
        call.enqueue(new CustomCallback<CollectionListDTO>() {
            @Override
            protected void onSuccess(CollectionListDTO data) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                List<CollectionListDTO.DataBean> list = data.getData();
                // A null or empty later page keeps the rows shown and ends the load-more. A null
                // or empty first page clears the adapter, ends the refresh and shows the empty view.
                if (1 != pageSize && (list == null || list.size() == 0)) {
                    smartRefreshLayout.finishLoadmore();
                } else if (list == null || (list.size() == 0 && 1 == pageSize)) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    if (list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                        // The page total changes only on a non-empty reply, so an empty page keeps
                        // the previous bound for load-more.
                        pageCount = data.getPages();
                        // Page 1 replaces the adapter rows and ends the refresh; later pages
                        // append, so page 2 adds its up to 20 rows after page 1's.
                        if (1 == pageSize) {
                            adapter.getList().clear();
                            adapter.getList().addAll(list);
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                        } else {
                            adapter.getList().addAll(list);
                            adapter.notifyDataSetChanged();
                            //结束加载
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                }
            }
        });
    }

    /**
     * @Description：取消收藏
     */
    private void requestDelete(String id) {
        // The id sent is the item's information id, with type 1 matching the list request.
        Map map = NetworkClient.getMap();
        map.put("id", StringUtils.notNull(id));
        map.put("type", "1");
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        Call call = service.cancelCollection(map);
        call.enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object data) {
                // A reply after the screen is destroyed draws nothing.
                if (isDestroyed()) return;
                // On success the list jumps to the top and page 1 is reloaded, which also resets
                // pageCount from the new reply.
                recyclerView.scrollToPosition(0);
                pageSize = 1;
                request(pageSize);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load starts at page 1 through the same path as a refresh.
        pageSize = 1;
        request(pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_collection;
    }

    @Override
    protected void initListener() {

    }
}
