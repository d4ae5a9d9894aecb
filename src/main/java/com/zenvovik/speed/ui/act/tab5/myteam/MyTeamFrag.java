/*
 * Shows one paged list of team members for the type passed in its arguments, with pull-to-refresh
 * and load-more. request sends the type, a page number and a limit of 20. The reply then replaces
 * the list for page 1, appends to it for later pages, or shows the empty view. pageSize and
 * pageCount are shared by the refresh listeners and the reply, and track the current page and the
 * server's page total. Tapping a row opens a dialog that can copy the member's getWeixin value,
 * and tapping the level control opens a popup whose choice posts fzUser for that member.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.FzPopupWindow;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTeamFrag extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Replaced in initView by the "type" argument and sent as f_type on every request.
     */
    private String type = "";

    /**
     * Created on the first row tap and reused for later taps.
     */
    private InformationContactDialog dialog;

    private MyTeamAdapter adapter;
    /**
     * Holds the number of the page last requested, starting at 1; refresh resets it and load-more
     * increments it.
     */
    private int pageSize = 1;

    /**
     * Created on the first level tap and reused, so its item listener is replaced on every tap.
     */
    private FzPopupWindow popupWindow;

    /**
     * Total pages from the last non-empty reply. Because it starts at 1, load-more only closes its
     * spinner until a reply reports more pages. Example: pages 3 lets load-more request pages 2
     * and 3, then stop.
     */
    private int pageCount = 1;

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // getArguments() must be non-null and hold a "type" entry, as MyTeamAct's pager supplies.
        type = getArguments().getString("type");
        adapter = new MyTeamAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear and replace the list rather than append to
                // it.
                pageSize=1;
                request(pageSize);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is skipped while a refresh is pending, so a later page is not
                // requested alongside page 1.
                if(smartRefreshLayout.isRefreshing()) return;
                // When the last page is already loaded, the spinner is closed with no request.
                if(pageSize < pageCount){
                    pageSize++;
                    request(pageSize);
                }else{
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });

    }

    private void request(int page){
        Map map = NetworkClient.getMap();
        map.put("f_type",type);
        map.put("page",String.valueOf(page));
        map.put("limit","20");
        // The callback captures page, so each reply is handled against the page it was requested
        // for, not the current pageSize.
        NetworkClient.getService(NetworkInterface.class).userFList(map).enqueue(new CustomCallback<UserFListDTO>() {
            @Override
            protected void onSuccess(UserFListDTO data) {
                // A reply after the fragment has left its screen draws nothing.
                if (!isAdded()) return;
                List<UserFListDTO.DataBean> list = data.getData();
                // A null or empty later page keeps the rows shown and ends the load-more.
                if(1 != page && (list == null || list.size() == 0)){
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // A null list or an empty first page clears the list and shows the empty view.
                if(list == null || (list.size() == 0 && 1 == page)){
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // The listener is set again on every non-empty reply; each handler reads the row
                // passed to it.
                adapter.setOnItemClickListener(new MyTeamAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position,UserFListDTO.DataBean data) {
                        // The dialog shows one row: a label and the member's getWeixin value
                        // through StringUtils.notNull.
                        List<InformationContractDTO> list = new ArrayList<>();
                        list.add(new InformationContractDTO("微信号：",StringUtils.notNull(data.getWeixin())));
                        //展示微信号码
                        if(dialog == null){
                            dialog = new InformationContactDialog(getContext());
                        }
                        dialog.setData(list, new DialogListener() {
                            @Override
                            public void onClick() {

                            }
                        }, new InformationContactDialog.OnItemClickListener() {
                            // Tapping the dialog's row copies its text to the system clipboard and
                            // shows a toast.
                            @Override
                            public void onClick(String text) {
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(StringUtils.notNull(text));
                                MyToast.show("复制成功");
                            }
                        });
                        // The reused dialog is shown only if it isn't already up, so repeated taps
                        // don't show it twice.
                        if(!dialog.isShowing()){
                            dialog.show();
                        }
                    }

                    @Override
                    public void onClickFz(int position,UserFListDTO.DataBean dataBean,TextView textView) {
                        if(popupWindow == null) {
                            popupWindow = new FzPopupWindow(getContext());
                        }
                        // Loads the row's getF_level entries into the popup, which then drops down
                        // under the tapped text view.
                        popupWindow.setData(dataBean.getF_level());
                        PopupWindowCompat.showAsDropDown(popupWindow, textView, 0, 0, Gravity.BOTTOM);
                        // The listener is set after showing and on every tap, so the chosen level
                        // is posted with the uid of the row just tapped.
                        popupWindow.setOnItemClickListener(new FzPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClick(UserFListDTO.DataBean.FLevelBean bean,int position) {
                                popupWindow.dismiss();
                                // fuid is the row's uid and vip_level is the chosen entry's level;
                                // the popup is closed before the request goes out.
                                Map map = NetworkClient.getMap();
                                map.put("fuid",StringUtils.notNull(dataBean.getUid()));
                                map.put("vip_level",StringUtils.notNull(bean.getVip_level()));
                                NetworkClient.getService(NetworkInterface.class).fzUser(map).enqueue(new CustomCallback() {
                                    // The server message is shown as a toast; the result-object
                                    // overload below does nothing.
                                    @Override
                                    protected void onSuccess(String msg) {
                                        super.onSuccess(msg);
                                        MyToast.show(msg);
                                    }

                                    @Override
                                    protected void onSuccess(Object result) {

                                    }
                                });
                            }
                        });
                    }
                });
                // Here list is non-empty, because both empty cases returned above; pageCount is
                // refreshed from each such reply.
                if(list.size() > 0){
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    pageCount = data.getPages();
                    // Page 1 replaces the rows and ends the refresh, while any other page appends
                    // and ends the load-more, so each spinner is closed by the request that opened
                    // it.
                    if(1 == page){
                        adapter.getList().clear();
                        adapter.getList().addAll(list);
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }else{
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
        // The first load starts from page 1, like a pull refresh.
        pageSize=1;
        request(pageSize);
    }

    @Override
    public int setContentView() {
        return R.layout.frag_my_team;
    }
}
