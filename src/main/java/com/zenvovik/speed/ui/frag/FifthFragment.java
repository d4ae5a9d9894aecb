/*
 * Drives the account page, which has a header with avatar, name, membership and certification
 * badges, codes and balances, a few tappable header areas, and a vertical menu of entries that
 * open other screens. Each onResume sends a user-info request. A successful reply fills the header
 * and stores is_bindzfb, acc_uid and acc_username in fields. Only after that does it call setData,
 * which rebuilds the menu from those fields. initData does nothing, so the menu stays empty until
 * the first successful reply. Menu taps are routed by the entry's label text, so the strings added
 * in setData and the cases in its listener must match exactly.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.tab5.FifthDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab1.RewardDetailAct;
import com.zenvovik.speed.ui.act.tab1.SignInAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;
import com.zenvovik.speed.ui.act.tab5.CollectionAct;
import com.zenvovik.speed.ui.act.tab5.CustomerServiceAct;
import com.zenvovik.speed.ui.act.tab5.InviteCodeAct;
import com.zenvovik.speed.ui.act.tab5.NoticeAct;
import com.zenvovik.speed.ui.act.tab5.RealNameAuthAct;
import com.zenvovik.speed.ui.act.tab5.ShareAct;
import com.zenvovik.speed.ui.act.tab5.WithdrawalAct;
import com.zenvovik.speed.ui.act.tab5.myteam.MyTeamAct;
import com.zenvovik.speed.ui.act.tab5.personalinfo.PersonalInfoAct;
import com.zenvovik.speed.ui.act.tab5.recharge.RechargeGrassAct;
import com.zenvovik.speed.ui.act.tab5.setting.BindAliPayAct;
import com.zenvovik.speed.ui.act.tab5.setting.SettingAct;
import com.zenvovik.speed.ui.act.tab5.vip.OpenVipAct;
import com.zenvovik.speed.ui.adapter.tab5.FifthAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.DataCacheUtils;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FifthFragment extends BaseFragment {

    private static final String TAG = FifthFragment.class.getSimpleName();

    @BindView(R.id.iv_setting)
    ImageView         ivSetting;
    @BindView(R.id.iv_official_certification)
    ImageView         ivOfficialCertification;
    @BindView(R.id.iv_header)
    ImageView         ivHeader;
    @BindView(R.id.tv_name)
    TextView          tvName;
    @BindView(R.id.iv_vip)
    ImageView         ivVip;
    @BindView(R.id.tv_invite_code)
    TextView          tvInviteCode;
    @BindView(R.id.tv_grass)
    TextView          tvGrass;
    @BindView(R.id.ll_cao)
    LinearLayout      llCao;
    @BindView(R.id.ll_sign_in)
    LinearLayout      llSignIn;
    @BindView(R.id.tv_balance)
    TextView          tvBalance;
    @BindView(R.id.tv_vip)
    TextView          tvVip;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    @BindView(R.id.tv_all_income)
    TextView          tvAllIncome;
    /**
     * Menu rows, rebuilt from scratch on each setData call.
     */
    private   List<FifthDTO> list = new ArrayList<>();
    private   FifthAdapter   adapter;
    /**
     * Copied from the last successful user-info reply. Only the exact value "1" selects the bound
     * label in setData, so until a reply arrives the unbound label is shown.
     */
    private   String is_bindzfb = "";
    /**
     * Held only to be passed to InviteCodeAct when the invite-code entry is tapped.
     */
    private   String acc_uid = "";
    private   String acc_username = "";

    public static FifthFragment getInstance() {
        return new FifthFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.frag_fifth;
    }

    /**
     * Only logs. The header and menu are reloaded in onResume instead.
     */
    public void refreshData() {
        LogUtils.i(TAG, "refreshData");
    }

    @Override
    public void initView() {
        adapter = new FifthAdapter(getContext());
        // Draws a divider between the vertical menu rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Rebuilds the menu from the current is_bindzfb value, so it must run after that field is set;
     * requestGetUserInfo calls it as its last step. The click listener is registered again on
     * every call.
     */
    private void setData() {
        list.clear();
        list.add(new FifthDTO(R.drawable.ic_tab5_01, "提现"));
        // Only the exact string "1" picks the bound label; any other value, including a missing
        // one, picks the unbound label.
        if ("1".equals(StringUtils.notNull(is_bindzfb))) {
            list.add(new FifthDTO(R.drawable.ic_tab5_bind_alipay, "绑定支付宝（已绑定）"));
        } else {
            list.add(new FifthDTO(R.drawable.ic_tab5_bind_alipay, "绑定支付宝（未绑定）"));
        }
        list.add(new FifthDTO(R.drawable.ic_tab5_02, "收藏夹"));
        list.add(new FifthDTO(R.drawable.ic_tab5_03, "开通会员"));
        list.add(new FifthDTO(R.drawable.ic_reward, "幸运抽奖（抽188现金红包）"));
        list.add(new FifthDTO(R.drawable.ic_tab5_06, "我的发布"));
        list.add(new FifthDTO(R.drawable.ic_tab_02_s, "我的人脉圈"));
        list.add(new FifthDTO(R.drawable.ic_tab5_08, "我的亲友团"));
        list.add(new FifthDTO(R.drawable.ic_tab5_09, "我的分享"));
        list.add(new FifthDTO(R.drawable.ic_tab5_10, "充值小草"));
        list.add(new FifthDTO(R.drawable.ic_tab5_12, "我的推荐人（绑定邀请码）"));
        list.add(new FifthDTO(R.drawable.ic_tab5_13, "官方公告"));
        list.add(new FifthDTO(R.drawable.ic_tab5_14, "官方客服"));
        // Clearing before addAll keeps a single copy of each entry across repeated resumes. With
        // the 13 rows built here, the adapter holds 13 after every call rather than 13, then 26,
        // then 39.
        adapter.getList().clear();
        adapter.getList().addAll(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FifthAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, FifthDTO fifthDTO) {
                // Dispatch is by label, not by position. Both binding labels open the same screen,
                // and a row whose text matches no case does nothing when tapped.
                switch (StringUtils.notNull(fifthDTO.getName())) {
                    case "提现":
                        WithdrawalAct.actionStart(getContext());
                        break;
                    case "绑定支付宝（已绑定）":
                        BindAliPayAct.actionStart(getContext());
                        break;
                    case "绑定支付宝（未绑定）":
                        BindAliPayAct.actionStart(getContext());
                        break;
                    case "收藏夹":
                        CollectionAct.actionStart(getContext());
                        break;
                    case "开通会员":
                        OpenVipAct.actionStart(getContext());
                        break;
                    case "幸运抽奖（抽188现金红包）":
                        // The page address carries the token read from DataCacheUtils at the
                        // moment of the tap, so it reflects whatever token is cached then.
                        WebViewAct.actionStart(getContext(), "幸运抽奖", "https://luckdraw.example/api/index/luckDraw?token=" + DataCacheUtils.getString(getContext(), "token"));
                        break;
                    case "个人认证":
                        RealNameAuthAct.actionStart(getContext());
                        break;
                    case "商家入驻":
                        MyToast.show("敬请期待");
                        break;
                    case "我的发布":
                        MyInformationAct.actionStart(getContext());
                        break;
                    case "我的人脉圈":
                        MyContactsCircleReleaseAct.actionStart(getContext());
                        break;
                    case "我的亲友团":
                        MyTeamAct.actionStart(getContext());
                        break;
                    case "我的分享":
                        ShareAct.actionStart(getContext());
                        break;
                    case "充值小草":
                        RechargeGrassAct.actionStart(getContext());
                        break;
                    case "我的推荐人（绑定邀请码）":
                        // Passes the values stored by the last successful reply; before any reply
                        // they still hold their field initializers.
                        InviteCodeAct.actionStart(getContext(), acc_uid, acc_username);
                        break;
                    case "官方公告":
                        NoticeAct.actionStart(getContext());
                        break;
                    case "官方客服":
                        CustomerServiceAct.actionStart(getContext());
                        break;
                }
            }
        });
    }

    /**
     * Butter Knife routes taps on these four view ids to this method, so only those ids reach the
     * switch.
     */
    @OnClick({R.id.iv_setting, R.id.iv_header, R.id.ll_cao, R.id.ll_sign_in})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                SettingAct.actionStart(getContext());
                break;
            case R.id.iv_header:
                PersonalInfoAct.actionStart(getContext());
                break;
            // Opens the detail screen with the string "cao_num", the same reply field whose value
            // is shown in tvGrass.
            case R.id.ll_cao:
                //小草明细
                RewardDetailAct.actionStart(getContext(),"cao_num");
                break;
            case R.id.ll_sign_in://签到
                SignInAct.actionStart(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the header, balances and menu each time the user
        // comes back from any screen opened from here.
        requestGetUserInfo();
    }

    private void requestGetUserInfo() {
        // Starts from the map NetworkClient.getMap returns and adds nothing to it.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .getUserInfo(map)
                .enqueue(new CustomCallback<GetUserInfoDTO>() {
                    @Override
                    protected void onSuccess(GetUserInfoDTO bean) {
                        // A null body leaves the current header and menu as they are; a reply
                        // after the fragment has left its screen is dropped.
                        if (bean == null || !isAdded()) return;
                        // Loads the avatar cropped to a circle; if the load fails, the default
                        // header drawable is shown.
                        Glide.with(getContext())
                                .load(StringUtils.notNull(bean.getAvatar()))
                                .apply(new RequestOptions()
                                        .circleCrop()
                                        .error(R.drawable.ic_tab5_header_default))
                                .into(ivHeader);
                        tvName.setText(StringUtils.notNull(bean.getNickname()));
                        if ("1".equals(StringUtils.notNull(bean.getIs_vip()))) {
                            ivVip.setVisibility(View.VISIBLE);
                        } else {
                            ivVip.setVisibility(View.GONE);
                        }
                        //vip等级 1-4 对应不同的图标
                        if ("1".equals(StringUtils.notNull(bean.getIs_vip()))) {
                            ivVip.setVisibility(View.VISIBLE);
                            // Vip levels "1" to "4" each load their own badge image. Any other
                            // level leaves ivVip visible with whatever image it already holds.
                            switch (StringUtils.notNull(bean.getVip_level())) {
                                case "1":
                                    Glide.with(getContext())
                                            .load(R.drawable.ic_tab1_vip_01)
                                            .into(ivVip);
                                    break;
                                case "2":
                                    Glide.with(getContext())
                                            .load(R.drawable.ic_tab1_vip_02)
                                            .into(ivVip);
                                    break;
                                case "3":
                                    Glide.with(getContext())
                                            .load(R.drawable.ic_tab1_vip_03)
                                            .into(ivVip);
                                    break;
                                case "4":
                                    Glide.with(getContext())
                                            .load(R.drawable.ic_tab1_vip_04)
                                            .into(ivVip);
                                    break;
                            }
                        } else {
                            ivVip.setVisibility(View.GONE);
                        }

                        // An is_guan of "1" shows the official-certification badge; any other
                        // value hides it.
                        if ("1".equals(StringUtils.notNull(bean.getIs_guan()))) {
                            ivOfficialCertification.setVisibility(View.VISIBLE);
                        } else {
                            ivOfficialCertification.setVisibility(View.GONE);
                        }
                        tvInviteCode.setText(StringUtils.notNull(bean.getAcc_code()));
                        tvGrass.setText(StringUtils.notNull(bean.getCao_num()));
                        tvBalance.setText(StringUtils.notNull(bean.getBalance_num()));
                        // Wraps the day count in full-width parentheses, so "30" becomes "（30天）".
                        tvVip.setText("（" + StringUtils.notNull(bean.getVip_days()) + "天）");
                        acc_uid = StringUtils.notNull(bean.getAcc_uid());
                        acc_username = StringUtils.notNull(bean.getAcc_username());
                        tvAllIncome.setText(StringUtils.notNull(bean.getAll_income()));
                        // is_bindzfb is set just before setData so that the rebuilt menu shows the
                        // binding label from this reply.
                        is_bindzfb = StringUtils.notNull(bean.getIs_bindzfb());
                        setData();
                    }
                });
    }
}
