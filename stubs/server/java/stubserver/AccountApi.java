// Stub backend (stubs/server): part of the small working replacement of the app's backend used by tests and the start.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.Model.User;

/**
 * Stub backend (stubs/server): accounts and sessions (SMS codes, register, the logins, passwords,
 * logout, profile and its edits, WeChat/phone/Alipay/referrer binding), the version check, the
 * public and customer-service settings, and image uploads.
 */
final class AccountApi extends Api {

    AccountApi(State st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> routes) {
        // Each path is relative, with no leading slash, and maps to the handler that answers it;
        // setPwd and updatePwd below share one handler.
        routes.put("api/sms/sendSms", this::sendSms);
        routes.put("api/user/reg", this::reg);
        routes.put("api/user/login", this::login);
        routes.put("api/user/setPwd", this::setPwd);
        routes.put("api/user/updatePwd", this::setPwd);
        routes.put("api/user/logout", this::logout);
        routes.put("api/user/getUserInfo", this::getUserInfo);
        routes.put("api/user/index", this::userIndex);
        // The route's key names both the request parameter that update reads and the user field it
        // writes.
        routes.put("api/user/updateNickname", r -> update(r, "nickname"));
        routes.put("api/user/updateAvatar", r -> update(r, "avatar"));
        routes.put("api/user/updateGender", r -> update(r, "gender"));
        routes.put("api/user/updateBirthday", r -> update(r, "birthday"));
        routes.put("api/user/updateIntro", r -> update(r, "intro"));
        routes.put("api/user/bindWeixin", this::bindWeixin);
        routes.put("api/user/bindMobile", this::bindMobile);
        routes.put("api/user/bindZfb", this::bindZfb);
        routes.put("api/user/bindAccUser", this::bindAccUser);
        routes.put("api/version/updateVersion", this::updateVersion);
        routes.put("api/params/publicParams", r -> {
            // me is called only for its check: an unknown or ended token fails with code 2 before
            // any data is read.
            me(r);
            return ok(obj("download_url", st.abs(st.op.get("download_url").getAsString())));
        });
        routes.put("api/params/customParams", r -> {
            me(r);
            return ok(st.op("custom"));
        });
        routes.put("api/upload/imgUpload", this::imgUpload);
    }

    /**
     * Reads the parameter named key and refuses an empty value before the format check. The value
     * must be 1 followed by ten digits, so "13800138000" passes and "23800138000" or a 10-digit
     * number fails.
     */
    private static String mobile(Req r, String key) {
        String m = r.get(key);
        if (m.isEmpty()) {
            throw fail("手机号为空");
        }
        if (!m.matches("1\\d{10}")) {
            throw fail("手机号格式错误");
        }
        return m;
    }

    private Map<String, Object> sendSms(Req r) {
        st.sendSms(mobile(r, "mobile"));
        return done("验证码已发送");
    }

    private Map<String, Object> reg(Req r) {
        // All the other checks run before st.useSms checks the SMS code, and the user is created
        // only after that.
        String mobile = mobile(r, "username");
        String pwd = need(r, "password", "密码为空");
        if (!pwd.equals(r.get("rpassword"))) {
            throw fail("两次输入的密码不一致");
        }
        if (st.userByMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        User ref = null;
        String code = r.get("acc_code");
        if (!code.isEmpty()) {
            ref = st.userByCode(code);
            if (ref == null) {
                throw fail("邀请码不存在");
            }
        }
        st.useSms(mobile, r.get("vcode"));
        User u = st.newUser();
        u.mobile = mobile;
        u.password = pwd;
        // The default nickname uses the last four digits of the 11-digit number: "13800138000"
        // gives "用户8000".
        u.nickname = "用户" + mobile.substring(7);
        if (ref != null) {
            u.referrerUid = ref.uid;
            st.msg(ref, "新成员加入", u.nickname + "通过您的邀请码注册");
        }
        return done("注册成功");
    }

    /** type "1": WeChat identity; otherwise phone (mobile or username) with password, or with an SMS code. */
    private Map<String, Object> login(Req r) {
        User u;
        // On the WeChat path, an identity not seen before creates an account at once, so the first
        // WeChat login also registers the user.
        if ("1".equals(r.get("type"))) {
            String openid = r.get("openid");
            String unionid = r.get("unionid");
            if (openid.isEmpty() && unionid.isEmpty()) {
                throw fail("微信授权失败");
            }
            u = byWeixin(openid, unionid);
            if (u == null) {
                u = st.newUser();
                u.openid = openid;
                u.unionid = unionid;
                u.bindWx = true;
                u.nickname = r.get("nickname").isEmpty() ? "微信用户" + u.uid : r.get("nickname");
                u.avatar = r.get("avatar");
            }
        } else {
            // On the phone path, mobile is used in preference to username; a password is checked
            // when one is given, and vcode is consulted only when the password is empty.
            String mobile = r.get("mobile").isEmpty() ? r.get("username") : r.get("mobile");
            if (mobile.isEmpty()) {
                throw fail("手机号为空");
            }
            String pwd = r.get("password");
            String vcode = r.get("vcode");
            if (pwd.isEmpty() && vcode.isEmpty()) {
                throw fail("密码为空");
            }
            u = st.userByMobile(mobile);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (!pwd.isEmpty()) {
                if (!pwd.equals(u.password)) {
                    throw fail("密码错误");
                }
            } else {
                st.useSms(mobile, vcode);
            }
        }
        // Each successful login gets a new token from st.login, which is returned as data.token.
        return ok("登录成功", obj("token", st.login(u)));
    }

    private User byWeixin(String openid, String unionid) {
        for (User u : st.users.values()) {
            // When unionid is given it is the only thing matched, otherwise openid is matched. The
            // scan returns the first user found.
            if (!unionid.isEmpty() ? unionid.equals(u.unionid) : openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    /** setPwd and updatePwd: the phone's SMS code proves the owner; the new password ends all sessions. */
    private Map<String, Object> setPwd(Req r) {
        String mobile = mobile(r, "mobile");
        String pwd = need(r, "password", "密码为空");
        if (!pwd.equals(r.get("rpassword"))) {
            throw fail("两次输入的密码不一致");
        }
        User u = st.userByMobile(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        st.useSms(mobile, r.get("vcode"));
        u.password = pwd;
        // st.endSessions is called only after the SMS code has been checked and the new password
        // stored.
        st.endSessions(u, "密码已修改，请重新登录");
        return done("密码修改成功，请重新登录");
    }

    private Map<String, Object> logout(Req r) {
        // The two-argument remove drops the token only while it still maps to the caller's uid.
        // me(r) fails with code 2 first if the token is invalid.
        st.tokens.remove(r.get("token"), me(r).uid);
        return done("已退出登录");
    }

    private Map<String, Object> getUserInfo(Req r) {
        User me = me(r);
        String uid = r.get("uid");
        // An empty uid, or the caller's own uid, gives the caller's profile built with true; any
        // other user's profile is built with false.
        if (uid.isEmpty() || uid.equals(me.uid)) {
            return ok(st.profile(me, true));
        }
        User other = st.user(uid);
        if (other == null) {
            throw fail("用户不存在");
        }
        return ok(st.profile(other, false));
    }

    private Map<String, Object> userIndex(Req r) {
        return ok(st.profile(me(r), true));
    }

    private Map<String, Object> update(Req r, String key) {
        User u = me(r);
        String v = r.get(key);
        switch (key) {
            case "nickname":
                if (v.isEmpty()) {
                    throw fail("昵称为空");
                }
                // The length counts UTF-16 chars, so a nickname of 20 Chinese characters is
                // accepted and one of 21 is refused.
                if (v.length() > 20) {
                    throw fail("昵称不能超过20个字");
                }
                u.nickname = v;
                break;
            case "avatar":
                u.avatar = need(r, key, "头像为空");
                break;
            case "gender":
                u.gender = need(r, key, "性别为空");
                break;
            case "birthday":
                // Only the shape is checked: "1990-1-5" and "1990-13-40" both pass.
                if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    throw fail("生日格式错误");
                }
                u.birthday = v;
                break;
            // Only the intro route reaches this branch, and an empty intro is stored, which clears
            // the field.
            default:
                u.intro = v;
                break;
        }
        return done("修改成功");
    }

    private Map<String, Object> bindWeixin(Req r) {
        User u = me(r);
        String openid = r.get("openid");
        String unionid = r.get("unionid");
        if (openid.isEmpty() && unionid.isEmpty()) {
            throw fail("微信授权失败");
        }
        String weixin = need(r, "weixin", "微信号为空");
        User other = byWeixin(openid, unionid);
        // Binding again to the identity this user already holds is allowed; an identity held by
        // any other account is refused.
        if (other != null && other != u) {
            throw fail("该微信已绑定其他账号");
        }
        u.openid = openid;
        u.unionid = unionid;
        u.weixin = weixin;
        u.bindWx = true;
        // The WeChat avatar fills only an empty avatar and never replaces one the user set.
        if (u.avatar.isEmpty()) {
            u.avatar = r.get("avatar");
        }
        return done("绑定成功");
    }

    private Map<String, Object> bindMobile(Req r) {
        User u = me(r);
        String mobile = mobile(r, "mobile");
        // A phone number can be bound only once. Changing it afterwards has to go through another
        // route, since this one refuses it.
        if (!u.mobile.isEmpty()) {
            throw fail("已绑定手机号");
        }
        if (st.userByMobile(mobile) != null) {
            throw fail("该手机号已被其他账号绑定");
        }
        st.useSms(mobile, r.get("vcode"));
        u.mobile = mobile;
        return done("绑定成功");
    }

    private Map<String, Object> bindZfb(Req r) {
        User u = me(r);
        u.zfb = need(r, "zfb", "支付宝账号为空");
        u.zfbName = need(r, "zfb_name", "支付宝名称为空");
        return done("绑定成功");
    }

    private Map<String, Object> bindAccUser(Req r) {
        User u = me(r);
        String code = need(r, "acc_code", "邀请码为空");
        if (!u.referrerUid.isEmpty()) {
            throw fail("已绑定推荐人");
        }
        User ref = st.userByCode(code);
        if (ref == null) {
            throw fail("邀请码不存在");
        }
        if (ref == u) {
            throw fail("不能绑定自己的邀请码");
        }
        // Walks up the chain of referrers from ref until st.user gives null. Meeting u here means
        // the new link would close a loop. For example, if A referred B and A then binds B's code,
        // the chain B→A reaches A and the binding is refused.
        for (User up = ref; up != null; up = st.user(up.referrerUid)) {
            if (up == u) {
                throw fail("不能绑定自己团队成员的邀请码");
            }
        }
        u.referrerUid = ref.uid;
        st.msg(ref, "新成员加入", u.nickname + "绑定了您的邀请码");
        return done("绑定推荐人成功");
    }

    private Map<String, Object> updateVersion(Req r) {
        me(r);
        JsonObject v = st.op.getAsJsonObject("version");
        String latest = v.get("version").getAsString();
        // iOS clients are never told to update. For example, latest "1.2.0" against client "1.1.9"
        // compares 2 > 1 in the second part, so update is "1".
        boolean newer = !"ios".equalsIgnoreCase(r.get("client")) && compare(latest, r.get("version")) > 0;
        return ok(obj("update", flag(newer), "version", latest, "intro", v.get("intro").getAsString(),
                "android_url", st.abs(v.get("android_url").getAsString())));
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"). */
    static int compare(String a, String b) {
        // Non-digits are stripped from each part and missing parts count as 0. So "1.0" equals
        // "1.0.0", "v2" reads as 2, and "1.0.10" beats "1.0.9" because 10 > 9.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Req.intOf(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? Req.intOf(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private Map<String, Object> imgUpload(Req r) {
        me(r);
        Model.Upload f = r.files.get("file");
        if (f == null || f.bytes.length == 0) {
            throw fail("文件为空");
        }
        String n = f.name == null ? "" : f.name;
        int dot = n.lastIndexOf('.');
        // The extension is taken from the last dot and lowercased: "a.PNG" gives ".png". A name
        // without a dot, or an extension that fails the pattern below (such as ".jpeg?x"), falls
        // back to ".jpg".
        String ext = dot >= 0 ? n.substring(dot).toLowerCase(java.util.Locale.ROOT) : ".jpg";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) {
            ext = ".jpg";
        }
        Model.Upload u = new Model.Upload();
        // The stored name is a fresh id plus the extension, so the client's file name never
        // reaches the stored name or the URL.
        u.name = st.nextId() + ext;
        u.bytes = f.bytes;
        // Only .png, .gif and .webp get their own type; any other extension, such as ".bmp", is
        // stored as image/jpeg.
        u.contentType = ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif"
                : ext.equals(".webp") ? "image/webp" : "image/jpeg";
        st.uploads.put(u.name, u);
        // The returned URL is st.base followed by "uploads/" and the stored name, and that name is
        // the key the bytes are kept under in st.uploads.
        return ok("上传成功", obj("url", st.base + "uploads/" + u.name));
    }
}
