/*
 * Robolectric tests that drive the contacts-circle screens against the in-process stub server,
 * checking grass balances, headline slots, edit quotes, type rows and reply codes by reading the
 * server's State directly. Each test calls Harness.server() first, sets up users and groups
 * through the Tab23 helpers, then posts to endpoints or clicks views. Replies arrive
 * asynchronously, so results are read only after Harness.await or Tab23.settle. State is changed
 * directly only while holding its lock, as the helpers do.
 */
package com.zenvovik.speed.tab23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleReleaseHeadlinesAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Model;
import stubserver.State;

/** The rules J20-J25 rest on: headline slots and their prices, edit prices, type rows, reply codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContactsCircleRulesTest {

    /**
     * Sends addGroup and returns the whole reply, so refusals and their msg can be checked. is_tou
     * is "1" for any non-empty tou, and "" publishes with no headline.
     */
    private static JsonObject add(String token, String name, String type, String tou) throws Exception {
        return Harness.send("api/group/addGroup", Tab23.map("token", token, "nickname", name, "avatar", "/static/a.png",
                "qr_code", "/static/q.png", "type", type, "is_tou", tou.isEmpty() ? "0" : "1", "tou", tou));
    }

    @Test
    public void headlineCostsTheChosenOptionAndTakesASlot() throws Exception {
        Harness.server();
        String a = Tab23.user("13920000101", 30);
        // The user holds 30 grass and option "2" is refused with a 50-grass message. The balance
        // stays 30 and no group is stored.
        JsonObject refused = add(a, "R1甲", "weixin", "2");
        assertEquals("小草不足，需要50颗小草", refused.get("msg").getAsString());
        assertEquals(30, Tab23.grass(a));
        assertNull(Tab23.find("R1甲"));
        // Read before publishing, so the accepted headline should take exactly one slot.
        int free = Tab23.freeSlots();
        // Option "1" is accepted with 30 grass, leaving 10, so this publish costs 20.
        assertEquals(0, add(a, "R1甲", "weixin", "1").get("code").getAsInt());
        assertEquals(10, Tab23.grass(a));
        assertEquals(free - 1, Tab23.freeSlots());
        Model.Group g = Tab23.find("R1甲");
        // The headline's end must fall between 23 hours and 2 days from now.
        assertTrue(g.touEnd.isAfter(LocalDateTime.now().plusHours(23)) && g.touEnd.isBefore(LocalDateTime.now().plusDays(2)));
        JsonObject data = Harness.send("api/group/indexData", Tab23.map("token", a)).getAsJsonObject("data");
        assertEquals(String.valueOf(free - 1), data.get("can_tou_num").getAsString());
        // Board entries whose group_id is "0" are the empty slots; their count must equal
        // can_tou_num.
        int empty = 0;
        for (JsonElement e : data.getAsJsonArray("tou_list")) {
            empty += "0".equals(e.getAsJsonObject().get("group_id").getAsString()) ? 1 : 0;
        }
        assertEquals(free - 1, empty);
        // A plain publish takes the remaining 10 grass (10 to 0) and leaves tou false.
        assertEquals(0, add(a, "R1乙", "qq_group", "").get("code").getAsInt());
        assertEquals(0, Tab23.grass(a));
        assertFalse(Tab23.find("R1乙").tou);
    }

    @Test
    public void fullBoardRefusesHeadlines() throws Exception {
        Harness.server();
        String a = Tab23.me("13920000111", 1000);
        State st = Harness.server().state();
        List<Model.Group> fillers = new ArrayList<>();
        synchronized (st) {
            // Adds one filler per free slot, each a headline live for an hour, so freeSlots drops
            // to 0.
            for (int k = Tab23.freeSlots(); k > 0; k--) {
                Model.Group g = new Model.Group();
                g.id = "fill" + k;
                g.uid = st.auth(a).uid;
                g.createAt = LocalDateTime.now();
                g.tou = true;
                g.touEnd = LocalDateTime.now().plusHours(1);
                fillers.add(g);
            }
            st.groups.addAll(fillers);
        }
        // The fillers are removed in finally, so the board is freed again whether or not an assert
        // fails.
        try {
            // With the board full, the refusal charges nothing: grass stays 1000.
            assertEquals("头条位置已满，敬请期待", add(a, "R2甲", "weixin", "1").get("msg").getAsString());
            assertEquals(1000, Tab23.grass(a));
            MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
            View home = Tab23.circle(main);
            TextView headlines = home.findViewById(R.id.tv_headlines);
            // Waits for the home screen to show 0 free slots before tapping, so the tap sees the
            // full board.
            Harness.await(() -> "我要上固定头条（剩余0位）".equals(headlines.getText().toString()));
            headlines.performClick();
            assertEquals("头条位置已满，敬请期待", Tab23.toast());
            // Drains every started intent; none may be the headline form.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertFalse(i.getComponent().getClassName().endsWith("ContactsCircleReleaseHeadlinesAct"));
            }
        } finally {
            synchronized (st) {
                st.groups.removeAll(fillers);
            }
        }
    }

    // The edit quote and charge follow the toggle: off edits only, on buys a headline, a live one is kept;
    // the edit form keeps the group's own type (not the first one offered).
    @Test
    public void editChargesWhatTheDialogQuotes() throws Exception {
        Harness.server();
        String me = Tab23.me("13920000121", 100);
        // Publishing costs grass, so the balance is reset to 100 before the edits are measured.
        String id = Tab23.group(me, "R3甲", "qq_group", "");
        Tab23.grass(me, 100);
        // With the toggle off, the quote is 5 and the charge is 5: 100 to 95, still no headline.
        assertEquals("修改人脉需要消耗5颗小草，是否继续发布", edit(id, false));
        assertEquals(95, Tab23.grass(me));
        assertFalse(Tab23.find("R3甲").tou);
        // Switching the headline on quotes 20 and charges 20: 95 to 75, and the headline becomes
        // live.
        assertEquals("修改人脉需要消耗20颗小草，是否继续发布", edit(id, true));
        assertEquals(75, Tab23.grass(me));
        LocalDateTime end = Tab23.find("R3甲").touEnd;
        assertTrue(Tab23.find("R3甲").touLive(LocalDateTime.now()));
        // Editing again with the toggle off quotes 5 (75 to 70). The live headline's end time is
        // kept unchanged.
        assertEquals("修改人脉需要消耗5颗小草，是否继续发布", edit(id, false));
        assertEquals(70, Tab23.grass(me));
        assertEquals(end, Tab23.find("R3甲").touEnd);
        assertEquals("qq_group", Tab23.find("R3甲").type);
    }

    /** Opens the edit screen of the group, switches the headline on if asked, commits; returns the quote. */
    private static String edit(String id, boolean headline) {
        // Waits until the form has loaded the group's nickname and the three time options before
        // acting on it.
        ContactsCircleReleaseHeadlinesAct form = Tab23.start(ContactsCircleReleaseHeadlinesAct.class, "group_id", id);
        TextView name = form.findViewById(R.id.et_nickname);
        RecyclerView times = form.findViewById(R.id.recyclerView_time);
        Harness.await(() -> name.getText().length() > 0 && times.getAdapter().getItemCount() == 3);
        Tab23.settle();
        if (headline) {
            // The headline toggle row must be shown, and clicking iv_open must reveal the time
            // list.
            assertEquals(View.VISIBLE, form.findViewById(R.id.ll_open).getVisibility());
            form.findViewById(R.id.iv_open).performClick();
            assertEquals(View.VISIBLE, times.getVisibility());
        }
        form.findViewById(R.id.tv_commit).performClick();
        // The quote is read from the confirmation dialog before confirming.
        Dialog confirm = ShadowDialog.getLatestDialog();
        String quote = ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The form finishing is taken as the commit having completed, so balances read afterwards
        // include the charge.
        Harness.await(form::isFinishing);
        return quote;
    }

    // Type row visibility: "0" is not offered; weixin, qq_group and gzh reveal their input row, the others none.
    @Test
    public void chosenTypeRevealsItsInputRow() {
        Harness.server();
        Tab23.me("13920000131", 0);
        // An empty group_id opens the form for a new group.
        ContactsCircleReleaseHeadlinesAct form = Tab23.start(ContactsCircleReleaseHeadlinesAct.class, "group_id", "");
        RecyclerView types = form.findViewById(R.id.recyclerView_type);
        Harness.await(() -> types.getAdapter().getItemCount() > 0);
        assertEquals(5, types.getAdapter().getItemCount());
        // Before any choice, the weixin row is already shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_weixin).getVisibility());
        int[] rows = {R.id.ll_weixin, R.id.ll_weixin_group, R.id.ll_qq_group, R.id.ll_official_accounts, R.id.ll_small_program};
        // shown[t] is the row expected visible after choosing type t, with 0 meaning none. Types 1
        // and 4 reveal no row.
        int[] shown = {R.id.ll_weixin, 0, R.id.ll_qq_group, R.id.ll_official_accounts, 0};
        for (int t = 4; t >= 0; t--) {
            TextView cell = Tab23.row(types, t).findViewById(R.id.tv);
            cell.performClick();
            Tab23.settle();
            for (int r : rows) {
                assertEquals("type " + t, r == shown[t] ? View.VISIBLE : View.GONE, form.findViewById(r).getVisibility());
            }
            // The chosen cell's text turns color_black.
            assertEquals(form.getResources().getColor(R.color.color_black),
                    ((TextView) Tab23.row(types, t).findViewById(R.id.tv)).getCurrentTextColor());
        }
        // The loop ends on type 0, so type 1's cell is back to color_normal.
        assertEquals(form.getResources().getColor(R.color.color_normal),
                ((TextView) Tab23.row(types, 1).findViewById(R.id.tv)).getCurrentTextColor());
    }

    // MyContactsCircleReleaseAct's actions: code 1 toasts and changes nothing, code 2 asks to log in again.
    @Test
    public void myGroupActionsFollowTheReplyCode() {
        Harness.server();
        String me = Tab23.me("13920000141", 0);
        // 10 grass pays exactly for the plain publish, then the balance is set to 60.
        Tab23.grass(me, 10);
        Tab23.group(me, "R5甲", "qq_group", "");
        Tab23.grass(me, 60);
        MyContactsCircleReleaseAct mine = Robolectric.buildActivity(MyContactsCircleReleaseAct.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        Harness.await(() -> rows.getAdapter().getItemCount() == 1);
        Tab23.settle();
        Tab23.row(rows, 0).findViewById(R.id.tv_go_hot).performClick();
        Dialog hot = ShadowDialog.getLatestDialog();
        ((TextView) hot.findViewById(R.id.et_num)).setText("2");
        hot.findViewById(R.id.tv_sure).performClick();
        Harness.await(() -> "小草不足，需要100颗小草".equals(Tab23.toast()));
        assertEquals(60, Tab23.grass(me));
        // A second login for the same mobile through the API makes the app's next action get the
        // logged-in-elsewhere dialog.
        Harness.post("api/user/login", Tab23.map("mobile", "13920000141", "password", "123456"));
        Tab23.row(rows, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Harness.await(() -> ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString().equals("您的账号已在其他设备登录"));
        // The refused delete leaves the group on the server.
        assertTrue(Tab23.find("R5甲") != null);
    }

    // Empty and unknown: a user with no groups sees the empty layout; a deleted group's detail is refused.
    @Test
    public void noGroupsAndUnknownGroup() {
        Harness.server();
        Tab23.me("13920000151", 0);
        MyContactsCircleReleaseAct mine = Robolectric.buildActivity(MyContactsCircleReleaseAct.class).setup().get();
        Harness.await(() -> mine.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.recyclerView).getVisibility());
        // Group "404" is not on the server, so the detail screen toasts and leaves the nickname
        // empty.
        ContactsCircleDetailAct detail = Tab23.start(ContactsCircleDetailAct.class, "group_id", "404");
        Harness.await(() -> "人脉不存在".equals(Tab23.toast()));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());
    }

    // Left first: the home, its tab pages, a group's detail, my groups and the edit form, closed before their
    // replies arrive, drop them.
    @Test
    public void screensClosedBeforeTheirRepliesDropThem() {
        Harness.server();
        // The home is opened and its weixin page laid out while the server still answers. Only the
        // later requests are held.
        String id = Tab23.group(Tab23.me("13920000161", 1000), "R6甲", "weixin", "");
        ActivityController<MainAct> paged = Robolectric.buildActivity(MainAct.class).setup();
        View home = Tab23.circle(paged.get());
        Tab23.page(paged.get(), "weixin");
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        Tab23.settle();
        // the server answers nothing while the test holds its state
        synchronized (Harness.server().state()) {
            // Tapping the tab sends requests that stay unanswered while the lock is held; the
            // fragment must already exist.
            Tab23.tab(main.get(), 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("secondFragment") != null);
            main.pause().stop().destroy();
            // The refresh request is sent from the paged home, which is then destroyed before its
            // reply.
            home.findViewById(R.id.tv_update_data).performClick();
            paged.pause().stop().destroy();
            // Each screen is built with the group's id and destroyed at once, leaving its requests
            // pending.
            for (Class<? extends Activity> screen : Arrays.asList(ContactsCircleDetailAct.class,
                    MyContactsCircleReleaseAct.class, ContactsCircleReleaseHeadlinesAct.class)) {
                Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                        .putExtra("group_id", id)).setup().pause().stop().destroy();
            }
        }
        // Runs after the lock is released, so the held requests can be answered while every screen
        // that sent them is already destroyed.
        Harness.awaitCalls();
    }
}
