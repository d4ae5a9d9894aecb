/*
 * Pins down the rules the task screens and the stub server share. These cover paging edges of the
 * lists, the sign-up quota, the order in which submissions and judgements are refused, and
 * publisher-only actions. They also cover the publish fee's rounding, the status branch each
 * adapter draws, replies' codes, WeChat pay results, and replies that land after a screen is
 * destroyed. Server rules are checked through Harness.call and Tab4.msg, whose "code:message"
 * strings name each refusal. The late-reply tests hold the server state's lock to delay its
 * answers until the screens are gone, then release it and wait with Harness.awaitCalls.
 */
package com.zenvovik.speed.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.dto.tab4.MyTaskDoUserListDTO;
import com.zenvovik.speed.dto.tab4.MyTaskListDTO;
import com.zenvovik.speed.dto.tab4.TodayTaskListDTO;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.act.tab4.bottom.ReleaseTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.TaskManagerAct;
import com.zenvovik.speed.ui.act.tab4.manager.AuditDetailAct;
import com.zenvovik.speed.ui.act.tab4.manager.AuditFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.CommitAuditAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideFailAct;
import com.zenvovik.speed.ui.act.tab4.manager.DecideSucAct;
import com.zenvovik.speed.ui.act.tab4.manager.FinancialDetailsAct;
import com.zenvovik.speed.ui.act.tab4.manager.ShowingAct;
import com.zenvovik.speed.ui.act.tab4.manager.TaskDecideAct;
import com.zenvovik.speed.ui.act.tab4.manager.TaskDecideDetailAct;
import com.zenvovik.speed.ui.act.tab4.manager.ToAuditAct;
import com.zenvovik.speed.ui.adapter.tab4.ShowingAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskContentAdapter;
import com.zenvovik.speed.ui.adapter.tab4.TaskDecideAdapter;
import com.zenvovik.speed.ui.adapter.tab4.ToAuditAdapter;
import com.zenvovik.speed.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Model;
import stubserver.State;

/** The rules the task jobs rest on: the server's life cycle, the publish fee, the adapters' status branches, replies' codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskRulesTest {

    /**
     * Application context for intents, and the parent context for the rows bind creates.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by onLoginOut; null until a LoginOutEvent arrives, and the logout check waits for it to
     * change.
     */
    private LoginOutEvent loggedOut;

    /**
     * Gets events only while judgeRepliesAndPayResults has this test registered on the default
     * EventBus.
     */
    @Subscribe
    public void onLoginOut(LoginOutEvent e) {
        loggedOut = e;
    }

    /**
     * Signs a token's user up for a task and returns the reply as "code:message", code 0 for
     * success and 1 for a refusal.
     */
    private static String bm(String token, String taskId) {
        return Tab4.msg(Harness.call("api/task/bmTask", "token", token, "task_id", taskId));
    }

    @Test
    public void managerListsEndAnEmptyLaterPage() {
        Harness.server();
        // 21 listed and 21 awaiting-review tasks, one more than a page of 20, so each list has a
        // page 2.
        String pub = Tab4.as(Harness.signUp("13922000001"));
        for (int i = 0; i < 21; i++) {
            Tab4.listed(pub, "R展" + i, "1");
            Tab4.add(pub, "R待" + i, "1", "10");
        }
        // ShowingAct: the second type has no task, yet the first type's page count lets a load-more ask for page 2
        ShowingAct showing = Tab4.start(ShowingAct.class, new Intent(ctx, ShowingAct.class));
        // The newest task, R展20, is on page 1.
        Tab4.awaitRow(showing.findViewById(R.id.recyclerView), "R展20");
        // The 关注点赞 tab has no task, so the empty view shows; the load-more below still asks for
        // page 2, and its footer must close.
        Tab4.click(Tab4.row(showing.findViewById(R.id.recyclerViewTop), "关注点赞"), R.id.tv);
        Harness.await(() -> showing.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        Harness.loadMore(showing.findViewById(R.id.smartRefreshLayout));
        Harness.awaitFooterClosed(showing.findViewById(R.id.smartRefreshLayout));
        // ToAuditAct: a task deleted elsewhere leaves page 2 empty; the rows shown stay
        ToAuditAct toAudit = Tab4.start(ToAuditAct.class, new Intent(ctx, ToAuditAct.class));
        RecyclerView rv = toAudit.findViewById(R.id.recyclerView);
        Tab4.awaitRow(rv, "R待20");
        // Deleting the first shown task leaves 20, all already shown, so page 2 comes back empty.
        Harness.call("api/task/deleteTask", "token", pub, "task_id", ((ToAuditAdapter) rv.getAdapter()).getList().get(0).getTask_id());
        Harness.loadMore(toAudit.findViewById(R.id.smartRefreshLayout));
        Harness.awaitFooterClosed(toAudit.findViewById(R.id.smartRefreshLayout));
        // The 20 rows drawn from page 1 stay, the deleted one included.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void refusedListAsksAgainForAFailedPage() throws Exception {
        Harness.server();
        String pub = Tab4.as(Harness.signUp("13922000002"));
        // R败首 is refused first, then 20 more; newest first, page 1 holds R败0 to R败19 and R败首 waits
        // on page 2.
        Harness.server().refuseTask(Tab4.add(pub, "R败首", "1", "10"));
        for (int i = 0; i < 20; i++) {
            Harness.server().refuseTask(Tab4.add(pub, "R败" + i, "1", "10"));
        }
        AuditFailAct act = Tab4.start(AuditFailAct.class, new Intent(ctx, AuditFailAct.class));
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        SmartRefreshLayout more = act.findViewById(R.id.smartRefreshLayout);
        Tab4.awaitRow(rv, "R败19");
        // Tab4.outage stops the server and returns its port; the load-more fails, and its footer
        // must still close.
        int port = Tab4.outage();
        try {
            Harness.loadMore(more);
            Harness.awaitFooterClosed(more);
        } finally {
            // Restarting on the same port in finally keeps later calls working even if the wait
            // throws.
            Harness.server().start(port);
        }
        // A second load-more asks for page 2 again and brings R败首, so the failed page was not
        // counted as loaded.
        Harness.loadMore(more);
        Tab4.awaitRow(rv, "R败首");
    }

    @Test
    public void judgeListTabFollowsTheTypeAfterReturning() {
        Harness.server();
        String pub = Harness.signUp("13922000003");
        // One submission on a type 1 task and one on a type 2 task, both for pub to judge.
        Tab4.submit(Harness.signUp("13922000004"), Tab4.listed(pub, "R判一", "1"));
        Tab4.submit(Harness.signUp("13922000005"), Tab4.listed(pub, "R判二", "2"));
        Tab4.as(pub);
        // Built through a controller rather than Tab4.start so the test can drive its lifecycle.
        ActivityController<TaskDecideAct> c = Robolectric.buildActivity(TaskDecideAct.class, new Intent(ctx, TaskDecideAct.class)).setup();
        RecyclerView rv = c.get().findViewById(R.id.recyclerView);
        RecyclerView tabs = c.get().findViewById(R.id.recyclerViewTop);
        Tab4.awaitRow(rv, "R判一");
        Tab4.click(Tab4.row(tabs, "关注点赞"), R.id.tv);
        Tab4.click(Tab4.awaitRow(rv, "R判二"), R.id.rootView);
        // Returning from the detail reloads the list as type 1, and the tab colours must follow:
        // white on 下载注册 and not on 关注点赞.
        c.pause().stop().restart().start().resume();
        Tab4.awaitRow(rv, "R判一");
        int white = ctx.getResources().getColor(R.color.color_white);
        assertEquals(white, ((TextView) Tab4.row(tabs, "下载注册").findViewById(R.id.tv)).getCurrentTextColor());
        assertTrue(white != ((TextView) Tab4.row(tabs, "关注点赞").findViewById(R.id.tv)).getCurrentTextColor());
    }

    @Test
    public void signUpLimits() {
        Harness.server();
        String pub = Harness.signUp("13945000001");
        String t = Tab4.listed(pub, "R报名", "1");
        // Published but not listed, so signing up for it is refused.
        String unpaid = Tab4.add(pub, "R未付", "1", "10");
        // Refusals come for one's own task, an unlisted task and a repeated sign-up. Ten sign-ups
        // succeed: first, plus 13945000111 to 13945000119. The 11th, late's, is refused as full.
        assertEquals("1:不能报名自己发布的任务", bm(pub, t));
        String first = Harness.signUp("13945000100");
        assertEquals("1:任务未上架", bm(first, unpaid));
        assertEquals("0:报名成功", bm(first, t));
        assertEquals("1:您已报名该任务", bm(first, t));
        for (int i = 1; i < 10; i++) {
            assertEquals("0:报名成功", bm(Harness.signUp("139450001" + (10 + i)), t));
        }
        String late = Tab4.as(Harness.signUp("13945000200"));
        assertEquals("1:任务名额已满", bm(late, t));
        // With the task full the detail hides its sign-up button.
        TaskDetailAct full = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", t));
        Harness.await(() -> Tab4.text(full.findViewById(R.id.tv_my_title)).equals("R报名|"));
        assertEquals(View.GONE, full.findViewById(R.id.tv_commit).getVisibility());
        // a rejected taking frees its place
        Tab4.submit(first, t);
        // Rejecting first's submission frees a place, so late's sign-up now succeeds.
        Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", Tab4.doTask(t, "13945000100").id, "reason", "无效");
        assertEquals("0:报名成功", bm(late, t));
    }

    @Test
    public void proofAndReviewTransitions() {
        Harness.server();
        String pub = Harness.signUp("13945100001");
        // "mobile" makes the task ask for a phone number as proof.
        String t = Tab4.listed(pub, "R判定", "1", "mobile");
        String taker = Harness.signUp("13945100002");
        String vip = Harness.signUp("13945100003");
        String other = Harness.signUp("13945100004");
        // vip pays a level 1 order and becomes a member before its taking is judged.
        Harness.server().payOrder(Harness.call("api/order/createOrder", "token", vip, "order_type", "1", "vip_level", "1",
                "pay_channel", "weixin").getAsJsonObject("data").get("order_no").getAsString());
        // Each refusal here has one cause: no sign-up, then nothing submitted to judge. Next come
        // an image list of only a comma, counted as empty, and a missing phone number. Then a
        // second submission, a judge who is not the publisher, a rejection without reason, and a
        // second judgement.
        assertEquals("1:您未报名该任务", Tab4.msg(Harness.call("api/task/reportMyDoTask", "token", taker, "task_id", t)));
        Harness.call("api/task/bmTask", "token", taker, "task_id", t);
        String did = Tab4.doTask(t, "13945100002").id;
        assertEquals("1:对方尚未提交", Tab4.msg(Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", did)));
        assertEquals("1:图片为空", Tab4.msg(Harness.call("api/task/reportMyDoTask", "token", taker, "task_id", t, "images_list", ",")));
        assertEquals("1:请输入手机号", Tab4.submit(taker, t));
        assertEquals("0:提交成功", Tab4.submit(taker, t, "mobile", "13800000000"));
        assertEquals("1:已提交，等待审核", Tab4.submit(taker, t, "mobile", "13800000000"));
        assertEquals("1:只能判定自己发布的任务", Tab4.msg(Harness.call("api/task/checkDoTaskUserSuccess", "token", taker, "do_task_id", did)));
        assertEquals("1:理由为空", Tab4.msg(Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", did)));
        // The first valid approval returns code 0.
        assertEquals(0, Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", did).get("code").getAsInt());
        assertEquals("1:该提交已判定", Tab4.msg(Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", did, "reason", "x")));
        // the normal share for a plain member, the full price for a VIP member
        assertEquals("1.60", Harness.call("api/task/indexData", "token", taker).getAsJsonObject("data").get("all_task_bounds").getAsString());
        // The VIP's approval lands as 200 in balance, while the plain taker's bounds read 1.60
        // above.
        Tab4.submit(vip, t, "mobile", "13800000001");
        Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", Tab4.doTask(t, "13945100003").id);
        assertEquals(200, Harness.server().state().userByMobile("13945100003").balance);
        // a rejection keeps its reason, tells the taker, and lets them sign up again
        Tab4.submit(other, t, "mobile", "13800000002");
        Harness.call("api/task/checkDoTaskUserFail", "token", pub, "do_task_id", Tab4.doTask(t, "13945100004").id, "reason", "模糊");
        // Messages are read under the state's lock; told turns true if any message to the rejected
        // user carries the reason.
        State st = Harness.server().state();
        boolean told = false;
        synchronized (st) {
            for (Model.Msg m : st.msgs) {
                told |= m.uid.equals(st.auth(other).uid) && m.content.contains("模糊");
            }
        }
        assertTrue(told);
        // task_over_num reads 1 for the rejected taker.
        assertEquals("1", Harness.call("api/task/indexData", "token", other).getAsJsonObject("data").get("task_over_num").getAsString());
        assertEquals("0:报名成功", bm(other, t));
    }

    @Test
    public void publisherActions() {
        Harness.server();
        String pub = Harness.signUp("13945200001");
        String t = Tab4.listed(pub, "R上架", "1");
        String stranger = Harness.signUp("13945200002");
        // Only the publisher may delist, and a listed task can be neither relisted nor deleted.
        assertEquals("1:只能操作自己发布的任务", Tab4.msg(Harness.call("api/task/downTask", "token", stranger, "task_id", t)));
        assertEquals("1:任务未下架", Tab4.msg(Harness.call("api/task/upTask", "token", pub, "task_id", t)));
        assertEquals("1:已上架的任务不能删除", Tab4.msg(Harness.call("api/task/deleteTask", "token", pub, "task_id", t)));
        Harness.call("api/task/downTask", "token", pub, "task_id", t);
        // Once delisted, the task refuses sign-ups and leaves the public index, yet still counts
        // in its publisher's status 2 list with total 1.
        assertEquals("1:任务未上架", bm(stranger, t));
        assertFalse(Harness.call("api/task/indexTaskList", "token", stranger, "page", "1", "limit", "100").toString().contains("R上架"));
        assertEquals("1", Harness.call("api/task/myTaskList", "token", pub, "status", "2", "task_type", "1", "page", "1", "limit", "20")
                .getAsJsonObject("data").get("total").getAsString());
        // addTask refuses an empty title.
        assertEquals("1:标题为空", Tab4.msg(Harness.call("api/task/addTask", "token", pub, "title", "")));
    }

    @Test
    public void releaseFeeComputation() {
        Harness.server();
        Tab4.as(Harness.signUp("13945300001"));
        ReleaseTaskAct r = Tab4.start(ReleaseTaskAct.class, new Intent(ctx, ReleaseTaskAct.class));
        Harness.await(() -> Tab4.text(r.findViewById(R.id.tv_sxf)).equals("5%|"));
        EditText price = r.findViewById(R.id.et_single_price);
        EditText num = r.findViewById(R.id.et_num);
        View total = r.findViewById(R.id.et_total);
        // Count 3 is set first; then the price 0.335 is cut by the field to two decimals.
        num.setText("3");
        price.setText("0.335");
        assertEquals("a third decimal is dropped", "0.33", price.getText().toString());
        // 0.33 x 3 = 0.99, plus 5% (0.0495) gives 1.0395, shown as 1.04.
        assertEquals("0.33 x 3 + 5%", "1.04|", Tab4.text(total));
        price.setText("");
        // An empty price leaves the total empty.
        assertEquals("|", Tab4.text(total));
        price.setText("2");
        num.setText("10");
        // 2 x 10 = 20.00, plus 5% (1.00) gives 21.00.
        assertEquals("21.00|", Tab4.text(total));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View bind(RecyclerView.Adapter a, List list, Object bean) {
        list.add(0, bean);
        RecyclerView.ViewHolder h = a.onCreateViewHolder(new FrameLayout(ctx), 0);
        a.onBindViewHolder(h, 0);
        return h.itemView;
    }

    @Test
    public void adaptersDrawEachStatus() {
        // Gson reads the unquoted keys below because it parses leniently.
        Gson g = new Gson();
        ShowingAdapter showing = new ShowingAdapter(ctx);
        // ShowingAdapter shows the tag for statuses 2 and 4 and hides it for 1.
        String[] listed = {"2", "4", "1"};
        int[] tag = {View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            View row = bind(showing, showing.getList(), g.fromJson("{status:" + listed[i] + "}", MyTaskListDTO.DataBean.class));
            assertEquals("ShowingAdapter status " + listed[i], tag[i], row.findViewById(R.id.iv_tag).getVisibility());
        }
        TaskDecideAdapter decide = new TaskDecideAdapter(ctx);
        TaskContentAdapter content = new TaskContentAdapter(ctx);
        // Both adapters show the reason line only for status 4.
        String[] taken = {"2", "3", "4"};
        int[] reason = {View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            String json = "{status:" + taken[i] + ",reason:r}";
            View d = bind(decide, decide.getList(), g.fromJson(json, MyTaskDoUserListDTO.DataBean.class));
            View c = bind(content, content.getList(), g.fromJson(json, TodayTaskListDTO.DataBean.class));
            assertEquals("TaskDecideAdapter status " + taken[i], reason[i], d.findViewById(R.id.tv_reason).getVisibility());
            assertEquals("TaskContentAdapter status " + taken[i], reason[i], c.findViewById(R.id.tv_reason).getVisibility());
        }
        // The reason line is "失败原因：" followed by the reason.
        assertEquals("失败原因：r|", Tab4.text(bind(decide, decide.getList(), g.fromJson("{status:4,reason:r}",
                MyTaskDoUserListDTO.DataBean.class)).findViewById(R.id.tv_reason)));
    }

    @Test
    public void judgeRepliesAndPayResults() {
        Harness.server();
        String pub = Harness.signUp("13945400001");
        String t = Tab4.listed(pub, "R回复", "1");
        Tab4.submit(Harness.signUp("13945400002"), t);
        String did = Tab4.doTask(t, "13945400002").id;
        Tab4.as(pub);
        // Opens the judge detail for the submitted taking and waits until its buttons show.
        TaskDecideDetailAct d = Tab4.start(TaskDecideDetailAct.class, new Intent(ctx, TaskDecideDetailAct.class).putExtra("do_task_id", did));
        Harness.await(() -> d.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE);
        // another code: its message, and the screen stays
        Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", did);
        // The taking was already judged through the API, so the tap's reply is a refusal whose
        // message is toasted while the screen stays open.
        Tab4.tap(d.findViewById(R.id.iv_success));
        Harness.await(() -> "该提交已判定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isFinishing());
        // code 2: the session ended elsewhere
        Harness.call("api/user/logout", "token", pub);
        // Registered only around the tap and unregistered in finally, so this test object is never
        // left subscribed.
        EventBus.getDefault().register(this);
        try {
            Tab4.tap(d.findViewById(R.id.iv_success));
            Harness.await(() -> loggedOut != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // only a paid WeChat result reports a publish
        Tab4.as(Harness.signUp("13945400003"));
        // ReleaseTaskAct is opened before the pay results so its finishing state can be checked
        // after them.
        ReleaseTaskAct r = Tab4.start(ReleaseTaskAct.class, new Intent(ctx, ReleaseTaskAct.class));
        // A cancelled or failed result closes WXPayEntryActivity but leaves the publish screen
        // open.
        for (int code : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            WXPayEntryActivity wx = Tab4.start(WXPayEntryActivity.class, new Intent(ctx, WXPayEntryActivity.class));
            PayResp resp = new PayResp();
            resp.errCode = code;
            wx.onResp(resp);
            assertTrue(wx.isFinishing());
        }
        assertFalse(r.isFinishing());
    }

    @Test
    public void laterEmptyPageClosesTheLoadMore() {
        // Page 1 shows 20 of 21 tasks, then one leaves the list, so load-more gets an empty page 2:
        // the footer closes all the same, in each list of tasks to take or taken.
        Harness.server();
        String pub = Harness.signUp("13948210001");
        String vip = Harness.signUp("13948210002");
        String signed = Harness.signUp("13948210003");
        String sent = Harness.signUp("13948210004");
        // vip becomes a member so MemberTaskAct lists tasks for it.
        Harness.server().payOrder(Harness.call("api/order/createOrder", "token", vip, "order_type", "1", "vip_level", "1",
                "pay_channel", "weixin").getAsJsonObject("data").get("order_no").getAsString());
        // first keeps the id of the first task published.
        String first = null;
        for (int i = 0; i < 21; i++) {
            // 21 tasks of type 4, shown under "其他"; signed signs up for each and sent submits
            // proof for each.
            String t = Tab4.listed(pub, "R分页" + i, "4");
            first = first == null ? t : first;
            Harness.call("api/task/bmTask", "token", signed, "task_id", t);
            Tab4.submit(sent, t);
        }
        Class<?>[] types = {com.zenvovik.speed.ui.act.tab4.top.TodayCanDoAct.class,
                com.zenvovik.speed.ui.act.tab4.bottom.MemberTaskAct.class,
                com.zenvovik.speed.ui.act.tab4.top.ToSubmitAct.class, com.zenvovik.speed.ui.act.tab4.top.InTheReviewAct.class};
        // The user whose list each screen shows: vip sees tasks to take, signed those to submit,
        // sent those in review.
        String[] users = {vip, vip, signed, sent};
        RecyclerView[] lists = new RecyclerView[types.length];
        for (int i = 0; i < types.length; i++) {
            Tab4.as(users[i]);
            android.app.Activity a = Tab4.start(types[i].asSubclass(android.app.Activity.class), new Intent(ctx, types[i]));
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            // the first type's page 1 has come (rows or the empty view) before the tab changes
            Harness.await(() -> rv.getAdapter().getItemCount() > 0
                    || a.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
            // Switching to "其他" and waiting for exactly 20 rows leaves page 1 loaded and one task
            // on page 2.
            Tab4.click(Tab4.row(a.findViewById(R.id.recyclerViewTop), "其他"), R.id.tv);
            Tab4.awaitRow(rv, "R分页");
            Harness.await(() -> rv.getAdapter().getItemCount() == 20);
            lists[i] = rv;
        }
        // first leaves every list: signed submits it, sent's taking of it is approved and the task
        // is delisted, so 20 remain and page 2 comes back empty.
        Harness.call("api/task/reportMyDoTask", "token", signed, "task_id", first, "images_list",
                Harness.server().baseUrl() + "static/proof.png,");
        Harness.call("api/task/checkDoTaskUserSuccess", "token", pub, "do_task_id", Tab4.doTask(first, "13948210004").id);
        Harness.call("api/task/downTask", "token", pub, "task_id", first);
        for (RecyclerView rv : lists) {
            // Each list's parent is its refresh layout, where load-more is driven.
            Harness.loadMore((View) rv.getParent());
            Harness.awaitFooterClosed((View) rv.getParent());
        }
    }

    @Test
    public void detailWithoutExampleImagesShowsNoTile() {
        Harness.server();
        String t = Tab4.listed(Harness.signUp("13948210101"), "R无图", "1");
        Tab4.as(Harness.signUp("13948210102"));
        TaskDetailAct d = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", t));
        Harness.await(() -> Tab4.text(d.findViewById(R.id.tv_my_title)).equals("R无图|"));
        // The proof list holds its one item while the example list holds none.
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.recyclerView_jiaocheng)).getAdapter().getItemCount());
        assertEquals("no example image, no blank tile", 0,
                ((RecyclerView) d.findViewById(R.id.recyclerView_shili)).getAdapter().getItemCount());
    }

    @Test
    public void repliesAfterTheScreenIsGone() {
        // Replies that land after their screen is destroyed draw nothing and do not crash: the task tab,
        // the task detail, the publish screen and the lists of tasks to take or taken.
        Harness.server();
        String t = Tab4.listed(Harness.signUp("13948210201"), "R离开", "1");
        Tab4.as(Harness.signUp("13948210202"));
        // Every screen is created and destroyed while this lock is held, so no reply can reach a
        // live screen.
        State st = Harness.server().state();
        android.widget.TextView name;
        String before;
        synchronized (st) {
            // the server answers only once the screens are gone
            org.robolectric.android.controller.ActivityController<com.zenvovik.speed.ui.act.MainAct> main =
                    org.robolectric.Robolectric.buildActivity(com.zenvovik.speed.ui.act.MainAct.class,
                            new Intent(ctx, com.zenvovik.speed.ui.act.MainAct.class).putExtra("tab_position", 3)).setup();
            // The tab's name text is kept before the screen goes, to compare once the late reply
            // has landed.
            name = main.get().findViewById(R.id.tv_name);
            before = name.getText().toString();
            main.pause().stop().destroy();
            // Each screen is set up and destroyed at once, the task_id extra going to all of them.
            Class<?>[] types = {TaskDetailAct.class, ReleaseTaskAct.class, com.zenvovik.speed.ui.act.tab4.top.TodayCanDoAct.class,
                    com.zenvovik.speed.ui.act.tab4.bottom.GreenHandsTaskAct.class, com.zenvovik.speed.ui.act.tab4.bottom.MemberTaskAct.class,
                    com.zenvovik.speed.ui.act.tab4.top.ToSubmitAct.class, com.zenvovik.speed.ui.act.tab4.top.InTheReviewAct.class,
                    com.zenvovik.speed.ui.act.tab4.top.FinishedAct.class};
            for (Class<?> type : types) {
                org.robolectric.Robolectric.buildActivity(type.asSubclass(android.app.Activity.class),
                        new Intent(ctx, type).putExtra("task_id", t)).setup().pause().stop().destroy();
            }
        }
        // Leaving the lock lets the server answer; awaitCalls waits for the calls, and the
        // destroyed tab's name must be unchanged.
        Harness.awaitCalls();
        assertEquals(before, name.getText().toString());
    }

    @Test
    public void managerRepliesAfterTheScreenIsGone() {
        // Replies that land after their screen is destroyed draw nothing and do not crash: the task manager, its
        // lists, the submit screen and the review screens; a delist confirmed just before leaving still says so.
        Harness.server();
        String pub = Harness.signUp("13948220201");
        String t = Tab4.listed(pub, "R管理离开", "1");
        Tab4.submit(Harness.signUp("13948220202"), t);
        String did = Tab4.doTask(t, "13948220202").id;
        Tab4.as(pub);
        // Built through a controller so it can be destroyed right after the delist is confirmed.
        ActivityController<ShowingAct> showing = Robolectric.buildActivity(ShowingAct.class, new Intent(ctx, ShowingAct.class)).setup();
        Tab4.click(Tab4.awaitRow(showing.get().findViewById(R.id.recyclerView), "R管理离开"), R.id.iv_tag);
        synchronized (Harness.server().state()) {
            // the server answers only once the screens are gone
            Tab4.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
            showing.pause().stop().destroy();
            Class<?>[] types = {TaskManagerAct.class, ToAuditAct.class, ShowingAct.class, AuditFailAct.class, TaskDecideAct.class,
                    DecideSucAct.class, DecideFailAct.class, FinancialDetailsAct.class};
            for (Class<?> type : types) {
                Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent(ctx, type)).setup().pause().stop().destroy();
            }
            Robolectric.buildActivity(CommitAuditAct.class, new Intent(ctx, CommitAuditAct.class).putExtra("task_id", t))
                    .setup().pause().stop().destroy();
            // The review screens take a do_task_id extra instead of a task_id.
            for (Class<?> type : new Class<?>[]{AuditDetailAct.class, TaskDecideDetailAct.class}) {
                Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent(ctx, type).putExtra("do_task_id", did))
                        .setup().pause().stop().destroy();
            }
        }
        Harness.awaitCalls();
        // The delist's toast still shows, though its screen is gone.
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }
}
