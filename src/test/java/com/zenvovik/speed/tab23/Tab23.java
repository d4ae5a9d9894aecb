package com.zenvovik.speed.tab23;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvovik.speed.Harness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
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
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        m.put("nickname", nickname);
        m.put("intro", nickname + " intro");
        m.put("avatar", Harness.server().baseUrl() + "static/a.png");
        m.put("qr_code", Harness.server().baseUrl() + "static/q.png");
        m.put("weixin", "wx_" + nickname);
        m.put("qq_group", "qq_" + nickname);
        m.put("type", type);
        m.put("is_tou", tou.isEmpty() ? "0" : "1");
        m.put("tou", tou);
        Harness.post("api/group/addGroup", m);
        return find(nickname).id;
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

    /** The activity the given one started last, created as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + i);
        }
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** The view of row i of a list, after laying the list out. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Taps the view that opens the gallery (permissions granted), picks a fresh picture in the
     * stand-in picker and waits until the page's upload handed it on.
     */
    static void pickImage(Activity screen, View opener) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + System.nanoTime() + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        opener.performClick();
        Harness.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent i = shadowOf(screen).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(Activity.class), i).setup().get();
        ListView list = findList((ViewGroup) picker.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    private static ListView findList(ViewGroup g) {
        for (int k = 0; k < g.getChildCount(); k++) {
            View c = g.getChildAt(k);
            if (c instanceof ListView) {
                return (ListView) c;
            }
            if (c instanceof ViewGroup) {
                ListView l = findList((ViewGroup) c);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
