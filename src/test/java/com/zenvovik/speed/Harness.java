package com.zenvovik.speed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovik.speed.utils.DataCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * What the tests and the start share: the stub server on 127.0.0.1 with the app pointed at it,
 * accounts made through the server's own endpoints, and waiting on the main looper for replies.
 */
public final class Harness {

    private static StubServer server;

    private Harness() {
    }

    /**
     * Starts the stub server once, and sets speed.api and java.vm.name before the app's first request.
     * Called first in every test.
     */
    public static synchronized StubServer server() {
        enableClicks();
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("speed.api", server.baseUrl());
            // Retrofit posts its callbacks to the main looper only on Dalvik, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
        }
        return server;
    }

    /**
     * ButterKnife ignores clicks until the main looper runs its re-enable after the last click;
     * Robolectric drops the looper's queue between tests, so a test ending right after a click
     * would leave every later click in the JVM ignored.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers the phone through sendSms + reg and logs in with its password; returns the token. */
    public static String signUp(String mobile) {
        post("api/sms/sendSms?mobile=" + mobile, null);
        Map<String, String> reg = new HashMap<>();
        reg.put("username", mobile);
        reg.put("password", "123456");
        reg.put("rpassword", "123456");
        reg.put("vcode", server().smsCode(mobile));
        reg.put("acc_code", "");
        post("api/user/reg", reg);
        Map<String, String> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("password", "123456");
        return post("api/user/login", login).getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs the phone up and stores its token where the app keeps it after a login. */
    public static String login(String mobile) {
        String token = signUp(mobile);
        DataCacheUtils.putString(MyApplication.getContext(), "token", token);
        return token;
    }

    /** Calls an endpoint directly (JSON body, or GET when body is null); fails unless code is 0. */
    public static JsonObject post(String path, Map<String, String> body) {
        JsonObject reply = send(path, body);
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }

    /** An endpoint's whole reply, whatever its code: GET with the key/value pairs in the query. */
    public static JsonObject call(String path, String... kv) {
        StringBuilder q = new StringBuilder(path).append('?');
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return send(q.toString(), null);
    }

    /** An endpoint's whole reply, whatever its code: a JSON body, or GET when body is null. */
    public static JsonObject send(String path, Map<String, String> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: replies come on OkHttp's threads and are posted to it. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Picks a small picture through the opener, as {@link #pick(Activity, View, Bitmap)}. */
    public static File pick(Activity screen, View opener) throws IOException {
        return pick(screen, opener, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
    }

    /**
     * Leaves only this picture, as a PNG, in Pictures (storage permissions granted), taps the view that
     * opens the gallery and picks the picture in the stand-in picker. Returns the PNG file.
     */
    public static File pick(Activity screen, View opener, Bitmap picture) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        File png = new File(dir, "p" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        opener.performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent i;
        do {
            i = shadowOf(screen).getNextStartedActivity();
        } while (i != null && !MediaActivity.class.getName().equals(i.getComponent().getClassName()));
        if (i == null) {
            throw new AssertionError("no picker");
        }
        MediaActivity picker = Robolectric.buildActivity(MediaActivity.class, i).setup().get();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return png;
    }

    /** The first view of that class in the tree, depth first. */
    public static <V extends View> V find(View v, Class<V> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Scrolls the refresh layout's list to its end and drags the layout up past the load-more threshold, as a finger does. */
    public static void loadMore(View refresh) {
        RecyclerView list = find(refresh, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Waits, with the clock running, until the refresh layout's load-more footer (its second child) has closed. */
    public static void awaitFooterClosed(View refresh) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ((ViewGroup) refresh).getChildAt(1).getVisibility() != View.VISIBLE;
        });
    }

    /** Runs the main looper until the app's own calls, and those their replies start, have all answered and run. */
    public static void awaitCalls() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field one = Class.forName("com.zenvovik.speed.net.NetworkClient$ClientInstance").getDeclaredField("instance");
            java.lang.reflect.Field retrofit = com.zenvovik.speed.net.NetworkClient.class.getDeclaredField("retrofit");
            one.setAccessible(true);
            retrofit.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(one.get(null))).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
