// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Model.Comment;
import stubserver.Model.Grab;
import stubserver.Model.Info;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): information posts (tab 0 "e资讯"): publishing with a headline slot
 * or a red packet (an unpaid order), editing, deleting, the feed, details, praises, comments,
 * collections, contact views that cost grass, red packets, hot refreshes, the home data.
 */
final class InformationApi extends Api {

    private final Posts posts;

    InformationApi(State st) {
        super(st);
        posts = new Posts(st);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/merchant/indexParams", r -> {
            me(r);
            return ok(st.op("merchant"));
        });
        routes.put("api/merchant/addInformation", r -> save(r, false));
        routes.put("api/merchant/editInformation", r -> save(r, true));
        routes.put("api/merchant/deleteInformation", this::delete);
        routes.put("api/merchant/informationInfo", this::info);
        routes.put("api/merchant/myInformation", this::mine);
        routes.put("api/merchant/userInformationList", this::byUser);
        routes.put("api/index/informationList", this::feed);
        routes.put("api/index/indexData", this::indexData);
        routes.put("api/merchant/toHot", r -> {
            User u = me(r);
            Info i = own(r, u);
            if (!i.paid) {
                throw fail("资讯尚未发布");
            }
            return posts.toHot(u, i, r, hotPrice(), st.op.getAsJsonObject("merchant")
                    .getAsJsonArray("auto_to_hot_time"), i.title);
        });
        routes.put("api/merchant/cancelAutoToHot", r -> {
            User u = me(r);
            Info i = own(r, u);
            return posts.cancelAuto(u, i, r.get("auto_no"), hotPrice(), i.title);
        });
        routes.put("api/merchant/praiseInformation", r -> praise(r, true));
        routes.put("api/merchant/cancelPraiseInformation", r -> praise(r, false));
        routes.put("api/merchant/canViewInformationContact", this::canView);
        routes.put("api/merchant/viewInformationContact", this::viewContact);
        routes.put("api/merchant/hbInfo", this::hbInfo);
        routes.put("api/merchant/openHb", this::openHb);
        routes.put("api/comment/addComment", this::addComment);
        routes.put("api/comment/commentList", this::comments);
        routes.put("api/comment/praiseComment", r -> praiseComment(r, true));
        routes.put("api/comment/cancelPraiseComment", r -> praiseComment(r, false));
        routes.put("api/collection/addCollection", r -> collect(r, true));
        routes.put("api/collection/cancelCollection", r -> collect(r, false));
        routes.put("api/collection/collectionList", this::collections);
    }

    private JsonObject merchant() {
        return st.op.getAsJsonObject("merchant");
    }

    private long hotPrice() {
        return Long.parseLong(merchant().get("hot_cao_num").getAsString());
    }

    private int slots() {
        return st.op.getAsJsonObject("information").get("tou_slots").getAsInt();
    }

    /** A post the user may see: published, or their own. */
    private Info visible(Req r, User u) {
        String id = r.get("information_id");
        for (Info i : st.infos) {
            if (i.id.equals(id) && (i.paid || i.uid.equals(u.uid))) {
                return i;
            }
        }
        throw fail("资讯不存在");
    }

    private Info own(Req r, User u) {
        Info i = visible(r, u);
        if (!i.uid.equals(u.uid)) {
            throw fail("只能操作自己发布的资讯");
        }
        return i;
    }

    private List<Info> published() {
        List<Info> out = new ArrayList<>();
        for (Info i : st.infos) {
            if (i.paid) {
                out.add(i);
            }
        }
        return out;
    }

    /** A row of the feed, of another user's list and of the collection list. */
    private Map<String, Object> row(Info i, User viewer) {
        Map<String, Object> m = obj("information_id", i.id);
        st.author(m, i.uid);
        m.put("is_hot", flag(posts.isHot(i)));
        m.put("is_tou", flag(i.touLive(st.now())));
        m.put("is_praise", flag(i.praises.contains(viewer.uid)));
        m.put("title", i.title);
        m.put("intro", i.intro);
        m.put("praise_num", String.valueOf(i.praises.size()));
        m.put("comment_num", String.valueOf(i.comments.size()));
        m.put("view_num", String.valueOf(i.viewNum));
        m.put("images", String.join(",", i.images));
        m.put("url", i.url);
        m.put("type", i.type);
        boolean hb = "6".equals(i.type);
        m.put("hb_all_money", hb ? State.money(i.hbPrice * i.hbNum) : "0");
        m.put("now_hb_num", String.valueOf(i.hbLeft));
        m.put("hb_price", hb ? State.money(i.hbPrice) : "0");
        m.put("is_l", flag(!hb || i.uid.equals(viewer.uid) || i.grabbed(viewer.uid)));
        m.put("create_at", State.fmt(i.createAt));
        return m;
    }

    private Map<String, Object> save(Req r, boolean edit) {
        User u = me(r);
        Info i = edit ? own(r, u) : new Info();
        String title = need(r, "title", "标题为空");
        List<String> images = split(r.get("images"));
        if (images.isEmpty()) {
            throw fail("图片为空");
        }
        if (images.size() > 9) {
            throw fail("图片最多9张");
        }
        String type = r.get("type");
        if (State.find(merchant().getAsJsonArray("add_information_type"), "k", type) == null) {
            throw fail("请选择资讯类型");
        }
        boolean hb = "6".equals(type);
        if (edit && hb != "6".equals(i.type)) {
            throw fail("红包资讯不能修改类型");
        }
        int hbNum = 0;
        long hbPrice = 0;
        if (hb && !edit) {
            hbNum = Req.intOf(r.get("all_hb_num"), 0);
            int min = st.op.getAsJsonObject("information").get("hb_min_num").getAsInt();
            if (hbNum < min) {
                throw fail("红包数量小于" + min + "个");
            }
            hbPrice = State.cents(r.get("hb_price"));
            if (hbPrice <= 0) {
                throw fail("红包单价为空");
            }
        }
        LocalDateTime now = st.now();
        boolean pinNow = "1".equals(r.get("is_tou")) && !i.touLive(now);
        JsonObject option = null;
        long cost;
        if (pinNow) {
            option = posts.touOption(merchant().getAsJsonArray("index_tt_show"), r.get("tou"), st.infos, slots());
            cost = Long.parseLong(option.get("cao_num").getAsString());
        } else {
            cost = Long.parseLong(merchant().get(edit ? "edit_cao_num" : "add_cao_num").getAsString());
        }
        if (cost > 0) {
            st.cao(u, -cost, (edit ? "修改资讯：" : "发布资讯：") + title);
        }
        if (option != null) {
            posts.pin(i, option);
        }
        i.title = title;
        i.images = images;
        i.type = type;
        i.mobile = r.get("mobile");
        i.weixin = r.get("weixin");
        i.qq = r.get("qq");
        i.url = r.get("url");
        if (r.params.containsKey("intro")) {
            i.intro = r.get("intro");
        }
        if (edit) {
            return ok("修改成功", null);
        }
        i.id = st.nextId();
        i.uid = u.uid;
        i.createAt = now;
        st.infos.add(i);
        if (!hb) {
            return ok("发布成功", null);
        }
        i.hbNum = hbNum;
        i.hbLeft = hbNum;
        i.hbPrice = hbPrice;
        i.paid = false;
        BigDecimal rate = BigDecimal.ONE.add(new BigDecimal(merchant().get("add_hb_rate").getAsString()));
        long amount = BigDecimal.valueOf(hbPrice * hbNum).multiply(rate).setScale(0, RoundingMode.HALF_UP).longValue();
        Model.Order o = st.order(u, "hb", i.id, "红包资讯：" + title, amount);
        return ok("请完成红包支付", st.wxPay(o));
    }

    private Map<String, Object> delete(Req r) {
        User u = me(r);
        Info i = own(r, u);
        st.infos.remove(i);
        if (i.paid && i.hbLeft > 0) {
            st.balance(u, i.hbPrice * i.hbLeft, "删除红包资讯退还：" + i.title);
        }
        return done("删除成功");
    }

    private Map<String, Object> info(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        i.viewNum++;
        LocalDateTime now = st.now();
        Map<String, Object> m = row(i, u);
        boolean owner = i.uid.equals(u.uid);
        m.put("is_collection", flag(i.collectors.containsKey(u.uid)));
        m.put("is_hb", flag("6".equals(i.type) && i.paid && i.hbLeft > 0 && !owner && !i.grabbed(u.uid)));
        m.put("view_hb_information_time",
                st.op.getAsJsonObject("information").get("view_hb_information_time").getAsString());
        m.put("tou_end_at", i.touLive(now) ? State.fmt(i.touEnd) : "");
        m.put("mobile", owner ? i.mobile : "");
        m.put("weixin", owner ? i.weixin : "");
        m.put("qq", owner ? i.qq : "");
        m.put("is_pay", flag(i.paid));
        return ok(m);
    }

    private Map<String, Object> mine(Req r) {
        User u = me(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : Posts.newest(st.infos)) {
            if (i.uid.equals(u.uid)) {
                Map<String, Object> m = row(i, u);
                posts.autoFields(m, i, String.valueOf(hotPrice()));
                m.put("is_pay", flag(i.paid));
                rows.add(m);
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> byUser(Req r) {
        User u = me(r);
        String uid = need(r, "uid", "用户不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : posts.ranked(published())) {
            if (i.uid.equals(uid)) {
                rows.add(row(i, u));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> feed(Req r) {
        User u = me(r);
        String type = r.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : posts.ranked(published())) {
            if (type.isEmpty() || "0".equals(type) || type.equals(i.type)) {
                rows.add(row(i, u));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> indexData(Req r) {
        User u = me(r);
        List<Map<String, Object>> tou = new ArrayList<>();
        for (Info i : posts.ranked(posts.liveTou(published()))) {
            Map<String, Object> m = obj("information_id", i.id, "title", i.title,
                    "pic", i.images.isEmpty() ? "" : i.images.get(0));
            st.author(m, i.uid);
            tou.add(m);
        }
        int free = Math.max(0, slots() - posts.liveTou(st.infos).size());
        for (int k = 0; k < free; k++) {
            tou.add(obj("information_id", "0", "title", "", "pic", "", "avatar", "", "nickname", ""));
        }
        int unread = 0;
        for (Model.Msg m : st.msgs) {
            if (m.uid.equals(u.uid) && !m.read) {
                unread++;
            }
        }
        return ok(obj("can_tou_num", String.valueOf(free), "msg_num", String.valueOf(unread),
                "tou_list", tou, "pop_ad", st.op("pop_ad")));
    }

    private Map<String, Object> praise(Req r, boolean on) {
        User u = me(r);
        Info i = visible(r, u);
        if (on && !i.praises.add(u.uid)) {
            throw fail("已点赞");
        }
        if (!on && !i.praises.remove(u.uid)) {
            throw fail("尚未点赞");
        }
        return done(on ? "点赞成功" : "已取消点赞");
    }

    private boolean contactFree(Info i, User u) {
        return i.uid.equals(u.uid) || i.contactPaid.contains(u.uid);
    }

    private String contactPrice() {
        return st.op.getAsJsonObject("information").get("view_information_cao_num").getAsString();
    }

    private Map<String, Object> canView(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        if (contactFree(i, u)) {
            return ok("可以查看", obj("view_information_cao_num", "0"));
        }
        throw new Fail(1, "查看联系方式需要消耗" + contactPrice() + "颗小草",
                obj("view_information_cao_num", contactPrice()));
    }

    private Map<String, Object> viewContact(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        if (!contactFree(i, u)) {
            st.cao(u, -Long.parseLong(contactPrice()), "查看联系方式：" + i.title);
            i.contactPaid.add(u.uid);
        }
        return ok(obj("mobile", i.mobile, "weixin", i.weixin, "qq", i.qq));
    }

    private Map<String, Object> hbInfo(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Grab g : reversed(i.grabs)) {
            User who = st.user(g.uid);
            rows.add(obj("uid", g.uid, "avatar", who.avatar, "nickname", who.nickname,
                    "money", State.money(g.money), "create_at", State.fmt(g.at)));
        }
        return ok(rows);
    }

    private Map<String, Object> openHb(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        if (!"6".equals(i.type) || !i.paid) {
            throw fail("该资讯没有红包");
        }
        if (i.uid.equals(u.uid)) {
            throw fail("不能领取自己的红包");
        }
        if (i.grabbed(u.uid)) {
            throw fail("你已抢过该红包");
        }
        if (i.hbLeft <= 0) {
            throw fail("来晚一步，该红包已被抢光");
        }
        Grab g = new Grab();
        g.uid = u.uid;
        g.money = i.hbPrice;
        g.at = st.now();
        i.grabs.add(g);
        i.hbLeft--;
        st.balance(u, i.hbPrice, "抢红包：" + i.title);
        u.income += i.hbPrice;
        return ok("恭喜抢到" + State.money(i.hbPrice) + "元", obj("money", State.money(i.hbPrice)));
    }

    private Map<String, Object> addComment(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        if (!"1".equals(r.get("type"))) {
            throw fail("评论类型错误");
        }
        String content = need(r, "content", "评论为空");
        if (content.length() > 200) {
            throw fail("评论不能超过200个字");
        }
        Comment c = new Comment();
        c.id = st.nextId();
        c.uid = u.uid;
        c.content = content;
        c.createAt = st.now();
        i.comments.add(c);
        if (!i.uid.equals(u.uid)) {
            st.msg(st.user(i.uid), "收到新评论", u.nickname + "评论了您的资讯“" + i.title + "”：" + content);
        }
        return done("评论成功");
    }

    private Map<String, Object> comments(Req r) {
        User u = me(r);
        Info i = visible(r, u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : reversed(i.comments)) {
            User who = st.user(c.uid);
            rows.add(obj("comment_id", c.id, "uid", c.uid, "avatar", who.avatar, "nickname", who.nickname,
                    "content", c.content, "create_at", State.fmt(c.createAt),
                    "praise_num", String.valueOf(c.praises.size()), "is_praise", flag(c.praises.contains(u.uid))));
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> praiseComment(Req r, boolean on) {
        User u = me(r);
        String id = r.get("comment_id");
        for (Info i : published()) {
            for (Comment c : i.comments) {
                if (c.id.equals(id)) {
                    if (on ? !c.praises.add(u.uid) : !c.praises.remove(u.uid)) {
                        throw fail(on ? "已点赞" : "尚未点赞");
                    }
                    return done(on ? "点赞成功" : "已取消点赞");
                }
            }
        }
        throw fail("评论不存在");
    }

    private Map<String, Object> collect(Req r, boolean on) {
        User u = me(r);
        if (!"1".equals(r.get("type"))) {
            throw fail("暂不支持该收藏类型");
        }
        r.params.put("information_id", r.get("id"));
        Info i = visible(r, u);
        if (on) {
            if (i.collectors.containsKey(u.uid)) {
                throw fail("已收藏");
            }
            i.collectors.put(u.uid, st.now());
            return done("收藏成功");
        }
        if (i.collectors.remove(u.uid) == null) {
            throw fail("尚未收藏");
        }
        return done("取消收藏成功");
    }

    private Map<String, Object> collections(Req r) {
        User u = me(r);
        if (!"1".equals(r.get("type"))) {
            throw fail("暂不支持该收藏类型");
        }
        List<Info> mine = new ArrayList<>();
        for (Info i : published()) {
            if (i.collectors.containsKey(u.uid)) {
                mine.add(i);
            }
        }
        mine.sort(Comparator.comparing((Info i) -> i.collectors.get(u.uid)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : mine) {
            rows.add(row(i, u));
        }
        return ok(page(rows, r));
    }
}
