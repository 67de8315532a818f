/*
 * Stand-in for the app's server: contacts, friend requests and groups. Friends are kept per user
 * (both sides of a friendship, each with its own remark).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiveRoutes implements Routes {
    /** user id → friend's user id → the remark this user gave the friend ("" for none) */
    public final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    private Server server;

    @Override
    public void register(Server s) {
        server = s;
        // the caller's friends, filtered by search; selected "1" marks a member of group tid
        s.route("POST", "/receive/user/group/friend/list", req -> {
            List<Map<String, Object>> rows = friendsOf(req.userId(), req.str("search", "").trim());
            return rows.isEmpty() ? null : rows;
        });
    }

    /** Makes two users friends of each other. */
    public synchronized void befriend(String userId, String friendId) {
        friends.computeIfAbsent(userId, k -> new LinkedHashMap<>()).putIfAbsent(friendId, "");
        friends.computeIfAbsent(friendId, k -> new LinkedHashMap<>()).putIfAbsent(userId, "");
    }

    public synchronized void setRemark(String userId, String friendId, String remark) {
        friends.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(friendId, remark);
    }

    /**
     * The user's friends whose nickname, remark, ql_code or mobile contains the search text ("" or
     * null: all), as {user, nickname, headimgurl, remark, accid, selected, showname}.
     */
    public synchronized List<Map<String, Object>> friendsOf(String userId, String search) {
        List<Map<String, Object>> out = new ArrayList<>();
        String q = search == null ? "" : search.toLowerCase();
        for (Map.Entry<String, String> f : friends.getOrDefault(userId, new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> u = server.state.users.get(f.getKey());
            if (u == null) {
                continue;
            }
            String nickname = str(u.get("username"));
            String remark = f.getValue();
            if (!q.isEmpty() && !(nickname.toLowerCase().contains(q) || remark.toLowerCase().contains(q)
                    || str(u.get("ql_code")).toLowerCase().contains(q) || str(u.get("mobile")).contains(q))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user", f.getKey());
            row.put("nickname", nickname);
            row.put("headimgurl", str(u.get("headimgurl")));
            row.put("remark", remark);
            row.put("accid", str(u.get("accid")));
            row.put("selected", "0");
            row.put("showname", remark.isEmpty() ? nickname : remark);
            out.add(row);
        }
        return out;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** How many friends the user has (the "My" header shows it). */
    public synchronized int friendCount(String userId) {
        return friends.getOrDefault(userId, new LinkedHashMap<>()).size();
    }
}
