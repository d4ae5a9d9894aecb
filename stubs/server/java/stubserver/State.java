// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.DoTask;
import stubserver.Model.Entry;
import stubserver.Model.Group;
import stubserver.Model.Info;
import stubserver.Model.Msg;
import stubserver.Model.Order;
import stubserver.Model.Task;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): the in-memory state (accounts, sessions, SMS codes, posts, groups,
 * tasks, orders, ledgers, messages, uploads) and the operator settings read from
 * stubserver/operator.json on the class path, with the operations several endpoints share.
 * Every access runs under this object's lock (see StubServer).
 */
public final class State {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject op;
    String base = "http://127.0.0.1/";

    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> endedTokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    public final List<Info> infos = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<DoTask> doTasks = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Entry> entries = new ArrayList<>();
    public final List<Msg> msgs = new ArrayList<>();
    public final List<Model.VipLog> vipLogs = new ArrayList<>();
    public final List<Model.Cash> cashes = new ArrayList<>();
    final Map<String, Model.Upload> uploads = new HashMap<>();

    private final SecureRandom rnd = new SecureRandom();
    private long seq = 10000;

    State(JsonObject op) {
        this.op = op;
    }

    static JsonObject loadOperator(Gson gson) {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/operator.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/operator.json is not on the class path");
            }
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    static String fmt(LocalDateTime t) {
        return t == null ? "" : TIME.format(t);
    }

    // ---- accounts and sessions

    /** The user of a token; code 2 when there is none. */
    public User auth(String token) {
        String uid = token == null || token.isEmpty() ? null : tokens.get(token);
        if (uid == null || !users.containsKey(uid)) {
            String why = token == null ? null : endedTokens.get(token);
            throw new Api.Fail(2, why != null ? why : "登录已失效，请重新登录", null);
        }
        return users.get(uid);
    }

    public User user(String uid) {
        return users.get(uid);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByCode(String accCode) {
        for (User u : users.values()) {
            if (u.accCode.equalsIgnoreCase(accCode)) {
                return u;
            }
        }
        return null;
    }

    User newUser() {
        User u = new User();
        u.uid = nextId();
        u.createAt = now();
        String code;
        do {
            code = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (userByCode(code) != null);
        u.accCode = code;
        users.put(u.uid, u);
        long gift = op.get("reg_cao_num").getAsLong();
        if (gift > 0) {
            cao(u, gift, "注册奖励");
        }
        msg(u, "欢迎加入", "注册成功，签到和观看广告可获得小草。");
        return u;
    }

    /** A new session for the user; the user's earlier sessions end (one device at a time). */
    String login(User u) {
        endSessions(u, "您的账号已在其他设备登录");
        String t = randomCode("0123456789abcdef", 32);
        tokens.put(t, u.uid);
        return t;
    }

    void endSessions(User u, String why) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(u.uid)) {
                endedTokens.put(e.getKey(), why);
                return true;
            }
            return false;
        });
    }

    String randomCode(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    // ---- SMS

    void sendSms(String mobile) {
        String code = randomCode("0123456789", 6);
        long until = System.currentTimeMillis() + op.get("sms_valid_minutes").getAsLong() * 60_000L;
        sms.put(mobile, new String[]{code, String.valueOf(until)});
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
    }

    String lastSms(String mobile) {
        String[] s = sms.get(mobile);
        return s == null ? null : s[0];
    }

    /** Checks and uses up the code sent to the phone. */
    void useSms(String mobile, String code) {
        String[] s = sms.get(mobile);
        if (code.isEmpty()) {
            throw Api.fail("验证码为空");
        }
        if (s == null || !s[0].equals(code)) {
            throw Api.fail("验证码错误");
        }
        if (System.currentTimeMillis() > Long.parseLong(s[1])) {
            sms.remove(mobile);
            throw Api.fail("验证码已过期");
        }
        sms.remove(mobile);
    }

    // ---- coins, ledger, messages

    static String money(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /** Cents of a decimal text, or -1 when it is not a number. */
    static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Adds (or with a negative n takes, refused when short) grass and writes the ledger line. */
    void cao(User u, long n, String title) {
        if (n < 0 && u.cao + n < 0) {
            throw Api.fail("小草不足，需要" + (-n) + "颗小草");
        }
        u.cao += n;
        entry(u, "cao_num", title, (n >= 0 ? "+" : "") + n);
    }

    /** Adds (or takes, refused when short) balance in cents and writes the ledger line. */
    void balance(User u, long cents, String title) {
        if (cents < 0 && u.balance + cents < 0) {
            throw Api.fail("余额不足");
        }
        u.balance += cents;
        entry(u, "balance_num", title, (cents >= 0 ? "+" : "-") + money(Math.abs(cents)));
    }

    private void entry(User u, String coin, String title, String num) {
        Entry e = new Entry();
        e.uid = u.uid;
        e.coinType = coin;
        e.title = title;
        e.num = num;
        e.at = now();
        entries.add(e);
    }

    void msg(User u, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.uid = u.uid;
        m.title = title;
        m.content = content;
        m.at = now();
        msgs.add(m);
    }

    // ---- operator settings

    /** A copy of an operator value with /static/ paths made absolute. */
    JsonElement op(String key) {
        return abs(op.get(key));
    }

    /** The element of an operator list whose idKey equals id, or null. */
    static JsonObject find(JsonArray list, String idKey, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String abs(String url) {
        return url.startsWith("/") ? base + url.substring(1) : url;
    }

    JsonElement abs(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), abs(x.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(abs(x));
            }
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() && p.getAsString().startsWith("/static/") ? new JsonPrimitive(abs(p.getAsString())) : p;
    }

    // ---- user views

    /** The fields of an author shown beside a post. */
    void author(Map<String, Object> m, String uid) {
        User a = users.get(uid);
        LocalDateTime now = now();
        m.put("uid", uid);
        m.put("avatar", a.avatar);
        m.put("nickname", a.nickname);
        m.put("is_vip", Api.flag(a.isVip(now)));
        m.put("vip_level", a.isVip(now) ? String.valueOf(a.vipLevel) : "0");
        m.put("is_guan", Api.flag(a.guan));
    }

    /** The profile of getUserInfo: all fields for oneself, the public ones for another user. */
    Map<String, Object> profile(User u, boolean self) {
        LocalDateTime now = now();
        Map<String, Object> m = new LinkedHashMap<>();
        author(m, u.uid);
        m.put("vip_days", u.isVip(now) ? String.valueOf(
                (java.time.Duration.between(now, u.vipEnd).toHours() + 23) / 24) : "0");
        m.put("acc_code", u.accCode);
        int infoNum = 0;
        for (Info i : infos) {
            if (i.uid.equals(u.uid) && i.paid) {
                infoNum++;
            }
        }
        int groupNum = 0;
        for (Group g : groups) {
            if (g.uid.equals(u.uid)) {
                groupNum++;
            }
        }
        m.put("information_num", String.valueOf(infoNum));
        m.put("group_num", String.valueOf(groupNum));
        m.put("intro", u.intro);
        if (self) {
            User ref = users.get(u.referrerUid);
            m.put("username", u.mobile.isEmpty() ? u.uid : u.mobile);
            m.put("mobile", u.mobile);
            m.put("weixin", u.weixin);
            m.put("is_bindwx", Api.flag(u.bindWx));
            m.put("is_bindzfb", Api.flag(!u.zfb.isEmpty()));
            m.put("zfb", u.zfb);
            m.put("zfb_name", u.zfbName);
            m.put("acc_uid", Api.flag(ref != null));
            m.put("acc_username", ref == null ? "" : ref.nickname);
            m.put("cao_num", String.valueOf(u.cao));
            m.put("balance_num", money(u.balance));
            m.put("all_income", money(u.income));
            m.put("gender", u.gender);
            m.put("birthday", u.birthday);
        }
        return m;
    }

    // ---- orders (paid only through StubServer.payOrder)

    Order order(User u, String type, String ref, String subject, long amount) {
        Order o = new Order();
        o.no = "SO" + System.currentTimeMillis() + randomCode("0123456789", 4);
        o.uid = u.uid;
        o.type = type;
        o.ref = ref;
        o.subject = subject;
        o.amount = amount;
        orders.put(o.no, o);
        return o;
    }

    /** The WeChat payment block {response:{app_response:{...}}} for an order. */
    Map<String, Object> wxPay(Order o) {
        String nonce = randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String appid = op.get("wx_appid").getAsString();
        String partner = op.get("wx_partnerid").getAsString();
        // The prepay id is the stub's own order number, and the sign is a bare SHA-256 of the
        // fields with no merchant key. WeChat Pay, by contrast, issues the prepay id itself and
        // signs with the merchant's key, so this block cannot start a real payment.
        Map<String, Object> app = Api.obj("appid", appid, "partnerid", partner, "prepayid", o.no,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", sha256("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                        + partner + "&prepayid=" + o.no + "&timestamp=" + ts));
        return Api.obj("response", Api.obj("app_response", app));
    }

    /** The Alipay order string of an order. */
    static String aliOrderStr(Order o) {
        return "out_trade_no=" + o.no + "&total_amount=" + money(o.amount) + "&subject=" + o.subject;
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Applies a paid order once; false when unknown or already paid. */
    boolean pay(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        User u = users.get(o.uid);
        LocalDateTime now = now();
        switch (o.type) {
            case "1":
                grantVip(u, o.ref, "开通");
                break;
            case "2": {
                JsonObject lv = caoLevel(o.ref);
                cao(u, lv.get("chong").getAsLong() + lv.get("song").getAsLong(), "充值小草");
                msg(u, "充值成功", "小草充值成功");
                break;
            }
            case "task":
                for (Task t : tasks) {
                    if (t.id.equals(o.ref) && t.status == 1) {
                        t.status = 2;
                        msg(u, "任务已上架", "您发布的任务“" + t.title + "”已支付并上架");
                    }
                }
                break;
            case "hb":
                for (Info i : infos) {
                    if (i.id.equals(o.ref)) {
                        i.paid = true;
                        i.createAt = now;
                        msg(u, "红包资讯已发布", "您的红包资讯“" + i.title + "”已支付并发布");
                    }
                }
                break;
            case "auth":
                u.auth2 = 1;
                break;
            default:
                break;
        }
        return true;
    }

    /** The VIP option of that level ({level, str, money, cao, days}), or null. */
    JsonObject vipLevel(String level) {
        return find(op.getAsJsonObject("vip").getAsJsonArray("pay_level"), "level", level);
    }

    /** Grants (or extends) VIP at that level with its days and grass bonus, and logs it. */
    void grantVip(User u, String level, String how) {
        JsonObject lv = vipLevel(level);
        LocalDateTime now = now();
        LocalDateTime start = u.isVip(now) ? u.vipEnd : now;
        u.vipLevel = u.isVip(now) ? Math.max(u.vipLevel, Integer.parseInt(level)) : Integer.parseInt(level);
        u.vipEnd = start.plusDays(lv.get("days").getAsLong());
        Model.VipLog log = new Model.VipLog();
        log.uid = u.uid;
        log.str = how + lv.get("str").getAsString();
        log.at = now;
        log.start = start;
        log.end = u.vipEnd;
        vipLogs.add(log);
        long bonus = lv.get("cao").getAsLong();
        if (bonus > 0) {
            cao(u, bonus, "开通会员赠送");
        }
        msg(u, "会员开通成功", log.str + "，有效期至" + fmt(u.vipEnd));
    }

    /** The grass recharge option with that cao_level, or null. */
    JsonObject caoLevel(String caoLevel) {
        for (JsonElement row : op.getAsJsonObject("cao").getAsJsonArray("vip_level")) {
            JsonObject o = find(row.getAsJsonObject().getAsJsonArray("pay_level"), "cao_level", caoLevel);
            if (o != null) {
                return o;
            }
        }
        return null;
    }
}
