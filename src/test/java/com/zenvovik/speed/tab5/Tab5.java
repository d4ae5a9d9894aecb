package com.zenvovik.speed.tab5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.utils.DataCacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import stubserver.Model;
import stubserver.State;

/** What the profile-tab tests share: accounts set up on the stub server, screens, rows and toasts. */
final class Tab5 {

    private Tab5() {
    }

    /** "code:msg" of a reply. */
    static String msg(JsonObject reply) {
        return reply.get("code").getAsInt() + ":" + reply.get("msg").getAsString();
    }

    /** Makes the account the app's logged-in user. */
    static String as(String token) {
        DataCacheUtils.putString(MyApplication.getContext(), "token", token);
        return token;
    }

    static String uid(String token) {
        return Harness.call("api/user/getUserInfo", "token", token).getAsJsonObject("data").get("uid").getAsString();
    }

    /** Changes the token's account directly in the server's state (test setup). */
    static void edit(String token, Consumer<Model.User> change) {
        String uid = uid(token);
        State st = Harness.server().state();
        synchronized (st) {
            change.accept(st.user(uid));
        }
    }

    /** A published information post of that user (grass given for its cost); answers its id. */
    static String info(String token, String title) {
        edit(token, u -> u.cao += 100);
        JsonObject r = Harness.call("api/merchant/addInformation", "token", token, "title", title, "mobile", "13900005252",
                "weixin", "wx_" + title, "qq", "10001", "url", "http://127.0.0.1/site", "type", "1", "is_tou", "0",
                "tou", "", "images", "/static/a.png,/static/b.png,", "all_hb_num", "20", "hb_price", "0.5");
        for (com.google.gson.JsonElement e : Harness.call("api/merchant/myInformation", "token", token, "page", "1", "limit", "20")
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("information_id").getAsString();
            }
        }
        throw new AssertionError(msg(r));
    }

    /** The title of the screen's CommonTopBar. */
    static String title(Activity a) {
        return ((TextView) ((android.view.ViewGroup) a.findViewById(com.zenvovik.speed.R.id.topBar)).getChildAt(2)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the screen the activity started last (of that class). */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }

    /** The next screen of that class the activity started (others are skipped). */
    static Intent started(Activity a, Class<?> c) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(c.getSimpleName() + " not started");
    }

    /** Taps the view once the main looper is idle (ButterKnife drops a second tap in the same frame). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void toast(String text) {
        Harness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    static <D extends Dialog> D dialog(Class<D> c) {
        Harness.await(() -> c.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (D) ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Waits until the list holds at least n rows. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        Harness.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return rv;
    }

    /** The row at pos, laid out. */
    static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
