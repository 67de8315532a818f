/*
 * Stand-in for the app's server: contacts, friend requests and groups. Friends are kept per user
 * (both sides of a friendship, each with its own remark); a friend request is a record the
 * receiver sees in "new friends" (type 2 waiting, 3 accepted, 4 refused); a group has its name,
 * icon, owner and members, each member with its own flags (is_admin, is_save, is_message).
 * A user's IM account is its "accid"; a group's id is the IM team id.
 */
package server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiveRoutes implements Routes {
    /** user id → friend's user id → the remark this user gave the friend ("" for none) */
    public final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    /** friend requests, oldest first: {id, from, to, type} (ids are user ids; type 2, 3 or 4) */
    public final List<Map<String, Object>> requests = new ArrayList<>();
    /** tid → group */
    public final Map<String, Group> groups = new LinkedHashMap<>();
    private Server server;

    /** A group: members in joining order, user id → {is_admin, is_save, is_message, nickname}. */
    public static final class Group {
        public String tid;
        public String tname;
        public String iconUrl = "";
        public String owner;
        public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    }

    @Override
    public void register(Server s) {
        server = s;
        // a user by mobile or ql_code; data null when there is none
        s.route("POST", "/receive/user/search", req -> {
            req.user();
            Map<String, Object> u = find(req.str("search", "").trim());
            if (u == null) {
                return null;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", num(u.get("id")));
            data.put("user_im_rel", rel(u));
            return data;
        });
        // a user's card, by userId or else by accid, as the caller sees it
        s.route("POST", "/receive/user/card/info", req -> {
            String me = req.userId();
            String userId = req.str("userId", "");
            Map<String, Object> u = userId.isEmpty() ? byAccid(req.str("accid", "")) : s.state.users.get(userId);
            if (u == null) {
                throw new Fail("400", "用户不存在");
            }
            String id = (String) u.get("id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", num(id));
            data.put("accid", str(u.get("accid")));
            data.put("nickname", str(u.get("username")));
            data.put("remark", remarkOf(me, id));
            data.put("headimgurl", str(u.get("headimgurl")));
            data.put("qq_headimgurl", "");
            data.put("wx_headimgurl", "");
            data.put("ql_code", str(u.get("ql_code")));
            data.put("province", str(u.get("province")));
            data.put("city", str(u.get("city")));
            data.put("desc", str(u.get("desc")));
            data.put("is_friend", id.equals(me) ? "2" : isFriend(me, id) ? "1" : "0");
            return data;
        });
        // type 2: ask userId to be friends; 3: accept userId's request; 4: refuse it
        s.route("POST", "/receive/user/add", req -> {
            String me = req.userId();
            String other = req.need("userId");
            if (!s.state.users.containsKey(other)) {
                throw new Fail("400", "用户不存在");
            }
            String type = req.need("type");
            synchronized (this) {
                if (type.equals("2")) {
                    if (other.equals(me)) {
                        throw new Fail("400", "不能添加自己为好友");
                    }
                    if (!isFriend(me, other)) {
                        request(me, other);
                    }
                } else if (type.equals("3") || type.equals("4")) {
                    Map<String, Object> r = pending(other, me);
                    if (r == null) {
                        throw new Fail("400", "没有待处理的好友申请");
                    }
                    r.put("type", Integer.parseInt(type));
                    if (type.equals("3")) {
                        befriend(me, other);
                    }
                } else {
                    throw new Fail("400", "参数 type 不正确");
                }
            }
            return null;
        });
        s.route("POST", "/receive/user/delete", req -> {
            String me = req.userId();
            String other = req.need("userId");
            synchronized (this) {
                if (!isFriend(me, other)) {
                    throw new Fail("400", "对方不是你的好友");
                }
                friends.get(me).remove(other);
                friends.get(other).remove(me);
            }
            return null;
        });
        // the requests the caller received, newest first, with the requester's profile
        s.route("GET", "/receive/user/new/friend/list", req -> {
            String me = req.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (int i = requests.size() - 1; i >= 0; i--) {
                    Map<String, Object> r = requests.get(i);
                    Map<String, Object> u = s.state.users.get(r.get("from"));
                    if (!me.equals(r.get("to")) || u == null) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", num(r.get("id")));
                    row.put("type", r.get("type"));
                    row.put("nickname", str(u.get("username")));
                    row.put("headimgurl", str(u.get("headimgurl")));
                    row.put("ql_code", str(u.get("ql_code")));
                    row.put("province", str(u.get("province")));
                    row.put("city", str(u.get("city")));
                    row.put("user_im_rel", rel(u));
                    out.add(row);
                }
            }
            return out;
        });
        s.route("POST", "/receive/user/friend/record/del", req -> {
            String me = req.userId();
            String id = req.need("id");
            synchronized (this) {
                if (!requests.removeIf(r -> id.equals(r.get("id")) && me.equals(r.get("to")))) {
                    throw new Fail("400", "记录不存在");
                }
            }
            return null;
        });
        s.route("POST", "/receive/user/friend/edit", req -> {
            String me = req.userId();
            String other = req.need("userId");
            synchronized (this) {
                if (!isFriend(me, other)) {
                    throw new Fail("400", "对方不是你的好友");
                }
                setRemark(me, other, req.str("alias", "").trim());
            }
            return null;
        });
        // the caller's friends, filtered by search; selected "1" marks a member of group tid
        s.route("POST", "/receive/user/group/friend/list", req -> {
            List<Map<String, Object>> rows = friendsOf(req.userId(), req.str("search", "").trim(), req.str("tid", ""));
            return rows.isEmpty() ? null : rows;
        });
        s.route("POST", "/receive/user/group/create", req -> {
            String me = req.userId();
            List<String> ids = users(req.need("members"));
            ids.remove(me);
            if (ids.isEmpty()) {
                throw new Fail("400", "请选择群成员");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tid", createGroup(me, req.str("tname", "").trim(), ids).tid);
            return data;
        });
        // the group as the caller sees it: its own flags, the members with the caller's remarks
        s.route("POST", "/receive/user/group/info/list", req -> {
            String me = req.userId();
            synchronized (this) {
                Group g = member(req.need("tid"), me);
                Map<String, Object> mine = g.members.get(me);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> m : g.members.entrySet()) {
                    Map<String, Object> u = s.state.users.get(m.getKey());
                    if (u == null) {
                        continue;
                    }
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("id", num(m.getKey()));
                    user.put("nickname", str(u.get("username")));
                    user.put("remark", remarkOf(me, m.getKey()));
                    user.put("headimgurl", str(u.get("headimgurl")));
                    user.put("qq_headimgurl", "");
                    user.put("wx_headimgurl", "");
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("nickname", m.getValue().get("nickname"));
                    row.put("user", user);
                    list.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tname", g.tname);
                data.put("is_message", mine.get("is_message"));
                data.put("is_save", mine.get("is_save"));
                data.put("is_admin", mine.get("is_admin"));
                data.put("member_list", list);
                return data;
            }
        });
        s.route("POST", "/receive/user/group/members/add", req -> {
            String me = req.userId();
            synchronized (this) {
                Group g = member(req.need("tid"), me);
                for (String id : users(req.need("members"))) {
                    if (!g.members.containsKey(id)) {
                        join(g, id);
                    }
                }
            }
            return null;
        });
        s.route("POST", "/receive/user/group/members/kick", req -> {
            String me = req.userId();
            synchronized (this) {
                Group g = member(req.need("tid"), me);
                if (!Integer.valueOf(1).equals(g.members.get(me).get("is_admin"))) {
                    throw new Fail("400", "只有群主可以移出成员");
                }
                for (String id : users(req.need("members"))) {
                    if (!id.equals(me)) {
                        g.members.remove(id);
                    }
                }
            }
            return null;
        });
        // partial update: the caller's flags (is_save, is_message) and the group's name (tname)
        s.route("POST", "/receive/user/group/members/save", req -> {
            String me = req.userId();
            synchronized (this) {
                Group g = member(req.need("tid"), me);
                Map<String, Object> mine = g.members.get(me);
                for (String flag : new String[]{"is_save", "is_message"}) {
                    if (req.str(flag) != null) {
                        mine.put(flag, req.num(flag, 0) == 0 ? 0 : 1);
                    }
                }
                String tname = req.str("tname", "").trim();
                if (!tname.isEmpty()) {
                    g.tname = tname;
                }
            }
            return null;
        });
        // the groups the caller saved to the contacts (is_save 1)
        s.route("GET", "/receive/user/group/list", req -> {
            String me = req.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Group g : groups.values()) {
                    Map<String, Object> mine = g.members.get(me);
                    if (mine == null || !Integer.valueOf(1).equals(mine.get("is_save"))) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("group_id", g.tid);
                    row.put("group_name", g.tname);
                    row.put("icon_url", g.iconUrl);
                    out.add(row);
                }
            }
            return out;
        });
        // the caller leaves; an owner hands the group to the next member; an empty group is gone
        s.route("POST", "/receive/user/group/leave", req -> {
            String me = req.userId();
            synchronized (this) {
                Group g = member(req.need("tid"), me);
                g.members.remove(me);
                if (g.members.isEmpty()) {
                    groups.remove(g.tid);
                } else if (me.equals(g.owner)) {
                    Map.Entry<String, Map<String, Object>> next = g.members.entrySet().iterator().next();
                    g.owner = next.getKey();
                    next.getValue().put("is_admin", 1);
                }
            }
            return null;
        });
        s.route("PUT", "/receive/user/group/avator/update", req -> {
            req.user();
            synchronized (this) {
                Group g = groups.get(req.need("tid"));
                if (g == null) {
                    throw new Fail("400", "群聊不存在");
                }
                icon(g);
            }
            return null;
        });
        // 200 when the caller is a friend of accid / a member of tid
        s.route("POST", "/receive/user/common/judge", req -> {
            String me = req.userId();
            synchronized (this) {
                String accid = req.str("accid", "");
                Map<String, Object> u = byAccid(accid);
                if (!accid.isEmpty() && (u == null || !isFriend(me, (String) u.get("id")))) {
                    throw new Fail("400", "对方不是你的好友");
                }
                String tid = req.str("tid", "");
                if (!tid.isEmpty()) {
                    member(tid, me);
                }
            }
            return null;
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

    public synchronized boolean isFriend(String userId, String otherId) {
        return friends.getOrDefault(userId, new LinkedHashMap<>()).containsKey(otherId);
    }

    /**
     * The user's friends whose nickname, remark, ql_code or mobile contains the search text ("" or
     * null: all), as {user, nickname, headimgurl, remark, accid, selected, showname}.
     */
    public synchronized List<Map<String, Object>> friendsOf(String userId, String search) {
        return friendsOf(userId, search, null);
    }

    /** As friendsOf(userId, search), with selected "1" for the members of group tid. */
    public synchronized List<Map<String, Object>> friendsOf(String userId, String search, String tid) {
        List<Map<String, Object>> out = new ArrayList<>();
        String q = search == null ? "" : search.toLowerCase();
        Group g = tid == null ? null : groups.get(tid);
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
            row.put("selected", g != null && g.members.containsKey(f.getKey()) ? "1" : "0");
            row.put("showname", remark.isEmpty() ? nickname : remark);
            out.add(row);
        }
        return out;
    }

    /** How many friends the user has (the "My" header shows it). */
    public synchronized int friendCount(String userId) {
        return friends.getOrDefault(userId, new LinkedHashMap<>()).size();
    }

    /** A new friend request (type 2); it replaces earlier ones between the same two users. */
    public synchronized Map<String, Object> request(String from, String to) {
        requests.removeIf(r -> from.equals(r.get("from")) && to.equals(r.get("to")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", server.state.nextId());
        r.put("from", from);
        r.put("to", to);
        r.put("type", 2);
        requests.add(r);
        return r;
    }

    /** A new group of the owner (its admin) and the members, each saved to the contacts. */
    public synchronized Group createGroup(String owner, String tname, List<String> members) {
        Group g = new Group();
        g.tid = server.state.nextId();
        g.owner = owner;
        join(g, owner).put("is_admin", 1);
        for (String id : members) {
            join(g, id);
        }
        g.tname = tname.isEmpty() ? "群聊" + g.tid : tname;
        icon(g);
        groups.put(g.tid, g);
        return g;
    }

    /** The waiting request from one user to another, or null. */
    public synchronized Map<String, Object> pending(String from, String to) {
        for (Map<String, Object> r : requests) {
            if (from.equals(r.get("from")) && to.equals(r.get("to")) && Integer.valueOf(2).equals(r.get("type"))) {
                return r;
            }
        }
        return null;
    }

    private String remarkOf(String userId, String otherId) {
        return str(friends.getOrDefault(userId, new LinkedHashMap<>()).get(otherId));
    }

    private Map<String, Object> find(String search) {
        if (search.isEmpty()) {
            return null;
        }
        synchronized (server.state) {
            for (Map<String, Object> u : server.state.users.values()) {
                if (search.equals(u.get("mobile")) || search.equalsIgnoreCase(str(u.get("ql_code")))) {
                    return u;
                }
            }
        }
        return null;
    }

    private Map<String, Object> byAccid(String accid) {
        synchronized (server.state) {
            for (Map<String, Object> u : server.state.users.values()) {
                if (!accid.isEmpty() && accid.equals(u.get("accid"))) {
                    return u;
                }
            }
        }
        return null;
    }

    /** The existing users of a "5,7,9" list. */
    private List<String> users(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (server.state.users.containsKey(id) && !out.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    /** The group, if the user is one of its members. */
    private Group member(String tid, String userId) {
        Group g = groups.get(tid);
        if (g == null) {
            throw new Fail("400", "群聊不存在");
        }
        if (!g.members.containsKey(userId)) {
            throw new Fail("400", "你不在该群聊中");
        }
        return g;
    }

    private static Map<String, Object> join(Group g, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_admin", 0);
        m.put("is_save", 1);
        m.put("is_message", 0);
        m.put("nickname", "");
        g.members.put(userId, m);
        return m;
    }

    /** The group's icon: the picture of its first member that has one. */
    private void icon(Group g) {
        g.iconUrl = "";
        for (Iterator<String> it = g.members.keySet().iterator(); it.hasNext() && g.iconUrl.isEmpty(); ) {
            Map<String, Object> u = server.state.users.get(it.next());
            g.iconUrl = u == null ? "" : str(u.get("headimgurl"));
        }
    }

    private static Map<String, Object> rel(Map<String, Object> u) {
        Map<String, Object> rel = new LinkedHashMap<>();
        rel.put("user", num(u.get("id")));
        rel.put("accid", str(u.get("accid")));
        return rel;
    }

    private static Object num(Object id) {
        try {
            return Integer.parseInt(String.valueOf(id));
        } catch (NumberFormatException e) {
            return id;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
