/*
 * Drives the profile tab's screens under Robolectric at a fixed 360x640dp size, one test per job.
 * Every test first calls Harness.server() and makes a user current with Tab5.as; most do this by
 * signing up a fresh mobile number. Each test acts through clicks and typing, then checks the
 * result both on screen (texts, toasts, started activities) and on the server through
 * Harness.call. Server state is arranged beforehand with edit on a token's user record or with
 * direct API calls, so no test relies on data left by another.
 */
package com.zenvovik.speed.tab5;

import static com.zenvovik.speed.tab5.Tab5.click;
import static com.zenvovik.speed.tab5.Tab5.dialog;
import static com.zenvovik.speed.tab5.Tab5.edit;
import static com.zenvovik.speed.tab5.Tab5.next;
import static com.zenvovik.speed.tab5.Tab5.open;
import static com.zenvovik.speed.tab5.Tab5.row;
import static com.zenvovik.speed.tab5.Tab5.rows;
import static com.zenvovik.speed.tab5.Tab5.started;
import static com.zenvovik.speed.tab5.Tab5.text;
import static com.zenvovik.speed.tab5.Tab5.title;
import static com.zenvovik.speed.tab5.Tab5.toast;
import static com.zenvovik.speed.tab5.Tab5.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.InformationDetailAct;
import com.zenvovik.speed.ui.act.tab1.RewardDetailAct;
import com.zenvovik.speed.ui.act.tab5.AccountManagerRealNameAuthAct;
import com.zenvovik.speed.ui.act.tab5.AuthAct;
import com.zenvovik.speed.ui.act.tab5.CollectionAct;
import com.zenvovik.speed.ui.act.tab5.CustomerServiceAct;
import com.zenvovik.speed.ui.act.tab5.InviteCodeAct;
import com.zenvovik.speed.ui.act.tab5.MerchantsInAct;
import com.zenvovik.speed.ui.act.tab5.MyResidentAddressAct;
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
import com.zenvovik.speed.ui.act.tab5.setting.EditAddressAct;
import com.zenvovik.speed.ui.act.tab5.setting.MyAddressAct;
import com.zenvovik.speed.ui.act.tab5.setting.SettingAct;
import com.zenvovik.speed.ui.act.tab5.setting.TaoBaoAuthAct;
import com.zenvovik.speed.ui.act.tab5.setting.UpdatePwdAct;
import com.zenvovik.speed.ui.act.tab5.vip.OpenVipAct;
import com.zenvovik.speed.ui.act.tab5.vip.VipDetailAct;
import com.zenvovik.speed.ui.adapter.tab5.FifthAdapter;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.view.CommonTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;


/** Jobs J38-J55 of the profile tab "我的", each through its screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileJobsTest {

    /** MainAct with its bottom tab 4 tapped: the profile tab's view once its header is filled. */
    static View profileTab(MainAct main) {
        // The bottom bar is found by position, not id: it is the third child of fl_content's
        // parent, so a layout change that reorders those siblings breaks every test that uses this
        // helper.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.fl_content).getParent();
        // Row 4 is the fifth bottom tab. Tapping it is what attaches the fragment tagged
        // fifthFragment, which tab(main) then looks up.
        row((RecyclerView) root.getChildAt(2), 4).performClick();
        // Waiting for only a non-null view is not enough. The name field stays empty until the
        // user info reply has filled the header, and the callers assert on that header straight
        // away.
        Harness.await(() -> tab(main) != null && !text(tab(main), R.id.tv_name).isEmpty());
        return tab(main);
    }

    /**
     * Returns null while the fragment is not yet added or has no view. profileTab's wait condition
     * depends on that null instead of an exception.
     */
    private static View tab(MainAct main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("fifthFragment");
        return f == null ? null : f.getView();
    }

    /** Types into the text dialog last shown and confirms it. */
    private static void input(String s) {
        // Takes the most recent AlertDialog, so it must be called right after the click that opens
        // the text dialog. Any other AlertDialog opened in between would be filled instead.
        AlertDialog d = dialog(AlertDialog.class);
        // The dialog is expected to hold one EditText, found by type under its decor view, because
        // the helper has no id to look it up by.
        Harness.find(d.getWindow().getDecorView(), EditText.class).setText(s);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String clip() {
        // Reads the application's clipboard. The contact dialogs and the share screen copy text
        // there, and the tests compare that text against expected values.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getText().toString();
    }

    private static String sms(String mobile) {
        // The code exists on the server only after the screen's send-code request arrives. Reading
        // it before the wait could return null, which would then be typed into the code field.
        Harness.await(() -> Harness.server().smsCode(mobile) != null);
        return Harness.server().smsCode(mobile);
    }

    static void grantStorage() {
        // Grants storage read/write and camera through the Robolectric application shadow, so
        // screens that check these permissions go ahead instead of asking. The share test calls it
        // just before saving a poster.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // J38 Profile tab
    @Test
    public void profileTabShowsTheHeaderAndOpensItsEntries() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000381"));
        // Balance is kept in hundredths: 1250 is shown as 12.50 below.
        edit(me, u -> u.balance = 1250);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        View tab = profileTab(main);
        // The default nickname is built from the last four digits of the signed-up mobile,
        // 13950000381 giving 0381.
        assertEquals("用户0381", text(tab, R.id.tv_name));
        assertEquals("12.50", text(tab, R.id.tv_balance));
        // A new account starts with 10 grass. Later tests rely on the same starting value, for
        // example after spending 5 in the collection job.
        assertEquals("10", text(tab, R.id.tv_grass));
        // rows(...) returns the menu RecyclerView and is expected to find 13 rows. Menu rows are
        // addressed by index from here on, so inserting a menu entry shifts every index used in
        // this class.
        RecyclerView menu = rows(tab, R.id.recyclerView, 13);
        assertEquals("绑定支付宝（未绑定）", text(row(menu, 1), R.id.tv));
        row(menu, 0).performClick();
        started(main, WithdrawalAct.class);
        click(tab.findViewById(R.id.iv_setting));
        started(main, SettingAct.class);
        click(tab.findViewById(R.id.iv_header));
        started(main, PersonalInfoAct.class);
        click(tab.findViewById(R.id.ll_cao));
        // The grass block opens the same detail screen as the balance link in the withdraw job;
        // only the coin_type extra tells them apart.
        assertEquals("cao_num", started(main, RewardDetailAct.class).getStringExtra("coin_type"));
    }

    // J39 Personal info
    @Test
    public void personalInfoChangesAvatarNicknameGenderBirthdayAndIntro() throws Exception {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000391"));
        PersonalInfoAct a = open(PersonalInfoAct.class);
        Harness.await(() -> "用户0391".equals(text(a, R.id.tv_nickname)));
        click(a, R.id.ll_nickname);
        // A single space counts as empty, so the nickname check trims before testing. The
        // empty-content toast is expected and nothing is saved.
        input(" ");
        toast("内容为空");
        click(a, R.id.ll_nickname);
        input("新昵称");
        Harness.await(() -> "新昵称".equals(text(a, R.id.tv_nickname)));
        click(a, R.id.ll_gender);
        AlertDialog g = dialog(AlertDialog.class);
        // Picks the second gender entry by list position. The wait below expects the second label,
        // so the list order matters.
        g.getListView().performItemClick(null, 1, 1);
        Harness.await(() -> "女".equals(text(a, R.id.tv_gender)));
        click(a, R.id.ll_birthday);
        // Confirms the picker's preset date. Because that date is not fixed, the wait checks only
        // the yyyy-MM-dd shape.
        dialog(DatePickerDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await(() -> text(a, R.id.tv_birthday).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(a, R.id.ll_intro);
        input("个性签名");
        Harness.await(() -> "个性签名".equals(text(a, R.id.tv_intro)));

        // Avatar upload goes through Harness.pick on the header row. Success is judged on the
        // server: the stored avatar path has to contain the uploads directory.
        Harness.pick(a, a.findViewById(R.id.ll_header));
        Harness.await(() -> Harness.call("api/user/index", "token", me).getAsJsonObject("data").get("avatar").getAsString().contains("/uploads/"));
    }

    // J40 Settings
    @Test
    public void settingsListsItsRowsAndLogsOut() throws Exception {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000401"));
        // Writes 4096 bytes into the cache dir so the clear-cache row has a non-zero size to show
        // in KB before it is cleared.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "j40"))) {
            out.write(new byte[4096]);
        }
        SettingAct a = open(SettingAct.class);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recyclerView, 9);
        // Row 5 is the cache row. The assertions below read its tv_desc before and after the
        // click.
        assertEquals("清理缓存", text(row(rv, 5), R.id.tv_name));
        row(rv, 0).performClick();
        started(a, PersonalInfoAct.class);
        // The click is repeated inside the wait because the screen only knows the phone is bound
        // once its user info has loaded. Earlier clicks may give a different result, and the loop
        // ends on the first bound-phone toast.
        Harness.await(() -> {
            row(rv, 1).performClick();
            return "已绑定手机号".equals(ShadowToast.getTextOfLatestToast());
        });
        // Row 2 shows a not-yet-available toast and starts nothing.
        row(rv, 2).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertTrue(text(row(rv, 5), R.id.tv_desc).endsWith("KB"));
        row(rv, 5).performClick();
        // After clearing, the row shows 0K with no B, unlike the KB form shown before.
        assertEquals("0K", text(row(rv, 5), R.id.tv_desc));
        row(rv, 6).performClick();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        row(rv, 7).performClick();
        // Row 7 opens the user agreement in the WebView; the url extra carries the address built
        // on the screen.
        assertEquals("https://api.example/api/web/yhxy", started(a, WebViewAct.class).getStringExtra("url"));
        click(a, R.id.tv_commit);
        Harness.await(() -> a.isFinishing());
        started(a, LoginAct.class);
        // The old token is checked after logout: the server now answers code 2 for it, so logout
        // also ends the session on the server.
        assertEquals(2, Harness.call("api/user/getUserInfo", "token", me).get("code").getAsInt());
    }

    // J41 Change password
    @Test
    public void changesThePasswordWithAnSmsCode() {
        Harness.server();
        Tab5.as(Harness.signUp("13950000411"));
        UpdatePwdAct a = open(UpdatePwdAct.class);
        Harness.await(() -> "13950000411".equals(text(a, R.id.et_phone)));
        // Committing before any code has been requested is rejected on the code field first, even
        // though the password fields are still empty.
        click(a, R.id.tv_commit);
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_code);
        type(a, R.id.et_code, sms("13950000411"));
        // The send-code label has to change away from its idle text, a sign the countdown started
        // after the request went out.
        Harness.await(() -> !"发送验证码".equals(text(a, R.id.tv_code)));
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_pwd_again, "654321");
        click(a, R.id.tv_commit);
        Harness.await(() -> a.isFinishing());
        started(a, LoginAct.class);
        Map<String, String> login = new HashMap<>();
        login.put("mobile", "13950000411");
        login.put("password", "654321");
        // Logs in with the new password against the server, proving the change reached it and not
        // only the screen.
        Harness.post("api/user/login", login);
    }

    // J42 Bind phone
    @Test
    public void aWeChatAccountBindsAPhoneFromTheSettings() {
        Harness.server();
        Map<String, String> wx = new HashMap<>();
        wx.put("type", "1");
        wx.put("openid", "j42-openid");
        wx.put("unionid", "j42-unionid");
        // A type-1 login with openid and unionid creates an account with no mobile. That is why
        // row 1 in settings opens BindPhoneAct here, whereas a phone sign-up only gets a toast.
        String me = Tab5.as(Harness.post("api/user/login", wx).getAsJsonObject("data").get("token").getAsString());
        SettingAct s = open(SettingAct.class);
        row(rows(s.getWindow().getDecorView(), R.id.recyclerView, 9), 1).performClick();
        BindPhoneAct a = next(s, BindPhoneAct.class);
        click(a, R.id.tv_commit);
        // The phone check comes first: with every field empty, the toast names the phone field.
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13950000421");
        click(a, R.id.tv_code);
        type(a, R.id.et_code, sms("13950000421"));
        click(a, R.id.tv_commit);
        Harness.await(() -> a.isFinishing());
        // The server's user info now holds the new mobile for this token.
        assertEquals("13950000421", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("mobile").getAsString());
    }

    // J43 Bind WeChat
    @Test
    public void bindsWeChatThroughTheUmengStandIn() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000431"));
        // Both properties are set only while the binding flow runs. The finally block clears them
        // so later tests in the same JVM do not see them.
        System.setProperty("speed.wx.unionid", "j43-unionid");
        System.setProperty("speed.wx.openid", "j43-openid");
        try {
            SettingAct s = open(SettingAct.class);
            row(rows(s.getWindow().getDecorView(), R.id.recyclerView, 9), 3).performClick();
            AddWeChatAct a = next(s, AddWeChatAct.class);
            // The account field is filled from the user's mobile before the WeChat id is typed.
            Harness.await(() -> "13950000431".equals(text(a, R.id.et_account)));
            type(a, R.id.et_weixin, "wx_j43");
            a.findViewById(R.id.tv_commit).performClick();
            toast("绑定成功");
            assertTrue(a.isFinishing());
        } finally {
            System.clearProperty("speed.wx.unionid");
            System.clearProperty("speed.wx.openid");
        }
        JsonObject info = Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data");
        // Two fields must change on the server: the typed WeChat id and the is_bindwx flag, which
        // becomes "1".
        assertEquals("wx_j43", info.get("weixin").getAsString());
        assertEquals("1", info.get("is_bindwx").getAsString());
    }

    // J44 Bind Alipay account
    @Test
    public void bindsAnAlipayAccount() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000441"));
        BindAliPayAct a = open(BindAliPayAct.class);
        // Validation runs in field order: account first, then name. Each click returns the toast
        // for the first empty field.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("支付宝账号为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_account, "j44@alipay");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("支付宝名称为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "张三");
        a.findViewById(R.id.tv_commit).performClick();
        toast("更新成功");
        assertTrue(a.isFinishing());
        // Only is_bindzfb is checked on the server; the account text itself is not read back.
        assertEquals("1", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("is_bindzfb").getAsString());
    }

    // J45 Withdraw
    @Test
    public void withdrawsALevelToWeChatFromTheBalance() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000451"));
        // 5000 hundredths gives the 50.00 shown below. bindWx is set so that choosing WeChat as
        // the target passes its bound-account check.
        edit(me, u -> {
            u.balance = 5000;
            u.bindWx = true;
        });
        WithdrawalAct a = open(WithdrawalAct.class);
        RecyclerView levels = rows(a.getWindow().getDecorView(), R.id.recyclerView_withdrawal, 6);
        assertEquals("50.00元", text(a, R.id.tv_balance));
        assertTrue(text(a, R.id.tv_des).contains("\n"));
        // With no level picked and no name typed, the name toast comes back.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("名字为空", ShadowToast.getTextOfLatestToast());
        // Row 1 is the 10.00 level, as the later server checks show: balance goes from 50.00 to
        // 40.00.
        row(levels, 1).performClick();
        type(a, R.id.et, "张三");
        a.findViewById(R.id.tv_commit).performClick();
        toast("提现申请已提交");
        assertTrue(a.isFinishing());
        assertEquals("40.00", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("balance_num").getAsString());
        // The newest balance_num finance entry is the withdrawal itself, stored as a negative
        // amount.
        assertEquals("-10.00", Harness.call("api/finance/financeList", "token", me, "coin_type", "balance_num").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("num").getAsString());
        // The balance-detail link opens the shared detail screen with coin_type balance_num.
        a.findViewById(R.id.tv_balance_detail).performClick();
        assertEquals("balance_num", started(a, RewardDetailAct.class).getStringExtra("coin_type"));
    }

    // J46 Buy VIP, VIP log
    @Test
    public void vipLevelsStayUnpaidAndTheLogListsPaidOpenings() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000461"));
        OpenVipAct a = open(OpenVipAct.class);
        RecyclerView levels = rows(a.getWindow().getDecorView(), R.id.recyclerView_vip, 4);
        assertTrue(text(a, R.id.tv_02).contains("\n"));
        row(levels, 2).performClick();
        // Row 2 is picked and the order is sent with the default payment channel.
        a.findViewById(R.id.tv_commit).performClick();
        // WeChat is chosen before the Alipay order's reply: that order still goes to Alipay
        a.findViewById(R.id.ll_wechat).performClick();
        // The Alipay order fails, so nothing is paid and is_vip stays "0".
        toast("开通失败");
        a.findViewById(R.id.tv_commit).performClick();
        // With WeChat now chosen, the second commit stops at the not-installed toast. The screen
        // stays open and no order is paid.
        toast("没有安装微信");
        assertFalse(a.isFinishing());
        assertEquals("0", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("is_vip").getAsString());
        ((CommonTopBar) a.findViewById(R.id.topBar)).getRightButton().performClick();
        started(a, VipDetailAct.class);

        // Paid openings are made straight through the API and paid with server.payOrder, so the
        // log has entries even though the screen itself never pays.
        for (String level : new String[]{"1", "2"}) {
            JsonObject o = Harness.call("api/order/createOrder", "token", me, "order_type", "1", "pay_channel", "zfb", "vip_level", level, "cao_level", "");
            assertTrue(Harness.server().payOrder(o.getAsJsonObject("data").get("order_no").getAsString()));
        }
        VipDetailAct d = open(VipDetailAct.class);
        RecyclerView log = rows(d.getWindow().getDecorView(), R.id.recyclerView, 2);
        // The log lists newest first: the level-2 order, created second, comes above level 1.
        assertEquals("开通黄金会员（90天）", text(row(log, 0), R.id.tv_title));
        assertEquals("开通白银会员（30天）", text(row(log, 1), R.id.tv_title));
    }

    // J47 Recharge grass
    @Test
    public void grassPackagesPerVipLevelStayUnpaid() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000471"));
        RechargeGrassAct a = open(RechargeGrassAct.class);
        RecyclerView tiers = rows(a.getWindow().getDecorView(), R.id.recyclerView_vip, 3);
        // Three VIP tiers and two grass packages. The package bonus depends on the selected tier.
        RecyclerView packs = rows(a.getWindow().getDecorView(), R.id.recyclerView_cao, 2);
        assertEquals("送0株", text(row(packs, 0), R.id.tv_song));
        row(tiers, 1).findViewById(R.id.tv).performClick();
        // Tier 1 raises the first package's bonus from 0 to 10 grass.
        assertEquals("送10株", text(row(packs, 0), R.id.tv_song));
        row(packs, 1).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        // Like the VIP screen, the Alipay path fails and the WeChat path stops at the
        // not-installed toast. cao_num stays at the starting 10.
        toast("充值失败");
        a.findViewById(R.id.ll_wechat).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        toast("没有安装微信");
        assertEquals("10", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("cao_num").getAsString());
    }

    // J48 Real-name auth
    @Test
    public void realNameAuthEndsWhereTheAlipayStandInsRefuse() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000481"));
        RealNameAuthAct a = open(RealNameAuthAct.class);
        // The fee text comes from the auth parameters reply, so the screen is awaited before any
        // click.
        Harness.await(() -> text(a, R.id.tv_money).contains("2.00元验证费"));
        click(a, R.id.tv_goto_auth);
        // With authorization not done, both buttons leave the labels unchanged, and the server
        // still reports auth_1 as 0.
        click(a, R.id.tv_goto_pay);
        assertEquals("前去授权", text(a, R.id.tv_goto_auth));
        assertEquals(0, Harness.call("api/params/authParams", "token", me).getAsJsonObject("data").getAsJsonObject("auth_step").get("auth_1").getAsInt());

        // Marks step 1 done on the server. A fresh activity is opened because the first one has
        // already loaded the old state.
        edit(me, u -> u.auth1 = 1);
        RealNameAuthAct b = open(RealNameAuthAct.class);
        Harness.await(() -> "授权已完成".equals(text(b, R.id.tv_goto_auth)));
        click(b, R.id.tv_goto_pay);
        // Payment fails, and the pay button keeps its label, so step 2 stays open.
        toast("支付失败");
        assertEquals("前去支付", text(b, R.id.tv_goto_pay));

        AccountManagerRealNameAuthAct f = open(AccountManagerRealNameAuthAct.class);
        click(f, R.id.tv_commit);
        assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_name, "张三");
        click(f, R.id.tv_commit);
        assertEquals("身份证为空", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_id_card, "110101199001011234");
        // Name and ID number pass their empty checks, but the form is refused because
        // authorization and payment are not both finished.
        click(f, R.id.tv_commit);
        toast("请先完成授权和支付");

        AuthAct c = open(AuthAct.class);
        assertEquals("实名认证", title(c));
        // AuthAct is only checked for its title and the visible phone field.
        assertEquals(View.VISIBLE, c.findViewById(R.id.et_phone).getVisibility());
    }

    // J49 My team, developing a member
    @Test
    public void teamListsMembersByLevelAndDevelopsOne() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000491"));
        String code = Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("acc_code").getAsString();
        edit(me, u -> {
            u.vipLevel = 2;
            // Level 2 with 30 days left and a large balance: the develop action below offers VIP
            // levels to team members.
            u.vipEnd = LocalDateTime.now().plusDays(30);
            u.balance = 100000;
        });
        String a = Harness.signUp("13950000492");
        String b = Harness.signUp("13950000493");
        edit(b, u -> u.weixin = "wx_j49");
        // a and b bind to me's code as direct invitees. The third user binds to a's code, which
        // makes it second level for me: 2 direct, 1 second level, 3 in all, as in the page titles.
        Harness.call("api/user/bindAccUser", "token", a, "acc_code", code);
        Harness.call("api/user/bindAccUser", "token", b, "acc_code", code);
        Harness.call("api/user/bindAccUser", "token", Harness.signUp("13950000494"), "acc_code",
                Harness.call("api/user/getUserInfo", "token", a).getAsJsonObject("data").get("acc_code").getAsString());
        // Signing up the others switched the current user, so me is made current again before any
        // screen opens.
        Tab5.as(me);

        MyTeamAct t = open(MyTeamAct.class);
        ViewPager pager = t.findViewById(R.id.viewPager);
        Harness.await(() -> pager.getAdapter() != null);
        assertEquals("直邀好友2人", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("二级好友1人", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("团队好友3人", pager.getAdapter().getPageTitle(2).toString());
        // The first page is read through the FragmentPagerItemAdapter. Its fragment view holds the
        // direct-invitee list.
        View page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        RecyclerView rv = rows(page, R.id.recyclerView, 2);
        // The most recent invitee, 0493, is listed first.
        assertEquals("用户0493", text(row(rv, 0), R.id.tv_name));
        assertEquals("普通用户", text(row(rv, 0), R.id.tv_level));
        row(rv, 0).findViewById(R.id.tv_contact).performClick();
        // Confirming the contact dialog copies the member's WeChat id to the clipboard.
        dialog(InformationContactDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("wx_j49", clip());
        row(rv, 0).findViewById(R.id.tv_fz).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup levels = pop.getContentView().findViewById(R.id.ll_content);
        // The popup lists two VIP levels. Child 1 is the one that gives the gold opening named in
        // the toast.
        assertEquals(2, levels.getChildCount());
        levels.getChildAt(1).performClick();
        toast("已为用户0493开通黄金会员");
        assertEquals("1", Harness.call("api/user/getUserInfo", "token", b).getAsJsonObject("data").get("is_vip").getAsString());

        // MyTeamNewAct is started from the team screen. Tab 1 of its top row filters the list to
        // the second-level member only.
        MyTeamNewAct.actionStart(t);
        MyTeamNewAct n = next(t, MyTeamNewAct.class);
        RecyclerView list = rows(n.getWindow().getDecorView(), R.id.recyclerView, 2);
        row(n.findViewById(R.id.recyclerView_top), 1).findViewById(R.id.tv).performClick();
        Harness.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("用户0494", text(row(list, 0), R.id.tv_name));
    }

    // J50 Referrer
    @Test
    public void bindsAnInviteCodeOnceThenShowsTheReferrer() {
        Harness.server();
        String ref = Harness.signUp("13950000502");
        String code = Harness.call("api/user/getUserInfo", "token", ref).getAsJsonObject("data").get("acc_code").getAsString();
        Tab5.as(Harness.signUp("13950000501"));
        org.robolectric.android.controller.ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        // Row 10 of the profile menu is the referrer entry.
        RecyclerView menu = rows(profileTab(c.get()), R.id.recyclerView, 13);
        row(menu, 10).performClick();
        InviteCodeAct a = next(c.get(), InviteCodeAct.class);
        a.findViewById(R.id.tv_commit).performClick();
        // Submitting with an empty code is refused before any request.
        assertEquals("邀请码为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_code, code);
        a.findViewById(R.id.tv_commit).performClick();
        toast("绑定推荐人成功");
        assertTrue(a.isFinishing());

        // Keeps the current row-10 item so the refresh after resume can be detected by identity:
        // the reload replaces the object.
        Object before = ((FifthAdapter) menu.getAdapter()).getList().get(10);
        // Pause and resume make MainAct reload, and the menu row then carries the bound referrer.
        c.pause().resume();
        Harness.await(() -> ((FifthAdapter) menu.getAdapter()).getList().get(10) != before);
        row(menu, 10).performClick();
        assertEquals("1", started(c.get(), InviteCodeAct.class).getStringExtra("acc_uid"));
        // Opened directly with referrer extras, the screen hides the code field and shows the
        // referrer's name.
        InviteCodeAct b = open(InviteCodeAct.class, "acc_uid", "1", "acc_username", "用户0502");
        assertEquals(View.GONE, b.findViewById(R.id.et_code).getVisibility());
        assertEquals("用户0502", text(b, R.id.tv_acc_username));
    }

    // J51 Share posters
    @Test
    public void shareShowsPostersAndTheInviteLink() {
        Harness.server();
        String me = Tab5.as(Harness.signUp("13950000511"));
        String code = Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("acc_code").getAsString();
        ShareAct a = open(ShareAct.class);
        Harness.await(() -> text(a, R.id.tv_auto_link).contains(code));
        // The poster gallery holds three posters.
        assertEquals(3, ((Gallery) a.findViewById(R.id.gallery)).getAdapter().getCount());
        click(a, R.id.tv_copy);
        // Copy puts the exact link text on the clipboard.
        assertEquals(text(a, R.id.tv_auto_link), clip());
        click(a, R.id.ll_wechat);
        // The share targets are only clicked; nothing is asserted for them.
        click(a, R.id.ll_circle);
        // Save needs storage permission, which is granted just before the click.
        grantStorage();
        click(a, R.id.tv_svae);
        toast("保存成功");
    }

    // J52 Collection
    @Test
    public void collectionListsOpensSellsTheContactAndDeletes() {
        Harness.server();
        String other = Harness.signUp("13950000521");
        // Both items are posted by another user, so viewing their contact costs grass.
        String first = Tab5.info(other, "J52 first");
        String second = Tab5.info(other, "J52 second");
        String me = Tab5.as(Harness.signUp("13950000522"));
        Harness.call("api/collection/addCollection", "token", me, "id", first, "type", "1");
        Harness.call("api/collection/addCollection", "token", me, "id", second, "type", "1");
        CollectionAct a = open(CollectionAct.class);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recyclerView, 2);
        // The list order of the two collected items is not fixed, so the expected id and the
        // remaining title are chosen from the first row's title.
        String top = text(row(rv, 0), R.id.tv_title);
        row(rv, 0).performClick();
        assertEquals(top.equals("J52 first") ? first : second, started(a, InformationDetailAct.class).getStringExtra("information_id"));
        row(rv, 0).findViewById(R.id.ic_website).performClick();
        assertEquals("http://127.0.0.1/site", started(a, WebViewAct.class).getStringExtra("url"));
        row(rv, 0).findViewById(R.id.ic_contact).performClick();
        CustomDialog cost = dialog(CustomDialog.class);
        // The cost dialog names 5 grass. After confirming, cao_num goes from 10 to 5.
        assertEquals("是否消耗5小草查看联系方式", text(cost.getWindow().getDecorView(), R.id.tv_content));
        cost.findViewById(R.id.tv_confirm).performClick();
        dialog(InformationContactDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("13900005252", clip());
        assertEquals("5", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("cao_num").getAsString());
        row(rv, 0).findViewById(R.id.ll_delete).performClick();
        // Deleting the top row leaves one item, the other title.
        Harness.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(top.equals("J52 first") ? "J52 second" : "J52 first", text(row(rv, 0), R.id.tv_title));
    }

    // J53 Notices
    @Test
    public void noticesListAndOpenInTheWebView() {
        Harness.server();
        Tab5.as(Harness.signUp("13950000531"));
        NoticeAct a = open(NoticeAct.class);
        // Three notices. Row 1 opens the WebView with the notice's news_id in the url.
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recyclerView, 3);
        assertEquals("提现规则更新", text(row(rv, 0), R.id.tv_title));
        row(rv, 1).performClick();
        assertEquals("https://news.example/api/news/info?news_id=2", started(a, WebViewAct.class).getStringExtra("url"));
    }

    // J54 Customer service
    @Test
    public void customerServiceShowsTheOperatorsContacts() {
        Harness.server();
        Tab5.as(Harness.signUp("13950000541"));
        CustomerServiceAct a = open(CustomerServiceAct.class);
        // The contact texts come from a reply, so the wait lasts until the QQ field is filled.
        Harness.await(() -> !text(a, R.id.tv_qq).isEmpty());
        assertTrue(text(a, R.id.tv_qq).contains("800100200"));
        assertTrue(text(a, R.id.tv_ad).contains("800100300"));
        assertTrue(text(a, R.id.tv_pub).contains("e起看服务号"));
        // The QQ number is selectable so it can be copied by hand.
        assertTrue(((android.widget.TextView) a.findViewById(R.id.tv_qq)).isTextSelectable());
    }

    // J55 Static forms nothing sends
    @Test
    public void staticFormsOpenAndShowTheirViews() {
        Harness.server();
        Tab5.as(Harness.signUp("13950000551"));
        // These screens send nothing. Each one is checked only for its title and one visible input
        // or list view.
        MerchantsInAct m = open(MerchantsInAct.class);
        assertEquals("商家入驻", title(m));
        assertEquals(View.VISIBLE, m.findViewById(R.id.et_reason).getVisibility());
        TaoBaoAuthAct t = open(TaoBaoAuthAct.class);
        assertEquals("淘宝授权", title(t));
        assertEquals(View.VISIBLE, t.findViewById(R.id.tv_commit).getVisibility());
        MyAddressAct ad = open(MyAddressAct.class);
        assertEquals("我的收获地址", title(ad));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.smartRefreshLayout).getVisibility());
        EditAddressAct e = open(EditAddressAct.class);
        assertEquals("编辑地址", title(e));
        assertEquals(View.VISIBLE, e.findViewById(R.id.et_address_detail).getVisibility());
        MyResidentAddressAct r = open(MyResidentAddressAct.class);
        assertEquals("常驻地址", title(r));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_address).getVisibility());
    }
}
