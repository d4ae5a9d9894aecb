package com.zenvovik.speed.tab1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvovik.speed.Harness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

/** What the tab 0 tests share: posts made through the server's endpoints, rows and started screens. */
final class Tab1 {

    private Tab1() {
    }

    static String uid(String token) {
        return Harness.call("api/user/getUserInfo", "token", token).getAsJsonObject("data").get("uid").getAsString();
    }

    /** Gives the user grass directly in the server's state (test setup). */
    static void grass(String token, long n) {
        State st = Harness.server().state();
        String uid = uid(token);
        synchronized (st) {
            st.user(uid).cao += n;
        }
    }

    /** A post of that user, not pinned (type "6" = a red packet of 20 x 0.5 that a test pays); returns its id. */
    static String publish(String token, String title, String type) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        m.put("title", title);
        m.put("mobile", "1390000" + Math.abs(title.hashCode() % 10000));
        m.put("weixin", "wx_" + title);
        m.put("qq", "10001");
        m.put("url", "http://127.0.0.1/site");
        m.put("images", "/static/" + Math.abs(title.hashCode()) + ".png,/static/b.png,");
        m.put("type", type);
        m.put("is_tou", "0");
        m.put("tou", "");
        m.put("all_hb_num", "20");
        m.put("hb_price", "0.5");
        JsonObject r = Harness.post("api/merchant/addInformation", m);
        if (r.has("data") && r.get("data").isJsonObject()) {
            Harness.server().payOrder(r.getAsJsonObject("data").getAsJsonObject("response")
                    .getAsJsonObject("app_response").get("prepayid").getAsString());
        }
        for (JsonElement e : Harness.call("api/merchant/myInformation", "token", token, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("information_id").getAsString();
            }
        }
        throw new AssertionError("not published: " + title);
    }

    /** A user with grass, logged in (login = the app's token) or only signed up. */
    static String user(String mobile, boolean login) {
        String token = login ? Harness.login(mobile) : Harness.signUp(mobile);
        grass(token, 500);
        return token;
    }

    /** The row at pos, laid out. */
    static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The next screen of that class the activity started (others, such as start-up screens, are skipped). */
    static Intent started(Activity a, Class<?> c) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(c.getSimpleName() + " not started");
    }

    static List<String> titles(JsonArray rows) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }
}
