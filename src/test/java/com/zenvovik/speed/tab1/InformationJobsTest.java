/*
 * Runs the information-tab user journeys end to end under Robolectric. Each test seeds the stub
 * server through Harness and Tab1 with users, posts, grabs and comments, then opens real
 * activities, taps their views and waits for toasts, dialogs, list contents or server state.
 * Screens are built through screen or open, which record their controllers so closeScreens can
 * tear down every one after the test. tap runs the main looper after each click, and the waiting
 * helpers go through Harness.await, so asynchronous replies must land before each check.
 */
package com.zenvovik.speed.tab1;

import static com.zenvovik.speed.tab1.Tab1.row;
import static com.zenvovik.speed.tab1.Tab1.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.ReleaseHeadlinesEvent;
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.WebViewAct;
import com.zenvovik.speed.ui.act.tab1.InformationDetailAct;
import com.zenvovik.speed.ui.act.tab1.InformationHeadlinesAct;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab1.OtherCenterAct;
import com.zenvovik.speed.ui.act.tab1.RedPackageAct;
import com.zenvovik.speed.ui.act.tab1.RewardDetailAct;
import com.zenvovik.speed.ui.act.tab1.SignInAct;
import com.zenvovik.speed.ui.act.tab1.SystemMsgAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.adapter.tab1.MyReleaseAdapter;
import com.zenvovik.speed.ui.adapter.tab1.Tab1Adapter;
import com.zenvovik.speed.ui.dialog.AdDialog;
import com.zenvovik.speed.ui.dialog.CancelHotDialog;
import com.zenvovik.speed.ui.dialog.CommentDialog;
import com.zenvovik.speed.ui.dialog.CustomDialog;
import com.zenvovik.speed.ui.dialog.HotDialog;
import com.zenvovik.speed.ui.dialog.InformationContactDialog;
import com.zenvovik.speed.ui.dialog.InstructionsDialog;
import com.zenvovik.speed.ui.dialog.RedPacketDialog;
import com.zenvovik.speed.ui.frag.FirstFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/** Jobs J11-J19 of tab 0 "e资讯", each through its screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InformationJobsTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup takes the activity through create, start, resume and visible, so its views exist and
     * its first requests have started before the caller touches it.
     */
    private <T extends Activity> T screen(Class<T> c, Intent i) {
        ActivityController<T> ctl = Robolectric.buildActivity(c, i).setup();
        screens.add(ctl);
        return ctl.get();
    }

    /**
     * Extras are read as key, value pairs: ("information_id", "42") puts one string extra, and an
     * odd count makes extras[k + 1] throw ArrayIndexOutOfBoundsException.
     */
    private <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return screen(c, i);
    }

    /** The screens leave the process-wide EventBus only when destroyed, so later tests meet none of them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing is released by a post to it). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches only the latest toast, and by exact text; if that toast already reads the same text,
     * the wait returns at once.
     */
    private static void toast(String text) {
        Harness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D dialog(Class<D> c) {
        // Both the class and isShowing must hold, so a dialog of that class that is built but not
        // yet shown, or already dismissed, keeps the wait going; the cast below rests on this
        // isInstance check.
        Harness.await(() -> c.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (D) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The supplier is called again on every check, so titles from a list that changes after later
     * replies are seen. With duplicate titles, indexOf gives the first position.
     */
    private static int index(Supplier<List<String>> titles, String title) {
        Harness.await(() -> titles.get().contains(title));
        return titles.get().indexOf(title);
    }

    /**
     * Titles in adapter order, which the tests use as row positions in the RecyclerView.
     */
    private static List<String> feedTitles(Tab1Adapter a) {
        List<String> out = new ArrayList<>();
        for (InformationListDTONew d : a.getList()) {
            out.add(d.getTitle());
        }
        return out;
    }

    // J11 Information feed
    @Test
    public void feedListsEveryonesPostsAndJoinsItsScreens() {
        // Two posts by another user and one by a second user, who is the one the feed is then
        // shown to.
        Harness.server();
        String other = Tab1.user("13910000111", false);
        Tab1.publish(other, "J11 first", "1");
        Tab1.publish(other, "J11 second", "2");
        String me = Tab1.user("13910000112", true);
        Tab1.publish(me, "J11 mine", "3");
        // MainAct is built with no extras, and the feed lives in the fragment tagged
        // firstFragment.
        MainAct main = screen(MainAct.class, new Intent(RuntimeEnvironment.getApplication(), MainAct.class));
        FirstFragment f = (FirstFragment) main.getSupportFragmentManager().findFragmentByTag("firstFragment");
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        Tab1Adapter a = (Tab1Adapter) rv.getAdapter();
        // This position is taken once and reused for the later taps on J11 first, which holds only
        // while the list keeps its order.
        int first = index(() -> feedTitles(a), "J11 first");
        assertTrue(feedTitles(a).contains("J11 second") && feedTitles(a).contains("J11 mine"));
        // The AdDialog shows when the feed opens; closing it first keeps it from blocking the taps
        // on the rows below.
        tap(dialog(AdDialog.class).findViewById(R.id.fl_close));

        tap(row(rv, first).findViewById(R.id.ic_header));
        // started returns the intent the tap launched, and here it must carry the poster's uid.
        assertEquals(Tab1.uid(other), started(main, OtherCenterAct.class).getStringExtra("uid"));
        tap(row(rv, first).findViewById(R.id.tv_xuzhi));
        dialog(InstructionsDialog.class);
        tap(row(rv, first).findViewById(R.id.ll_praise));
        // The row is looked up by title on every check, in case the praise reply rebuilds the
        // list; is_praise turning "1" marks the praise as recorded.
        Harness.await(() -> "1".equals(a.getList().get(feedTitles(a).indexOf("J11 first")).getIs_praise()));
        tap(row(rv, index(() -> feedTitles(a), "J11 second")));
        started(main, InformationDetailAct.class);
        tap(row(rv, first).findViewById(R.id.ic_website));
        assertEquals("http://127.0.0.1/site", started(main, WebViewAct.class).getStringExtra("url"));
        // On the viewer's own post, the contact dialog opens directly, without the paying
        // CustomDialog that J12 meets on another user's post.
        tap(row(rv, feedTitles(a).indexOf("J11 mine")).findViewById(R.id.ic_contact));
        tap(dialog(InformationContactDialog.class).findViewById(R.id.tv_sure));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(f.getView().findViewById(R.id.tv_headlines));
        // The feed's headline button passes an empty information_id, the same value J13 uses to
        // publish rather than edit.
        assertEquals("", started(main, InformationHeadlinesAct.class).getStringExtra("information_id"));
        tap(f.getView().findViewById(R.id.ll_msg));
        started(main, SystemMsgAct.class);

        // The test relies on the ReleaseHeadlinesEvent to bring in a post published after the feed
        // loaded.
        Tab1.publish(other, "J11 later", "1");
        EventBus.getDefault().post(new ReleaseHeadlinesEvent());
        index(() -> feedTitles(a), "J11 later");
    }

    // J12 Information detail
    @Test
    public void detailPraisesCollectsCommentsAndSellsTheContact() {
        Harness.server();
        String other = Tab1.user("13910000121", false);
        String id = Tab1.publish(other, "J12 shop", "1");
        String hb = Tab1.publish(other, "J12 packet", "6");
        // Logging in as a second user makes the viewer differ from the poster, so viewing the
        // contact goes through the pay dialog below.
        Harness.login("13910000122");
        InformationDetailAct d = open(InformationDetailAct.class, "information_id", id);
        Harness.await(() -> "J12 shop".equals(text(d, R.id.tv_title_1)));
        tap(d.findViewById(R.id.ll_praise));
        Harness.await(() -> "1".equals(text(d, R.id.tv_praise)));
        tap(d.findViewById(R.id.ic_collection_01));
        toast("收藏成功");

        tap(d.findViewById(R.id.ll_comment));
        CommentDialog c = dialog(CommentDialog.class);
        tap(c.findViewById(R.id.tv_commit));
        assertEquals("评论为空", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_msg)).setText("good one");
        tap(c.findViewById(R.id.tv_commit));
        RecyclerView comments = c.findViewById(R.id.recyclerView);
        Harness.await(() -> comments.getAdapter().getItemCount() == 1);
        tap(c.findViewById(R.id.fl_close));
        Harness.await(() -> "1".equals(text(d, R.id.tv_msg)));

        tap(d.findViewById(R.id.ic_contact));
        CustomDialog pay = dialog(CustomDialog.class);
        assertEquals("是否消耗5小草查看联系方式", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
        tap(pay.findViewById(R.id.tv_confirm));
        tap(dialog(InformationContactDialog.class).findViewById(R.id.tv_sure));
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getText().toString().startsWith("1390000"));

        tap(d.findViewById(R.id.ic_header));
        assertEquals(Tab1.uid(other), started(d, OtherCenterAct.class).getStringExtra("uid"));

        // A second detail screen opens while d is still alive; both are destroyed in closeScreens.
        InformationDetailAct p = open(InformationDetailAct.class, "information_id", hb);
        Harness.await(() -> p.findViewById(R.id.tv_down_time).getVisibility() == View.VISIBLE);
        // Six seconds of main-looper time pass before the praise, and five more after its reply,
        // so 11 seconds have elapsed when RedPacketDialog is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(p.findViewById(R.id.ll_praise));
        Harness.await(() -> "1".equals(text(p, R.id.tv_praise)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RedPacketDialog won = dialog(RedPacketDialog.class);
        // Every character other than digits and dots is stripped, so text around the amount does
        // not matter: "¥0.50" becomes "0.50".
        assertEquals("0.50", ((TextView) won.findViewById(R.id.tv_money)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    // J13 Publish or edit an information post; the picture is above the screen's 100 KB limit, so it is
    // compressed before the upload, decoded in native graphics as the start does
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishesAHeadlineWithAnUploadedImageThenEditsIt() throws Exception {
        Harness.server();
        String me = Tab1.user("13910000131", true);
        // 300×300 random pixels barely compress, so the PNG made from them is over 100 KB
        // (asserted below) and takes the compression path; the fixed seed 13 gives the same
        // picture on every run.
        int[] noise = new int[300 * 300];
        Random random = new Random(13);
        for (int k = 0; k < noise.length; k++) {
            // OR-ing in 0xff000000 sets alpha to 255, so every pixel is fully opaque.
            noise[k] = random.nextInt() | 0xff000000;
        }
        InformationHeadlinesAct h = open(InformationHeadlinesAct.class, "information_id", "");
        RecyclerView types = h.findViewById(R.id.recyclerView_type);
        // Rows of the type list are tapped by index below, so they must be bound first.
        Harness.await(() -> types.getAdapter().getItemCount() > 0);
        // The fields are filled one at a time, so each commit draws the next check in turn: title,
        // then red-packet count, then picture.
        tap(h.findViewById(R.id.tv_commit));
        assertEquals("标题为空", ShadowToast.getTextOfLatestToast());
        ((EditText) h.findViewById(R.id.et)).setText("J13 headline");
        ((EditText) h.findViewById(R.id.et_phone)).setText("13900001313");
        // Row 3's type shows the red-packet section, where a count of 5 draws the count toast; row
        // 0 hides the section again, as the GONE check shows.
        tap(row(types, 3).findViewById(R.id.tv));
        ((EditText) h.findViewById(R.id.et_hb_num)).setText("5");
        tap(h.findViewById(R.id.tv_commit));
        assertEquals("红包数量小于20个", ShadowToast.getTextOfLatestToast());
        tap(row(types, 0).findViewById(R.id.tv));
        assertEquals(View.GONE, h.findViewById(R.id.ll_hb).getVisibility());
        tap(h.findViewById(R.id.tv_commit));
        assertEquals("图片为空", ShadowToast.getTextOfLatestToast());

        RecyclerView imgs = h.findViewById(R.id.recyclerView_img);
        // The file Harness.pick returns must be over 100 * 1024 = 102400 bytes, and once the
        // picture is in, the image list holds 2 items.
        File png = Harness.pick(h, row(imgs, 0).findViewById(R.id.iv), Bitmap.createBitmap(noise, 300, 300, Bitmap.Config.ARGB_8888));
        assertTrue(png.length() > 100 * 1024);
        Harness.await(() -> imgs.getAdapter().getItemCount() == 2);

        tap(h.findViewById(R.id.tv_commit));
        CustomDialog confirm = dialog(CustomDialog.class);
        assertEquals("发布头条资讯需要消耗20颗小草，是否继续发布", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.tv_confirm));
        toast("发布成功");
        // After publishing, the screen starts MyInformationAct and finishes itself.
        started(h, MyInformationAct.class);
        assertTrue(h.isFinishing());
        // The server's own list is read back, and index 0 is taken as the one post this test
        // publishes for me.
        JsonArray mine = Harness.call("api/merchant/myInformation", "token", me, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data");
        String id = mine.get(0).getAsJsonObject().get("information_id").getAsString();
        assertEquals("1", mine.get(0).getAsJsonObject().get("is_tou").getAsString());
        byte[] uploaded = new byte[2];
        try (InputStream in = new URL(mine.get(0).getAsJsonObject().get("images").getAsString()).openStream()) {
            assertEquals(2, in.read(uploaded));
        }
        // The first two bytes are joined big-endian, with & 0xff undoing sign extension (byte 0xFF
        // reads as -1); 0xFF, 0xD8 gives 0xFFD8, the JPEG start-of-image marker.
        assertEquals("the compressed JPEG is uploaded", 0xffd8, (uploaded[0] & 0xff) << 8 | (uploaded[1] & 0xff));

        // With the new id the screen opens in edit mode: et fills with the stored title and the
        // time slots load before the edit is typed.
        InformationHeadlinesAct e = open(InformationHeadlinesAct.class, "information_id", id);
        RecyclerView slots = e.findViewById(R.id.recyclerView_time);
        Harness.await(() -> "J13 headline".equals(text(e, R.id.et)) && slots.getAdapter().getItemCount() > 0);
        ((EditText) e.findViewById(R.id.et)).setText("J13 edited");
        tap(e.findViewById(R.id.tv_commit));
        CustomDialog edit = dialog(CustomDialog.class);
        assertEquals("修改资讯需要消耗5颗小草，是否继续发布", ((TextView) edit.findViewById(R.id.tv_content)).getText().toString());
        tap(edit.findViewById(R.id.tv_confirm));
        toast("修改成功");
        assertEquals("J13 edited", Tab1.titles(Harness.call("api/merchant/myInformation", "token", me, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data")).get(0));
    }

    private static List<String> mineTitles(MyReleaseAdapter a) {
        List<String> out = new ArrayList<>();
        for (com.zenvovik.speed.dto.MerchantMyInformationDTO.DataBean d : a.getList()) {
            out.add(d.getTitle());
        }
        return out;
    }

    // J14 My posts
    @Test
    public void myPostsGoHotCancelTheScheduleEditAndDelete() throws Exception {
        Harness.server();
        String me = Tab1.user("13910000141", true);
        String hb = Tab1.publish(me, "J14 packet", "6");
        Tab1.publish(me, "J14 plain", "1");
        MyInformationAct m = open(MyInformationAct.class);
        RecyclerView rv = m.findViewById(R.id.recyclerView);
        MyReleaseAdapter a = (MyReleaseAdapter) rv.getAdapter();
        int packet = index(() -> mineTitles(a), "J14 packet");
        tap(row(rv, packet).findViewById(R.id.tv_hb_detail));
        assertEquals(hb, started(m, RedPackageAct.class).getStringExtra("information_id"));
        Thread.sleep(300);

        // Each row is found again by title after every reply, since a reload can shift positions.
        tap(row(rv, mineTitles(a).indexOf("J14 plain")).findViewById(R.id.tv_go_hot));
        HotDialog hot = dialog(HotDialog.class);
        tap(hot.findViewById(R.id.tv_sure));
        assertEquals("刷新次数为空", ShadowToast.getTextOfLatestToast());
        ((EditText) hot.findViewById(R.id.et_num)).setText("3");
        tap(hot.findViewById(R.id.fl_auto));
        tap(hot.findViewById(R.id.tv_sure));
        toast("已开启自动刷新");
        // The row is fetched again once auto_to_hot turns "1", and only then is fl_timing checked
        // as visible.
        Harness.await(() -> "1".equals(a.getList().get(mineTitles(a).indexOf("J14 plain")).getAuto_to_hot()));
        View plain = row(rv, mineTitles(a).indexOf("J14 plain"));
        assertEquals(View.VISIBLE, plain.findViewById(R.id.fl_timing).getVisibility());
        tap(plain.findViewById(R.id.fl_timing));
        CancelHotDialog cancel = dialog(CancelHotDialog.class);
        assertEquals("当前10分钟刷新一次，已经刷新1/3次", ((TextView) cancel.findViewById(R.id.tv_content)).getText().toString());
        tap(cancel.findViewById(R.id.tv_confirm));
        toast("已取消自动刷新");

        tap(row(rv, mineTitles(a).indexOf("J14 plain")).findViewById(R.id.tv_update));
        // The edit button passes a non-empty information_id, unlike the feed's publish button.
        assertTrue(started(m, InformationHeadlinesAct.class).getStringExtra("information_id").length() > 0);
        tap(row(rv, mineTitles(a).indexOf("J14 plain")).findViewById(R.id.tv_delete));
        tap(dialog(CustomDialog.class).findViewById(R.id.tv_confirm));
        toast("删除成功");
        // Only the plain post may disappear; the packet post has to stay.
        Harness.await(() -> !mineTitles(a).contains("J14 plain") && mineTitles(a).contains("J14 packet"));
    }

    // J15 Another user's page
    @Test
    public void anotherUsersPageShowsTheirPostsAndGroups() {
        Harness.server();
        String other = Tab1.user("13910000151", false);
        Tab1.publish(other, "J15 one", "1");
        Tab1.publish(other, "J15 two", "2");
        // A group owned by the other user, added through the API, so the group tab has one entry
        // to show.
        Map<String, String> g = new HashMap<>();
        g.put("token", other);
        g.put("nickname", "J15 group");
        g.put("avatar", "/static/g.png");
        g.put("qr_code", "/static/qr.png");
        g.put("type", "weixin");
        Harness.post("api/group/addGroup", g);
        Harness.login("13910000152");
        // With isInformation set, the page opens on the post list, as the visible information
        // refresh layout below confirms.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherCenterAct.class)
                .putExtra("uid", Tab1.uid(other)).putExtra("isInformation", true);
        OtherCenterAct o = screen(OtherCenterAct.class, i);
        assertEquals(View.VISIBLE, o.findViewById(R.id.smartRefreshLayout_information).getVisibility());
        // The two counters read 2 posts and 1 group, the numbers seeded above.
        Harness.await(() -> "2".equals(text(o, R.id.tv_information)) && "1".equals(text(o, R.id.tv_contract)));
        RecyclerView infos = o.findViewById(R.id.recyclerView_information);
        Harness.await(() -> infos.getAdapter().getItemCount() == 2);
        tap(row(infos, 1));
        started(o, InformationDetailAct.class);
        // Tapping ll_contract switches the page to the group list.
        tap(o.findViewById(R.id.ll_contract));
        RecyclerView groups = o.findViewById(R.id.recyclerView_contract);
        assertEquals(View.VISIBLE, o.findViewById(R.id.smartRefreshLayout_contract).getVisibility());
        Harness.await(() -> groups.getAdapter().getItemCount() == 1);
        tap(row(groups, 0).findViewById(R.id.tv_add));
        started(o, ContactsCircleDetailAct.class);
    }

    // J16 Red packet detail
    @Test
    public void redPacketDetailListsWhoGrabbedIt() {
        Harness.server();
        String owner = Tab1.user("13910000161", false);
        String id = Tab1.publish(owner, "J16 packet", "6");
        // Two fresh users grab the packet straight through the API; id and token ride in the query
        // string, and the body is null.
        Harness.post("api/merchant/openHb?information_id=" + id + "&token=" + Harness.signUp("13910000162"), null);
        Harness.post("api/merchant/openHb?information_id=" + id + "&token=" + Harness.signUp("13910000163"), null);
        // A fourth user, neither the owner nor a grabber, views the detail list.
        Harness.login("13910000164");
        RedPackageAct r = open(RedPackageAct.class, "information_id", id);
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        Harness.await(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        // first.toString() is the failure message, so a failing run names the row that was
        // searched.
        assertTrue(first.toString(), containsText(first, "0.5"));
    }

    /**
     * Searches the view tree depth first: a TextView matches by substring, a ViewGroup matches if
     * any descendant does, and any other view never matches. For example, a row whose nested
     * TextView reads "+0.50" matches "0.5".
     */
    private static boolean containsText(View v, String s) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(s);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    // J17 Ledger
    @Test
    public void ledgerListsGrassAndBalanceEntries() {
        Harness.server();
        String owner = Tab1.user("13910000171", false);
        String id = Tab1.publish(owner, "J17 packet", "6");
        String me = Harness.login("13910000172");
        // After the grab and the paid contact view, the grass ledger is expected to hold 2
        // entries, with the -5 charge in row 0, and the balance ledger 1 entry with the 0.50 grab.
        Harness.post("api/merchant/openHb?information_id=" + id + "&token=" + me, null);
        Harness.post("api/merchant/viewInformationContact?information_id=" + id + "&token=" + me, null);
        RewardDetailAct cao = open(RewardDetailAct.class, "coin_type", "cao_num");
        RecyclerView rv = cao.findViewById(R.id.recyclerView);
        Harness.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(containsText(row(rv, 0), "-5"));
        RewardDetailAct balance = open(RewardDetailAct.class, "coin_type", "balance_num");
        RecyclerView b = balance.findViewById(R.id.recyclerView);
        Harness.await(() -> b.getAdapter().getItemCount() == 1);
        assertTrue(containsText(row(b, 0), "0.50"));
    }

    // J18 Daily sign-in
    @Test
    public void signsTodayOnlyAndClaimsAnAdReward() {
        Harness.server();
        String me = Harness.login("13910000181");
        SignInAct s = open(SignInAct.class);
        RecyclerView days = s.findViewById(R.id.recyclerView_middle);
        Harness.await(() -> days.getAdapter().getItemCount() == 7);
        // The server marks today with is_today "1", and its index in signData's list is taken as
        // the matching row of the 7-day list.
        int today = -1;
        JsonArray list = Harness.call("api/sign/signData", "token", me).getAsJsonObject("data").getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getAsJsonObject().get("is_today").getAsString())) {
                today = i;
            }
        }
        // Row 1 is tapped when today is row 0, and row 0 otherwise, so the tapped day always
        // differs from today.
        tap(row(days, today == 0 ? 1 : 0));
        assertEquals("只能签到当天", ShadowToast.getTextOfLatestToast());
        tap(row(days, today));
        toast("签到成功，获得2颗小草");
        // A second tap on the same day draws the already-signed toast instead of another reward.
        tap(row(days, today));
        toast("今日已签到");

        RecyclerView ads = s.findViewById(R.id.recyclerView_bottom);
        Harness.await(() -> ads.getAdapter().getItemCount() == 10);
        tap(row(ads, 0));
        toast("领取小草成功");
        // After 600 ms of main-looper time, the first ad's status on the server must turn "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Harness.await(() -> "1".equals(Harness.call("api/index/adStatus", "token", me).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsString()));
        // 17 is this fresh user's whole grass count after this test, including the 2 from signing
        // in and the ad reward.
        assertEquals("17", Harness.call("api/user/getUserInfo", "token", me).getAsJsonObject("data").get("cao_num").getAsString());
    }

    // J19 System messages
    @Test
    public void systemMessagesListServerEventsAndMarkThemRead() {
        Harness.server();
        String me = Tab1.user("13910000191", true);
        String id = Tab1.publish(me, "J19 post", "1");
        String other = Harness.signUp("13910000192");
        // Two comments by another user on this user's post, each expected to add to the poster's
        // msg_num.
        Harness.post("api/comment/addComment?type=1&content=hi&information_id=" + id + "&token=" + other, null);
        Harness.post("api/comment/addComment?type=1&content=again&information_id=" + id + "&token=" + other, null);
        // The unread count is read before the screen opens and becomes the expected row count: at
        // least 2 for the two comments, more if the server adds other messages.
        int unread = Integer.parseInt(Harness.call("api/index/indexData", "token", me).getAsJsonObject("data").get("msg_num").getAsString());
        assertTrue(unread >= 2);
        SystemMsgAct s = open(SystemMsgAct.class);
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        Harness.await(() -> rv.getAdapter().getItemCount() == unread);
        // Row 0 holds the later comment, "again", so the list is newest first.
        assertTrue(containsText(row(rv, 0), "again"));
        // Opening the list must mark the messages read, so msg_num drops to "0".
        Harness.await(() -> "0".equals(Harness.call("api/index/indexData", "token", me).getAsJsonObject("data").get("msg_num").getAsString()));
    }
}
