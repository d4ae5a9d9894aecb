// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Model.Post;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): the rules information posts and groups share: headline slots
 * bought with grass, "hot" refreshes (now, or on a schedule) that cost grass, feed order.
 */
final class Posts {

    private final State st;

    Posts(State st) {
        this.st = st;
    }

    /** Posts holding a headline right now. */
    <T extends Post> List<T> liveTou(List<T> all) {
        LocalDateTime now = st.now();
        List<T> out = new ArrayList<>();
        for (T p : all) {
            if (p.touLive(now)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The headline option k of opts ({k, day, cao_num}), refused when unknown or when the slots
     * are full; the caller charges its cao_num, then {@link #pin} applies it.
     */
    JsonObject touOption(JsonArray opts, String k, List<? extends Post> all, int slots) {
        JsonObject o = State.find(opts, "k", k);
        if (o == null) {
            throw Api.fail("请选择头条时长");
        }
        if (liveTou(all).size() >= slots) {
            throw Api.fail("头条位置已满，敬请期待");
        }
        return o;
    }

    void pin(Post p, JsonObject option) {
        p.tou = true;
        p.touEnd = st.now().plusDays(option.get("day").getAsLong());
    }

    /** Live headlines first, then the latest refresh or creation first. */
    <T extends Post> List<T> ranked(List<T> l) {
        LocalDateTime now = st.now();
        List<T> out = new ArrayList<>(l);
        out.sort(Comparator.<T, Boolean>comparing(p -> !p.touLive(now))
                .thenComparing(p -> p.rankAt(now), Comparator.reverseOrder()));
        return out;
    }

    /** Newest created first. */
    static <T extends Post> List<T> newest(List<T> l) {
        List<T> out = new ArrayList<>(l);
        out.sort(Comparator.comparing((T p) -> p.createAt).reversed());
        return out;
    }

    boolean isHot(Post p) {
        LocalDateTime now = st.now();
        LocalDateTime b = p.lastBump(now);
        return b != null && Duration.between(b, now).toHours() < st.op.get("hot_hours").getAsLong();
    }

    /**
     * toHot: auto_num refreshes at price grass each, paid now. With is_auto "1" the first runs now
     * and the next ones one per interval (auto_to_hot_time = an interval key in minutes); otherwise
     * they all count now as one refresh to the top.
     */
    Map<String, Object> toHot(User u, Post p, Req r, long price, JsonArray intervals, String what) {
        int n = Req.intOf(r.get("auto_num"), 0);
        if (n < 1) {
            throw Api.fail("刷新次数为空");
        }
        boolean auto = "1".equals(r.get("is_auto"));
        LocalDateTime now = st.now();
        JsonObject interval = null;
        if (auto) {
            interval = State.find(intervals, "k", r.get("auto_to_hot_time"));
            if (interval == null) {
                throw Api.fail("请选择刷新间隔");
            }
            if (p.autoRunning(now)) {
                throw Api.fail("已有自动刷新进行中，请先取消");
            }
        }
        st.cao(u, -price * n, (auto ? "自动刷新" : "上热门") + "：" + what);
        p.refreshDone = p.scheduled(now);
        p.bumpAt = p.lastBump(now);
        if (auto) {
            p.autoOn = true;
            p.autoNo = r.get("auto_no");
            p.autoNum = n;
            p.intervalMin = Integer.parseInt(interval.get("k").getAsString());
            p.intervalLabel = interval.get("str").getAsString();
            p.autoStart = now;
            p.refreshDone = 0;
            return Api.done("已开启自动刷新");
        }
        p.autoOn = false;
        p.refreshDone = n;
        p.autoNum = n;
        p.bumpAt = now;
        return Api.done("上热门成功");
    }

    /** Ends the schedule with that auto_no; the refreshes not done yet are given back. */
    Map<String, Object> cancelAuto(User u, Post p, String autoNo, long price, String what) {
        LocalDateTime now = st.now();
        if (!p.autoRunning(now) || !p.autoNo.equals(autoNo)) {
            throw Api.fail("没有进行中的自动刷新");
        }
        int done = p.scheduled(now);
        p.bumpAt = p.lastBump(now);
        p.refreshDone = done;
        p.autoOn = false;
        if (p.autoNum > done) {
            st.cao(u, price * (p.autoNum - done), "取消自动刷新退还：" + what);
        }
        return Api.done("已取消自动刷新");
    }

    /** The fields of an own list row about refreshing. */
    void autoFields(Map<String, Object> m, Post p, String price) {
        LocalDateTime now = st.now();
        m.put("is_hot", Api.flag(isHot(p)));
        m.put("auto_to_hot", Api.flag(p.autoRunning(now)));
        m.put("auto_to_hot_time", p.intervalLabel);
        m.put("refresh_num", String.valueOf(p.scheduled(now)));
        m.put("auto_num", String.valueOf(p.autoNum));
        m.put("auto_no", p.autoNo);
        m.put("hot_cao_num", price);
        m.put("is_tou", Api.flag(p.touLive(now)));
        m.put("tou_end_at", p.touLive(now) ? State.fmt(p.touEnd) : "");
    }
}
