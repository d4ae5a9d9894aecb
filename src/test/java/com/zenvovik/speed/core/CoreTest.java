/*
 * Drives the app's start and account flows end to end in Robolectric against the stub server, then
 * calls the same endpoints through the app's Retrofit interface to pin the server's rules. Screen
 * tests build an activity, act through small helpers that drain the main looper, and read results
 * from Robolectric's records of started intents, shown dialogs and toasts. The helpers next and
 * shown loop the looper through Harness.await until the wanted intent or dialog appears, or fail
 * after its 10 s limit. Harness.server() is called first so the API base URL is set before any
 * request the app makes.
 */
package com.zenvovik.speed.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovik.speed.Harness;
import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.LoginDTO;
import com.zenvovik.speed.dto.UpdateVersionDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.RegisterAct;
import com.zenvovik.speed.ui.act.WeChatLoginAct;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.WelcomeAct;
import com.zenvovik.speed.ui.act.WelcomeAdvAct;
import com.zenvovik.speed.ui.act.tab3.ReleaseAct;
import com.zenvovik.speed.ui.act.tab5.setting.AddWeChatAct;
import com.zenvovik.speed.ui.act.tab5.setting.UpdatePwdAct;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.PrivacyDialog;
import com.zenvovik.speed.ui.dialog.VersionDailog;
import com.zenvovik.speed.ui.frag.EProductsFrag;
import com.zenvovik.speed.utils.DataCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/** Start and account jobs J1-J10 through their screens and the stub server, then the account rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CoreTest {

    // J1 Launch: the privacy dialog, its links, agree, 1.5 s later LoginAct; the next launch skips the dialog
    @Test
    public void j1LaunchAsksConsentThenOpensLogin() {
        // Starting the server sets the speed.api property before WelcomeAct can send its first
        // request.
        Harness.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher must be WelcomeAct, so this test covers the same entry a real launch uses.
        assertEquals(WelcomeAct.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class, main).setup().get();
        // shown waits until a PrivacyDialog belonging to this welcome instance is showing.
        Dialog privacy = shown(welcome, PrivacyDialog.class);
        privacy.findViewById(R.id.tv_yh).performClick();
        // next skips other started intents until one for WebViewAct appears, then checks the URL
        // extra it carries.
        assertEquals("https://app.example/api/web/yhxy", next(WebViewAct.class).getStringExtra("url"));
        privacy.findViewById(R.id.tv_agree).performClick();
        // Advances the looper clock past the 1.5 s delay after agreeing, so the delayed start of
        // LoginAct runs.
        idleFor(1600);
        next(LoginAct.class);
        assertTrue(welcome.isFinishing());

        // With consent given above and a token now stored, the second launch is expected to go to
        // MainAct.
        Harness.login("13900000001");
        WelcomeAct again = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        idleFor(1600);
        next(MainAct.class);
        assertTrue(again.isFinishing());
        // Exactly one PrivacyDialog across both launches shows that the second launch skipped it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).count());
    }

    // J2 Log in with phone and password; empty fields refused; links to register, WeChat login and forgot password
    @Test
    public void j2LoginWithPassword() {
        Harness.server();
        // signUp makes the account on the server but stores no token, so LoginAct starts logged
        // out.
        Harness.signUp("13900000002");
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // With both fields empty the phone check answers first; once the phone is typed, the
        // password check answers.
        click(login, R.id.tv_commit);
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13900000002");
        click(login, R.id.tv_commit);
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        // The links are tried before the real login while LoginAct is still the screen in front.
        click(login, R.id.tv_register);
        next(RegisterAct.class);
        click(login, R.id.tv_forget_pwd);
        next(UpdatePwdAct.class);

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_commit);
        next(MainAct.class);
        // The token the app stored after logging in must map, in the server's session state, to
        // the phone just used.
        String token = DataCacheUtils.getString(MyApplication.getContext(), "token");
        assertEquals("13900000002", Harness.server().state().auth(token).mobile);
        click(login, R.id.tv_wechat_login);
        next(WeChatLoginAct.class);
    }

    // J3 Register: SMS code with its countdown, a wrong code refused by the server, then the account is made
    @Test
    public void j3RegisterWithSmsCode() {
        Harness.server();
        RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
        // tv_code is both the send button and the countdown display; its label leaves the idle
        // text once a send succeeds.
        TextView tvCode = reg.findViewById(R.id.tv_code);
        type(reg, R.id.et_phone, "13900000003");
        tvCode.performClick();
        Harness.await(() -> !"发送验证码".equals(tvCode.getText().toString()));
        String code = Harness.server().smsCode("13900000003");
        // Picks a code that surely differs from the real one: if the server issued 111111 the test
        // types 222222, otherwise 111111.
        type(reg, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd_again, "abc123");
        click(reg, R.id.tv_commit);
        // The server refuses the wrong code, the app shows the server's message as a toast, and
        // the screen stays open.
        Harness.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());

        type(reg, R.id.et_code, code);
        click(reg, R.id.tv_commit);
        // The screen finishes itself once the server accepts the account.
        Harness.await(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Reads the account back from the server's state to confirm the typed password reached it.
        assertEquals("abc123", Harness.server().state().userByMobile("13900000003").password);
        // 61 s of looper time lets the countdown run out and the label return to its idle text.
        idleFor(61000);
        assertEquals("发送验证码", tvCode.getText().toString());
    }

    // J3: the code's reply after the register screen is closed starts no countdown on its unbound view
    @Test
    public void registerClosedBeforeTheCodeReplyStartsNoCountdown() {
        Harness.server();
        // The controller is kept so the activity can be paused, stopped and destroyed by hand.
        ActivityController<RegisterAct> reg = Robolectric.buildActivity(RegisterAct.class).setup();
        type(reg.get(), R.id.et_phone, "13900000013");
        // the server answers nothing while the test holds its state
        synchronized (Harness.server().state()) {
            reg.get().findViewById(R.id.tv_code).performClick();
            // The whole lifecycle down to destroy runs inside the lock, so the code reply can only
            // arrive after the screen is gone.
            reg.pause().stop().destroy();
        }
        // awaitCalls waits until OkHttp's dispatcher is empty and the main looper is idle, so the
        // late reply's callback has run.
        Harness.awaitCalls();
        // Two more seconds of looper time; the test passes as long as nothing the late reply
        // posted throws.
        idleFor(2000);
    }

    // J4 Log in with WeChat: the Umeng stand-in's identity, login type 1, token stored, getUserInfo, MainAct
    @Test
    public void j4LoginWithWeChat() {
        Harness.server();
        // The property supplies the unionid the login receives; finally clears it so later tests
        // are unaffected.
        System.setProperty("speed.wx.unionid", "core-union-4");
        try {
            WeChatLoginAct act = Robolectric.buildActivity(WeChatLoginAct.class).setup().get();
            act.findViewById(R.id.iv_login).performClick();
            // MainAct is expected to get from = 2 on this path; getIntExtra gives 0 when the extra
            // is absent, so a missing extra fails.
            assertEquals(2, next(MainAct.class).getIntExtra("from", 0));
            assertTrue(act.isFinishing());
            String token = DataCacheUtils.getString(MyApplication.getContext(), "token");
            // The stored token's session carries the unionid from the property, tying the token to
            // that identity.
            assertEquals("core-union-4", Harness.server().state().auth(token).unionid);
        } finally {
            System.clearProperty("speed.wx.unionid");
        }
    }

    // J5 Main shell: AddWeChatAct for a phone account, tabs switch fragments, item 2 opens ReleaseAct, back twice exits
    @Test
    public void j5MainShell() {
        Harness.server();
        // A phone account, so MainAct is expected to send it to AddWeChatAct.
        Harness.login("13900000005");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        next(AddWeChatAct.class);
        // the bar follows fl_content and its divider; the fragments hold lists with the same id
        RecyclerView bar = (RecyclerView) ((ViewGroup) main.findViewById(R.id.fl_content).getParent()).getChildAt(2);
        // tap lays the bar out before clicking, because a view holder exists only after layout.
        tap(bar, 1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("secondFragment").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("firstFragment").isHidden());
        tap(bar, 2);
        next(ReleaseAct.class);
        // Item 2 starts ReleaseAct instead of switching tabs, so position stays at 1 from the
        // previous tap.
        assertEquals(1, main.position);
        tap(bar, 3);
        tap(bar, 4);
        // After tapping 3 and then 4, only the fifth fragment is visible and the fourth is hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fifthFragment").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fourthFragment").isHidden());

        // The first back press only shows a toast; the second, with no looper time passing in
        // between, finishes MainAct.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    // J6 Version check: VersionDailog for the server's newer release; update downloads the APK and hands it to the installer
    @Test
    public void j6VersionCheckAndDownload() {
        Harness.server();
        Harness.login("13900000006");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The version check runs when MainAct starts; the server holds release 1.0.1, newer than
        // the app's version.
        Dialog version = shown(main, VersionDailog.class);
        assertEquals("发现新版本 1.0.1", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        version.findViewById(R.id.tv_update).performClick();
        // The download runs off the main thread; the loop consumes started intents, dropping
        // others, until one has the APK MIME type.
        Intent install = await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && "application/vnd.android.package-archive".equals(i.getType()) ? i : null;
        });
        assertTrue(install.getData().getPath().endsWith("appupdate.apk"));
        // The downloaded file must be non-empty, so bytes were actually written before the
        // installer was called.
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
    }

    // J7 Session expiry: a reply with code 2 shows the one-button dialog; its button opens LoginAct
    @Test
    public void j7SessionExpiryDialogOpensLogin() {
        Harness.server();
        Harness.login("13900000007");
        // A second login through the API ends the session of the token that login() stored, so the
        // server answers that token with code 2.
        Harness.post("api/user/login", map("mobile", "13900000007", "password", "123456"));
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // A request MainAct makes with the stale token brings up CustomDialog with the server's
        // message.
        Dialog expired = shown(main, CustomDialog.class);
        assertEquals("您的账号已在其他设备登录", ((TextView) expired.findViewById(R.id.tv_content)).getText().toString());
        expired.findViewById(R.id.tv_confirm).performClick();
        next(LoginAct.class);
    }

    // J8 Web page: title and URL from the caller
    @Test
    public void j8WebPage() {
        // The URL points at a static file on the stub server; only the URL handed to the WebView
        // is checked, not the page.
        String url = Harness.server().baseUrl() + "static/page.png";
        // actionStart needs an activity to start from; a bare Activity serves, and next picks up
        // the intent it fires.
        WebViewAct.actionStart(Robolectric.setupActivity(Activity.class), "官方公告", url);
        // Building WebViewAct from the captured intent gives it the caller's title and URL extras.
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, next(WebViewAct.class)).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        web.findViewById(R.id.topBar).findViewsWithText(titles, "官方公告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        // The shadow WebView records the last URL it loaded, which must equal the one passed in.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // J9 Splash ad: the OpenSet stand-in closes, then LoginAct (no token)
    @Test
    public void j9SplashAdThenLogin() {
        Harness.server();
        WelcomeAdvAct adv = Robolectric.buildActivity(WelcomeAdvAct.class).setup().get();
        // One idle lets the splash close and its navigation run.
        shadowOf(Looper.getMainLooper()).idle();
        // No token is stored in this test, so the splash leads to LoginAct.
        next(LoginAct.class);
        assertTrue(adv.isFinishing());
    }

    // J9: Home and back while the splash shows: the splash is asked once, so LoginAct starts once
    @Test
    public void splashReturnAfterHomeNavigatesOnce() {
        Harness.server();
        // Pause, stop, restart, start and resume stand for leaving with Home and coming back while
        // the splash shows.
        Robolectric.buildActivity(WelcomeAdvAct.class).setup().pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        next(LoginAct.class);
        // Once the single LoginAct intent is consumed no intent remains, so a second navigation
        // would fail here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // J10 Product hub: 14 labels and a 15-icon grid, every tap toasts "敬请期待"
    @Test
    public void j10ProductHub() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its two lists exist when they are read below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, EProductsFrag.getInstance()).commitNow();
        RecyclerView top = host.findViewById(R.id.recyclerView_top);
        RecyclerView grid = host.findViewById(R.id.recyclerView_center);
        assertEquals(14, top.getAdapter().getItemCount());
        assertEquals(15, grid.getAdapter().getItemCount());
        // Position 14 is the last of the 15 grid items; tap lays the grid out first so its holder
        // exists.
        tap(grid, 14);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the next check prove that the top-list tap showed a toast of its
        // own.
        ShadowToast.reset();
        tap(top, 0);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    // J1 refusal: refusing closes the app and stores no consent
    @Test
    public void refusingConsentClosesTheApp() {
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        // Refusing the privacy dialog, then letting 1.6 s of looper time pass, must finish
        // WelcomeAct.
        shown(welcome, PrivacyDialog.class).findViewById(R.id.tv_refuse).performClick();
        idleFor(1600);
        assertTrue(welcome.isFinishing());
        assertFalse(DataCacheUtils.getBoolean(welcome, "privacy"));
    }

    // J5 other branch: a WeChat account (is_bindwx "1") is reused on its next WeChat login and is not sent to AddWeChatAct
    @Test
    public void weChatAccountIsReusedAndNotAskedToBind() throws IOException {
        Harness.server();
        // Login type 1 with openid and unionid and an empty phone and code.
        Map<String, String> wx = map("type", "1", "mobile", "", "vcode", "", "openid", "o-core", "unionid", "u-core",
                "nickname", "微信核心", "avatar", "");
        // The first login creates the account; its uid is read back from the server's session for
        // the returned token.
        String uid = Harness.server().state().auth(run(api().login(wx)).getData().getToken()).uid;
        String again = run(api().login(wx)).getData().getToken();
        // A second login with the same ids yields a new token for the same uid, so the account is
        // reused, not duplicated.
        assertEquals(uid, Harness.server().state().auth(again).uid);
        DataCacheUtils.putString(MyApplication.getContext(), "token", again);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The version dialog shows that MainAct's start-up replies are arriving; the uid wait
        // below covers the user-info reply.
        shown(main, VersionDailog.class);
        Harness.await(() -> !main.getUid().isEmpty());
        List<String> started = new ArrayList<>();
        // Drains every intent MainAct started, in order, into a list of class names.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertFalse(started.contains(AddWeChatAct.class.getName()));
    }

    // Server rules of reg: the SMS code, both passwords equal, one account per phone
    @Test
    public void registerChecksCodeAndPasswords() throws IOException {
        Harness.server();
        String phone = "13900000011";
        // Calls go through the app's own Retrofit interface, so the requests have the shape the
        // app sends.
        run(api().sendSms(map("mobile", phone)));
        String code = Harness.server().smsCode(phone);
        Map<String, String> reg = map("username", phone, "password", "a1", "rpassword", "a2", "vcode", code, "acc_code", "");
        // Order of refusals: mismatched passwords, then an empty code; with both fixed,
        // registration answers code 0.
        assertEquals("两次输入的密码不一致", run(api().reg(reg)).getMsg());
        reg.put("rpassword", "a1");
        reg.put("vcode", "");
        assertEquals("验证码为空", run(api().reg(reg)).getMsg());
        reg.put("vcode", code);
        assertEquals(0, run(api().reg(reg)).getCode());
        // A code issued to one phone is refused when another phone registers with it.
        assertEquals("验证码错误", run(api().reg(map("username", "13900000012", "password", "a1", "rpassword", "a1",
                "vcode", code, "acc_code", ""))).getMsg());
        // A fresh, valid code for the already registered phone isolates the one-account-per-phone
        // rule from the code check.
        run(api().sendSms(map("mobile", phone)));
        reg.put("vcode", Harness.server().smsCode(phone));
        assertEquals("该手机号已注册", run(api().reg(reg)).getMsg());
    }

    // Server rules of login and sessions: wrong password and unknown phone refused; logout and a new login end a token (code 2)
    @Test
    public void loginRefusalsAndEndedTokens() throws IOException {
        Harness.server();
        String token = Harness.signUp("13900000013");
        // run returns the body whatever its code, so refusals are read as messages rather than
        // thrown.
        assertEquals("密码错误", run(api().login(map("type", "2", "mobile", "13900000013", "password", "x"))).getMsg());
        assertEquals("该手机号未注册", run(api().login(map("type", "2", "mobile", "13900000014", "password", "x"))).getMsg());

        // The second password login ends the first token: getUserInfo with it answers code 2 and
        // the other-device message.
        BaseDTO<LoginDTO> second = run(api().login(map("type", "2", "mobile", "13900000013", "password", "123456")));
        BaseDTO stale = run(api().getUserInfo(map("token", token)));
        assertEquals(2, stale.getCode());
        assertEquals("您的账号已在其他设备登录", stale.getMsg());

        Map<String, String> mine = map("token", second.getData().getToken());
        assertEquals(0, run(api().getUserInfo(mine)).getCode());
        // Logout ends the current token as well; after it, both getUserInfo and a repeated logout
        // answer code 2.
        assertEquals(0, run(api().logout(mine)).getCode());
        assertEquals(2, run(api().getUserInfo(mine)).getCode());
        assertEquals(2, run(api().logout(mine)).getCode());
    }

    // Server rule of updateVersion: "1" only when the stored release is newer than the app's
    @Test
    public void versionCheckOffersOnlyANewerRelease() throws IOException {
        Harness.server();
        Map<String, String> m = map("token", Harness.signUp("13900000015"), "client", "android", "version", "1.0.1");
        assertEquals("0", run(api().updateVersion(m)).getData().getUpdate());
        // Client 1.0.1 got update "0" above; 0.9.12 gets "1", so the stored release is newer than
        // 0.9.12 and not newer than 1.0.1.
        m.put("version", "0.9.12");
        BaseDTO<UpdateVersionDTO> older = run(api().updateVersion(m));
        assertEquals("1", older.getData().getUpdate());
        // The download URL offered is served by the stub server itself.
        assertTrue(older.getData().getAndroid_url().startsWith(Harness.server().baseUrl()));
    }

    private static NetworkInterface api() {
        return NetworkClient.getService(NetworkInterface.class);
    }

    /**
     * Synchronous execute on the test thread; Retrofit's body() is null when the HTTP status is
     * not a success.
     */
    private static <T> T run(Call<T> call) throws IOException {
        return call.execute().body();
    }

    /**
     * Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Idles after the click so handlers and posted toasts run before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle here: the text is only read when a later click's handler runs.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Advances the main looper's clock by ms and runs the delayed messages that fall due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measures 720 px wide and up to 1280 high, then lays out by hand; a position beyond what
        // fits still has no holder, and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the supplier gives a value. */
    private static <T> T await(java.util.function.Supplier<T> s) {
        // A one-slot array carries the value out of the lambda, since a lambda can only assign
        // into captured objects; the first non-null result ends the wait.
        Object[] got = new Object[1];
        Harness.await(() -> (got[0] = s.get()) != null);
        @SuppressWarnings("unchecked")
        T t = (T) got[0];
        return t;
    }

    /** The next started activity of that class, skipping others. */
    private static Intent next(Class<? extends Activity> type) {
        return await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes what it returns: no intent yet gives null and the
            // wait goes on, an intent of another class is dropped and also yields null, and a
            // match is returned.
            return i == null || type.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    /** The activity's shown dialog of that class, once a reply has shown it (earlier tests' activities stay subscribed). */
    private static Dialog shown(Activity owner, Class<? extends Dialog> type) {
        return await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()
                        && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == owner) {
                    return d;
                }
            }
            return null;
        });
    }
}
