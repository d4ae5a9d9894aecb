/*
 * Checks tab 0's server rules and screen branches against the stub server under Robolectric. The
 * rules covered are grass charges and refunds for contacts, headlines, edits and hot refreshes,
 * and red-packet payment and opening. The screen checks cover how the detail, headline, message
 * and comment screens handle an ended session, empty values, empty pages and late replies. Server
 * tests build users and posts through the Tab1 helpers, then read balances back with cao. Several
 * tests hold the lock on the server's State so replies wait until the block ends, or so its
 * options can be changed in place. Adapter and dialog tests build rows from lenient Gson JSON on a
 * bare Activity and use no server.
 */
package com.zenvovik.speed.tab1;

import static com.zenvovik.speed.Harness.call;
import static com.zenvovik.speed.tab1.Tab1.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantMyInformationDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.ui.act.LoginAct;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab1.InformationDetailAct;
import com.zenvovik.speed.ui.act.tab1.InformationHeadlinesAct;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab1.OtherCenterAct;
import com.zenvovik.speed.ui.act.tab1.RewardDetailAct;
import com.zenvovik.speed.ui.act.tab1.SignInAct;
import com.zenvovik.speed.ui.act.tab1.SystemMsgAct;
import com.zenvovik.speed.ui.adapter.tab1.MyReleaseAdapter;
import com.zenvovik.speed.ui.adapter.tab1.Tab1Adapter;
import com.zenvovik.speed.ui.dialog.CommentDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.HotDialog;
import com.zenvovik.speed.ui.dialog.RedPacketDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** The rules tab 0's jobs rest on: the server's grass, contact and red-packet rules, the adapters' branches, HotDialog's total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InformationRulesTest {

    /**
     * Reads the user's grass balance from getUserInfo's data.cao_num, so every balance assertion
     * goes through the same endpoint the app uses.
     */
    private static long cao(String token) {
        return call("api/user/getUserInfo", "token", token).getAsJsonObject("data").get("cao_num").getAsLong();
    }

    /**
     * The reply's top-level code; in these tests 0 marks success and 1 a refusal.
     */
    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    /**
     * Signing up leaves a user 10 grass, as the next test asserts, and a contact costs 5. The
     * author gets code 0 without paying. The payer goes from 10 to 5 after the first view, and a
     * second view still leaves 5, so each user pays once. The third user has 10 - 7 = 3 grass,
     * below the price of 5 the server reports, so both the check and the view come back with code
     * 1.
     */
    @Test
    public void contactCostsGrassOnceAndIsFreeForTheAuthor() {
        Harness.server();
        // Tab1.user gives the author 500 grass, so publishing never fails for lack of it.
        String author = Tab1.user("13910000201", false);
        String id = Tab1.publish(author, "R contact", "1");
        assertEquals(0, code(call("api/merchant/canViewInformationContact", "token", author, "information_id", id)));
        String payer = Harness.signUp("13910000202");
        Harness.post("api/merchant/viewInformationContact?information_id=" + id + "&token=" + payer, null);
        JsonObject can = call("api/merchant/canViewInformationContact", "token", payer, "information_id", id);
        assertEquals(0, code(can));
        String other = Harness.signUp("13910000203");
        Tab1.grass(other, -7);
        can = call("api/merchant/canViewInformationContact", "token", other, "information_id", id);
        assertEquals(1, code(can));
        assertEquals("5", can.getAsJsonObject("data").get("view_information_cao_num").getAsString());
        JsonObject refused = call("api/merchant/viewInformationContact", "token", other, "information_id", id);
        assertEquals(1, code(refused));
        assertTrue(refused.get("msg").getAsString().startsWith("小草不足"));
        assertEquals(5, cao(payer));
        call("api/merchant/viewInformationContact", "token", payer, "information_id", id);
        assertEquals(5, cao(payer));
    }

    /**
     * Traces one balance through each charge. A pinned post needing 20 is refused with only 10 in
     * hand, and nothing is saved. Adding 290 gives 300, which drops to 290 on publishing (10), 285
     * on an edit (5), 185 on two hot refreshes (2 × 50) and 35 on three automatic ones (3 × 50).
     * Cancelling with the matching auto_no gives back 100, two refreshes' worth. Three more
     * refreshes would cost 150 against 135, so that request fails and the balance stays put.
     */
    @Test
    public void grassPaysForHeadlinesEditsAndHotRefreshes() {
        Harness.server();
        String me = Harness.signUp("13910000211");
        JsonObject pinned = call("api/merchant/addInformation", "token", me, "title", "R pin", "images", "/static/p.png,",
                "type", "1", "is_tou", "1", "tou", "1");
        assertEquals("小草不足，需要20颗小草", pinned.get("msg").getAsString());
        // The empty list proves the refused pinned post was not stored even in part.
        assertEquals(0, call("api/merchant/myInformation", "token", me, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(10, cao(me));
        Tab1.grass(me, 290);
        String id = Tab1.publish(me, "R hot", "1");
        assertEquals(290, cao(me));
        // is_tou is "0" here, so the 5 deducted is for the edit alone, not for a headline.
        call("api/merchant/editInformation", "token", me, "information_id", id, "title", "R hot", "images", "/static/p.png,",
                "type", "1", "is_tou", "0", "tou", "1");
        assertEquals(285, cao(me));
        call("api/merchant/toHot", "token", me, "information_id", id, "is_auto", "0", "auto_num", "2", "auto_to_hot_time", "10", "auto_no", "1");
        assertEquals(185, cao(me));
        call("api/merchant/toHot", "token", me, "information_id", id, "is_auto", "1", "auto_num", "3", "auto_to_hot_time", "30", "auto_no", "n7");
        assertEquals(35, cao(me));
        // The cancel is keyed by auto_no: "other" does not match the "n7" run started above, so
        // code 1 comes back and nothing is refunded.
        assertEquals(1, code(call("api/merchant/cancelAutoToHot", "token", me, "information_id", id, "auto_no", "other")));
        call("api/merchant/cancelAutoToHot", "token", me, "information_id", id, "auto_no", "n7");
        assertEquals(135, cao(me));
        assertEquals(1, code(call("api/merchant/toHot", "token", me, "information_id", id, "is_auto", "0", "auto_num", "3",
                "auto_to_hot_time", "10", "auto_no", "2")));
        assertEquals(135, cao(me));
    }

    /**
     * A red-packet post first comes back as a payment order (data.response.app_response) and stays
     * out of the feed until it is paid; Tab1.publish pays its order through the stub server. The
     * owner is refused their own packet, and a viewer opens it once with code 0. A repeat gets
     * "你已抢过该红包", and the remaining count falls from 20 to 19.
     */
    @Test
    public void redPacketPostWaitsForPaymentAndOpensOncePerUser() {
        Harness.server();
        String owner = Tab1.user("13910000221", false);
        JsonObject order = call("api/merchant/addInformation", "token", owner, "title", "R unpaid", "images", "/static/p.png,",
                "type", "6", "is_tou", "0", "tou", "", "all_hb_num", "20", "hb_price", "1");
        assertTrue(order.getAsJsonObject("data").getAsJsonObject("response").has("app_response"));
        String viewer = Harness.signUp("13910000222");
        // Read with the viewer's token, so the unpaid post must be absent from the feed another
        // user sees.
        assertFalse(Tab1.titles(call("api/index/informationList", "token", viewer, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data")).contains("R unpaid"));
        String id = Tab1.publish(owner, "R paid", "6");
        assertEquals(1, code(call("api/merchant/openHb", "token", owner, "information_id", id)));
        assertEquals(0, code(call("api/merchant/openHb", "token", viewer, "information_id", id)));
        assertEquals("你已抢过该红包", call("api/merchant/openHb", "token", viewer, "information_id", id).get("msg").getAsString());
        JsonObject info = call("api/merchant/informationInfo", "token", viewer, "information_id", id).getAsJsonObject("data");
        assertEquals("0", info.get("is_hb").getAsString());
        assertEquals("19", info.get("now_hb_num").getAsString());
    }

    /**
     * The token is revoked on the server after the detail has loaded, so the contact request is
     * the first call made with a dead session, and its dialog's confirm button must lead to
     * LoginAct.
     */
    @Test
    public void contactAskedWithAnEndedSessionLeadsToLogin() {
        Harness.server();
        String id = Tab1.publish(Tab1.user("13910000231", false), "R session", "1");
        String me = Harness.login("13910000232");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InformationDetailAct.class).putExtra("information_id", id);
        ActivityController<InformationDetailAct> ctl = Robolectric.buildActivity(InformationDetailAct.class, i).setup();
        InformationDetailAct d = ctl.get();
        // Waiting for the title makes sure the detail's first load ran while the token was still
        // valid.
        Harness.await(() -> "R session".equals(((TextView) d.findViewById(R.id.tv_title_1)).getText().toString()));
        Harness.post("api/user/logout?token=" + me, null);
        d.findViewById(R.id.ic_contact).performClick();
        Harness.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper lets any work queued by the confirm click run before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAct.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        ctl.pause().stop().destroy();
    }

    // A red packet whose wait the server leaves empty opens at once instead of crashing the detail screen.
    @Test
    public void redPacketWithAnEmptyWaitOpensAtOnce() throws Exception {
        Harness.server();
        String id = Tab1.publish(Tab1.user("13910000241", false), "R no wait", "6");
        Harness.login("13910000242");
        // State's "op" field is private, so reflection reaches the options object that holds
        // view_hb_information_time.
        State st = Harness.server().state();
        Field op = State.class.getDeclaredField("op");
        op.setAccessible(true);
        JsonObject info = ((JsonObject) op.get(st)).getAsJsonObject("information");
        // The write is made while holding State's monitor, as the other writes to the server state
        // in these tests are.
        synchronized (st) {
            info.addProperty("view_hb_information_time", "");
        }
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), InformationDetailAct.class).putExtra("information_id", id);
            ActivityController<InformationDetailAct> ctl = Robolectric.buildActivity(InformationDetailAct.class, i).setup();
            Harness.await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
            ctl.pause().stop().destroy();
        } finally {
            synchronized (st) {
                info.addProperty("view_hb_information_time", "10");
            }
        }
    }

    // The red-packet total waits for the fee rate and for a price that is a number: count and price typed
    // before the options arrive (the server is held meanwhile), or a lone ".", show 0.0 instead of crashing.
    @Test
    public void redPacketTotalWaitsForTheRateAndANumber() {
        Harness.server();
        Harness.login("13910000251");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InformationHeadlinesAct.class).putExtra("information_id", "");
        State st = Harness.server().state();
        final ActivityController<InformationHeadlinesAct> ctl;
        // setup() runs inside the lock, so the screen's options request is already waiting when
        // the count and price are typed.
        synchronized (st) {
            ctl = Robolectric.buildActivity(InformationHeadlinesAct.class, i).setup();
            ((EditText) ctl.get().findViewById(R.id.et_hb_num)).setText("20");
            ((EditText) ctl.get().findViewById(R.id.et_hb_price)).setText("0.5");
            assertEquals("0.0", ((TextView) ctl.get().findViewById(R.id.tv_hb_total_price)).getText().toString());
        }
        RecyclerView types = ctl.get().findViewById(R.id.recyclerView_type);
        // The type list filling in shows that the options reply, with its fee rate, has arrived.
        Harness.await(() -> types.getAdapter().getItemCount() > 0);
        EditText price = ctl.get().findViewById(R.id.et_hb_price);
        TextView total = ctl.get().findViewById(R.id.tv_hb_total_price);
        price.setText(".");
        assertEquals("0.0", total.getText().toString());
        price.setText(".5");
        // 20 packets × 0.5 = 10.0, and the shown 11.0 is 1.0 above that, the part the fee rate
        // adds.
        assertEquals("11.0", total.getText().toString());
        ctl.pause().stop().destroy();
    }

    // A later page of system messages that comes back empty (the page total was stale) keeps the rows and
    // ends the load-more, so the list slides back.
    @Test
    public void emptyLaterPageOfMessagesEndsTheLoadMore() {
        Harness.server();
        String me = Tab1.user("13910000261", true);
        String id = Tab1.publish(me, "R msgs", "1");
        String other = Harness.signUp("13910000262");
        // 21 comments from another user give the author 21 messages, one more than the first page
        // of 20, so the page total promises a second page.
        for (int i = 0; i < 21; i++) {
            Harness.post("api/comment/addComment?type=1&content=m" + i + "&information_id=" + id + "&token=" + other, null);
        }
        String uid = Tab1.uid(me);
        ActivityController<SystemMsgAct> ctl = Robolectric.buildActivity(SystemMsgAct.class).setup();
        RecyclerView list = ctl.get().findViewById(R.id.recyclerView);
        Harness.await(() -> list.getAdapter().getItemCount() == 20);
        State st = Harness.server().state();
        synchronized (st) {
            // Deleting the author's messages after the first page has loaded makes that total
            // stale, so the second request finds nothing.
            st.msgs.removeIf(m -> uid.equals(m.uid));
        }
        View refresh = ctl.get().findViewById(R.id.smartRefreshLayout);
        Harness.loadMore(refresh);
        // Checked straight after loadMore, while the footer is open and the list is pushed up; the
        // list must still hold its rows once the footer closes.
        assertTrue(((View) list.getParent()).getTranslationY() < 0);
        Harness.awaitFooterClosed(refresh);
        assertEquals(20, list.getAdapter().getItemCount());
        ctl.pause().stop().destroy();
    }

    /**
     * Parses a row from lenient JSON (unquoted names, single quotes), which Gson's
     * fromJson(String) accepts.
     */
    private static InformationListDTONew item(String json) {
        return new Gson().fromJson(json, InformationListDTONew.class);
    }

    /**
     * Hosts an adapter in a RecyclerView with a linear layout, set as the activity's content, so
     * Tab1.row can measure it, lay it out and fetch bound rows.
     */
    private static RecyclerView list(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        return rv;
    }

    /**
     * Row 0 is an open red packet (3 left of 10 yuan, not yet taken) that is hot and has is_guan
     * set, so its packet, hot and office parts show. Row 1 has no packets left and shows none of
     * them. Row 2 still has packets but is_l is "1", so its label reads "红包已领". Row 3 is type 1,
     * and its packet part stays gone even with now_hb_num set.
     */
    @Test
    public void tab1AdapterShowsRedPacketsXuzhiHotAndPraise() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Tab1Adapter feed = new Tab1Adapter(a, true);
        feed.getList().addAll(Arrays.asList(
                item("{type:'6',now_hb_num:'3',hb_all_money:'10',is_l:'0',is_hot:'1',is_praise:'0',is_guan:'1'}"),
                item("{type:'6',now_hb_num:'0',is_l:'1',is_hot:'0',is_praise:'1'}"),
                item("{type:'6',now_hb_num:'2',hb_all_money:'4',is_l:'1'}"),
                item("{type:'1',now_hb_num:'5'}")));
        RecyclerView rv = list(a, feed);
        View open = row(rv, 0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_hb).getVisibility());
        assertEquals("10元", ((TextView) open.findViewById(R.id.tv_hb_total_price)).getText().toString());
        assertEquals("剩余3个", ((TextView) open.findViewById(R.id.tv_hb_num)).getText().toString());
        assertEquals("抢红包", ((TextView) open.findViewById(R.id.tv_hb_txt)).getText().toString());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_hot).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_office).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_xuzhi).getVisibility());
        View gone = row(rv, 1);
        assertEquals(View.GONE, gone.findViewById(R.id.ll_hb).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.ll_hot).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.ll_office).getVisibility());
        assertEquals("红包已领", ((TextView) row(rv, 2).findViewById(R.id.tv_hb_txt)).getText().toString());
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.ll_hb).getVisibility());

        // The second constructor argument decides tv_xuzhi: true shows it on row 0 above, false
        // hides it here.
        Tab1Adapter other = new Tab1Adapter(a, false);
        other.getList().add(item("{type:'1'}"));
        assertEquals(View.GONE, row(list(a, other), 0).findViewById(R.id.tv_xuzhi).getVisibility());
    }

    /**
     * The type 6 row with auto_to_hot and is_hot both "1" shows its timing, packet-detail and hot
     * marks; the type 1 row with both "0" shows none.
     */
    @Test
    public void myReleaseAdapterShowsTimingAndRedPacketDetailOnlyWhereDue() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MyReleaseAdapter mine = new MyReleaseAdapter(a);
        Gson g = new Gson();
        mine.getList().add(g.fromJson("{type:'6',auto_to_hot:'1',is_hot:'1'}", MerchantMyInformationDTO.DataBean.class));
        mine.getList().add(g.fromJson("{type:'1',auto_to_hot:'0',is_hot:'0'}", MerchantMyInformationDTO.DataBean.class));
        RecyclerView rv = list(a, mine);
        View due = row(rv, 0);
        assertEquals(View.VISIBLE, due.findViewById(R.id.fl_timing).getVisibility());
        assertEquals(View.VISIBLE, due.findViewById(R.id.tv_hb_detail).getVisibility());
        assertEquals(View.VISIBLE, due.findViewById(R.id.iv_hot).getVisibility());
        View plain = row(rv, 1);
        assertEquals(View.GONE, plain.findViewById(R.id.fl_timing).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.tv_hb_detail).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.iv_hot).getVisibility());
    }

    /**
     * HotDialog totals 50 grass per refresh, so 3 gives 150 and an empty count gives 0. Confirming
     * with no count only toasts "刷新次数为空". With 4 typed, the second interval (k "30") picked from
     * the popup and auto switched on, the confirm callback gets auto true, count 4 and interval
     * 30.
     */
    @Test
    public void hotDialogTotalsFiftyAPieceAndPassesTheChosenInterval() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Gson g = new Gson();
        List<MerchantParamsDTO.AutoToHotTimeBean> times = new ArrayList<>(Arrays.asList(
                g.fromJson("{k:'10',str:'10分钟'}", MerchantParamsDTO.AutoToHotTimeBean.class),
                g.fromJson("{k:'30',str:'30分钟'}", MerchantParamsDTO.AutoToHotTimeBean.class)));
        String[] got = new String[1];
        HotDialog d = new HotDialog(a);
        // The first lambda is the dialog's other callback, left empty; the second records the
        // confirmed values as "auto,num,time" for the last assertion.
        d.onClick("是否消耗50小草上热门/置顶", times, () -> { }, (auto, num, time) -> got[0] = auto + "," + num + "," + time);
        d.show();
        EditText num = d.findViewById(R.id.et_num);
        TextView total = d.findViewById(R.id.tv_total);
        num.setText("3");
        assertEquals("150", total.getText().toString());
        num.setText("");
        assertEquals("0", total.getText().toString());
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("刷新次数为空", ShadowToast.getTextOfLatestToast());
        num.setText("4");
        d.findViewById(R.id.ll_time).performClick();
        // The interval choices open in a popup window rather than in the dialog, so their rows are
        // found through the application's latest popup.
        ViewGroup rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_content);
        rows.getChildAt(1).performClick();
        assertEquals("30分钟", ((TextView) d.findViewById(R.id.tv_time)).getText().toString());
        d.findViewById(R.id.fl_auto).performClick();
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("true,4,30", got[0]);
    }

    // CommentDialog pages on an upward drag at the end of the list, and a reused dialog starts each item at its first page.
    @Test
    public void commentsPageOnDragAndEachItemStartsAtItsFirstPage() {
        Harness.server();
        String author = Tab1.user("13910000291", true);
        String busy = Tab1.publish(author, "R busy", "1");
        String quiet = Tab1.publish(author, "R quiet", "1");
        // 21 comments, one over the first page of 20, so only the upward drag can bring in the
        // 21st.
        for (int i = 0; i < 21; i++) {
            Harness.post("api/comment/addComment?type=1&content=c" + i + "&information_id=" + busy + "&token=" + author, null);
        }
        Activity host = Robolectric.buildActivity(LoginAct.class).setup().get();
        // LoginAct serves only as a host activity for the dialog.
        CommentDialog dialog = new CommentDialog(host);
        dialog.onClick(busy, () -> { });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        Harness.await(() -> list.getAdapter().getItemCount() == 20);
        Harness.loadMore(dialog.findViewById(R.id.smartRefreshLayout));
        Harness.await(() -> list.getAdapter().getItemCount() == 21);
        // Pointing the same dialog at a post with no comments must show the empty view with no
        // rows, not keep the 21 from busy.
        dialog.onClick(quiet, () -> { });
        Harness.await(() -> dialog.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // Screens closed before their replies arrive draw nothing and do not crash: the feed tab, a post's detail,
    // the publish form editing it, its author's centre, my posts, the messages, the sign-in and reward lists.
    @Test
    public void repliesAfterTheScreenIsGone() {
        Harness.server();
        String me = Tab1.user("13910000301", true);
        String id = Tab1.publish(me, "R gone", "6");
        String uid = Tab1.uid(me);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Holding the State lock keeps every reply back while MainAct and the seven screens are
        // created and destroyed.
        synchronized (Harness.server().state()) {
            // the server answers only once the screens are gone
            Robolectric.buildActivity(MainAct.class, new Intent(app, MainAct.class)).setup().pause().stop().destroy();
            Class<?>[] types = {InformationDetailAct.class, InformationHeadlinesAct.class, OtherCenterAct.class,
                    MyInformationAct.class, SystemMsgAct.class, SignInAct.class, RewardDetailAct.class};
            for (Class<?> type : types) {
                // One intent carries every extra these screens are opened with here: the post id,
                // its author's uid, isInformation and the coin type.
                Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent(app, type).putExtra("information_id", id)
                        .putExtra("uid", uid).putExtra("isInformation", true).putExtra("coin_type", "cao_num"))
                        .setup().pause().stop().destroy();
            }
        }
        // Runs after the lock is released and waits for the held calls to be answered; their
        // callbacks then reach destroyed screens, which must neither draw nor crash.
        Harness.awaitCalls();
    }
}
