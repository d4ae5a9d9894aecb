/*
 * Drives the contacts-circle screens and the publish screen end to end against the stub server
 * under Robolectric. Each test seeds users and groups through Tab23 and opens the real activity or
 * MainAct's circle tab. It then clicks views, waits for replies with Harness.await, and checks the
 * intents started, toasts, dialog texts and the server's stored model. Grass balances read after
 * each paid step check the prices. A headline group costs 50 and each hot refresh 50, with
 * refreshes not yet run refunded on cancel. Each plain post or group costs 10.
 */
package com.zenvovik.speed.tab23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab1.MyInformationAct;
import com.zenvovik.speed.ui.act.tab1.OtherCenterAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleReleaseHeadlinesAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;
import com.zenvovik.speed.ui.act.tab3.ReleaseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Model;

/** Jobs J20-J25: the contacts circle and the publish screen, through the app's screens and the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContactsCircleJobsTest {

    // J20 Contacts circle home: headline slots, type tabs, refresh and publish buttons
    @Test
    public void contactsHome() {
        Harness.server();
        String a = Tab23.user("13920000001", 1000);
        String b = Tab23.user("13920000002", 1000);
        String pinned = Tab23.group(a, "J20甲", "weixin", "1");
        Tab23.group(b, "J20乙", "qq_group", "");
        Tab23.me("13920000003", 0);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        View home = Tab23.circle(main);
        ViewPager pager = home.findViewById(R.id.viewPager);
        TextView headlines = home.findViewById(R.id.tv_headlines);
        Harness.await(() -> pager.getAdapter() != null && headlines.getText().length() > 0);
        // Six type tabs; only the titles of tab 0 ("全部") and tab 3 ("QQ群") are checked.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("QQ群", pager.getAdapter().getPageTitle(3));
        // The expected count comes from Tab23.freeSlots, so the text is checked against the
        // server's state rather than a fixed number.
        assertEquals("我要上固定头条（剩余" + Tab23.freeSlots() + "位）", headlines.getText().toString());
        Tab23.group(b, "J20丙", "gzh", "1");
        // The group added after the screen loaded is picked up through the refresh button; the
        // await passes only once the text matches the new free-slot count.
        home.findViewById(R.id.tv_update_data).performClick();
        Harness.await(() -> ("我要上固定头条（剩余" + Tab23.freeSlots() + "位）").equals(headlines.getText().toString()));
        RecyclerView slots = home.findViewById(R.id.recyclerView_headlines);
        // There are twelve slots whether filled or not. The filled one opens that group's detail,
        // and slot 11, empty here, opens the headline form with an empty group_id.
        assertEquals(12, slots.getAdapter().getItemCount());
        Tab23.row(slots, Tab23.slotOf(slots, pinned)).performClick();
        assertEquals(pinned, Tab23.next(main, ContactsCircleDetailAct.class).getIntent().getStringExtra("group_id"));
        Tab23.row(slots, 11).performClick();
        assertEquals("", Tab23.next(main, ContactsCircleReleaseHeadlinesAct.class).getIntent().getStringExtra("group_id"));
        // The headline text opens the headline form, and the publish icon opens the user's own
        // groups.
        headlines.performClick();
        Tab23.next(main, ContactsCircleReleaseHeadlinesAct.class);
        home.findViewById(R.id.iv_release).performClick();
        Tab23.next(main, MyContactsCircleReleaseAct.class);
    }

    // J21 Group list per type (Tab2Frag): pages by type, reload on the refresh button, row and author taps
    @Test
    public void groupListPerType() {
        Harness.server();
        String a = Tab23.user("13920000011", 1000);
        String b = Tab23.user("13920000012", 1000);
        Tab23.group(a, "J21甲", "weixin", "");
        Tab23.group(b, "J21乙", "qq_group", "");
        String c = Tab23.group(b, "J21丙", "qq_group", "");
        Tab23.me("13920000013", 0);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        Tab23.circle(main);
        RecyclerView qq = Tab23.page(main, "qq_group");
        Harness.await(() -> Tab23.names(qq).contains("J21乙"));
        // The QQ-group page lists newest first, because 丙 was published after 乙, and it leaves out
        // the weixin group 甲; the all page holds all three, newest first.
        assertEquals(Arrays.asList("J21丙", "J21乙"), Tab23.names(qq, "J21"));
        RecyclerView all = Tab23.page(main, "0");
        assertEquals(Arrays.asList("J21丙", "J21乙", "J21甲"), Tab23.names(all, "J21"));
        Tab23.group(a, "J21丁", "qq_group", "");
        // 丁 is added after the lists have loaded, so the circle fragment's refresh button must
        // reload the QQ page for 丁 to come first.
        main.getSupportFragmentManager().findFragmentByTag("secondFragment").getView()
                .findViewById(R.id.tv_update_data).performClick();
        Harness.await(() -> "J21丁".equals(Tab23.names(qq, "J21").get(0)));
        // The position is looked up again because 丁 now sits above 丙.
        int at = Tab23.names(qq).indexOf("J21丙");
        Tab23.row(qq, at).findViewById(R.id.tv_add).performClick();
        assertEquals(c, Tab23.next(main, ContactsCircleDetailAct.class).getIntent().getStringExtra("group_id"));
        Tab23.row(qq, at).findViewById(R.id.iv_header).performClick();
        // Tapping the avatar opens the author's centre with the uid the server stored for 丙's
        // group.
        assertEquals(Tab23.find("J21丙").uid, Tab23.next(main, OtherCenterAct.class).getIntent().getStringExtra("uid"));
    }

    // J22 Group detail (ContactsCircleDetailAct): fields, rows shown when filled, copy, exposure count
    @Test
    public void groupDetail() {
        Harness.server();
        String a = Tab23.user("13920000021", 1000);
        String id = Tab23.group(a, "J22甲", "gzh", "2");
        String plain = Tab23.group(Tab23.user("13920000023", 1000), "J22乙", "xcx", "");
        Tab23.me("13920000022", 0);
        ContactsCircleDetailAct detail = Tab23.start(ContactsCircleDetailAct.class, "group_id", id);
        TextView name = detail.findViewById(R.id.tv_nickname);
        Harness.await(() -> name.getText().length() > 0);
        assertEquals("J22甲", name.getText().toString());
        assertEquals("J22甲 intro", ((TextView) detail.findViewById(R.id.tv_intro)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_date)).getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_weixin).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_qq_group).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_official_accounts).getVisibility());
        detail.findViewById(R.id.tv_qq_group_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the QQ group puts "qq_" plus the group name on the clipboard and toasts.
        assertEquals("qq_J22甲", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Tab23.toast());
        // A single opening of the detail counts as one exposure in the stored model.
        assertEquals(1, Tab23.find("J22甲").viewNum);
        ContactsCircleDetailAct other = Tab23.start(ContactsCircleDetailAct.class, "group_id", plain);
        TextView otherName = other.findViewById(R.id.tv_nickname);
        Harness.await(() -> "J22乙".equals(otherName.getText().toString()));
        // The group published with an empty fourth argument leaves the date row empty.
        assertEquals("", ((TextView) other.findViewById(R.id.tv_date)).getText().toString());
    }

    // J23 Publish a group with a headline (ContactsCircleReleaseHeadlinesAct) from an empty slot
    @Test
    public void publishHeadlineGroup() throws Exception {
        Harness.server();
        Tab23.group(Tab23.user("13920000032", 1000), "J23乙", "weixin", "1");
        // The user starts with 100 grass and the headline costs 50, so 50 must be left at the end.
        String me = Tab23.me("13920000031", 100);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        View home = Tab23.circle(main);
        RecyclerView slots = home.findViewById(R.id.recyclerView_headlines);
        RecyclerView qq = Tab23.page(main, "qq_group");
        Harness.await(() -> slots.getAdapter().getItemCount() == 12);
        Tab23.settle();
        // Slot 11 is empty here, because J23乙 holds a slot, so it opens the form for a new group.
        Tab23.row(slots, 11).performClick();
        ContactsCircleReleaseHeadlinesAct form = Tab23.next(main, ContactsCircleReleaseHeadlinesAct.class);
        RecyclerView times = form.findViewById(R.id.recyclerView_time);
        // The three headline durations come from the server before anything is picked.
        Harness.await(() -> times.getAdapter().getItemCount() == 3);
        // Commits with missing fields only toast: an empty form reports the nickname, and with
        // nickname, intro and avatar set it reports the QR code.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("昵称为空", Tab23.toast());
        ((EditText) form.findViewById(R.id.et_nickname)).setText("J23甲");
        ((EditText) form.findViewById(R.id.et_intro)).setText("群介绍");
        Harness.pick(form, form.findViewById(R.id.ll_header));
        Tab23.awaitSet(form, "avatar");
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("二维码未上传", Tab23.toast());
        Harness.pick(form, form.findViewById(R.id.ll_qr_code));
        Tab23.awaitSet(form, "qr_code");
        // Type row 2 is the QQ-group type, as the stored type confirms; time row 1 is the second
        // duration.
        Tab23.row(form.findViewById(R.id.recyclerView_type), 2).findViewById(R.id.tv).performClick();
        ((EditText) form.findViewById(R.id.et_qq_group)).setText("123456");
        Tab23.row(times, 1).findViewById(R.id.rootView).performClick();
        form.findViewById(R.id.tv_commit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("发布头条人脉需要消耗50颗小草，是否继续发布", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Confirming spends the 50 grass, finishes the form and opens the user's group list.
        confirm.findViewById(R.id.tv_confirm).performClick();
        Harness.await(form::isFinishing);
        Tab23.next(form, MyContactsCircleReleaseAct.class);
        assertEquals(50, Tab23.grass(me));
        Model.Group g = Tab23.find("J23甲");
        assertEquals("qq_group", g.type);
        assertEquals("123456", g.qqGroup);
        // The second duration puts the headline's end more than two days from now.
        assertTrue(g.touEnd.isAfter(java.time.LocalDateTime.now().plusDays(2)));
        // The circle's QQ page and slots pick up the new group with no refresh click, and the
        // slots hold both headlines.
        Harness.await(() -> Tab23.names(qq).contains("J23甲"));
        Harness.await(() -> Tab23.slotNames(slots).containsAll(Arrays.asList("J23甲", "J23乙")));
    }

    // J24 My groups (MyContactsCircleReleaseAct): list, go hot, auto refresh and its cancel, delete, edit
    @Test
    public void myGroups() {
        Harness.server();
        String me = Tab23.me("13920000041", 1000);
        String other = Tab23.user("13920000042", 1000);
        Tab23.group(other, "J24他", "weixin", "");
        String first = Tab23.group(me, "J24甲", "weixin", "");
        String second = Tab23.group(me, "J24乙", "gzh", "");
        // Balances below count down from 1000: 900 after two refreshes, 750 after three automatic
        // ones, and 850 after the cancel.
        Tab23.grass(me, 1000);
        MyContactsCircleReleaseAct mine = Robolectric.buildActivity(MyContactsCircleReleaseAct.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        Harness.await(() -> rows.getAdapter().getItemCount() == 2);
        Tab23.settle();
        // Newest first, so J24乙 is row 0 and J24甲 row 1.
        assertEquals("J24乙", ((TextView) Tab23.row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        Tab23.row(rows, 1).findViewById(R.id.tv_go_hot).performClick();
        Dialog hot = ShadowDialog.getLatestDialog();
        hot.findViewById(R.id.tv_sure).performClick();
        assertEquals("刷新次数为空", Tab23.toast());
        ((EditText) hot.findViewById(R.id.et_num)).setText("2");
        // Two refreshes at 50 each total 100.
        assertEquals("100", ((TextView) hot.findViewById(R.id.tv_total)).getText().toString());
        hot.findViewById(R.id.tv_sure).performClick();
        Harness.await(() -> "上热门成功".equals(Tab23.toast()));
        assertEquals(900, Tab23.grass(me));
        Harness.await(() -> Tab23.row(rows, 1).findViewById(R.id.iv_hot).getVisibility() == View.VISIBLE);
        Tab23.row(rows, 0).findViewById(R.id.tv_go_hot).performClick();
        // The `hot` handle from the first tap is used again, so this step relies on the list
        // showing the same dialog instance for each row.
        hot.findViewById(R.id.fl_auto).performClick();
        ((EditText) hot.findViewById(R.id.et_num)).setText("3");
        hot.findViewById(R.id.tv_sure).performClick();
        Harness.await(() -> "已开启自动刷新".equals(Tab23.toast()));
        assertEquals(750, Tab23.grass(me));
        Harness.await(() -> Tab23.row(rows, 0).findViewById(R.id.fl_timing).getVisibility() == View.VISIBLE);
        Tab23.row(rows, 0).findViewById(R.id.fl_timing).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // The cancel offer shows the 10-minute interval and that one of the three refreshes has
        // run.
        assertEquals("当前10分钟刷新一次，已经刷新1/3次", ((TextView) cancel.findViewById(R.id.tv_content)).getText().toString());
        cancel.findViewById(R.id.tv_confirm).performClick();
        Harness.await(() -> "已取消自动刷新".equals(Tab23.toast()));
        // Cancelling refunds the two refreshes not yet run, 2 × 50 = 100, and hides the timing
        // mark.
        assertEquals(850, Tab23.grass(me));
        Harness.await(() -> Tab23.row(rows, 0).findViewById(R.id.fl_timing).getVisibility() == View.GONE);
        Tab23.row(rows, 0).findViewById(R.id.tv_update).performClick();
        // Edit opens the headline form with the group's id, so the same form serves editing.
        assertEquals(second, Tab23.next(mine, ContactsCircleReleaseHeadlinesAct.class).getIntent().getStringExtra("group_id"));
        Tab23.row(rows, 1).performClick();
        assertEquals(first, Tab23.next(mine, ContactsCircleDetailAct.class).getIntent().getStringExtra("group_id"));
        Tab23.row(rows, 1).findViewById(R.id.tv_delete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确认删除", ((TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        // After confirmation J24甲 leaves both the list and the server.
        sure.findViewById(R.id.tv_confirm).performClick();
        Harness.await(() -> rows.getAdapter().getItemCount() == 1);
        assertNull(Tab23.find("J24甲"));
    }

    // J25 Publish screen (ReleaseAct from the bottom bar): an information post, then a group
    @Test
    public void publishScreen() throws Exception {
        Harness.server();
        Tab23.group(Tab23.user("13920000052", 1000), "J25他", "gzh", "");
        String me = Tab23.me("13920000051", 100);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Bottom-bar tab 2 starts ReleaseAct as a new activity rather than switching tabs.
        Tab23.tab(main, 2);
        ReleaseAct release = Tab23.next(main, ReleaseAct.class);
        ViewPager pager = release.findViewById(R.id.viewPager);
        assertEquals("发布项目", pager.getAdapter().getPageTitle(0));
        View info = Tab23.page(release, 0).getView();
        RecyclerView imgs = info.findViewById(R.id.recyclerView_img);
        Tab23.settle();
        // The information post checks its title first and then its images; one picked image brings
        // the image list to 2 entries.
        info.findViewById(R.id.tv_commit).performClick();
        assertEquals("标题为空", Tab23.toast());
        ((EditText) info.findViewById(R.id.et)).setText("J25资讯");
        info.findViewById(R.id.tv_commit).performClick();
        assertEquals("图片为空", Tab23.toast());
        Harness.pick(release, Tab23.row(imgs, 0).findViewById(R.id.iv));
        Harness.await(() -> imgs.getAdapter().getItemCount() == 2);
        info.findViewById(R.id.tv_commit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("发布资讯需要消耗10颗小草，是否继续发布", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        Harness.await(release::isFinishing);
        Tab23.next(release, MyInformationAct.class);
        // 100 - 10 = 90 after the information post.
        assertEquals(90, Tab23.grass(me));

        Tab23.tab(main, 2);
        release = Tab23.next(main, ReleaseAct.class);
        pager = release.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // The group form is the second page, fetched after the pager has moved to it.
        Fragment contacts = Tab23.page(release, 1);
        View group = contacts.getView();
        Tab23.settle();
        ((EditText) group.findViewById(R.id.et_nickname)).setText("J25人脉");
        Harness.pick(release, group.findViewById(R.id.ll_header));
        Tab23.awaitSet(contacts, "avatar");
        group.findViewById(R.id.tv_commit).performClick();
        assertEquals("二维码未上传", Tab23.toast());
        Harness.pick(release, group.findViewById(R.id.ll_qr_code));
        Tab23.awaitSet(contacts, "qr_code");
        // Type row 3 is the official-account type, stored as "gzh" and filled through
        // et_official_accounts.
        Tab23.row(group.findViewById(R.id.recyclerView_type), 3).findViewById(R.id.tv).performClick();
        ((EditText) group.findViewById(R.id.et_official_accounts)).setText("公众号J25");
        group.findViewById(R.id.tv_commit).performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("发布人脉需要消耗10颗小草，是否继续发布", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        Harness.await(release::isFinishing);
        RecyclerView mine = Tab23.next(release, MyContactsCircleReleaseAct.class).findViewById(R.id.recyclerView);
        Harness.await(() -> mine.getAdapter().getItemCount() == 1);
        // 90 - 10 = 80; the group went out without a headline, so tou is false.
        assertEquals(80, Tab23.grass(me));
        Model.Group g = Tab23.find("J25人脉");
        assertEquals("gzh", g.type);
        assertEquals("公众号J25", g.gzh);
        assertFalse(g.tou);
    }
}
