/*
 * Shows another user's profile page: a header filled from the user-info request, plus two paged
 * lists (the user's information posts and their group circles), each inside its own
 * SmartRefreshLayout. initView reads the intent extras and wires both adapters and their refresh
 * and load-more listeners. initData requests page 1 of both lists and the user info, and uses the
 * isInformation extra to pick which list is visible. Each list keeps a page number and a page
 * total that its listeners and its response handler share. A tap on an information row can start
 * the contact-view flow, toggle a praise or open the comment dialog, and a successful praise or
 * comment reloads that list from page 1.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.base.BasePageDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.dto.tab2.GroupListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.adapter.tab1.Tab1Adapter;
import com.zenvovik.speed.ui.adapter.tab2.Tab2Adapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.dialog.CommentDialog;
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
 * Both lists load at the same time; the two header tabs only switch which refresh layout is
 * visible and never refetch.
 */
public class OtherCenterAct extends BaseActivity {
    @Override
    protected int setContentView() {
        // ButterKnife.bind in onCreate looks up every @BindView id below by this id, so each of
        // them must exist in this layout.
        return R.layout.act_other_center;
    }


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_official_certification)
    ImageView ivOfficialCertification;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.smartRefreshLayout_information)
    SmartRefreshLayout smartRefreshLayoutInformation;
    @BindView(R.id.smartRefreshLayout_contract)
    SmartRefreshLayout smartRefreshLayoutContract;

    @BindView(R.id.recyclerView_contract)
    RecyclerView recyclerViewContract;
    @BindView(R.id.layout_empty_contract)
    LinearLayout layoutEmptyContract;
    @BindView(R.id.recyclerView_information)
    RecyclerView recyclerViewInformation;
    @BindView(R.id.layout_empty_information)
    LinearLayout layoutEmptyInformation;
    @BindView(R.id.topBar)
    CommonTopBar topBar;

    /**
     * Tab1Adapter drives the information list and Tab2Adapter drives the circle list; each
     * response handler mutates the adapter's list in place and then notifies it.
     */
    private Tab1Adapter adapterInformation;
    private Tab2Adapter adapterContract;
    /**
     * The three dialogs are created on first use and reused for every later tap, so each use sets
     * fresh content and listeners before showing.
     */
    private InformationContactDialog dialog;
    private CustomDialog customDialog;
    private CommentDialog commentDialog;


    /**
     * initView overwrites this with the "uid" extra, which can be null if the extra is missing, so
     * every request wraps it in StringUtils.notNull.
     */
    private String uid = "";
    /**
     * Read only in initData, where it decides whether the information list or the circle list is
     * visible first.
     */
    private boolean isInformation = false;

    /**
     * Despite the name, pageSize* holds the page number last requested, not the page length, which
     * is fixed at 20. pageCount* holds the server's page total. It starts at 1, so load-more does
     * nothing until a non-empty response sets it. Example: pages = 3, so load-more asks for page 2
     * and then page 3, and the next pull finds 3 < 3 false and only ends the indicator.
     */
    private int pageSizeContract = 1;
    private int pageCountContract = 1;
    private int pageSizeInformation = 1;
    private int pageCountInformation = 1;

    /**
     * The extra keys "uid" and "isInformation" must match the ones initView reads back.
     */
    public static void actionStart(Context context, String uid,boolean isInformation) {
        Intent intent = new Intent(context, OtherCenterAct.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isInformation", isInformation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields. They are null until this runs, so any earlier access to them
        // fails.
        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {

        uid = getIntent().getStringExtra("uid");
        // If the extra is absent, the flag defaults to false, which opens on the circle list.
        isInformation = getIntent().getBooleanExtra("isInformation",false);

        topBar.setTitle("个人中心");
        // The top bar's left button closes this screen.
        topBar.getLeftButton().setOnClickListener(v -> finish());

        adapterInformation = new Tab1Adapter(this,false);
        recyclerViewInformation.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInformation.setAdapter(adapterInformation);
        smartRefreshLayoutInformation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1, so the response handler replaces the rows
                // instead of appending them.
                pageSizeInformation = 1;
                requestInformation(pageSizeInformation);
            }
        });
        smartRefreshLayoutInformation.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Ignores load-more while a refresh is running, so the page counter doesn't move
                // ahead for a list that page 1 is about to replace.
                if (smartRefreshLayoutInformation.isRefreshing()) {
                    return;
                }
                // Only asks for the next page while the last known total says one exists;
                // otherwise it just stops the loading indicator.
                if (pageSizeInformation < pageCountInformation) {
                    pageSizeInformation++;
                    requestInformation(pageSizeInformation);
                } else {
                    smartRefreshLayoutInformation.finishLoadmore();
                }
            }
        });

        adapterContract = new Tab2Adapter(this);
        recyclerViewContract.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewContract.setAdapter(adapterContract);
        smartRefreshLayoutContract.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset-to-page-1 rule as the information list, applied to the circle list.
                pageSizeContract = 1;
                requestContract(pageSizeContract);
            }
        });
        smartRefreshLayoutContract.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (smartRefreshLayoutContract.isRefreshing()) {
                    return;
                }
                // Example: pageCountContract = 2 after page 1, so the first load-more requests
                // page 2 and the second only finishes the indicator.
                if (pageSizeContract < pageCountContract) {
                    pageSizeContract++;
                    requestContract(pageSizeContract);
                } else {
                    smartRefreshLayoutContract.finishLoadmore();
                }
            }
        });

        // Only toggles visibility; both lists keep their loaded rows and page counters.
        llInformation.setOnClickListener(view -> {
            smartRefreshLayoutInformation.setVisibility(View.VISIBLE);
            smartRefreshLayoutContract.setVisibility(View.GONE);
        });
        llContract.setOnClickListener(view -> {
            smartRefreshLayoutInformation.setVisibility(View.GONE);
            smartRefreshLayoutContract.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Fetches one page of 20 circles for uid. pageSize is the page number, and the handler uses it
     * to choose between replacing the rows and appending them.
     */
    private void requestContract(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("uid", StringUtils.notNull(uid));
        Call<BaseDTO<BasePageDTO<GroupListDTO>>> call = NetworkClient.getService(NetworkInterface.class).userGroupList(map);
        call.enqueue(new CustomCallback<BasePageDTO<GroupListDTO>>() {
            @Override
            protected void onSuccess(BasePageDTO<GroupListDTO> groupListDTOBasePageDTO) {
                // A reply after the screen is destroyed draws nothing.
                if (groupListDTOBasePageDTO == null || isDestroyed()) {
                    return;
                }
                List<GroupListDTO> data = groupListDTOBasePageDTO.getData();
                // A null or empty later page keeps the rows shown and ends the load-more. A null
                // list, or an empty first page, clears the adapter and swaps in the empty-state
                // layout.
                if (1 != pageSize && (data == null || data.size() == 0)) {
                    smartRefreshLayoutContract.finishLoadmore();
                    return;
                }
                // Only page 1 can reach this with a null or empty list, because a later page with
                // no rows returned above.
                if (data == null || (data.size() == 0 && (1 == pageSize))) {
                    adapterContract.getList().clear();
                    adapterContract.notifyDataSetChanged();
                    smartRefreshLayoutContract.finishRefresh();
                    recyclerViewContract.setVisibility(View.GONE);
                    layoutEmptyContract.setVisibility(View.VISIBLE);
                } else {
                    // The click listener is set again on every non-empty page; a row tap opens
                    // that circle's detail screen by its group id.
                    adapterContract.setOnItemClickListener(new Tab2Adapter.OnItemClickListener() {
                        @Override
                        public void onClick(GroupListDTO groupListDTO) {
                            ContactsCircleDetailAct.actionStart(OtherCenterAct.this,StringUtils.notNull(groupListDTO.getGroup_id()));
                        }

                        @Override
                        public void onClickHeader(GroupListDTO groupListDTO) {

                        }
                    });
                    if (data.size() > 0) {
                        recyclerViewContract.setVisibility(View.VISIBLE);
                        layoutEmptyContract.setVisibility(View.GONE);
                        // The page total is updated only from responses that carry rows, so an
                        // empty-state reply keeps the old total.
                        pageCountContract = groupListDTOBasePageDTO.getPages();
                        // Page 1 swaps the rows and ends the refresh indicator; a later page
                        // appends and ends the load-more indicator. Each reply must end the
                        // indicator that started it.
                        if (1 == pageSize) {
                            adapterContract.getList().clear();
                            adapterContract.getList().addAll(data);
                            adapterContract.notifyDataSetChanged();
                            smartRefreshLayoutContract.finishRefresh();
                        } else {
                            adapterContract.getList().addAll(data);
                            adapterContract.notifyDataSetChanged();
                            smartRefreshLayoutContract.finishLoadmore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of 20 information posts for uid. It handles empty, first and later pages
     * the same way requestContract does, and it sets the row actions.
     */
    private void requestInformation(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("limit", "20");
        map.put("page", String.valueOf(pageSize));
        map.put("uid", StringUtils.notNull(uid));
        Call<BaseDTO<BasePageDTO<InformationListDTONew>>> call = NetworkClient.getService(NetworkInterface.class).userInformationList(map);
        call.enqueue(new CustomCallback<BasePageDTO<InformationListDTONew>>() {
            @Override
            protected void onSuccess(BasePageDTO<InformationListDTONew> informationListDTOBasePageDTO) {
                // A reply after the screen is destroyed draws nothing.
                if (informationListDTOBasePageDTO == null || isDestroyed()) {
                    return;
                }
                List<InformationListDTONew> data = informationListDTOBasePageDTO.getData();
                // Same rule as the circle list: a null or empty later page keeps the rows and ends
                // the load-more; a null list, or an empty first page, clears the adapter and shows
                // the empty layout.
                if (1 != pageSize && (data == null || data.size() == 0)) {
                    smartRefreshLayoutInformation.finishLoadmore();
                    return;
                }
                if (data == null || (data.size() == 0 && (1 == pageSize))) {
                    adapterInformation.getList().clear();
                    adapterInformation.notifyDataSetChanged();
                    smartRefreshLayoutInformation.finishRefresh();
                    recyclerViewInformation.setVisibility(View.GONE);
                    layoutEmptyInformation.setVisibility(View.VISIBLE);
                } else {
                    // Each row action uses the tapped item's fields; onClickHeader and
                    // onClickXuZhi do nothing here.
                    adapterInformation.setOnItemClickListener(new Tab1Adapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, InformationListDTONew informationListDTONew) {
                            InformationDetailAct.actionStart(OtherCenterAct.this, StringUtils.notNull(informationListDTONew.getInformation_id()));
                        }

                        @Override
                        public void onClickContact(int position, InformationListDTONew informationListDTONew) {
                            // The contact is not fetched directly; the server is first asked
                            // whether and how it may be viewed.
                            requestCanViewInformationContact(StringUtils.notNull(informationListDTONew.getInformation_id()));
                        }

                        @Override
                        public void onClickWebsite(int position, InformationListDTONew informationListDTONew) {
                            // Opens the post's url in the in-app web view, with a fixed title.
                            WebViewAct.actionStart(OtherCenterAct.this,"官网",StringUtils.notNull(informationListDTONew.getUrl()));
                        }

                        @Override
                        public void onClickPraise(int position, InformationListDTONew informationListDTONew) {
                            // An is_praise of "0" sends a praise; any other value sends a cancel,
                            // so the same button toggles.
                            if ("0".equals(StringUtils.notNull(informationListDTONew.getIs_praise()))) {
                                requestPraiseInformation(informationListDTONew);
                            } else {
                                requestCancelPraiseInformation(informationListDTONew);
                            }
                        }

                        @Override
                        public void onClickComment(int position, InformationListDTONew informationListDTONew) {
                            showComment(informationListDTONew);
                        }

                        @Override
                        public void onClickHeader(int position, InformationListDTONew informationListDTONew) {

                        }

                        @Override
                        public void onClickXuZhi(int position, InformationListDTONew informationListDTONew) {

                        }
                    });
                    if (data.size() > 0) {
                        recyclerViewInformation.setVisibility(View.VISIBLE);
                        layoutEmptyInformation.setVisibility(View.GONE);
                        // The information list's page total is updated only from replies that have
                        // rows, as in the circle list.
                        pageCountInformation = informationListDTOBasePageDTO.getPages();
                        if (1 == pageSize) {
                            adapterInformation.getList().clear();
                            adapterInformation.getList().addAll(data);
                            adapterInformation.notifyDataSetChanged();
                            smartRefreshLayoutInformation.finishRefresh();
                        } else {
                            adapterInformation.getList().addAll(data);
                            adapterInformation.notifyDataSetChanged();
                            smartRefreshLayoutInformation.finishLoadmore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses a plain Retrofit Callback and reads the status code itself. Code 2 posts a
     * LoginOutEvent carrying the server message; code 0 fetches the contact at once; code 1 asks
     * the user to confirm the cost first. Any other code, a null body or a network failure does
     * nothing.
     */
    private void requestCanViewInformationContact(String information_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        Call<CanViewInformationContactDTO> call = NetworkClient.getService(NetworkInterface.class).canViewInformationContact(map);
        call.enqueue(new Callback<CanViewInformationContactDTO>() {
            @Override
            public void onResponse(Call<CanViewInformationContactDTO> call, Response<CanViewInformationContactDTO> response) {
                CanViewInformationContactDTO dto = response.body();
                // Retrofit gives a null body for non-2xx replies, so those end here silently.
                if (dto == null) {
                    return;
                }
                if (2 == dto.getCode()) {
                    EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
                } else if (dto.getCode() == 0) {
                    requestViewInformationContact(information_id);
                } else if (1 == dto.getCode()) {
                    // Reuses one dialog; setDoubleContent is called on every tap, so the cost text
                    // and the confirm action match the current information_id.
                    if (customDialog == null) {
                        customDialog = new CustomDialog(OtherCenterAct.this);
                    }
                    // The cost shown comes from the response data; cancel only closes, and confirm
                    // runs the contact request.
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
                    // Calls show only when the dialog is not already visible, so a repeated tap
                    // does not show it a second time.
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
     * Fetches the post's phone, WeChat and QQ contacts and shows them as three labelled rows in
     * order. A missing contact value is passed to the row as is.
     */
    private void requestViewInformationContact(String information_id) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(information_id));
        Call<BaseDTO<ViewInformationContactDTO>> call = NetworkClient.getService(NetworkInterface.class).viewInformationContact(map);
        call.enqueue(new CustomCallback<ViewInformationContactDTO>() {
            @Override
            protected void onSuccess(ViewInformationContactDTO viewInformationContactDTO) {
                if (viewInformationContactDTO == null) {
                    return;
                }
                List<InformationContractDTO> list = new ArrayList<>();
                list.add(new InformationContractDTO("手机号：", viewInformationContactDTO.getMobile()));
                list.add(new InformationContractDTO("微信号：", viewInformationContactDTO.getWeixin()));
                list.add(new InformationContractDTO("QQ号：", viewInformationContactDTO.getQq()));
                // The contact dialog is built once and then refilled through setData on each later
                // fetch.
                if (OtherCenterAct.this.dialog == null) {
                    OtherCenterAct.this.dialog = new InformationContactDialog(OtherCenterAct.this);
                }
                dialog.setData(list, new DialogListener() {
                    @Override
                    public void onClick() {

                    }
                }, new InformationContactDialog.OnItemClickListener() {
                    @Override
                    public void onClick(String contact) {
                        // Tapping a row copies that contact to the system clipboard and confirms
                        // with a toast.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(StringUtils.notNull(contact));
                        MyToast.show("复制成功");
                    }
                });
                // Shows the dialog only when it is not already visible; if it is open, setData
                // above has refilled it in place.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Opens the comment dialog for one post. When the dialog calls the listener, the information
     * list reloads from page 1.
     */
    private void showComment(InformationListDTONew informationListDTONew) {


        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.onClick(StringUtils.notNull(informationListDTONew.getInformation_id()), new DialogListener() {
            @Override
            public void onClick() {
                // The reload replaces the rows with page 1, dropping any later pages already
                // appended.
                pageSizeInformation = 1;
                requestInformation(pageSizeInformation);
            }
        });
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
    }

    /**
     * Removes the praise. On success it reloads page 1 rather than patching the one row, so the
     * server's praise state is shown again.
     */
    private void requestCancelPraiseInformation(InformationListDTONew informationListDTONew) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationListDTONew.getInformation_id()));
        Call<BaseDTO> objectCall = NetworkClient.getService(NetworkInterface.class).cancelPraiseInformation(map);
        objectCall.enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object o) {
                // This resets the shared page counter, so a later load-more continues from page 2.
                pageSizeInformation = 1;
                requestInformation(pageSizeInformation);
            }
        });
    }

    /**
     * Sends a praise. Success handling matches the cancel path: the list reloads from page 1.
     */
    private void requestPraiseInformation(InformationListDTONew informationListDTONew) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", StringUtils.notNull(informationListDTONew.getInformation_id()));
        Call<BaseDTO> objectCall = NetworkClient.getService(NetworkInterface.class).praiseInformation(map);
        objectCall.enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object o) {
                pageSizeInformation = 1;
                requestInformation(pageSizeInformation);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both lists are requested here before either is shown, so switching tabs later needs no
        // fetch.
        pageSizeInformation = 1;
        requestInformation(pageSizeInformation);
        pageSizeContract = 1;
        requestContract(pageSizeContract);
        // Visibility is set directly rather than through the tab click listeners; the result is
        // the same.
        if (isInformation) {
            smartRefreshLayoutInformation.setVisibility(View.VISIBLE);
            smartRefreshLayoutContract.setVisibility(View.GONE);
        } else {
            smartRefreshLayoutInformation.setVisibility(View.GONE);
            smartRefreshLayoutContract.setVisibility(View.VISIBLE);
        }
        // The header request runs after both list requests and fills the profile fields on its
        // own.
        requestGetUserInfo();
    }

    /**
     * Fills the header from the user's profile. The ivVip visibility is decided twice in a row,
     * and the second block's result is what remains.
     */
    private void requestGetUserInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("uid", StringUtils.notNull(uid));
        Call<BaseDTO<GetUserInfoDTO>> call = NetworkClient.getService(NetworkInterface.class).getUserInfo(map);
        call.enqueue(new CustomCallback<GetUserInfoDTO>() {
            @Override
            protected void onSuccess(GetUserInfoDTO getUserInfoDTO) {
                // A reply after the screen is destroyed draws nothing.
                if (getUserInfoDTO == null || isDestroyed()) {
                    return;
                }
                // The avatar is cropped to a circle; the default header drawable is shown if the
                // load fails.
                Glide.with(OtherCenterAct.this).load(StringUtils.notNull(getUserInfoDTO.getAvatar())).apply(new RequestOptions().circleCrop().error(R.drawable.ic_tab5_header_default)).into(ivHeader);
                tvName.setText(StringUtils.notNull(getUserInfoDTO.getNickname()));
                if ("1".equals(StringUtils.notNull(getUserInfoDTO.getIs_vip()))) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                // vip_level "1" to "4" each load a matching badge. Any other level leaves ivVip
                // visible with whatever image it already had.
                if ("1".equals(StringUtils.notNull(getUserInfoDTO.getIs_vip()))) {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (StringUtils.notNull(getUserInfoDTO.getVip_level())) {
                        case "1":
                            Glide.with(OtherCenterAct.this).load(R.drawable.ic_tab1_vip_01).into(ivVip);
                            break;
                        case "2":
                            Glide.with(OtherCenterAct.this).load(R.drawable.ic_tab1_vip_02).into(ivVip);
                            break;
                        case "3":
                            Glide.with(OtherCenterAct.this).load(R.drawable.ic_tab1_vip_03).into(ivVip);
                            break;
                        case "4":
                            Glide.with(OtherCenterAct.this).load(R.drawable.ic_tab1_vip_04).into(ivVip);
                            break;

                    }

                } else {
                    ivVip.setVisibility(View.GONE);
                }
                // The certification mark shows only when is_guan is "1".
                if ("1".equals(StringUtils.notNull(getUserInfoDTO.getIs_guan()))) {
                    ivOfficialCertification.setVisibility(View.VISIBLE);
                } else {
                    ivOfficialCertification.setVisibility(View.GONE);
                }
                tvInviteCode.setText(StringUtils.notNull(getUserInfoDTO.getAcc_code()));
                // vip_days is shown inside full-width brackets followed by a day unit.
                tvVip.setText("（" + StringUtils.notNull(getUserInfoDTO.getVip_days()) + "天）");
                // The post count and the circle count are shown as the server's strings, without
                // parsing.
                tvInformation.setText(StringUtils.notNull(getUserInfoDTO.getInformation_num()));
                tvContract.setText(StringUtils.notNull(getUserInfoDTO.getGroup_num()));

            }
        });
    }
}
