package com.zenvovik.speed.tab23;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab2.GroupListDTO;
import com.zenvovik.speed.dto.tab2.IndexDataGroupDTO;
import com.zenvovik.speed.ui.adapter.tab2.HeadlinesRewardAdAdapter;
import com.zenvovik.speed.ui.adapter.tab2.Tab2Adapter;
import com.zenvovik.speed.ui.frag.tab2.Tab2Frag;
import com.zenvovik.speed.ui.frag.tab3.ReleaseContactsFrag;
import com.zenvovik.speed.ui.frag.tab3.ReleaseInformationFrag;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model;
import stubserver.State;

/** What the tab23 tests share: users with grass, groups made through the server, screens and rows. */
final class Tab23 {

    private Tab23() {
    }

    /** A signed-up user (not logged in on the app) holding that much grass; returns the token. */
    static String user(String mobile, long cao) {
        String token = Harness.signUp(mobile);
        grass(token, cao);
        return token;
    }

    /** The app's user: logged in as the app does, holding that much grass. */
    static String me(String mobile, long cao) {
        String token = Harness.login(mobile);
        grass(token, cao);
        return token;
    }

    static void grass(String token, long cao) {
        State st = Harness.server().state();
        synchronized (st) {
            st.auth(token).cao = cao;
        }
    }

    static long grass(String token) {
        State st = Harness.server().state();
        synchronized (st) {
            return st.auth(token).cao;
        }
    }

    /** Publishes a group through addGroup (tou "" = no headline); returns its id. */
    static String group(String token, String nickname, String type, String tou) {
        String base = Harness.server().baseUrl();
        Harness.post("api/group/addGroup", map("token", token, "nickname", nickname, "intro", nickname + " intro",
                "avatar", base + "static/a.png", "qr_code", base + "static/q.png", "weixin", "wx_" + nickname,
                "qq_group", "qq_" + nickname, "type", type, "is_tou", tou.isEmpty() ? "0" : "1", "tou", tou));
        return find(nickname).id;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static Model.Group find(String nickname) {
        State st = Harness.server().state();
        synchronized (st) {
            for (Model.Group g : st.groups) {
                if (g.nickname.equals(nickname)) {
                    return g;
                }
            }
            return null;
        }
    }

    /** Free headline slots now: the board's size less the live headlines. */
    static int freeSlots() {
        State st = Harness.server().state();
        synchronized (st) {
            int live = 0;
            for (Model.Group g : st.groups) {
                live += g.touLive(LocalDateTime.now()) ? 1 : 0;
            }
            return Math.max(0, 12 - live);
        }
    }

    /** Nicknames shown in the headline grid, in order. */
    static List<String> slotNames(RecyclerView slots) {
        List<String> out = new ArrayList<>();
        for (IndexDataGroupDTO.TouListBean b : ((HeadlinesRewardAdAdapter) slots.getAdapter()).getList()) {
            out.add(b.getNickname());
        }
        return out;
    }

    /** The position of a group in the headline grid. */
    static int slotOf(RecyclerView slots, String groupId) {
        List<IndexDataGroupDTO.TouListBean> l = ((HeadlinesRewardAdAdapter) slots.getAdapter()).getList();
        for (int i = 0; i < l.size(); i++) {
            if (groupId.equals(l.get(i).getGroup_id())) {
                return i;
            }
        }
        throw new AssertionError("not on the board: " + groupId);
    }

    /** The list of the 人脉圈 page of that type, after the pager has laid its pages out. */
    static RecyclerView page(FragmentActivity main, String type) {
        Fragment second = main.getSupportFragmentManager().findFragmentByTag("secondFragment");
        ViewPager pager = second.getView().findViewById(R.id.viewPager);
        RecyclerView[] list = new RecyclerView[1];
        // the pages are made when the group types reply arrives
        Harness.await(() -> {
            layout(pager);
            for (Fragment f : second.getChildFragmentManager().getFragments()) {
                if (f instanceof Tab2Frag && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** Page i of ReleaseAct's pager. */
    static Fragment page(FragmentActivity release, int i) {
        ViewPager pager = release.findViewById(R.id.viewPager);
        layout(pager);
        Harness.await(() -> release.getSupportFragmentManager().getFragments().size() >= 2);
        for (Fragment f : release.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == (i == 0 ? ReleaseInformationFrag.class : ReleaseContactsFrag.class)) {
                return f;
            }
        }
        throw new AssertionError("no page " + i);
    }

    /** Nicknames of a Tab2Frag list, in order. */
    static List<String> names(RecyclerView list) {
        return names(list, "");
    }

    /** The nicknames of a Tab2Frag list that start with prefix, in order. */
    static List<String> names(RecyclerView list, String prefix) {
        List<String> out = new ArrayList<>();
        for (GroupListDTO d : ((Tab2Adapter) list.getAdapter()).getList()) {
            if (d.getNickname().startsWith(prefix)) {
                out.add(d.getNickname());
            }
        }
        return out;
    }

    static <T extends Activity> T start(Class<T> cls, String key, String value) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra(key, value)).setup().get();
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets replies already on their way arrive (for requests whose effect shows nowhere yet). */
    static void settle() {
        for (int k = 0; k < 10; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the screen's String field (an uploaded image's URL) is set. */
    static void awaitSet(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Harness.await(() -> {
            try {
                return f.get(screen) != null && !((String) f.get(screen)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The activity the given one started last, created as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + i);
        }
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** Taps item i of MainAct's bottom bar (the list beside fl_content; the pages hold lists of the same id). */
    static void tab(Activity main, int i) {
        ViewGroup root = (ViewGroup) main.findViewById(R.id.fl_content).getParent();
        row((RecyclerView) root.getChildAt(root.getChildCount() - 1), i).performClick();
    }

    /** Opens the 人脉圈 tab of MainAct and returns SecondFragment's view. */
    static View circle(androidx.fragment.app.FragmentActivity main) {
        tab(main, 1);
        Harness.await(() -> main.getSupportFragmentManager().findFragmentByTag("secondFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("secondFragment").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("secondFragment").getView();
    }

    /** The view of row i of a list, after laying the list out. */
    static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }
}
