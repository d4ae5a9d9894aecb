// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stub backend (stubs/server): a small working replacement of the app's backend for tests and the
 * start. HTTP (JDK HttpServer) on 127.0.0.1; every NetworkInterface path the app calls answers
 * {code, msg, data} with HTTP 200 (0 ok, 1 refused with a message, 2 session expired), from the
 * in-memory {@link State} and the operator settings in stubserver/operator.json. Uploads are served
 * back under /uploads/, operator pictures under /static/ as plain one-colour placeholders.
 * SMS codes are kept and logged; orders stay unpaid unless a test calls {@link #payOrder}.
 */
public class StubServer {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final State state;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        state = new State(State.loadOperator(gson));
        new AccountApi(state).register(routes);
        new InformationApi(state).register(routes);
        new GroupApi(state).register(routes);
        new TaskApi(state).register(routes);
        new ProfileApi(state).register(routes);
    }

    /** Starts listening on 127.0.0.1 at the port (0 = a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        synchronized (state) {
            state.base = baseUrl();
        }
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:{port}/", the value for the app's speed.api setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to that phone and not used yet, or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.lastSms(mobile);
        }
    }

    /**
     * Applies a paid order (lists the task, publishes the red-packet post, grants VIP, adds
     * grass). Nothing in the app or the stand-ins calls this; only a test may.
     * @return false when the order is unknown or already paid
     */
    public boolean payOrder(String orderNo) {
        synchronized (state) {
            return state.pay(orderNo);
        }
    }

    /** The platform's refusal of a task awaiting review (status 1 to 3, "审核失败"). */
    public boolean refuseTask(String taskId) {
        synchronized (state) {
            for (Model.Task t : state.tasks) {
                if (t.id.equals(taskId) && t.status == 1) {
                    t.status = 3;
                    state.msg(state.user(t.uid), "任务审核失败", "您发布的任务“" + t.title + "”未通过平台审核");
                    return true;
                }
            }
            return false;
        }
    }

    /** The state itself, for a test that sets up records directly (lock it while doing so). */
    public State state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                Model.Upload u;
                synchronized (state) {
                    u = state.uploads.get(path.substring("/uploads/".length()));
                }
                send(ex, u == null ? 404 : 200, u == null ? "text/plain" : u.contentType,
                        u == null ? "not found".getBytes(StandardCharsets.UTF_8) : u.bytes);
                return;
            }
            if (path.startsWith("/static/")) {
                String name = path.substring("/static/".length());
                if (name.endsWith(".png")) {
                    send(ex, 200, "image/png", placeholderPng(name));
                } else if (name.endsWith(".apk")) {
                    send(ex, 200, "application/vnd.android.package-archive", emptyZip());
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Api.Handler h = routes.get(path.startsWith("/") ? path.substring(1) : path);
            if (h == null) {
                send(ex, 404, "application/json", gson.toJson(Api.reply(404, "not found: " + path, null))
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = Req.parse(ex, gson);
            Map<String, Object> reply;
            synchronized (state) {
                try {
                    reply = h.handle(r);
                } catch (Api.Fail f) {
                    reply = Api.reply(f.code, f.getMessage(), f.data);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid PNG whose colour follows the name, so different pictures look different. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** An empty zip archive, the download the version check points at. */
    private static byte[] emptyZip() {
        byte[] b = new byte[22];
        b[0] = 0x50;
        b[1] = 0x4b;
        b[2] = 0x05;
        b[3] = 0x06;
        return b;
    }
}
