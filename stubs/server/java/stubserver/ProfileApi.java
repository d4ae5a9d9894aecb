// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Model.Msg;
import stubserver.Model.Order;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): the user centre (tab 4 "我的"): sign-in and ad rewards (grass),
 * messages, ledgers, withdrawals, VIP and grass orders (unpaid until StubServer.payOrder), the VIP
 * log, team and members, developing a member, notices, share posters, real-name verification.
 */
final class ProfileApi extends Api {

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    ProfileApi(State st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/sign/signData", this::signData);
        routes.put("api/sign/signSubmit", this::signSubmit);
        routes.put("api/index/adStatus", this::adStatus);
        routes.put("api/index/watchAd", this::watchAd);
        routes.put("api/msg/msgList", this::msgList);
        routes.put("api/msg/readMsg", r -> {
            User u = me(r);
            for (Msg m : st.msgs) {
                if (m.uid.equals(u.uid)) {
                    m.read = true;
                }
            }
            return done("已读");
        });
        routes.put("api/finance/financeList", this::financeList);
        routes.put("api/cash/cashParams", r -> {
            User u = me(r);
            JsonObject c = st.op.getAsJsonObject("cash");
            return ok(obj("balance_num", State.money(u.balance), "str", c.get("str").getAsString(),
                    "level", c.get("level")));
        });
        routes.put("api/cash/cash", this::cash);
        routes.put("api/params/payVipParams", r -> {
            me(r);
            return ok(st.op("vip"));
        });
        routes.put("api/params/payCaoLevel", r -> {
            me(r);
            return ok(st.op("cao"));
        });
        routes.put("api/order/createOrder", this::createOrder);
        routes.put("api/user/openVipLog", this::vipLog);
        routes.put("api/user/teamData", r -> {
            User u = me(r);
            return ok(obj("num1", String.valueOf(team(u, 1).size()), "num2", String.valueOf(team(u, 2).size()),
                    "num3", String.valueOf(team(u, 3).size())));
        });
        routes.put("api/user/fList", this::fList);
        routes.put("api/user/fzUser", this::fzUser);
        routes.put("api/news/newsList", r -> {
            me(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : st.op("news").getAsJsonArray()) {
                rows.add(0, e);
            }
            return ok(page(rows, r));
        });
        routes.put("api/share/shareParams", r -> {
            User u = me(r);
            JsonObject s = st.op("share").getAsJsonObject();
            String link = st.abs(s.get("acc_link").getAsString().replace("{acc_code}", u.accCode));
            return ok(obj("pic_list", s.get("pic_list"), "acc_link", link, "acc_code", u.accCode));
        });
        routes.put("api/params/authParams", r -> {
            User u = me(r);
            JsonObject a = st.op.getAsJsonObject("auth");
            Map<String, Object> m = obj("pay_money", a.get("pay_money").getAsString(),
                    "pay_money_old", a.get("pay_money_old").getAsString());
            m.put("auth_step", obj("auth_1", u.auth1, "auth_2", u.auth2, "auth_3", u.auth3));
            return ok(m);
        });
        routes.put("api/auth/zfbAuthSubmit", r -> {
            me(r);
            need(r, "auth_code", "授权码为空");
            // In this stub a present authorization code is still always refused, so this route
            // never sets auth1.
            throw fail("支付宝授权校验失败，请稍后重试");
        });
        routes.put("api/auth/zfbPay", this::zfbPay);
        routes.put("api/auth/aliAuthInit", this::aliAuthInit);
        routes.put("api/auth/aliAuthSubmit", r -> {
            me(r);
            // This stub never passes a real-name check and always answers with this refusal,
            // whatever was submitted.
            throw fail("实名认证未通过");
        });
        // This route and the next always fail in this stub and return no verification data.
        routes.put("api/auth/zfbAuthData", r -> {
            me(r);
            throw fail("支付宝认证服务暂不可用");
        });
        routes.put("api/auth/zfbFaceAuthData", r -> {
            me(r);
            throw fail("支付宝认证服务暂不可用");
        });
        routes.put("api/user/auth", this::auth);
        routes.put("api/user/userAuthInfo", r -> {
            User u = me(r);
            return ok(obj("realname", u.authRealname, "id_card", u.authIdCard, "mobile", u.authMobile,
                    "status", u.authRealname.isEmpty() ? "0" : u.auth3 == 1 ? "2" : "1"));
        });
    }

    // ---- sign-in and ads

    private int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Map<String, Object> signData(Req r) {
        User u = me(r);
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Map<String, Object>> days = new ArrayList<>();
        int signed = 0;
        for (int k = 0; k < 7; k++) {
            LocalDate d = monday.plusDays(k);
            boolean s = u.signDays.contains(d);
            signed += s ? 1 : 0;
            days.add(obj("d_str", WEEKDAYS[k], "date", d.toString(), "is_sign", flag(s), "is_today", flag(d.equals(today))));
        }
        Map<String, Object> m = obj();
        st.author(m, u.uid);
        m.put("sign_days_str", "已连续签到" + streak(u) + "天");
        m.put("percent", String.valueOf(signed * 100 / 7));
        m.put("is_sign", flag(u.signDays.contains(today)));
        m.put("list", days);
        return ok(m);
    }

    private Map<String, Object> signSubmit(Req r) {
        User u = me(r);
        if (!u.signDays.add(LocalDate.now())) {
            throw fail("今日已签到");
        }
        long n = st.op.get("sign_cao_num").getAsLong();
        st.cao(u, n, "签到奖励");
        return done("签到成功，获得" + n + "颗小草");
    }

    private void adDay(User u) {
        if (!LocalDate.now().equals(u.adDay)) {
            u.adDay = LocalDate.now();
            u.adsWatched.clear();
        }
    }

    private Map<String, Object> adStatus(Req r) {
        User u = me(r);
        adDay(u);
        String cao = st.op.get("ad_cao_num").getAsString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int k = 1; k <= st.op.get("ad_slots").getAsInt(); k++) {
            boolean watched = u.adsWatched.contains(k);
            rows.add(obj("num", String.valueOf(k), "status", flag(watched), "cao_num", cao,
                    "str", watched ? "已领取" : "+" + cao + "小草"));
        }
        return ok(rows);
    }

    private Map<String, Object> watchAd(Req r) {
        User u = me(r);
        adDay(u);
        int num = Req.intOf(r.get("num"), 0);
        if (num < 1 || num > st.op.get("ad_slots").getAsInt()) {
            throw fail("广告不存在");
        }
        if (!u.adsWatched.add(num)) {
            throw fail("该广告今日已领取");
        }
        long n = st.op.get("ad_cao_num").getAsLong();
        st.cao(u, n, "观看广告奖励");
        return done("领取小草成功");
    }

    // ---- messages and ledgers

    private Map<String, Object> msgList(Req r) {
        User u = me(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Msg m : reversed(st.msgs)) {
            if (m.uid.equals(u.uid)) {
                rows.add(obj("msg_id", m.id, "title", m.title, "content", m.content,
                        "create_at", State.fmt(m.at), "is_read", flag(m.read)));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> financeList(Req r) {
        User u = me(r);
        String coin = r.get("coin_type");
        if (!"cao_num".equals(coin) && !"balance_num".equals(coin)) {
            throw fail("明细类型错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Model.Entry e : reversed(st.entries)) {
            if (e.uid.equals(u.uid) && e.coinType.equals(coin)) {
                rows.add(obj("title", e.title, "num", e.num, "money", e.num, "coin_type", coin,
                        "create_at", State.fmt(e.at)));
            }
        }
        return ok(page(rows, r));
    }

    // ---- withdrawals

    private Map<String, Object> cash(Req r) {
        User u = me(r);
        String channel = r.get("channel");
        JsonObject level = State.find(st.op.getAsJsonObject("cash").getAsJsonArray("level"), "level", r.get("level"));
        if (level == null) {
            throw fail("请选择提现金额");
        }
        if ("weixin".equals(channel)) {
            need(r, "wx_name", "名字为空");
            if (!u.bindWx) {
                throw fail("请先绑定微信");
            }
        } else if ("zfb".equals(channel)) {
            if (u.zfb.isEmpty()) {
                throw fail("请先绑定支付宝");
            }
        } else {
            throw fail("请选择提现方式");
        }
        String id = level.get("level").getAsString();
        if ("1".equals(level.get("f").getAsString()) && u.onceCashLevels.contains(id)) {
            throw fail("该档位仅可提现一次");
        }
        for (Model.Cash c : st.cashes) {
            if (c.uid.equals(u.uid) && c.at.toLocalDate().equals(LocalDate.now())) {
                throw fail("今日已提现，请明天再来");
            }
        }
        long money = State.cents(level.get("money").getAsString());
        // A withdrawal in this stub only debits the balance, marks a once-only level and records
        // the day's request and a message; no money is paid out anywhere.
        st.balance(u, -money, "提现到" + ("weixin".equals(channel) ? "微信" : "支付宝"));
        if ("1".equals(level.get("f").getAsString())) {
            u.onceCashLevels.add(id);
        }
        Model.Cash c = new Model.Cash();
        c.uid = u.uid;
        c.at = st.now();
        st.cashes.add(c);
        st.msg(u, "提现申请已提交", "提现" + State.money(money) + "元的申请已提交，1-3个工作日到账");
        return done("提现申请已提交");
    }

    // ---- orders and VIP

    private Map<String, Object> createOrder(Req r) {
        User u = me(r);
        String channel = r.get("pay_channel");
        if (!"zfb".equals(channel) && !"weixin".equals(channel)) {
            throw fail("请选择支付方式");
        }
        Order o;
        switch (r.get("order_type")) {
            case "1": {
                JsonObject lv = st.vipLevel(r.get("vip_level"));
                if (lv == null) {
                    throw fail("请选择会员等级");
                }
                o = st.order(u, "1", lv.get("level").getAsString(), "开通" + lv.get("str").getAsString(),
                        State.cents(lv.get("money").getAsString()));
                break;
            }
            case "2": {
                JsonObject lv = st.caoLevel(r.get("cao_level"));
                if (lv == null) {
                    throw fail("请选择充值档位");
                }
                o = st.order(u, "2", lv.get("cao_level").getAsString(), "充值" + lv.get("chong").getAsString() + "小草",
                        State.cents(lv.get("money").getAsString()));
                break;
            }
            default:
                throw fail("订单类型错误");
        }
        Map<String, Object> m = obj("order_no", o.no, "orderStr", State.aliOrderStr(o));
        m.putAll(st.wxPay(o));
        return ok("订单已创建", m);
    }

    private Map<String, Object> vipLog(Req r) {
        User u = me(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Model.VipLog l : reversed(st.vipLogs)) {
            if (l.uid.equals(u.uid)) {
                rows.add(obj("str", l.str, "create_at", State.fmt(l.at), "start_time", State.fmt(l.start),
                        "end_time", State.fmt(l.end)));
            }
        }
        return ok(page(rows, r));
    }

    // ---- team

    /** Level 1: direct invitees; 2: their invitees; 3: the whole team below. */
    private List<User> team(User u, int level) {
        List<User> out = new ArrayList<>();
        List<User> ring = new ArrayList<>();
        ring.add(u);
        for (int depth = 1; !ring.isEmpty() && (level == 3 || depth <= level); depth++) {
            List<User> next = new ArrayList<>();
            for (User x : st.users.values()) {
                for (User p : ring) {
                    if (x.referrerUid.equals(p.uid)) {
                        next.add(x);
                    }
                }
            }
            if (level == 3 || depth == level) {
                out.addAll(next);
            }
            ring = next;
        }
        return out;
    }

    /** The VIP levels the caller may grant that member: above the member's, up to the caller's own. */
    private List<Map<String, Object>> grantable(User me, User member) {
        LocalDateTime now = st.now();
        List<Map<String, Object>> out = new ArrayList<>();
        if (!me.isVip(now)) {
            return out;
        }
        int has = member.isVip(now) ? member.vipLevel : 0;
        for (JsonElement e : st.op.getAsJsonObject("vip").getAsJsonArray("pay_level")) {
            JsonObject lv = e.getAsJsonObject();
            int l = Integer.parseInt(lv.get("level").getAsString());
            if (l > has && l <= me.vipLevel) {
                out.add(obj("vip_level", String.valueOf(l), "vip_str", vipName(l),
                        "money", lv.get("money").getAsString()));
            }
        }
        return out;
    }

    private String vipName(int level) {
        return st.op.getAsJsonObject("vip_names").get(String.valueOf(level)).getAsString();
    }

    private Map<String, Object> fList(Req r) {
        User u = me(r);
        int type = Req.intOf(r.get("f_type"), 1);
        LocalDateTime now = st.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User x : reversed(team(u, type < 1 || type > 3 ? 1 : type))) {
            List<Map<String, Object>> levels = grantable(u, x);
            rows.add(obj("uid", x.uid, "nickname", x.nickname, "avatar", x.avatar, "create_at", State.fmt(x.createAt),
                    "vip_level", x.isVip(now) ? String.valueOf(x.vipLevel) : "0",
                    "vip_level_str", vipName(x.isVip(now) ? x.vipLevel : 0), "can_f", flag(!levels.isEmpty()),
                    "weixin", x.weixin, "f_level", levels));
        }
        return ok(page(rows, r));
    }

    /** A VIP member upgrades a team member to a level up to their own, paying its price from their balance. */
    private Map<String, Object> fzUser(Req r) {
        User u = me(r);
        User member = st.user(r.get("fuid"));
        if (member == null || !team(u, 3).contains(member)) {
            throw fail("该用户不是您的团队成员");
        }
        Map<String, Object> chosen = null;
        for (Map<String, Object> l : grantable(u, member)) {
            if (l.get("vip_level").equals(r.get("vip_level"))) {
                chosen = l;
            }
        }
        if (chosen == null) {
            throw fail("不能为该成员开通此等级");
        }
        String name = (String) chosen.get("vip_str");
        st.balance(u, -State.cents((String) chosen.get("money")), "发展会员：" + member.nickname + "（" + name + "）");
        st.grantVip(member, r.get("vip_level"), u.nickname + "为您开通");
        st.msg(u, "发展会员成功", "已为" + member.nickname + "开通" + name);
        return done("已为" + member.nickname + "开通" + name);
    }

    // ---- real-name verification

    private Map<String, Object> zfbPay(Req r) {
        User u = me(r);
        if (u.auth1 != 1) {
            throw fail("请先完成支付宝授权");
        }
        if (u.auth2 == 1) {
            throw fail("验证费已支付");
        }
        Order o = st.order(u, "auth", u.uid, "实名认证验证费",
                State.cents(st.op.getAsJsonObject("auth").get("pay_money").getAsString()));
        return ok(obj("orderStr", State.aliOrderStr(o), "order_no", o.no));
    }

    private Map<String, Object> aliAuthInit(Req r) {
        User u = me(r);
        String name = need(r, "realname", "姓名为空");
        String id = need(r, "id_card_no", "身份证为空");
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号格式错误");
        }
        if (u.auth1 != 1 || u.auth2 != 1) {
            throw fail("请先完成授权和支付");
        }
        u.authRealname = name;
        u.authIdCard = id;
        // The verify_token and biz_id are random values the stub makes up itself, not values
        // issued by any verification service.
        return ok(obj("verify_token", st.randomCode("0123456789abcdef", 32), "biz_id", st.nextId()));
    }

    private Map<String, Object> auth(Req r) {
        User u = me(r);
        String name = need(r, "realname", "姓名为空");
        String id = need(r, "id_card", "身份证为空");
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号格式错误");
        }
        u.authRealname = name;
        u.authIdCard = id;
        u.authMobile = r.get("mobile");
        // The stub only stores these details and never reviews them, so userAuthInfo reports
        // status "1" (pending) unless auth3 is 1, and nothing in this handler sets auth3.
        return done("认证信息已提交，等待审核");
    }
}
