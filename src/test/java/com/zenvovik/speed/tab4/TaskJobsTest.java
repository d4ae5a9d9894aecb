package com.zenvovik.speed.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab4.TaskDetailAct;
import com.zenvovik.speed.ui.act.tab4.bottom.GreenHandsTaskAct;
import com.zenvovik.speed.ui.act.tab4.bottom.MemberTaskAct;
import com.zenvovik.speed.ui.act.tab4.top.TodayCanDoAct;
import com.zenvovik.speed.ui.dialog.ImgDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J26-J37 of the task tab, each through its screens against the stub server, with several tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskJobsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j26TaskHome() {
        // J26 Task home (FourthFragment): header and counters, shortcut grid, paged task list
        Harness.server();
        String pub = Harness.signUp("13942600001");
        String a = Tab4.listed(pub, "J26甲", "1");
        String b = Tab4.listed(pub, "J26乙", "2");
        String me = Tab4.as(Harness.signUp("13942600002"));
        Tab4.call("api/task/bmTask", me, "task_id", a);
        MainAct main = Tab4.start(MainAct.class, new Intent(ctx, MainAct.class).putExtra("tab_position", 3));
        RecyclerView list = main.findViewById(R.id.recyclerView_bottom);
        View row = Tab4.awaitRow(list, "J26乙");
        assertNull("a task signed up for is not offered again", Tab4.row(list, "J26甲"));
        Harness.await(() -> text(main, R.id.tv_02).equals("待提交1"));
        assertEquals("审核中0", text(main, R.id.tv_03));
        Tab4.click(row, R.id.rootView);
        Intent detail = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(b, detail.getStringExtra("task_id"));
        Tab4.click(Tab4.row(main.findViewById(R.id.recyclerView_middle), "任务管理"), R.id.rootView);
        assertEquals("TaskManagerAct", Tab4.nextName(main));
        main.findViewById(R.id.tv_02).performClick();
        assertEquals("ToSubmitAct", Tab4.nextName(main));
    }

    @Test
    public void j27TaskListsByType() {
        // J27 Task lists by type: TodayCanDoAct, GreenHandsTaskAct, MemberTaskAct
        Harness.server();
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
        Tab4.click(Tab4.row(today.findViewById(R.id.recyclerViewTop), "关注点赞"), R.id.tv);
        Tab4.click(Tab4.awaitRow(rv, "J27三"), R.id.rootView);
        assertNull(Tab4.row(rv, "J27一"));
        assertEquals("TaskDetailAct", Tab4.nextName(today));

        GreenHandsTaskAct green = Tab4.start(GreenHandsTaskAct.class, new Intent(ctx, GreenHandsTaskAct.class));
        Tab4.awaitRow(green.findViewById(R.id.recyclerView), "J27一");

        MemberTaskAct member = Tab4.start(MemberTaskAct.class, new Intent(ctx, MemberTaskAct.class));
        Harness.await(() -> member.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        Harness.server().payOrder(Tab4.call("api/order/createOrder", me, "order_type", "1", "vip_level", "1",
                "pay_channel", "weixin").getAsJsonObject("data").get("order_no").getAsString());
        MemberTaskAct vip = Tab4.start(MemberTaskAct.class, new Intent(ctx, MemberTaskAct.class));
        Tab4.awaitRow(vip.findViewById(R.id.recyclerView), "J27二");
    }

    @Test
    public void j28TaskDetailAndSignUp() {
        // J28 Task detail and sign-up (TaskDetailAct, bmTask), rule page, image save
        Harness.server();
        String pub = Harness.signUp("13942800001");
        String a = Tab4.listed(pub, "J28甲", "1", "zfb");
        String b = Tab4.listed(pub, "J28乙", "1");
        Tab4.as(Harness.signUp("13942800002"));
        TaskDetailAct d = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", a));
        Harness.await(() -> text(d, R.id.tv_my_title).equals("J28甲"));
        assertEquals("step of J28甲", text(d, R.id.tv_step_01));
        assertEquals(View.GONE, d.findViewById(R.id.tv_loading).getVisibility());
        d.findViewById(R.id.tv_commit).performClick();
        Harness.await(() -> d.findViewById(R.id.tv_loading).getVisibility() == View.VISIBLE);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.tv_commit).getVisibility());
        d.findViewById(R.id.tv_loading).performClick();
        assertEquals("CommitAuditAct", Tab4.nextName(d));
        d.findViewById(R.id.iv_release_rule).performClick();
        assertEquals("WebViewAct", Tab4.nextName(d));
        d.findViewById(R.id.ic_app_logo_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImgDialog);

        Tab4.as(pub);
        TaskDetailAct own = Tab4.start(TaskDetailAct.class, new Intent(ctx, TaskDetailAct.class).putExtra("task_id", b));
        Harness.await(() -> text(own, R.id.tv_my_title).equals("J28乙"));
        assertEquals("no sign-up on one's own task", View.GONE, own.findViewById(R.id.tv_commit).getVisibility());
    }
}
