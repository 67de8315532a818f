/*
 * Stand-in for the app's server: log-in (SMS code, carrier one-key, WeChat, phone binding), the
 * user's profile, uploads and the version check. An SMS code "sent" is printed to the log and kept
 * for the check. WeChat's and the carrier's own services can't be reached here: a WeChat code
 * stands for the WeChat account (openid "wx_" + code), and a carrier token is always refused.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountRoutes implements Routes {
    /** The newest app version and the oldest one still allowed; tests may change them. */
    public String latestVersion = "1.0.0";
    public String minimumVersion = "0.0.0";
    public String downloadUrl = "";
    /** WeChat log-ins waiting for a phone: pending id → openid. */
    private final Map<String, String> pendingWechat = new LinkedHashMap<>();
    /** PC web log-ins confirmed from the app: scene → user id. */
    public final Map<String, String> webLogins = new LinkedHashMap<>();

    @Override
    public void register(Server s) {
        State st = s.state;
        s.route("POST", "/user/sso/send_sms", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("400", "手机号格式不正确");
            }
            System.err.println("[server] 短信验证码 " + mobile + ": " + st.smsCode(mobile));
            return null;
        });
        s.route("POST", "/user/sso/login", r -> login(st, userOf(st, r.need("mobile"), r.need("vcode"))));
        s.route("POST", "/user/sso/app_mobile_quick_login", r -> {
            throw new Fail("400", "本机号码认证失败");
        });
        s.route("POST", "/user/sso/app_wechat_login", r -> {
            // WeChat itself takes a code only once and answers an openid from it; here the code
            // alone forms the openid, so sending the same code again reaches the same account
            // every time.
            String openid = "wx_" + r.need("code");
            for (Map<String, Object> u : st.users.values()) {
                if (openid.equals(u.get("wechat"))) {
                    return login(st, u);
                }
            }
            String id = st.nextId();
            pendingWechat.put(id, openid);
            Map<String, Object> userInfo = new LinkedHashMap<>();
            userInfo.put("id", id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("setInfo", "1");
            data.put("userInfo", userInfo);
            return data;
        });
        s.route("POST", "/user/sso/bind", r -> {
            String openid = pendingWechat.get(r.need("id"));
            if (openid == null) {
                throw new Fail("400", "微信授权已失效");
            }
            if (!"normal".equals(r.str("mobile_type"))) {
                throw new Fail("400", "本机号码认证失败");
            }
            Map<String, Object> u = userOf(st, r.need("mobile"), r.need("vcode"));
            u.put("wechat", openid);
            pendingWechat.remove(r.str("id"));
            return login(st, u);
        });
        s.route("GET", "/user/user/info", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", r.user());
            return data;
        });
        s.route("POST", "/user/user/edit", r -> {
            Map<String, Object> u = r.user();
            for (String k : new String[]{"username", "sex", "ql_code", "desc", "email", "province", "city", "country"}) {
                if (r.str(k) != null) {
                    u.put(k, r.str(k));
                }
            }
            if (r.str("headimgurl") != null) {
                Map<String, Object> file = st.uploads.get(r.str("headimgurl"));
                if (file == null) {
                    throw new Fail("400", "图片不存在");
                }
                u.put("headimgurl", file.get("filestr"));
            } else if (r.str("wx_headimgurl") != null) {
                u.put("headimgurl", r.str("wx_headimgurl"));
            }
            if (r.str("mobile") != null) {
                if (!String.valueOf(r.str("vcode")).equals(st.smsCodes.get(r.str("mobile")))) {
                    throw new Fail("400", "验证码错误");
                }
                u.put("mobile", r.str("mobile"));
            }
            if (r.str("username") != null && !r.str("username").isEmpty()) {
                u.put("setInfo", "0");
            }
            return null;
        });
        s.route("POST", "/user/user/mp_index", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", u.get("username"));
            info.put("desc", u.get("desc"));
            info.put("zendenex_code", u.get("ql_code"));
            info.put("headimgurl", u.get("headimgurl"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_info", info);
            data.put("friend_num", s.area(ReceiveRoutes.class).friendCount((String) u.get("id")));
            data.put("follow_num", 0);
            data.put("fans_num", 0);
            return data;
        });
        s.route("POST", "/user/user/oauth/bind", r -> {
            r.user().put("wechat", "wx_" + r.need("code"));
            return null;
        });
        s.route("POST", "/user/user/get_oauth_info", r -> {
            String openid = "wx_" + r.need("code");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", "微信用户" + openid.substring(Math.max(3, openid.length() - 4)));
            data.put("headimgurl", r.base() + "/wx/avatar/" + openid);
            data.put("unionid", openid);
            return data;
        });
        s.route("POST", "/user/user/inform_web_login", r -> {
            webLogins.put(r.need("code"), r.userId());
            return null;
        });
        s.route("POST", "/user/user/layout", r -> {
            r.user();
            st.sessions.remove(r.header("authKey"));
            return null;
        });
        s.route("POST", "/pbc/upload/ql_upload", r -> {
            if (r.files.isEmpty()) {
                throw new Fail("400", "没有上传文件");
            }
            Req.Upload file = r.files.values().iterator().next();
            String id = st.nextId();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", id);
            f.put("name", r.str("name", file.filename));
            f.put("filename", file.filename);
            f.put("size", file.bytes.length);
            f.put("lsc", r.str("lsc"));
            f.put("lid", r.str("lid"));
            f.put("filestr", r.base() + "/files/" + id);
            f.put("bytes", file.bytes);
            st.uploads.put(id, f);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("filestr", f.get("filestr"));
            return data;
        });
        s.route("GET", "/files/{id}", r -> {
            Map<String, Object> f = st.uploads.get(r.var("id"));
            if (f == null) {
                throw new Fail("404", "文件不存在");
            }
            return Reply.raw("application/octet-stream", (byte[]) f.get("bytes"));
        });
        s.route("POST", "/user/app_version/check_update", r -> {
            String version = r.need("version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("desc", "新版本 " + latestVersion);
            data.put("url", downloadUrl);
            if (compare(version, minimumVersion) < 0) {
                data.put("status", -1);
                return Reply.of("102", "请更新到最新版本", data);
            }
            data.put("status", compare(version, latestVersion) < 0 ? 0 : 1);
            return data;
        });
    }

    /** The user of the mobile whose SMS code matches, made on the first log-in. */
    private static Map<String, Object> userOf(State st, String mobile, String vcode) {
        if (!vcode.equals(st.smsCodes.get(mobile))) {
            throw new Fail("400", "验证码错误");
        }
        st.smsCodes.remove(mobile);
        Map<String, Object> u = st.userByMobile(mobile);
        return u != null ? u : st.newUser(mobile, "");
    }

    /** The log-in reply: session keys, whether the profile is still to complete, push alias, IM login. */
    public static Map<String, Object> login(State st, Map<String, Object> u) {
        String key = st.openSession(u);
        Map<String, Object> nim = new LinkedHashMap<>();
        nim.put("accid", u.get("accid"));
        nim.put("token", u.get("token"));
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("id", u.get("id"));
        userInfo.put("username", u.get("username"));
        userInfo.put("nim", nim);
        Map<String, Object> alia = new LinkedHashMap<>();
        alia.put("android", "user_" + u.get("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authKey", key);
        data.put("sessionId", key);
        data.put("setInfo", u.get("setInfo"));
        data.put("jpushAlia", alia);
        data.put("userInfo", userInfo);
        return data;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
