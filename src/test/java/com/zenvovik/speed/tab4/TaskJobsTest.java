/*
 * Drives each job of the task tab end to end under Robolectric. Every test seeds the stub server
 * through Harness calls and Tab4 helpers: publishers, takers, and tasks in chosen states. It then
 * opens the screens with intents, acts on their views, and checks three things: what the screens
 * show, which screen they start next, and the server's Model records. Users are told apart by
 * phone numbers unique to each test. Tab4.as sets whose session the screens use, so it comes
 * before the screen is started. Replies arrive asynchronously, so checks after a load wait through
 * Harness.await or Tab4.awaitRow before reading views.
 */
package com.zenvovik.speed.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.act.tab4.bottom.GreenHandsTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.MemberTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.ReleaseTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.TaskManagerAct;
import com.zenvovik.speed.ui.act.tab4.manager.AuditFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.CommitAuditAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideSucAct;
import com.zenvovik.speed.ui.act.tab4.manager.ShowingAct;
import com.zenvovik.speed.ui.act.tab4.manager.TaskDecideAct;
import com.zenvovik.speed.ui.act.tab4.manager.ToAuditAct;
import com.zenvovik.speed.ui.act.tab4.top.FinishedAct;
import com.zenvovik.speed.ui.act.tab4.top.InTheReviewAct;
import com.zenvovik.speed.ui.act.tab4.top.ToSubmitAct;
import com.zenvovik.speed.ui.act.tab4.top.TodayCanDoAct;
import com.zenvovik.speed.ui.adapter.tab4.ShowingAdapter;
import com.zenvovik.speed.ui.dialog.ImgDialog;
import com.zenvovik.speed.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Model;
import stubserver.State;

/** Jobs J26-J37 of the task tab, each through its screens against the stub server, with several tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskJobsTest {

    /**
     * Application context that every intent in these tests is built from; the screens themselves
     * are started and tracked by Tab4.start.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Reads a TextView's raw text with no bar added, unlike Tab4.text, whose checks elsewhere
     * expect a bar after each piece; a view id that names no TextView in the activity fails here
     * rather than in the assertion.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j26TaskHome() {
        // J26 Task home (FourthFragment): header and counters, shortcut grid, paged task list
        Harness.server();
        String pub = Harness.signUp("13942600001");
        // Task a is the one the second user signs up for below, so it must leave that user's home
        // list while b, taken by nobody, stays.
        String a = Tab4.listed(pub, "J26甲", "1");
        String b = Tab4.listed(pub, "J26乙", "2");
        String me = Tab4.as(Harness.signUp("13942600002"));
        // Signing up through the API before MainAct opens puts one taking in the to-submit state,
        // which the "待提交1" counter reads; nothing is submitted, so the in-review counter stays at
        // 0.
        Harness.call("api/task/bmTask", "token", me, "task_id", a);
        // tab_position 3 opens MainAct on the task tab, the same extra CommitAuditAct sends back
        // after a submission in J29.
        MainAct main = Tab4.start(MainAct.class, new Intent(ctx, MainAct.class).putExtra("tab_position", 3));
        RecyclerView list = main.findViewById(R.id.recyclerView_bottom);
        // Waiting for b's row first makes the check on a meaningful: once the list has loaded, a
        // null row means a was left out rather than not yet drawn.
        View row = Tab4.awaitRow(list, "J26乙");
        assertNull("a task signed up for is not offered again", Tab4.row(list, "J26甲"));
        // The counters come in a reply separate from the list, so they get their own wait.
        Harness.await(() -> text(main, R.id.tv_02).equals("待提交1"));
        assertEquals("审核中0", text(main, R.id.tv_03));
        Tab4.click(row, R.id.rootView);
        // Robolectric records the started intent instead of opening the screen, so the task_id
        // extra can be compared with b's id.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(b, detail.getStringExtra("task_id"));
        // The shortcut grid is recyclerView_middle; its rows are found by their label and clicked
        // on their rootView.
        Tab4.click(Tab4.row(main.findViewById(R.id.recyclerView_middle), "任务管理"), R.id.rootView);
        assertEquals("TaskManagerAct", Tab4.nextName(main));
        // The to-submit counter is itself an entry to ToSubmitAct.
        Tab4.tap(main.findViewById(R.id.tv_02));
        assertEquals("ToSubmitAct", Tab4.nextName(main));
    }

    @Test
    public void j27TaskListsByType() {
        // J27 Task lists by type: TodayCanDoAct, GreenHandsTaskAct, MemberTaskAct
        Harness.server();
        // Two type 1 tasks and one type 2 task: the default tab shows only type 1, and the "关注点赞"
        // tab only type 2.
        String pub = Harness.signUp("13942700001");
        Tab4.listed(pub, "J27一", "1");
        Tab4.listed(pub, "J27二", "1");
        Tab4.listed(pub, "J27三", "2");
        String me = Tab4.as(Harness.signUp("13942700002"));
        TodayCanDoAct today = Tab4.start(TodayCanDoAct.class, new Intent(ctx, TodayCanDoAct.class));
        RecyclerView rv = today.findViewById(R.id.recyclerView);
        Tab4.awaitRow(rv, "J27二");
        assertNotNull(Tab4.row(rv, "J27一"));
        assertNull(Tab4.row(rv, "J27三"));
        // Switching the top tab reloads the list for type 2; awaiting J27三 confirms the reload
        // before J27一 is checked as gone.
        Tab4.click(Tab4.row(today.findViewById(R.id.recyclerViewTop), "关注点赞"), R.id.tv);
        Tab4.click(Tab4.awaitRow(rv, "J27三"), R.id.rootView);
        assertNull(Tab4.row(rv, "J27一"));
        assertEquals("TaskDetailAct", Tab4.nextName(today));

        // GreenHandsTaskAct lists the type 1 task J27一 for this user; the test only waits for that
        // row.
        GreenHandsTaskAct green = Tab4.start(GreenHandsTaskAct.class, new Intent(ctx, GreenHandsTaskAct.class));
        Tab4.awaitRow(green.findViewById(R.id.recyclerView), "J27一");

        MemberTaskAct member = Tab4.start(MemberTaskAct.class, new Intent(ctx, MemberTaskAct.class));
        // A user with no paid VIP level gets MemberTaskAct's empty view.
        Harness.await(() -> member.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // A level 1 VIP order is created and the stub server marks it paid, making this user a
        // member without going through any pay screen.
        Harness.server().payOrder(Harness.call("api/order/createOrder", "token", me, "order_type", "1", "vip_level", "1",
                "pay_channel", "weixin").getAsJsonObject("data").get("order_no").getAsString());
        // A fresh MemberTaskAct is started because the first one already loaded its empty list and
        // nothing here asks it to reload.
        MemberTaskAct vip = Tab4.start(MemberTaskAct.class, new Intent(ctx, MemberTaskAct.class));
        Tab4.awaitRow(vip.findViewById(R.id.recyclerView), "J27二");
    }

    @Test
    public void j28TaskDetailAndSignUp() {
        // J28 Task detail and sign-up (TaskDetailAct, bmTask), rule page, image save
        Harness.server();
        String pub = Harness.signUp("13942800001");
        // The fourth argument "zfb" makes takers give an Alipay account as proof, which J29 shows
        // as the visible ll_zfb field.
        String a = Tab4.listed(pub, "J28甲", "1", "zfb");
        String b = Tab4.listed(pub, "J28乙", "1");
        // The taker's session is set before TaskDetailAct starts, since the sign-up button depends
        // on who is viewing.
        Tab4.as(Harness.signUp("13942800002"));
        TaskDetailAct d = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", a));
        Harness.await(() -> text(d, R.id.tv_my_title).equals("J28甲"));
        assertEquals("step of J28甲", text(d, R.id.tv_step_01));
        // Before sign-up the commit button is shown and tv_loading hidden; after a successful
        // bmTask the two swap, and tv_loading then leads to the proof screen.
        assertEquals(View.GONE, d.findViewById(R.id.tv_loading).getVisibility());
        Tab4.tap(d.findViewById(R.id.tv_commit));
        Harness.await(() -> d.findViewById(R.id.tv_loading).getVisibility() == View.VISIBLE);
        // The toast is read only after the wait, because it appears when the sign-up reply
        // arrives.
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.tv_commit).getVisibility());
        Tab4.tap(d.findViewById(R.id.tv_loading));
        assertEquals("CommitAuditAct", Tab4.nextName(d));
        // The rule icon opens WebViewAct, checked by class name since the test does not import it.
        Tab4.tap(d.findViewById(R.id.iv_release_rule));
        assertEquals("WebViewAct", Tab4.nextName(d));
        // Tapping the image opens ImgDialog to view and save it; ShadowDialog keeps the latest
        // dialog, so no real window is needed.
        Tab4.tap(d.findViewById(R.id.ic_app_logo_update));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImgDialog);

        // Back as the publisher, opening their own task must keep the sign-up button hidden.
        Tab4.as(pub);
        TaskDetailAct own = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", b));
        Harness.await(() -> text(own, R.id.tv_my_title).equals("J28乙"));
        assertEquals("no sign-up on one's own task", View.GONE, own.findViewById(R.id.tv_commit).getVisibility());
    }

    @Test
    public void j29SubmitProof() throws Exception {
        // J29 Submit proof (CommitAuditAct, reportMyDoTask with uploaded images and the asked fields)
        Harness.server();
        // Task a asks for an Alipay account and b for nothing extra, so the loop runs the same
        // submission once with and once without a proof field.
        String pub = Harness.signUp("13942900001");
        String a = Tab4.listed(pub, "J29甲", "1", "zfb");
        String b = Tab4.listed(pub, "J29乙", "1");
        String me = Tab4.as(Harness.signUp("13942900002"));
        // The `id == a` checks compare references; they hold because the loop array contains the
        // very strings a and b.
        for (String id : new String[]{a, b}) {
            // Each task is signed up for first, since the server refuses proof for a task the user
            // has not signed up for (see proofAndReviewTransitions).
            Harness.call("api/task/bmTask", "token", me, "task_id", id);
            CommitAuditAct c = Tab4.start(CommitAuditAct.class, new Intent(ctx, CommitAuditAct.class).putExtra("task_id", id));
            // The description arrives with the task's details; waiting on it makes the field
            // visibility checks read the loaded state, not the layout's defaults.
            Harness.await(() -> Tab4.text(c.findViewById(R.id.tv_des)).contains("截图须清晰完整"));
            assertEquals(id == a ? View.VISIBLE : View.GONE, c.findViewById(R.id.ll_zfb).getVisibility());
            assertEquals(View.GONE, c.findViewById(R.id.ll_mobile).getVisibility());
            Tab4.tap(c.findViewById(R.id.tv_commit));
            // With no picked image the screen refuses at once with "图片为空".
            assertEquals("图片为空", ShadowToast.getTextOfLatestToast());
            RecyclerView imgs = c.findViewById(R.id.recyclerView_jiaocheng);
            // The row with empty text is the add-image tile; after Harness.pick the adapter holds
            // 2 items, the tile plus the picked image.
            Harness.pick(c, Tab4.row(imgs, "").findViewById(R.id.iv));
            Harness.await(() -> imgs.getAdapter().getItemCount() == 2);
            if (id == a) {
                Tab4.tap(c.findViewById(R.id.tv_commit));
                // For a, the empty Alipay field is refused next, which shows images are checked
                // before proof fields.
                assertEquals("a missing proof field is refused", "请输入支付宝", ShadowToast.getTextOfLatestToast());
                ((EditText) c.findViewById(R.id.et_zfb)).setText("pay@j29");
            }
            Tab4.tap(c.findViewById(R.id.tv_commit));
            // A good submission finishes the screen and starts MainAct back on tab_position 3.
            Harness.await(c::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertEquals("back to the task tab", 3, shadowOf(c).getNextStartedActivity().getIntExtra("tab_position", -1));
            // Status 2 marks a submitted taking; the first image path is under the server's
            // /uploads/, so the image was uploaded before the report.
            Model.DoTask d = Tab4.doTask(id, "13942900002");
            assertEquals(2, d.status);
            assertTrue(d.images.get(0).contains("/uploads/"));
        }
        // The Alipay text typed for a is kept on its record after the loop.
        assertEquals("pay@j29", Tab4.doTask(a, "13942900002").zfb);
    }

    @Test
    public void j30MyTakenTasks() {
        // J30 My taken tasks: ToSubmitAct, InTheReviewAct, FinishedAct, with AuditDetailAct
        Harness.server();
        // Four tasks for one taker in four stages: a only signed up, b submitted with an Alipay
        // account, c submitted and approved, d submitted and rejected.
        String pub = Harness.signUp("13943000001");
        String a = Tab4.listed(pub, "J30甲", "1");
        String b = Tab4.listed(pub, "J30乙", "1", "zfb");
        String c = Tab4.listed(pub, "J30丙", "1");
        String d = Tab4.listed(pub, "J30丁", "1");
        String me = Tab4.as(Harness.signUp("13943000002"));
        Harness.call("api/task/bmTask", "token", me, "task_id", a);
        Tab4.submit(me, b, "zfb", "pay@j30");
        Tab4.submit(me, c);
        Tab4.submit(me, d);
        // Judging uses the publisher's token; approval and rejection move the taking to statuses 3
        // and 4, the cases the adapters branch on in TaskRulesTest.
        Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", Tab4.doTask(c, "13943000002").id);
        Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", Tab4.doTask(d, "13943000002").id, "reason", "截图不清");

        ToSubmitAct todo = Tab4.start(ToSubmitAct.class, new Intent(ctx, ToSubmitAct.class));
        RecyclerView rv = todo.findViewById(R.id.recyclerView);
        // ToSubmitAct holds a alone: b, though also signed up, has moved on to review.
        Tab4.click(Tab4.awaitRow(rv, "J30甲"), R.id.rootView);
        assertNull(Tab4.row(rv, "J30乙"));
        assertEquals(a, shadowOf(todo).getNextStartedActivity().getStringExtra("task_id"));

        InTheReviewAct review = Tab4.start(InTheReviewAct.class, new Intent(ctx, InTheReviewAct.class));
        Tab4.click(Tab4.awaitRow(review.findViewById(R.id.recyclerView), "J30乙"), R.id.rootView);
        // InTheReviewAct holds b but not the already approved c.
        assertNull(Tab4.row(review.findViewById(R.id.recyclerView), "J30丙"));
        // Tab4.next gives the activity the row click started, the review detail for b.
        Activity detail = Tab4.next(review);
        // The detail echoes the Alipay account b's taker submitted.
        Harness.await(() -> Tab4.text(detail.findViewById(R.id.et_zfb)).equals("pay@j30|"));

        FinishedAct done = Tab4.start(FinishedAct.class, new Intent(ctx, FinishedAct.class));
        RecyclerView fv = done.findViewById(R.id.recyclerView);
        // FinishedAct holds both judged takings, but only the rejected d shows a failure reason;
        // the pending b is absent.
        assertTrue(Tab4.text(Tab4.awaitRow(fv, "J30丁")).contains("失败原因：截图不清"));
        assertTrue(Tab4.text(Tab4.row(fv, "J30丙")).indexOf("失败原因") < 0);
        assertNull(Tab4.row(fv, "J30乙"));
    }

    @Test
    public void j31PublishTask() throws Exception {
        // J31 Publish a task (ReleaseTaskAct): type, images, logo, toggles, price x count with fee; WeChat pay unpaid
        Harness.server();
        // One publisher runs the publish flow twice, each pass on a new ReleaseTaskAct.
        String me = Tab4.as(Harness.signUp("13943100001"));
        // Each row is title, type label and review-limit label, matched against the screen's
        // selector rows.
        String[][] tasks = {{"J31甲", "下载注册", "1天"}, {"J31乙", "问卷调查", "3天"}};
        for (String[] t : tasks) {
            ReleaseTaskAct r = Tab4.start(ReleaseTaskAct.class, new Intent(ctx, ReleaseTaskAct.class));
            // The fee rate comes from the server; waiting for it makes the total typed later
            // include the fee.
            Harness.await(() -> Tab4.text(r.findViewById(R.id.tv_sxf)).equals("5%|"));
            // Checks run in order: an empty title is refused first, then a missing app logo.
            Tab4.tap(r.findViewById(R.id.tv_commit));
            assertEquals("标题为空", ShadowToast.getTextOfLatestToast());
            ((EditText) r.findViewById(R.id.et_title)).setText(t[0]);
            Tab4.tap(r.findViewById(R.id.tv_commit));
            assertEquals("应用图标为空", ShadowToast.getTextOfLatestToast());
            // Picking a logo uploads it; the tap on ic_app_logo_update is retried inside the wait
            // until the preview dialog shows, since the upload reply comes later.
            Harness.pick(r, r.findViewById(R.id.ic_app_logo));
            Harness.await(() -> {
                Tab4.tap(r.findViewById(R.id.ic_app_logo_update));
                return ShadowDialog.getLatestDialog() instanceof ImgDialog && ShadowDialog.getLatestDialog().isShowing();
            });
            // The preview is dismissed so the confirm dialog below is the latest one.
            ShadowDialog.getLatestDialog().dismiss();
            RecyclerView shili = r.findViewById(R.id.recyclerView_shili);
            // The empty-text row of the example list is its add tile; after one pick the list
            // holds the tile and one image.
            Harness.pick(r, Tab4.row(shili, "").findViewById(R.id.iv));
            Harness.await(() -> shili.getAdapter().getItemCount() == 2);
            Tab4.click(Tab4.row(r.findViewById(R.id.recyclerView), t[1]), R.id.tv);
            Tab4.click(Tab4.row(r.findViewById(R.id.recyclerView_limit), t[2]), R.id.tv);
            // The "支付宝" toggle is stored on the task as needZfb, checked at the end.
            Tab4.click(Tab4.row(r.findViewById(R.id.recyclerView_open), "支付宝"), R.id.rootView);
            ((EditText) r.findViewById(R.id.et_single_price)).setText("1.5");
            ((EditText) r.findViewById(R.id.et_num)).setText("10");
            // Price 1.5 times count 10 is 15.00, and the 5% fee adds 0.75, for 15.75; the bar
            // Tab4.text adds is stripped.
            assertEquals("15.75", Tab4.text(r.findViewById(R.id.et_total)).replace("|", ""));
            Tab4.tap(r.findViewById(R.id.tv_commit));
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("是否确认发布", Tab4.text(confirm.findViewById(R.id.tv_content)).replace("|", ""));
            // Tapping tv_cancel in the confirm dialog goes on to WeChat payment, which cannot
            // launch under Robolectric and toasts "没有安装微信".
            Tab4.tap(confirm.findViewById(R.id.tv_cancel));
            Harness.await(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
            // With payment unsettled the publish screen stays open.
            assertTrue("unpaid: the screen waits for WeChat's result", !r.isFinishing());
            // The pay result is handed in through WXPayEntryActivity.onResp; an ERR_OK result
            // finishes the waiting ReleaseTaskAct with "发布成功".
            WXPayEntryActivity wx = Tab4.start(WXPayEntryActivity.class, new Intent(ctx, WXPayEntryActivity.class));
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            wx.onResp(paid);
            assertTrue(r.isFinishing());
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        }
        // The server's records are read under the state's lock, the same lock the server holds
        // while answering, as TaskRulesTest's late-reply tests rely on.
        State st = Harness.server().state();
        List<Model.Task> mine = new ArrayList<>();
        synchronized (st) {
            for (Model.Task t : st.tasks) {
                // Tasks keep publish order, so index 0 is J31甲 and index 1 is J31乙.
                if (t.uid.equals(st.auth(me).uid)) {
                    mine.add(t);
                }
            }
        }
        assertEquals(2, mine.size());
        // "问卷调查" is stored as type "3" and "3天" as examineDay "3".
        assertEquals("3", mine.get(1).type);
        assertEquals("3", mine.get(1).examineDay);
        // Status 1 marks a task published but not yet paid.
        assertEquals(1, mine.get(0).status);
        assertTrue(mine.get(0).needZfb && mine.get(0).examples.size() == 1 && mine.get(0).pic.contains("/uploads/"));
        // Order amounts are kept in hundredths: 15.75 is 1575.
        assertEquals(1575, st.orders.get(mine.get(0).orderNo).amount);
        // Paying J31甲's order lists it as status 2 while J31乙 stays at 1; the change shows through
        // the Model.Task read earlier, so the list holds the server's live records.
        assertTrue(Harness.server().payOrder(mine.get(0).orderNo));
        assertEquals(2, mine.get(0).status);
        assertEquals(1, mine.get(1).status);
    }

    @Test
    public void j32TaskManager() {
        // J32 Task manager (TaskManagerAct): taskManageData counts, entries to the screens below and to the balance
        Harness.server();
        // Setup for every counter. J32一 and J32二 await review, and J32三 is refused. J32四 and J32五
        // are listed, carrying three takings: one pending, one approved and one rejected.
        String pub = Tab4.as(Harness.signUp("13943200001"));
        Tab4.add(pub, "J32一", "1", "10");
        Tab4.add(pub, "J32二", "1", "10");
        Harness.server().refuseTask(Tab4.add(pub, "J32三", "1", "10"));
        String a = Tab4.listed(pub, "J32四", "1");
        String b = Tab4.listed(pub, "J32五", "2");
        Tab4.submit(Harness.signUp("13943200002"), a);
        Tab4.submit(Harness.signUp("13943200003"), a);
        Tab4.submit(Harness.signUp("13943200004"), b);
        Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", Tab4.doTask(a, "13943200003").id);
        Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", Tab4.doTask(b, "13943200004").id, "reason", "无效");
        TaskManagerAct m = Tab4.start(TaskManagerAct.class, new Intent(ctx, TaskManagerAct.class));
        // Expected counts: 2 awaiting review, 2 listed and 1 refused. Of the takings on this
        // publisher's tasks, 1 awaits judging, 1 is approved and 1 is rejected.
        Harness.await(() -> text(m, R.id.tv_ad_checking_num).equals("2"));
        assertEquals("2|1|1|1|1", text(m, R.id.tv_ad_showing_num) + "|" + text(m, R.id.tv_ad_refuse_num) + "|"
                + text(m, R.id.tv_my_ad_checking_num) + "|" + text(m, R.id.tv_my_ad_success_num) + "|"
                + text(m, R.id.tv_my_ad_refuse_num));
        int[] ids = {R.id.ll_to_audit, R.id.ll_showing, R.id.ll_audit_fail, R.id.ll_task_decide, R.id.ll_decide_suc,
                R.id.ll_decide_fail, R.id.ll_balance};
        StringBuilder opened = new StringBuilder();
        // Each tap only records the next started activity, so the same TaskManagerAct serves every
        // tile and the names come out in tile order.
        for (int id : ids) {
            Tab4.tap(m.findViewById(id));
            opened.append(Tab4.nextName(m)).append(' ');
        }
        assertEquals("ToAuditAct ShowingAct AuditFailAct TaskDecideAct DecideSucAct DecideFailAct FinancialDetailsAct ",
                opened.toString());
    }

    @Test
    public void j33AwaitingReview() {
        // J33 Awaiting review (ToAuditAct): list, delete
        Harness.server();
        String pub = Tab4.as(Harness.signUp("13943300001"));
        // Two tasks awaiting review and one listed; only the first two belong in ToAuditAct.
        String a = Tab4.add(pub, "J33甲", "1", "10");
        Tab4.add(pub, "J33乙", "1", "10");
        Tab4.listed(pub, "J33丙", "1");
        ToAuditAct act = Tab4.start(ToAuditAct.class, new Intent(ctx, ToAuditAct.class));
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        Tab4.click(Tab4.awaitRow(rv, "J33甲"), R.id.rootView);
        assertEquals(a, shadowOf(act).getNextStartedActivity().getStringExtra("task_id"));
        assertNull("a listed task is not awaiting review", Tab4.row(rv, "J33丙"));
        // The iv_cancel icon deletes the task: its row goes, the other stays, and the server no
        // longer has it.
        Tab4.click(Tab4.row(rv, "J33甲"), R.id.iv_cancel);
        Harness.await(() -> Tab4.row(rv, "J33甲") == null);
        assertNotNull(Tab4.row(rv, "J33乙"));
        assertNull(Tab4.task(a));
    }

    @Test
    public void j34ListedTasks() {
        // J34 Listed tasks (ShowingAct): delist and relist with confirm
        Harness.server();
        String pub = Tab4.as(Harness.signUp("13943400001"));
        String a = Tab4.listed(pub, "J34甲", "1");
        String b = Tab4.listed(pub, "J34乙", "1");
        // One sign-up on a gives its row's counters: 1 signed up, 0 to review, 0 done, 1 in
        // progress.
        Harness.call("api/task/bmTask", "token", Harness.signUp("13943400002"), "task_id", a);
        ShowingAct act = Tab4.start(ShowingAct.class, new Intent(ctx, ShowingAct.class));
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        assertTrue(Tab4.text(Tab4.awaitRow(rv, "J34甲")).contains("报名人数|1人|待审核|0人|完成数量|0人|进行中|1人"));
        // On a listed task the tag offers to delist; tv_cancel in the dialog confirms, and the
        // server sets status 4.
        Tab4.click(Tab4.row(rv, "J34甲"), R.id.iv_tag);
        Dialog down = ShadowDialog.getLatestDialog();
        assertEquals("是否确认下架该任务吗|", Tab4.text(down.findViewById(R.id.tv_content)));
        Tab4.tap(down.findViewById(R.id.tv_cancel));
        Harness.await(() -> Tab4.task(a).status == 4 && "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter's list is read directly: a sits at index 1 after b, and its status turns "4"
        // while it stays in the list.
        Harness.await(() -> ((ShowingAdapter) rv.getAdapter()).getList().get(1).getStatus().equals("4"));
        assertEquals("a delisted task stays in the list", 2, Tab4.task(b).status);
        // The same tag now offers to relist, which puts the status back to 2.
        Tab4.click(Tab4.awaitRow(rv, "J34甲"), R.id.iv_tag);
        Dialog up = ShadowDialog.getLatestDialog();
        assertEquals("是否确认上架该任务吗|", Tab4.text(up.findViewById(R.id.tv_content)));
        Tab4.tap(up.findViewById(R.id.tv_cancel));
        Harness.await(() -> Tab4.task(a).status == 2 && "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        Tab4.click(Tab4.row(rv, "J34乙"), R.id.rootView);
        assertEquals(b, shadowOf(act).getNextStartedActivity().getStringExtra("task_id"));
    }

    @Test
    public void j35RefusedTasks() {
        // J35 Refused tasks (AuditFailAct)
        Harness.server();
        String pub = Tab4.as(Harness.signUp("13943500001"));
        // Two refused tasks and one still awaiting review; only the refused two may show.
        Harness.server().refuseTask(Tab4.add(pub, "J35甲", "1", "10"));
        Harness.server().refuseTask(Tab4.add(pub, "J35乙", "1", "10"));
        Tab4.add(pub, "J35丙", "1", "10");
        AuditFailAct act = Tab4.start(AuditFailAct.class, new Intent(ctx, AuditFailAct.class));
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        Tab4.awaitRow(rv, "J35乙");
        assertNotNull(Tab4.row(rv, "J35甲"));
        assertNull(Tab4.row(rv, "J35丙"));
    }

    @Test
    public void j36JudgeSubmissions() {
        // J36 Judge submissions (TaskDecideAct, TaskDecideDetailAct): approve, or reject with a reason; DecideSucAct, DecideFailAct
        Harness.server();
        String pub = Harness.signUp("13943600001");
        // a asks for an Alipay account and its taker gives one; b's taker submits plain proof, to
        // be rejected.
        String a = Tab4.listed(pub, "J36甲", "1", "zfb");
        String b = Tab4.listed(pub, "J36乙", "1");
        Tab4.submit(Harness.signUp("13943600002"), a, "zfb", "pay@j36");
        Tab4.submit(Harness.signUp("13943600003"), b);
        Tab4.as(pub);
        TaskDecideAct list = Tab4.start(TaskDecideAct.class, new Intent(ctx, TaskDecideAct.class));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Tab4.click(Tab4.awaitRow(rv, "J36甲"), R.id.rootView);
        Activity ok = Tab4.next(list);
        // The judge detail shows the taker's Alipay account; ll_btn holds the approve and reject
        // buttons while the taking is undecided.
        Harness.await(() -> text(ok, R.id.tv_zfb).equals("pay@j36"));
        assertEquals(View.VISIBLE, ok.findViewById(R.id.ll_btn).getVisibility());
        Tab4.tap(ok.findViewById(R.id.iv_success));
        Harness.await(ok::isFinishing);
        // Approval sets status 3 and credits the taker 160, in hundredths the 1.60 each approved
        // task adds in J37.
        assertEquals(3, Tab4.doTask(a, "13943600002").status);
        assertEquals(160, Harness.server().state().userByMobile("13943600002").taskBounds);

        Tab4.click(Tab4.row(rv, "J36乙"), R.id.rootView);
        Activity no = Tab4.next(list);
        Harness.await(() -> no.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE);
        // An empty reason is refused on the screen; once a reason is typed, it is stored on the
        // record.
        Tab4.tap(no.findViewById(R.id.iv_fail));
        assertEquals("理由为空", ShadowToast.getTextOfLatestToast());
        ((EditText) no.findViewById(R.id.et_reason)).setText("截图不符");
        Tab4.tap(no.findViewById(R.id.iv_fail));
        Harness.await(no::isFinishing);
        assertEquals("截图不符", Tab4.doTask(b, "13943600003").reason);

        // Each result list holds only the taking judged its way.
        DecideSucAct suc = Tab4.start(DecideSucAct.class, new Intent(ctx, DecideSucAct.class));
        Tab4.awaitRow(suc.findViewById(R.id.recyclerView), "J36甲");
        assertNull(Tab4.row(suc.findViewById(R.id.recyclerView), "J36乙"));
        DecideFailAct fail = Tab4.start(DecideFailAct.class, new Intent(ctx, DecideFailAct.class));
        assertTrue(Tab4.text(Tab4.awaitRow(fail.findViewById(R.id.recyclerView), "J36乙")).contains("失败原因：截图不符"));
        assertNull(Tab4.row(fail.findViewById(R.id.recyclerView), "J36甲"));
    }

    @Test
    public void j37FinancialDetails() {
        // J37 Financial details (FinancialDetailsAct): the account's entries
        Harness.server();
        // Two tasks taken by the same user and both approved, at 1.60 each, so the balance reads
        // 3.20.
        String pub = Harness.signUp("13943700001");
        String me = Harness.signUp("13943700002");
        for (String title : new String[]{"J37甲", "J37乙"}) {
            String id = Tab4.listed(pub, title, "1");
            Tab4.submit(me, id);
            Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", Tab4.doTask(id, "13943700002").id);
        }
        Tab4.as(me);
        TaskManagerAct m = Tab4.start(TaskManagerAct.class, new Intent(ctx, TaskManagerAct.class));
        Harness.await(() -> text(m, R.id.tv_balance).equals("3.20"));
        // The balance tile opens FinancialDetailsAct, with an entry for each approved task.
        Tab4.tap(m.findViewById(R.id.ll_balance));
        Activity fin = Tab4.next(m);
        RecyclerView rv = fin.findViewById(R.id.recyclerView);
        assertTrue(Tab4.text(Tab4.awaitRow(rv, "J37乙")).contains("1.60"));
        assertNotNull(Tab4.row(rv, "J37甲"));
    }
}
