// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stub backend (stubs/server): the records the stub server keeps in memory. Money is kept in
 * cents, grass (小草) in whole units. Fields are public so that a test can set up state directly.
 */
public final class Model {

    private Model() {
    }

    /** An account. */
    public static class User {
        public String uid;
        public String mobile = "";
        public String password = "";
        public String nickname = "";
        public String avatar = "";
        public String gender = "";
        public String birthday = "";
        public String intro = "";
        public String openid = "";
        public String unionid = "";
        public String weixin = "";
        public boolean bindWx;
        public String zfb = "";
        public String zfbName = "";
        public String accCode;
        public String referrerUid = "";
        public boolean guan;
        public long cao;
        public long balance;
        public long income;
        public long taskBounds;
        public int vipLevel;
        public LocalDateTime vipEnd;
        public LocalDateTime createAt;
        public final Set<LocalDate> signDays = new HashSet<>();
        public LocalDate adDay;
        public final Set<Integer> adsWatched = new HashSet<>();
        public final Set<String> onceCashLevels = new HashSet<>();
        public int auth1;
        public int auth2;
        public int auth3;
        public String authRealname = "";
        public String authIdCard = "";
        public String authMobile = "";

        public boolean isVip(LocalDateTime now) {
            return vipLevel > 0 && vipEnd != null && vipEnd.isAfter(now);
        }
    }

    /** What information posts and groups share: owner, headline slot and "hot" refreshes. */
    public abstract static class Post {
        public String id;
        public String uid;
        public String type = "";
        public LocalDateTime createAt;
        public int viewNum;
        public boolean tou;
        public LocalDateTime touEnd;
        /** Time of the last refresh that is not part of a running schedule. */
        public LocalDateTime bumpAt;
        public String autoNo = "";
        public boolean autoOn;
        public int autoNum;
        public int intervalMin;
        public String intervalLabel = "";
        public LocalDateTime autoStart;
        /** Refreshes done by a schedule that was cancelled or a manual refresh. */
        public int refreshDone;

        public boolean touLive(LocalDateTime now) {
            return tou && touEnd != null && touEnd.isAfter(now);
        }

        /** Refreshes of the running schedule done by now: the first at its start, then one per interval. */
        public int scheduled(LocalDateTime now) {
            if (!autoOn || autoStart == null) {
                return refreshDone;
            }
            long minutes = Math.max(0, Duration.between(autoStart, now).toMinutes());
            return (int) Math.min(autoNum, minutes / Math.max(1, intervalMin) + 1);
        }

        /** True while a schedule still has refreshes to come. */
        public boolean autoRunning(LocalDateTime now) {
            return autoOn && scheduled(now) < autoNum;
        }

        /** The time of the latest refresh, or null if never refreshed. */
        public LocalDateTime lastBump(LocalDateTime now) {
            LocalDateTime t = bumpAt;
            if (autoOn && autoStart != null) {
                LocalDateTime s = autoStart.plusMinutes((long) (scheduled(now) - 1) * Math.max(1, intervalMin));
                if (t == null || s.isAfter(t)) {
                    t = s;
                }
            }
            return t;
        }

        /** The time a feed orders by: the latest refresh, else the creation. */
        public LocalDateTime rankAt(LocalDateTime now) {
            LocalDateTime b = lastBump(now);
            return b != null && b.isAfter(createAt) ? b : createAt;
        }
    }

    /** An information post (资讯). */
    public static class Info extends Post {
        public String title = "";
        public String intro = "";
        public String mobile = "";
        public String weixin = "";
        public String qq = "";
        public String url = "";
        public List<String> images = new ArrayList<>();
        public boolean paid = true;
        public int hbNum;
        public long hbPrice;
        public int hbLeft;
        public final Set<String> praises = new HashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Set<String> contactPaid = new HashSet<>();
        public final Map<String, LocalDateTime> collectors = new LinkedHashMap<>();
        public final List<Grab> grabs = new ArrayList<>();

        public boolean grabbed(String uid) {
            for (Grab g : grabs) {
                if (g.uid.equals(uid)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A contacts-circle entry (人脉). */
    public static class Group extends Post {
        public String nickname = "";
        public String intro = "";
        public String avatar = "";
        public String qrCode = "";
        public String weixin = "";
        public String weixinGroup = "";
        public String qqGroup = "";
        public String gzh = "";
        public String xcx = "";
    }

    /** A comment on an information post. */
    public static class Comment {
        public String id;
        public String uid;
        public String content;
        public LocalDateTime createAt;
        public final Set<String> praises = new HashSet<>();
    }

    /** One opening of a red packet. */
    public static class Grab {
        public String uid;
        public long money;
        public LocalDateTime at;
    }

    /** A published task. Status 1 awaiting payment/review, 2 listed, 3 refused, 4 delisted. */
    public static class Task {
        public String id;
        public String uid;
        public String type;
        public String title;
        public String condition = "";
        public List<String> images = new ArrayList<>();
        public List<String> examples = new ArrayList<>();
        public String[] steps = {"", "", "", "", ""};
        public String qrCode = "";
        public String pic = "";
        public String downloadUrl = "";
        public boolean needZfb;
        public boolean needWeixin;
        public boolean needRealname;
        public boolean needIdCard;
        public boolean needMobile;
        public int num;
        public long price;
        public String examineDay;
        public int status = 1;
        public String orderNo = "";
        public LocalDateTime createAt;
    }

    /** One user's taking of a task. Status 1 signed up, 2 submitted, 3 approved, 4 rejected. */
    public static class DoTask {
        public String id;
        public String taskId;
        public String uid;
        public int status = 1;
        public List<String> images = new ArrayList<>();
        public String zfb = "";
        public String weixin = "";
        public String realname = "";
        public String idCard = "";
        public String mobile = "";
        public String reason = "";
        public long reward;
        public LocalDateTime createAt;
        public LocalDateTime reportAt;
        public LocalDateTime checkAt;
    }

    /** An order waiting for a payment that only {@link StubServer#payOrder} applies. */
    public static class Order {
        public String no;
        public String uid;
        /** "1" VIP, "2" grass, "task", "hb" red-packet post, "auth" verification fee. */
        public String type;
        public String ref;
        public String subject;
        public long amount;
        public boolean paid;
    }

    /** A ledger line of one coin ("cao_num" or "balance_num"). */
    public static class Entry {
        public String uid;
        public String coinType;
        public String title;
        public String num;
        public LocalDateTime at;
    }

    /** A system message to one user. */
    public static class Msg {
        public String id;
        public String uid;
        public String title;
        public String content;
        public boolean read;
        public LocalDateTime at;
    }

    /** A paid VIP opening. */
    public static class VipLog {
        public String uid;
        public String str;
        public LocalDateTime at;
        public LocalDateTime start;
        public LocalDateTime end;
    }

    /** A withdrawal request (paid out by the operator, outside the app). */
    public static class Cash {
        public String uid;
        public LocalDateTime at;
    }

    /** An uploaded file, served back at /uploads/{name}. */
    public static class Upload {
        public String name;
        public String contentType;
        public byte[] bytes;
    }
}
