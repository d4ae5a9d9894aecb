/*
 * Robolectric tests check the profile screens against a stub server reached through Harness and
 * the Tab5 helpers. Each test starts the server, sets a session token with Tab5.as, and changes
 * the stored user with edit. It then drives activities by clicks and also calls the API directly,
 * checking results through msg's "code:message" strings. Several tests hold the monitor of the
 * server's State while screens are torn down, so replies arrive only after the screens are gone.
 * Tests sign up with distinct phone numbers so their users stay apart.
 */
package com.zenvovik.speed.tab5;

import static com.zenvovik.speed.tab5.Tab5.click;
import static com.zenvovik.speed.tab5.Tab5.dialog;
import static com.zenvovik.speed.tab5.Tab5.edit;
import static com.zenvovik.speed.tab5.Tab5.msg;
import static com.zenvovik.speed.tab5.Tab5.open;
import static com.zenvovik.speed.tab5.Tab5.row;
import static com.zenvovik.speed.tab5.Tab5.rows;
import static com.zenvovik.speed.tab5.Tab5.started;
import static com.zenvovik.speed.tab5.Tab5.text;
import static com.zenvovik.speed.tab5.Tab5.toast;
import static com.zenvovik.speed.tab5.Tab5.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;
import com.zenvovik.speed.ui.act.tab5.CollectionAct;
import com.zenvovik.speed.ui.act.tab5.CustomerServiceAct;
import com.zenvovik.speed.ui.act.tab5.InviteCodeAct;
import com.zenvovik.speed.ui.act.tab5.NoticeAct;
import com.zenvovik.speed.ui.act.tab5.RealNameAuthAct;
import com.zenvovik.speed.ui.act.tab5.ShareAct;
import com.zenvovik.speed.ui.act.tab5.WithdrawalAct;
import com.zenvovik.speed.ui.act.tab5.myteam.MyTeamAct;
import com.zenvovik.speed.ui.act.tab5.myteam.MyTeamNewAct;
import com.zenvovik.speed.ui.act.tab5.personalinfo.PersonalInfoAct;
import com.zenvovik.speed.ui.act.tab5.recharge.RechargeGrassAct;
import com.zenvovik.speed.ui.act.tab5.setting.AddWeChatAct;
import com.zenvovik.speed.ui.act.tab5.setting.BindAliPayAct;
import com.zenvovik.speed.ui.act.tab5.setting.BindPhoneAct;
import com.zenvovik.speed.ui.act.tab5.setting.UpdatePwdAct;
import com.zenvovik.speed.ui.act.tab5.vip.OpenVipAct;
import com.zenvovik.speed.ui.act.tab5.vip.VipDetailAct;
import com.zenvovik.speed.ui.adapter.tab5.FifthAdapter;
import com.zenvovik.speed.ui.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import stubserver.Model;
import stubserver.State;

/** The rules the profile jobs rest on: withdrawal limits, invite codes, the menu's dispatch, VIP levels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileRulesTest {

    /**
     * Reads acc_code from the getUserInfo reply for the token. It chains straight into "data", so
     * it only works for a token the server accepts.
     */
    private static String code(String token) {
        return Harness.call("api/user/getUserInfo", "token", token).getAsJsonObject("data").get("acc_code").getAsString();
    }

    @Test
    public void withdrawalsNeedTheBalanceTheChannelAndRespectTheirLimits() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950001001"));
        // A balance of 20 starts the screen with too little money, so the later toasts show the
        // order in which the commit checks things.
        edit(me, u -> u.balance = 20);
        WithdrawalAct a = open(WithdrawalAct.class);
        rows(a.getWindow().getDecorView(), R.id.recyclerView_withdrawal, 6);
        type(a, R.id.et, "张三");
        a.findViewById(R.id.tv_commit).performClick();
        // The WeChat-binding toast comes first even though the balance is also too low, so the
        // channel binding is checked before the amount.
        toast("请先绑定微信");
        edit(me, u -> u.bindWx = true);
        a.findViewById(R.id.tv_commit).performClick();
        // Once WeChat is bound, the same tap gets past the binding check and stops at the balance.
        toast("余额不足");
        a.findViewById(R.id.ll_alipay).performClick();
        // Choosing Alipay hides the name field that the WeChat path typed into.
        assertEquals(View.GONE, a.findViewById(R.id.et).getVisibility());
        a.findViewById(R.id.tv_commit).performClick();
        toast("请先绑定支付宝");
        // None of the refused commits closes the screen.
        assertFalse(a.isFinishing());

        // the one-time level once, one withdrawal a day
        edit(me, u -> u.balance = 100000);
        // This call goes straight to the API, skipping the screen, so only the server rules are
        // tested from here on.
        assertEquals("0:提现申请已提交", msg(Harness.call("api/cash/cash", "token", me, "channel", "weixin", "level", "1", "wx_name", "张三")));
        assertEquals("1:今日已提现，请明天再来", msg(Harness.call("api/cash/cash", "token", me, "channel", "weixin", "level", "2", "wx_name", "张三")));
        // Every stored withdrawal is moved back one day under the State lock, so the server thread
        // never sees a half-edited list. This lifts the one-a-day rule, and the next calls test
        // the per-level rules instead.
        State st = Harness.server().state();
        synchronized (st) {
            for (Model.Cash c : st.cashes) {
                c.at = c.at.minusDays(1);
            }
        }
        // A day later, level 1 is still refused because it is a one-time level.
        assertEquals("1:该档位仅可提现一次", msg(Harness.call("api/cash/cash", "token", me, "channel", "weixin", "level", "1", "wx_name", "张三")));
        // Level 9 is not an amount the server offers.
        assertEquals("1:请选择提现金额", msg(Harness.call("api/cash/cash", "token", me, "channel", "weixin", "level", "9", "wx_name", "张三")));
        assertEquals("0:提现申请已提交", msg(Harness.call("api/cash/cash", "token", me, "channel", "weixin", "level", "6", "wx_name", "张三")));
        // After the two accepted withdrawals, levels 1 and 6, the reported balance must read
        // exactly 799.70, starting from the 100000 set above.
        assertEquals("799.70", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("balance_num").getAsString());
    }

    @Test
    public void withdrawalOnAnExpiredSessionOnlyToastsTheMessage() {
        Harness.server();
        // "expired-token" is never issued by signUp, so every call from this screen gets the
        // session-expired reply.
        Tab5.as("expired-token");
        WithdrawalAct a = open(WithdrawalAct.class);
        type(a, R.id.et, "张三");
        a.findViewById(R.id.tv_commit).performClick();
        // The server's own message is toasted as it stands.
        toast("登录已失效，请重新登录");
        assertFalse(a.isFinishing());
    }

    @Test
    public void anInviteCodeBindsOnceToSomeoneElseOutsideOnesTeam() {
        Harness.server();
        String top = Harness.signUp("13950001101");
        String mid = Harness.signUp("13950001102");
        String me = Tab5.as(Harness.signUp("13950001103"));
        // These two checks run before any binding, so me still has no referrer when the screen
        // tries its own code.
        assertEquals("1:邀请码为空", msg(Harness.call("api/user/bindAccUser", "token", me, "acc_code", "")));
        assertEquals("1:邀请码不存在", msg(Harness.call("api/user/bindAccUser", "token", me, "acc_code", "NOSUCH")));
        // The extras pass acc_uid "0" and an empty acc_username into the screen.
        InviteCodeAct a = open(InviteCodeAct.class, "acc_uid", "0", "acc_username", "");
        type(a, R.id.et_code, code(me));
        a.findViewById(R.id.tv_commit).performClick();
        toast("不能绑定自己的邀请码");
        assertFalse(a.isFinishing());
        // This builds a chain top ← mid ← me, which the two refusals below rely on.
        assertEquals("0:绑定推荐人成功", msg(Harness.call("api/user/bindAccUser", "token", mid, "acc_code", code(top))));
        assertEquals("0:绑定推荐人成功", msg(Harness.call("api/user/bindAccUser", "token", me, "acc_code", code(mid))));
        // me already has a referrer, so a second binding is refused even to a code that exists.
        assertEquals("1:已绑定推荐人", msg(Harness.call("api/user/bindAccUser", "token", me, "acc_code", code(top))));
        // me sits two levels under top, so top cannot bind to me's code.
        assertEquals("1:不能绑定自己团队成员的邀请码", msg(Harness.call("api/user/bindAccUser", "token", top, "acc_code", code(me))));
        // After the chain, top's teamData reports num3 as 2.
        assertEquals("2", Harness.call("api/user/teamData", "token", top).getAsJsonObject("data").get("num3").getAsString());
    }

    @Test
    public void everyMenuRowOpensItsScreenAndTheAlipayLabelFollowsTheBinding() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950001201"));
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = c.get();
        RecyclerView menu = rows(ProfileJobsTest.profileTab(main), R.id.recyclerView, 13);
        // Row i of the 13-row menu must start screens[i], so this array follows the menu's row
        // order.
        Class<?>[] screens = {WithdrawalAct.class, BindAliPayAct.class, CollectionAct.class, OpenVipAct.class,
            WebViewAct.class, MyInformationAct.class, MyContactsCircleReleaseAct.class, MyTeamAct.class,
            ShareAct.class, RechargeGrassAct.class, InviteCodeAct.class, NoticeAct.class, CustomerServiceAct.class};
        for (int i = 0; i < screens.length; i++) {
            row(menu, i).performClick();
            Intent in = started(main, screens[i]);
            if (i == 4) {
                // Row 4 opens the web screen with the session token added to the lucky-draw URL.
                assertEquals("https://luckdraw.example/api/index/luckDraw?token=" + me, in.getStringExtra("url"));
            }
        }
        Harness.call("api/user/bindZfb", "token", me, "zfb", "j@alipay", "zfb_name", "张三");
        // Keeps the current row-1 item so the wait below can tell when the list has been rebuilt.
        // The wait compares object identity, not content.
        Object before = ((FifthAdapter) menu.getAdapter()).getList().get(1);
        // Pausing and resuming makes the tab load the user again, which picks up the Alipay
        // binding just made.
        c.pause().resume();
        Harness.await(() -> ((FifthAdapter) menu.getAdapter()).getList().get(1) != before);
        // After the refresh, row 1's label shows the bound state, and the row still opens
        // BindAliPayAct.
        assertEquals("绑定支付宝（已绑定）", text(row(menu, 1), R.id.tv));
        row(menu, 1).performClick();
        started(main, BindAliPayAct.class);
    }

    @Test
    public void vipLevelsShowInTheHeaderAndTheTeamAndBoundWhatCanBeGranted() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950001301"));
        String member = Harness.signUp("13950001302");
        // member binds to me's code and so joins me's team, which the grants below need.
        Harness.call("api/user/bindAccUser", "token", member, "acc_code", code(me));
        // Without a VIP level, me cannot grant even level 1.
        assertEquals("1:不能为该成员开通此等级", msg(Harness.call("api/user/fzUser", "token", me, "fuid", Tab5.uid(member), "vip_level", "1")));
        assertEquals("1:请选择会员等级", msg(Harness.call("api/order/createOrder", "token", me, "order_type", "1", "pay_channel", "zfb",
                "vip_level", "", "cao_level", "")));

        // A fresh MainAct is built for each header check, so the header reflects the user as it is
        // stored at that moment.
        View plain = ProfileJobsTest.profileTab(Robolectric.buildActivity(MainAct.class).setup().get());
        assertEquals(View.GONE, plain.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("（0天）", text(plain, R.id.tv_vip));

        // Level 3 with ten days left, and enough balance that no grant below fails for money.
        edit(me, u -> {
            u.vipLevel = 3;
            u.vipEnd = LocalDateTime.now().plusDays(10);
            u.balance = 100000;
        });
        View vip = ProfileJobsTest.profileTab(Robolectric.buildActivity(MainAct.class).setup().get());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("（10天）", text(vip, R.id.tv_vip));
        // A user outside me's team is refused before any level check.
        assertEquals("1:该用户不是您的团队成员", msg(Harness.call("api/user/fzUser", "token", me, "fuid", Tab5.uid(Harness.signUp("13950001303")), "vip_level", "1")));
        // Level 4 is above me's own level 3 and is refused.
        assertEquals("1:不能为该成员开通此等级", msg(Harness.call("api/user/fzUser", "token", me, "fuid", Tab5.uid(member), "vip_level", "4")));
        assertEquals("0:已为用户1302开通铂金会员", msg(Harness.call("api/user/fzUser", "token", me, "fuid", Tab5.uid(member), "vip_level", "3")));
        // Once member holds level 3, the lower level 2 is refused as well.
        assertEquals("1:不能为该成员开通此等级", msg(Harness.call("api/user/fzUser", "token", me, "fuid", Tab5.uid(member), "vip_level", "2")));

        MyTeamAct t = open(MyTeamAct.class);
        androidx.viewpager.widget.ViewPager pager = t.findViewById(R.id.viewPager);
        Harness.await(() -> pager.getAdapter() != null);
        // Page 0 of the team pager holds the member list, and it must show member's new level.
        View page = ((com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        RecyclerView rv = rows(page, R.id.recyclerView, 1);
        assertEquals("铂金会员", text(row(rv, 0), R.id.tv_level));
        // The tv_fz control is hidden on member's row.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_fz).getVisibility());

        // The level stays 3, but an end date of yesterday is enough to hide the badge.
        edit(me, u -> u.vipEnd = LocalDateTime.now().minusDays(1));
        View expired = ProfileJobsTest.profileTab(Robolectric.buildActivity(MainAct.class).setup().get());
        assertEquals(View.GONE, expired.findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void shareButtonsDoNothingWhileNoPosterIsLoaded() {
        Harness.server();
        // With an expired session the poster never loads, so the buttons below act with nothing to
        // share.
        Tab5.as("expired-token");
        ShareAct a = open(ShareAct.class);
        // A CustomDialog is expected as soon as the screen opens.
        dialog(CustomDialog.class);
        click(a, R.id.ll_wechat);
        click(a, R.id.ll_circle);
        // Storage is granted before the save tap.
        ProfileJobsTest.grantStorage();
        click(a, R.id.tv_svae);
        Harness.await(() -> true);
        // None of the taps may show any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileTabClosedBeforeItsUserInfoArrivesIgnoresTheReply() {
        Harness.server();
        Tab5.as(Harness.signUp("13950001401"));
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        ProfileJobsTest.profileTab(c.get());
        // the resume asks for the user info again; the server answers nothing while the test holds
        // its state, so the reply comes after the screen is gone
        synchronized (Harness.server().state()) {
            // The whole teardown runs while the State lock is held, so the user-info request from
            // the resume cannot be answered before destroy.
            c.pause().resume().pause().stop().destroy();
        }
        long closed = System.currentTimeMillis();
        // Two seconds give the held reply time to land on the destroyed tab. The test passes if
        // nothing throws.
        Harness.await(() -> System.currentTimeMillis() - closed > 2000);
    }

    @Test
    public void repliesAfterTheScreenIsGone() {
        // Replies that land after their screen is destroyed draw nothing and do not crash: the profile
        // screens' first loads, a team tab made late, a code sent and a favourite removed.
        Harness.server();
        // The info is created by a different user, so me can add it as a favourite.
        String info = Tab5.info(Harness.signUp("13950001411"), "R离开");
        String me = Tab5.as(Harness.signUp("13950001412"));
        // This favourite gives the favourites screen the one row that is deleted below.
        Harness.call("api/collection/addCollection", "token", me, "id", info, "type", "1");
        ActivityController<MyTeamAct> team = Robolectric.buildActivity(MyTeamAct.class).setup();
        ViewPager pager = team.get().findViewById(R.id.viewPager);
        Harness.await(() -> pager.getAdapter() != null);
        ActivityController<CollectionAct> favourites = Robolectric.buildActivity(CollectionAct.class).setup();
        // The favourites list must hold exactly that one row before the lock is taken.
        RecyclerView rv = rows(favourites.get().getWindow().getDecorView(), R.id.recyclerView, 1);
        synchronized (Harness.server().state()) {
            // the server answers only once the screens are gone
            Class<?>[] types = {ShareAct.class, CustomerServiceAct.class, CollectionAct.class, NoticeAct.class,
                    WithdrawalAct.class, RealNameAuthAct.class, PersonalInfoAct.class, MyTeamAct.class, MyTeamNewAct.class,
                    OpenVipAct.class, VipDetailAct.class, RechargeGrassAct.class, UpdatePwdAct.class, BindPhoneAct.class,
                    AddWeChatAct.class};
            for (Class<?> type : types) {
                // Each screen is set up, so it sends its first load, and is then destroyed while
                // that load is still unanswered.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
                // Only these two screens have a send-code button; typing a phone first lets the
                // tap send a code request.
                if (type == UpdatePwdAct.class || type == BindPhoneAct.class) {
                    type(c.get(), R.id.et_phone, "13950001412");
                    click(c.get(), R.id.tv_code);
                }
                c.pause().stop().destroy();
            }
            // Switching to page 2 creates that team tab only now, so its load is also held back.
            pager.setCurrentItem(2, false);
            assertNotNull(((FragmentPagerItemAdapter) pager.getAdapter()).getPage(2));
            team.pause().stop().destroy();
            // The delete request is sent while the lock is held, and favourites is destroyed
            // before its reply.
            row(rv, 0).findViewById(R.id.ll_delete).performClick();
            favourites.pause().stop().destroy();
        }
        // Once the lock is released, the held requests are answered; the test waits on those calls
        // so their replies reach the destroyed screens before it ends.
        Harness.awaitCalls();
    }
}
