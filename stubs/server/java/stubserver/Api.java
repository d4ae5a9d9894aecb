// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub backend (stubs/server): what every group of endpoints shares: registration of its paths,
 * the reply envelope {code, msg, data}, failures, the logged-in user and paging.
 */
abstract class Api {

    /** One endpoint: answers a reply map (see {@link #ok}) or throws {@link Fail}. */
    interface Handler {
        Map<String, Object> handle(Req r);
    }

    /** A refusal: code 1 (message toasted by the app) or 2 (session expired). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    protected final State st;

    Api(State st) {
        this.st = st;
    }

    /** Puts this group's paths (e.g. "api/user/login") into the routing table. */
    abstract void register(Map<String, Handler> routes);

    /** The user of the request's token; code 2 when the token is missing, unknown or ended. */
    Model.User me(Req r) {
        return st.auth(r.get("token"));
    }

    static Fail fail(String msg) {
        return new Fail(1, msg, null);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    static Map<String, Object> ok(Object data) {
        return reply(0, "请求成功", data);
    }

    /** A success of an action: the message is toasted by most callers; data is an empty object. */
    static Map<String, Object> done(String msg) {
        return reply(0, msg, new LinkedHashMap<>());
    }

    /** A map from alternating keys and values, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            m.put((String) kv[i], v == null ? "" : v);
        }
        return m;
    }

    /** The page the request asks for: {data:[...], pages, total, page}; pages = ceil(total/limit). */
    static Map<String, Object> page(List<?> all, Req r) {
        int limit = r.limit();
        int page = r.page();
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", new ArrayList<>(all.subList(from, to)));
        m.put("pages", (all.size() + limit - 1) / limit);
        m.put("total", all.size());
        m.put("page", page);
        return m;
    }

    /** A required parameter, refused with msg when empty. */
    static String need(Req r, String key, String msg) {
        String v = r.get(key);
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    /** "1"/"0" for a flag. */
    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /** Parts of a comma list ("a,b," gives [a, b]). */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }
}
