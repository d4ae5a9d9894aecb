// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Model.Group;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): the contacts circle (tab 1 "人脉圈"): group types, groups (add with
 * a headline bought with grass, edit, delete, lists by type, by user and one's own, detail), the
 * headline board, hot refreshes.
 */
final class GroupApi extends Api {

    private final Posts posts;

    GroupApi(State st) {
        super(st);
        posts = new Posts(st);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/group/indexParams", r -> {
            me(r);
            return ok(st.op("group"));
        });
        routes.put("api/group/indexData", this::indexData);
        routes.put("api/group/groupList", this::list);
        routes.put("api/group/userGroupList", this::byUser);
        routes.put("api/group/myGroup", this::mine);
        routes.put("api/group/groupInfo", this::info);
        routes.put("api/group/addGroup", r -> save(r, false));
        routes.put("api/group/editGroup", r -> save(r, true));
        routes.put("api/group/deleteGroup", r -> {
            User u = me(r);
            st.groups.remove(own(r, u));
            return done("删除成功");
        });
        routes.put("api/group/toHot", r -> {
            User u = me(r);
            Group g = own(r, u);
            return posts.toHot(u, g, r, hotPrice(), st.op.getAsJsonObject("merchant")
                    .getAsJsonArray("auto_to_hot_time"), g.nickname);
        });
        routes.put("api/group/cancelAutoToHot", r -> {
            User u = me(r);
            Group g = own(r, u);
            return posts.cancelAuto(u, g, r.get("auto_no"), hotPrice(), g.nickname);
        });
    }

    private JsonObject params() {
        return st.op.getAsJsonObject("group");
    }

    private long hotPrice() {
        return Long.parseLong(params().get("hot_cao_num").getAsString());
    }

    private int slots() {
        return st.op.getAsJsonObject("group_rules").get("tou_slots").getAsInt();
    }

    private Group find(Req r) {
        String id = r.get("group_id");
        for (Group g : st.groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw fail("人脉不存在");
    }

    private Group own(Req r, User u) {
        Group g = find(r);
        if (!g.uid.equals(u.uid)) {
            throw fail("只能操作自己发布的人脉");
        }
        return g;
    }

    /** A list row; avatar and nickname are the group's, the VIP badge its owner's. */
    private Map<String, Object> row(Group g) {
        User owner = st.user(g.uid);
        LocalDateTime now = st.now();
        return obj("group_id", g.id, "uid", g.uid, "avatar", g.avatar, "nickname", g.nickname, "intro", g.intro,
                "type", g.type, "is_vip", flag(owner.isVip(now)),
                "vip_level", owner.isVip(now) ? String.valueOf(owner.vipLevel) : "0",
                "is_guan", flag(owner.guan), "is_hot", flag(posts.isHot(g)), "is_tou", flag(g.touLive(now)),
                "view_num", String.valueOf(g.viewNum), "create_at", State.fmt(g.createAt));
    }

    private Map<String, Object> indexData(Req r) {
        me(r);
        List<Map<String, Object>> tou = new ArrayList<>();
        for (Group g : posts.ranked(posts.liveTou(st.groups))) {
            tou.add(obj("group_id", g.id, "avatar", g.avatar, "nickname", g.nickname));
        }
        int free = Math.max(0, slots() - tou.size());
        for (int k = 0; k < free; k++) {
            tou.add(obj("group_id", "0", "avatar", "", "nickname", ""));
        }
        return ok(obj("can_tou_num", String.valueOf(free), "tou_list", tou));
    }

    private Map<String, Object> list(Req r) {
        me(r);
        String type = r.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group g : posts.ranked(st.groups)) {
            if (type.isEmpty() || "0".equals(type) || type.equals(g.type)) {
                rows.add(row(g));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> byUser(Req r) {
        me(r);
        String uid = need(r, "uid", "用户不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group g : posts.ranked(st.groups)) {
            if (g.uid.equals(uid)) {
                rows.add(row(g));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> mine(Req r) {
        User u = me(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group g : Posts.newest(st.groups)) {
            if (g.uid.equals(u.uid)) {
                Map<String, Object> m = row(g);
                posts.autoFields(m, g, String.valueOf(hotPrice()));
                rows.add(m);
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> info(Req r) {
        me(r);
        Group g = find(r);
        g.viewNum++;
        User owner = st.user(g.uid);
        LocalDateTime now = st.now();
        Map<String, Object> m = row(g);
        m.put("vip_level_str", st.op.getAsJsonObject("vip_names")
                .get(owner.isVip(now) ? String.valueOf(owner.vipLevel) : "0").getAsString());
        m.put("qr_code", g.qrCode);
        m.put("weixin", g.weixin);
        m.put("weixin_group", g.weixinGroup);
        m.put("qq_group", g.qqGroup);
        m.put("gzh", g.gzh);
        m.put("xcx", g.xcx);
        m.put("tou_end_at", g.touLive(now) ? State.fmt(g.touEnd) : "");
        return ok(m);
    }

    private Map<String, Object> save(Req r, boolean edit) {
        User u = me(r);
        Group g = edit ? own(r, u) : new Group();
        String nickname = need(r, "nickname", "昵称为空");
        String avatar = need(r, "avatar", "头像未上传");
        String qr = need(r, "qr_code", "二维码未上传");
        String type = r.get("type");
        if ("0".equals(type) || State.find(params().getAsJsonArray("group_type"), "k", type) == null) {
            throw fail("请选择人脉类型");
        }
        LocalDateTime now = st.now();
        boolean pinNow = "1".equals(r.get("is_tou")) && !g.touLive(now);
        JsonObject option = null;
        long cost;
        if (pinNow) {
            option = posts.touOption(params().getAsJsonArray("index_tt_show"), r.get("tou"), st.groups, slots());
            cost = Long.parseLong(option.get("cao_num").getAsString());
        } else {
            cost = Long.parseLong(params().get(edit ? "edit_cao_num" : "add_cao_num").getAsString());
        }
        if (cost > 0) {
            st.cao(u, -cost, (edit ? "修改人脉：" : "发布人脉：") + nickname);
        }
        if (option != null) {
            posts.pin(g, option);
        }
        g.nickname = nickname;
        g.avatar = avatar;
        g.qrCode = qr;
        g.type = type;
        g.intro = r.get("intro");
        g.weixin = r.get("weixin");
        g.weixinGroup = r.get("weixin_group");
        g.qqGroup = r.get("qq_group");
        g.gzh = r.get("gzh");
        g.xcx = r.get("xcx");
        if (edit) {
            return done("修改成功");
        }
        g.id = st.nextId();
        g.uid = u.uid;
        g.createAt = now;
        st.groups.add(g);
        return done("发布成功");
    }
}
