// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Model.DoTask;
import stubserver.Model.Task;
import stubserver.Model.User;

/**
 * Stub backend (stubs/server): paid tasks (tab 3 "e起帮"). A task is published unpaid (status 1,
 * an order) and listed (2) only when its order is paid; a taker signs up (do-task 1), submits
 * proof (2), the publisher approves (3, the reward goes to the taker's balance) or rejects (4,
 * with a reason); the publisher can delist (4) and relist (2) a listed task.
 */
final class TaskApi extends Api {

    TaskApi(State st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/task/indexParams", r -> {
            me(r);
            return ok(st.op("task"));
        });
        routes.put("api/task/indexData", this::indexData);
        routes.put("api/task/taskManageData", this::manageData);
        routes.put("api/task/indexTaskList", this::indexList);
        routes.put("api/task/todayTaskList", r -> takeable(r, me(r), true));
        routes.put("api/task/userTaskList", r -> {
            User u = me(r);
            long days = Duration.between(u.createAt, st.now()).toDays();
            return takeable(r, u, days < rules().get("newcomer_days").getAsLong());
        });
        routes.put("api/task/vipTaskList", r -> {
            User u = me(r);
            return takeable(r, u, u.isVip(st.now()));
        });
        routes.put("api/task/myDoTaskList", this::myDoTasks);
        routes.put("api/task/taskInfo", this::info);
        routes.put("api/task/bmTask", this::signUp);
        routes.put("api/task/reportMyDoTask", this::report);
        routes.put("api/task/reportInfo", this::reportInfo);
        routes.put("api/task/addTask", this::add);
        routes.put("api/task/myTaskList", this::myTasks);
        routes.put("api/task/downTask", r -> move(r, 2, 4, "下架成功"));
        routes.put("api/task/upTask", r -> move(r, 4, 2, "上架成功"));
        routes.put("api/task/deleteTask", this::delete);
        routes.put("api/task/myTaskDoUserList", this::submissions);
        routes.put("api/task/checkDoTaskUserSuccess", r -> check(r, true));
        routes.put("api/task/checkDoTaskUserFail", r -> check(r, false));
    }

    private JsonObject params() {
        return st.op.getAsJsonObject("task");
    }

    private JsonObject rules() {
        return st.op.getAsJsonObject("task_rules");
    }

    private Task task(String id) {
        for (Task t : st.tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw fail("任务不存在");
    }

    private List<DoTask> doTasksOf(Task t) {
        List<DoTask> out = new ArrayList<>();
        for (DoTask d : st.doTasks) {
            if (d.taskId.equals(t.id)) {
                out.add(d);
            }
        }
        return out;
    }

    private int count(Task t, int status) {
        int n = 0;
        for (DoTask d : doTasksOf(t)) {
            if (d.status == status) {
                n++;
            }
        }
        return n;
    }

    /** Sign-up places left: the count minus the takings not rejected. */
    private int left(Task t) {
        int taken = 0;
        for (DoTask d : doTasksOf(t)) {
            if (d.status != 4) {
                taken++;
            }
        }
        return Math.max(0, t.num - taken);
    }

    private DoTask open(Task t, User u) {
        for (DoTask d : doTasksOf(t)) {
            if (d.uid.equals(u.uid) && (d.status == 1 || d.status == 2)) {
                return d;
            }
        }
        return null;
    }

    /** Why the user may not sign up, or null when they may. */
    private String refusal(Task t, User u) {
        if (t.status != 2) {
            return "任务未上架";
        }
        if (t.uid.equals(u.uid)) {
            return "不能报名自己发布的任务";
        }
        if (open(t, u) != null) {
            return "您已报名该任务";
        }
        if (left(t) <= 0) {
            return "任务名额已满";
        }
        return null;
    }

    private long normal(Task t) {
        return new BigDecimal(t.price).multiply(new BigDecimal(rules().get("normal_reward_rate").getAsString()))
                .setScale(0, RoundingMode.DOWN).longValue();
    }

    /** The reward the user would get now: the full price for a VIP member, the normal share otherwise. */
    private long reward(Task t, User u) {
        return u.isVip(st.now()) ? t.price : normal(t);
    }

    private String rewardStr(Task t) {
        return "会员奖励" + State.money(t.price) + "元，普通用户" + State.money(normal(t)) + "元";
    }

    private List<Task> takeableTasks(User u, String type) {
        List<Task> out = new ArrayList<>();
        for (Task t : st.tasks) {
            if (refusal(t, u) == null && (type.isEmpty() || type.equals(t.type))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((Task t) -> t.createAt).reversed());
        return out;
    }

    private Map<String, Object> taskRow(Task t, User viewer) {
        User pub = st.user(t.uid);
        return obj("task_id", t.id, "do_task_id", "", "pic", t.pic, "title", t.title,
                "complete_num", String.valueOf(count(t, 3)), "now_num", String.valueOf(left(t)),
                "reward_price", State.money(reward(t, viewer)), "reward_str", rewardStr(t),
                "status", String.valueOf(t.status), "reason", "", "nickname", pub.nickname,
                "create_at", State.fmt(t.createAt), "report_at", "", "check_at", "");
    }

    private Map<String, Object> doRow(DoTask d, User nameOf) {
        Task t = task(d.taskId);
        return obj("task_id", t.id, "do_task_id", d.id, "pic", t.pic, "title", t.title,
                "complete_num", String.valueOf(count(t, 3)), "now_num", String.valueOf(left(t)),
                "reward_price", State.money(d.status == 3 ? d.reward : reward(t, st.user(d.uid))),
                "reward_str", rewardStr(t), "status", String.valueOf(d.status), "reason", d.reason,
                "uid", nameOf.uid, "nickname", nameOf.nickname, "avatar", nameOf.avatar,
                "create_at", State.fmt(d.createAt), "report_at", State.fmt(d.reportAt),
                "check_at", State.fmt(d.checkAt));
    }

    private Map<String, Object> indexList(Req r) {
        User u = me(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task t : takeableTasks(u, "")) {
            rows.add(obj("task_id", t.id, "pic", t.pic, "title", t.title,
                    "complete_num", String.valueOf(count(t, 3)), "can_bm_num", String.valueOf(left(t)),
                    "vip_reward_price", State.money(t.price), "normal_reward_price", State.money(normal(t))));
        }
        return ok(page(rows, r));
    }

    /** The tasks of the asked type the user may still sign up for, or none when the list is not for them. */
    private Map<String, Object> takeable(Req r, User u, boolean allowed) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (allowed) {
            for (Task t : takeableTasks(u, r.get("task_type"))) {
                rows.add(taskRow(t, u));
            }
        }
        return ok(page(rows, r));
    }

    private List<DoTask> mine(User u) {
        List<DoTask> out = new ArrayList<>();
        for (DoTask d : st.doTasks) {
            if (d.uid.equals(u.uid)) {
                out.add(d);
            }
        }
        return reversed(out);
    }

    private Map<String, Object> myDoTasks(Req r) {
        User u = me(r);
        int status = Req.intOf(r.get("status"), 0);
        String type = r.get("task_type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DoTask d : mine(u)) {
            boolean match = status == 3 ? d.status >= 3 : d.status == status;
            if (match && (type.isEmpty() || type.equals(task(d.taskId).type))) {
                rows.add(doRow(d, st.user(task(d.taskId).uid)));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> indexData(Req r) {
        User u = me(r);
        int[] n = new int[5];
        for (DoTask d : mine(u)) {
            n[d.status]++;
        }
        return ok(obj("nickname", u.nickname, "avatar", u.avatar, "uid", u.uid,
                "all_task_bounds", State.money(u.taskBounds),
                "task_today_num", String.valueOf(takeableTasks(u, "").size()),
                "task_bm_num", String.valueOf(n[1]), "task_checking_num", String.valueOf(n[2]),
                "task_over_num", String.valueOf(n[3] + n[4])));
    }

    private Map<String, Object> manageData(Req r) {
        User u = me(r);
        int[] tasks = new int[5];
        int[] subs = new int[5];
        for (Task t : st.tasks) {
            if (t.uid.equals(u.uid)) {
                tasks[t.status]++;
                for (DoTask d : doTasksOf(t)) {
                    subs[d.status]++;
                }
            }
        }
        return ok(obj("balance_num", State.money(u.balance), "ad_checking_num", String.valueOf(tasks[1]),
                "ad_showing_num", String.valueOf(tasks[2] + tasks[4]), "ad_refuse_num", String.valueOf(tasks[3]),
                "my_ad_checking_num", String.valueOf(subs[2]), "my_ad_success_num", String.valueOf(subs[3]),
                "my_ad_refuse_num", String.valueOf(subs[4]),
                "attention_str", rules().get("attention_str").getAsString()));
    }

    private Map<String, Object> info(Req r) {
        User u = me(r);
        Task t = task(r.get("task_id"));
        boolean involved = t.uid.equals(u.uid);
        for (DoTask d : doTasksOf(t)) {
            involved |= d.uid.equals(u.uid);
        }
        if (t.status != 2 && !involved) {
            throw fail("任务已下架");
        }
        User pub = st.user(t.uid);
        DoTask mine = open(t, u);
        JsonObject day = State.find(params().getAsJsonArray("examine_day"), "k", t.examineDay);
        Map<String, Object> m = obj("task_id", t.id, "status", String.valueOf(t.status),
                "avatar", pub.avatar, "nickname", pub.nickname, "acc_code", pub.accCode, "title", t.title,
                "reward_str", rewardStr(t), "reward_price", State.money(reward(t, u)),
                "examine_day_str", "审核时间：" + (day == null ? t.examineDay + "天" : day.get("str").getAsString()) + "内",
                "task_condition", t.condition, "download_url", t.downloadUrl, "qr_code", t.qrCode, "pic", t.pic,
                "image_list", String.join(",", t.images), "example_image_list", String.join(",", t.examples),
                "can_bm", flag(refusal(t, u) == null), "bm_status", flag(mine != null && mine.status == 1),
                "zfb", flag(t.needZfb), "weixin", flag(t.needWeixin), "realname", flag(t.needRealname),
                "id_card", flag(t.needIdCard), "mobile", flag(t.needMobile),
                "task_num", String.valueOf(t.num), "can_bm_num", String.valueOf(left(t)));
        for (int k = 0; k < 5; k++) {
            m.put("step" + (k + 1), t.steps[k]);
        }
        return ok(m);
    }

    private Map<String, Object> signUp(Req r) {
        User u = me(r);
        Task t = task(r.get("task_id"));
        String why = refusal(t, u);
        if (why != null) {
            throw fail(why);
        }
        DoTask d = new DoTask();
        d.id = st.nextId();
        d.taskId = t.id;
        d.uid = u.uid;
        d.createAt = st.now();
        st.doTasks.add(d);
        return done("报名成功");
    }

    private Map<String, Object> report(Req r) {
        User u = me(r);
        Task t = task(r.get("task_id"));
        DoTask d = open(t, u);
        if (d == null || d.status != 1) {
            throw fail(d == null ? "您未报名该任务" : "已提交，等待审核");
        }
        List<String> images = split(r.get("images_list"));
        if (images.isEmpty()) {
            throw fail("图片为空");
        }
        if (images.size() > 6) {
            throw fail("图片最多6张");
        }
        String zfb = r.get("zfb");
        String weixin = r.get("weixin");
        String realname = r.get("realname");
        String idCard = r.get("id_card");
        String mobile = r.get("mobile");
        if (t.needZfb && zfb.isEmpty()) {
            throw fail("请输入支付宝");
        }
        if (t.needWeixin && weixin.isEmpty()) {
            throw fail("请输入微信");
        }
        if (t.needRealname && realname.isEmpty()) {
            throw fail("请输入姓名");
        }
        if (t.needIdCard && idCard.isEmpty()) {
            throw fail("请输入身份证号");
        }
        if (t.needMobile && mobile.isEmpty()) {
            throw fail("请输入手机号");
        }
        d.images = images;
        d.zfb = zfb;
        d.weixin = weixin;
        d.realname = realname;
        d.idCard = idCard;
        d.mobile = mobile;
        d.status = 2;
        d.reportAt = st.now();
        st.msg(st.user(t.uid), "新的任务提交", u.nickname + "提交了任务“" + t.title + "”，请及时判定");
        return done("提交成功");
    }

    private DoTask doTask(String id) {
        for (DoTask d : st.doTasks) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        throw fail("提交记录不存在");
    }

    private Map<String, Object> reportInfo(Req r) {
        User u = me(r);
        DoTask d = doTask(r.get("do_task_id"));
        Task t = task(d.taskId);
        if (!d.uid.equals(u.uid) && !t.uid.equals(u.uid)) {
            throw fail("无权查看");
        }
        Map<String, Object> m = obj("do_task_id", d.id, "task_id", t.id, "title", t.title);
        for (int k = 0; k < 6; k++) {
            m.put("pic" + (k + 1), k < d.images.size() ? d.images.get(k) : "");
        }
        m.putAll(obj("zfb", d.zfb, "weixin", d.weixin, "realname", d.realname, "id_card", d.idCard,
                "mobile", d.mobile, "reason", d.reason, "status", String.valueOf(d.status)));
        return ok(m);
    }

    private Map<String, Object> add(Req r) {
        User u = me(r);
        String title = need(r, "title", "标题为空");
        String type = r.get("task_type");
        if (State.find(params().getAsJsonArray("task_type"), "k", type) == null) {
            throw fail("请选择任务类型");
        }
        String pic = need(r, "pic", "应用图标为空");
        long price = State.cents(need(r, "reward_price", "单价为空"));
        if (price <= 0) {
            throw fail("单价格式错误");
        }
        long minPrice = State.cents(rules().get("min_price").getAsString());
        if (price < minPrice) {
            throw fail("单价不能低于" + State.money(minPrice) + "元");
        }
        int num = Req.intOf(need(r, "task_num", "数量为空"), 0);
        int minNum = rules().get("min_num").getAsInt();
        if (num < minNum) {
            throw fail("数量不能少于" + minNum + "个");
        }
        String day = r.get("examine_day");
        if (State.find(params().getAsJsonArray("examine_day"), "k", day) == null) {
            throw fail("请选择审核时间");
        }
        List<String> images = split(r.get("image_list"));
        List<String> examples = split(r.get("example_image_list"));
        if (images.size() > 9 || examples.size() > 6) {
            throw fail("图片数量超出限制");
        }
        Task t = new Task();
        t.id = st.nextId();
        t.uid = u.uid;
        t.type = type;
        t.title = title;
        t.condition = r.get("task_condition");
        t.images = images;
        t.examples = examples;
        for (int k = 0; k < 5; k++) {
            t.steps[k] = r.get("step" + (k + 1));
        }
        t.qrCode = r.get("qr_code");
        t.pic = pic;
        t.downloadUrl = r.get("download_url");
        t.needZfb = "1".equals(r.get("zfb"));
        t.needWeixin = "1".equals(r.get("weixin"));
        t.needRealname = "1".equals(r.get("realname"));
        t.needIdCard = "1".equals(r.get("id_card"));
        t.needMobile = "1".equals(r.get("mobile"));
        t.num = num;
        t.price = price;
        t.examineDay = day;
        t.createAt = st.now();
        BigDecimal fee = BigDecimal.ONE.add(new BigDecimal(params().get("add_task_charge").getAsString()).movePointLeft(2));
        long amount = BigDecimal.valueOf(price * num).multiply(fee).setScale(0, RoundingMode.HALF_UP).longValue();
        Model.Order o = st.order(u, "task", t.id, "发布任务：" + title, amount);
        t.orderNo = o.no;
        st.tasks.add(t);
        return ok("请完成支付", st.wxPay(o));
    }

    private Map<String, Object> myTasks(Req r) {
        User u = me(r);
        int status = Req.intOf(r.get("status"), 0);
        String type = r.get("task_type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task t : reversed(st.tasks)) {
            boolean match = status == 2 ? t.status == 2 || t.status == 4 : t.status == status;
            if (t.uid.equals(u.uid) && match && (type.isEmpty() || type.equals(t.type))) {
                rows.add(obj("task_id", t.id, "status", String.valueOf(t.status), "pic", t.pic, "title", t.title,
                        "report_num", String.valueOf(doTasksOf(t).size()), "checking_num", String.valueOf(count(t, 2)),
                        "complete_num", String.valueOf(count(t, 3)), "now_num", String.valueOf(count(t, 1)),
                        "task_num", String.valueOf(t.num), "create_at", State.fmt(t.createAt)));
            }
        }
        return ok(page(rows, r));
    }

    private Task own(Req r, User u) {
        Task t = task(r.get("task_id"));
        if (!t.uid.equals(u.uid)) {
            throw fail("只能操作自己发布的任务");
        }
        return t;
    }

    private Map<String, Object> move(Req r, int from, int to, String msg) {
        Task t = own(r, me(r));
        if (t.status != from) {
            throw fail(from == 2 ? "任务未在展示中" : "任务未下架");
        }
        t.status = to;
        return done(msg);
    }

    private Map<String, Object> delete(Req r) {
        Task t = own(r, me(r));
        if (t.status != 1 && t.status != 3) {
            throw fail("已上架的任务不能删除");
        }
        st.tasks.remove(t);
        st.doTasks.removeIf(d -> d.taskId.equals(t.id));
        return done("删除成功");
    }

    private Map<String, Object> submissions(Req r) {
        User u = me(r);
        int status = Req.intOf(r.get("status"), 0);
        String type = r.get("task_type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DoTask d : reversed(st.doTasks)) {
            Task t = task(d.taskId);
            if (t.uid.equals(u.uid) && d.status == status && (type.isEmpty() || type.equals(t.type))) {
                rows.add(doRow(d, st.user(d.uid)));
            }
        }
        return ok(page(rows, r));
    }

    private Map<String, Object> check(Req r, boolean pass) {
        User u = me(r);
        DoTask d = doTask(r.get("do_task_id"));
        Task t = task(d.taskId);
        if (!t.uid.equals(u.uid)) {
            throw fail("只能判定自己发布的任务");
        }
        if (d.status != 2) {
            throw fail(d.status == 1 ? "对方尚未提交" : "该提交已判定");
        }
        String reason = pass ? "" : need(r, "reason", "理由为空");
        User taker = st.user(d.uid);
        d.checkAt = st.now();
        if (pass) {
            d.status = 3;
            d.reward = reward(t, taker);
            d.reason = "";
            st.balance(taker, d.reward, "任务奖励：" + t.title);
            taker.income += d.reward;
            taker.taskBounds += d.reward;
            st.msg(taker, "任务审核通过", "您提交的任务“" + t.title + "”已通过，奖励" + State.money(d.reward) + "元已到账");
            return done("判定成功");
        }
        d.reason = reason;
        d.status = 4;
        st.msg(taker, "任务审核未通过", "您提交的任务“" + t.title + "”未通过，原因：" + d.reason);
        return done("判定成功");
    }
}
