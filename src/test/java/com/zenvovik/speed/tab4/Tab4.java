package com.zenvovik.speed.tab4;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.utils.DataCacheUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubserver.Model;
import stubserver.State;
import stubserver.StubServer;

/** What the task-tab tests share: tasks set up through the stub server's endpoints, and screen helpers. */
final class Tab4 {

    /** Stops the stub server's listener, as a network outage; answers its port, for the restart. */
    static int outage() throws ReflectiveOperationException {
        Field http = StubServer.class.getDeclaredField("http");
        http.setAccessible(true);
        int port = Harness.server().port();
        ((HttpServer) http.get(Harness.server())).stop(0);
        return port;
    }

    private Tab4() {
    }

    static String msg(JsonObject reply) {
        return reply.get("code").getAsInt() + ":" + reply.get("msg").getAsString();
    }

    /** Makes the account the app's logged-in user. */
    static String as(String token) {
        DataCacheUtils.putString(MyApplication.getContext(), "token", token);
        return token;
    }

    /** Publishes a task (unpaid, status 1) and answers its id; needs are the proof fields it asks for. */
    static String add(String token, String title, String type, String num, String... needs) {
        String[] kv = {"token", token, "title", title, "task_type", type, "pic", Harness.server().baseUrl() + "static/" + title + ".png",
                "reward_price", "2", "task_num", num, "examine_day", "1", "step1", "step of " + title,
                "image_list", Harness.server().baseUrl() + "static/a.png,", "zfb", "0", "weixin", "0",
                "realname", "0", "id_card", "0", "mobile", "0"};
        for (String n : needs) {
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i].equals(n)) {
                    kv[i + 1] = "1";
                }
            }
        }
        JsonObject reply = Harness.call("api/task/addTask", kv);
        String no = reply.getAsJsonObject("data").getAsJsonObject("response").getAsJsonObject("app_response")
                .get("prepayid").getAsString();
        State st = Harness.server().state();
        synchronized (st) {
            for (Model.Task t : st.tasks) {
                if (t.orderNo.equals(no)) {
                    return t.id;
                }
            }
        }
        throw new AssertionError(msg(reply));
    }

    /** Publishes a task and pays its order (a test's own act; nothing in the app pays): it is listed. */
    static String listed(String token, String title, String type, String... needs) {
        String id = add(token, title, type, "10", needs);
        Harness.server().payOrder(task(id).orderNo);
        return id;
    }

    static Model.Task task(String id) {
        State st = Harness.server().state();
        synchronized (st) {
            for (Model.Task t : st.tasks) {
                if (t.id.equals(id)) {
                    return t;
                }
            }
        }
        return null;
    }

    static Model.DoTask doTask(String taskId, String mobile) {
        State st = Harness.server().state();
        synchronized (st) {
            for (Model.DoTask d : st.doTasks) {
                if (d.taskId.equals(taskId) && d.uid.equals(st.userByMobile(mobile).uid)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** Signs up for the task and submits proof with one image, through the endpoints. */
    static String submit(String token, String taskId, String... kv) {
        Harness.call("api/task/bmTask", "token", token, "task_id", taskId);
        String[] all = new String[kv.length + 6];
        all[0] = "task_id";
        all[1] = taskId;
        all[2] = "images_list";
        all[3] = Harness.server().baseUrl() + "static/proof.png,";
        all[4] = "token";
        all[5] = token;
        System.arraycopy(kv, 0, all, 6, kv.length);
        JsonObject r = Harness.call("api/task/reportMyDoTask", all);
        return msg(r);
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity the screen started last, as Android would. */
    static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String nextName(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? "" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** All texts of the view tree, joined by "|". */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE) {
                    b.append(text(c));
                }
            }
        }
        return b.toString();
    }

    /** The bound row of the list whose texts hold s, or null. */
    static View row(RecyclerView rv, String s) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 40000);
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && text(h.itemView).contains(s)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** Clicks the view of that id inside the row (the row itself when it has that id). */
    static void click(View row, int id) {
        tap(row.findViewById(id));
    }

    /** Clicks and runs the main looper (ButterKnife's clicks are ignored until it has run). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows a row with s and answers it. */
    static View awaitRow(RecyclerView rv, String s) {
        Harness.await(() -> row(rv, s) != null);
        return row(rv, s);
    }
}
