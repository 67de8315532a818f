/*
 * Stand-in for the app's server: what the areas share, kept in memory: users, log-in sessions,
 * SMS codes sent and uploaded files.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** authKey → user id. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** mobile → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** upload id → {id, name, filestr, size, bytes}. */
    public final Map<String, Map<String, Object>> uploads = new LinkedHashMap<>();
    private int lastId = 1000;
    private final Random random = new Random();

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public synchronized String smsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    public synchronized Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : users.values()) {
            if (mobile.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A new user; a first log-in still has its profile to complete (setInfo "1"). */
    public synchronized Map<String, Object> newUser(String mobile, String username) {
        String id = nextId();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("username", username);
        u.put("headimgurl", "");
        u.put("desc", "");
        u.put("sex", "");
        u.put("province", "");
        u.put("city", "");
        u.put("country", "");
        u.put("ql_code", "ql" + id);
        u.put("wechat", null);
        u.put("setInfo", "1");
        u.put("accid", "acc" + id);
        u.put("token", UUID.randomUUID().toString());
        users.put(id, u);
        return u;
    }

    /** Opens a session for the user and answers its keys. */
    public synchronized String openSession(Map<String, Object> user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, (String) user.get("id"));
        return key;
    }
}
