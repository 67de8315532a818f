/*
 * Stand-in for the app's server: documents: folders, documents, stars, members and the recycle bin.
 * Everything is kept in memory. A folder is type "10", a document type "11"; "0" is the root.
 * Each item has one owner; members (content_cooperation) are other users with a role:
 * 1 所有 (the owner), 2 编辑, 3 查看. work_type tells the app what the caller may do with an item:
 * "1" owner, "2" editor, "3" viewer. A document's page is served at
 * /work/content/document/info/{qcid}?authKey=..&sessionId=.. for the WebView.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DocRoutes implements Routes {

    /** A folder or a document. */
    public static final class Item {
        public String qcid;
        public String fid = "0";
        public String type;
        public String title;
        public String owner;
        /** The owner's star. Members keep their own in {@link Member#star}. */
        public boolean star;
        /** In the recycle bin. */
        public boolean deleted;
        /** The item the user deleted (its subtree went to the bin with it); listed in the bin. */
        public boolean binRoot;
        public long createTime;
        public long updateTime;
        public long deleteTime;
        public String body = "<p></p>";
        public final List<Member> members = new ArrayList<>();
        /** user id → when that user last opened (or created) the document. */
        public final Map<String, Long> opened = new LinkedHashMap<>();
    }

    /** A user invited to an item. */
    public static final class Member {
        public String id;
        public String user;
        public String lsc = "1";
        public int type;
        public String inviter;
        public long inviteTime;
        public boolean star;
    }

    public final Map<String, Item> items = new LinkedHashMap<>();
    /** Colleagues the invite screen offers besides the caller's friends: {lid, name, pic}. */
    public final List<Map<String, Object>> directory = new ArrayList<>();
    private State state;
    private Server server;
    private long clock;

    public DocRoutes() {
        colleague("9001", "张晓明");
        colleague("9002", "李文静");
        colleague("9003", "王浩");
    }

    private void colleague(String lid, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("lid", lid);
        c.put("name", name);
        c.put("pic", "");
        directory.add(c);
    }

    @Override
    public void register(Server s) {
        state = s.state;
        server = s;
        s.route("POST", "/work/content/file_folder/info", this::info);
        s.route("POST", "/work/content/file_folder/add", this::add);
        s.route("POST", "/work/content/base/edit", this::edit);
        s.route("POST", "/work/content/recycle_bin/clear", this::clear);
        s.route("GET", "/work/content/type/count", this::count);
        s.route("POST", "/work/content_cooperation/lists", this::members);
        s.route("POST", "/work/content_cooperation/invite_info", this::inviteInfo);
        s.route("POST", "/work/content_cooperation/add", this::invite);
        s.route("POST", "/work/content_cooperation/set_auth", this::setAuth);
        s.route("POST", "/work/content_cooperation/remove", this::remove);
        s.route("POST", "/work/content_cooperation/edit_sign", this::editSign);
        s.route("GET", "/work/content/document/info/{qcid}", this::page);
    }

    // ---------------------------------------------------------------- model helpers

    /** Creates an item for the user (also used by tests to set up state). */
    public synchronized Item create(String owner, String type, String title, String fid) {
        Item it = new Item();
        it.qcid = state.nextId();
        it.type = type;
        it.title = title;
        it.owner = owner;
        it.fid = fid == null || fid.isEmpty() ? "0" : fid;
        it.createTime = it.updateTime = now();
        if ("11".equals(type)) {
            it.opened.put(owner, it.createTime);
        }
        items.put(it.qcid, it);
        return it;
    }

    /** Adds a member to an item (also used by tests). */
    public synchronized Member addMember(Item it, String user, int type, String inviter) {
        Member m = new Member();
        m.id = state.nextId();
        m.user = user;
        m.type = type;
        m.inviter = inviter;
        m.inviteTime = now();
        it.members.add(m);
        return m;
    }

    private long now() {
        // strictly increasing, so "recent" and "latest" orders are stable within a second
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private Item item(String qcid) {
        Item it = qcid == null ? null : items.get(qcid);
        if (it == null) {
            throw new Fail("404", "文档不存在");
        }
        return it;
    }

    private Member member(Item it, String user) {
        for (Member m : it.members) {
            if (m.user.equals(user)) {
                return m;
            }
        }
        return null;
    }

    /** The caller's role on the item: 1 owner, 2 editor, 3 viewer, 0 none. */
    private int role(Item it, String user) {
        if (it.owner.equals(user)) {
            return 1;
        }
        Member m = member(it, user);
        return m == null ? 0 : m.type;
    }

    private Item visible(String qcid, String user) {
        Item it = item(qcid);
        if (it.deleted || role(it, user) == 0) {
            throw new Fail("403", "没有权限");
        }
        return it;
    }

    private boolean starred(Item it, String user) {
        if (it.owner.equals(user)) {
            return it.star;
        }
        Member m = member(it, user);
        return m != null && m.star;
    }

    private String name(String user) {
        Map<String, Object> u = state.users.get(user);
        if (u != null) {
            Object n = u.get("username");
            return n == null || String.valueOf(n).isEmpty() ? String.valueOf(u.get("mobile")) : String.valueOf(n);
        }
        for (Map<String, Object> c : directory) {
            if (c.get("lid").equals(user)) {
                return (String) c.get("name");
            }
        }
        return "";
    }

    private String pic(String user) {
        Map<String, Object> u = state.users.get(user);
        return u == null || u.get("headimgurl") == null ? "" : String.valueOf(u.get("headimgurl"));
    }

    private List<Item> subtree(Item root) {
        List<Item> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            String q = out.get(i).qcid;
            for (Item c : items.values()) {
                if (c.fid.equals(q) && !out.contains(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** A row of the lists the app reads into DocFileFolderInfoBean. */
    private Map<String, Object> row(Item it, String user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("qcid", it.qcid);
        r.put("fid", it.fid);
        r.put("type", it.type);
        r.put("work_type", String.valueOf(role(it, user)));
        r.put("title", it.title);
        r.put("star", starred(it, user) ? "1" : "0");
        r.put("update_time_name", time(it.updateTime));
        Item parent = items.get(it.fid);
        r.put("last_title", parent == null ? "" : parent.title);
        Member me = member(it, user);
        boolean mine = it.owner.equals(user);
        r.put("owner_crc", me != null);
        r.put("invite_crc", mine && !it.members.isEmpty());
        r.put("invite_time_name", me == null ? "" : time(me.inviteTime));
        r.put("work_name", me == null ? "" : name(me.inviter));
        r.put("invite_name", me == null ? "" : name(me.inviter));
        return r;
    }

    private static Map<String, Object> info(List<Map<String, Object>> rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("info", rows);
        return d;
    }

    /** Folders first, then documents, each in creation order. */
    private static void sortFoldersFirst(List<Item> list) {
        list.sort((a, b) -> a.type.equals(b.type) ? Long.compare(a.createTime, b.createTime) : a.type.compareTo(b.type));
    }

    // ---------------------------------------------------------------- endpoints

    private synchronized Object info(Req req) {
        String user = req.userId();
        String type = req.str("type", "");
        String qcid = req.str("qcid", "");
        String ext = req.str("ext_type", "");
        List<Item> list = new ArrayList<>();
        if (type.equals("-1")) {
            for (Item it : items.values()) {
                if (it.deleted && it.binRoot && it.owner.equals(user)) {
                    list.add(it);
                }
            }
            list.sort((a, b) -> Long.compare(b.deleteTime, a.deleteTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Item it : list) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("qcid", it.qcid);
                r.put("title", it.title);
                r.put("update_time_name", time(it.deleteTime));
                r.put("type", it.type);
                rows.add(r);
            }
            return info(rows);
        }
        if (type.equals("11") && ext.isEmpty()) {
            Item it = visible(qcid, user);
            it.opened.put(user, now());
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("qcid", it.qcid);
            i.put("title", it.title);
            i.put("creator_name", name(it.owner));
            i.put("create_time", time(it.createTime));
            i.put("star", starred(it, user) ? "1" : "0");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("work_type", String.valueOf(role(it, user)));
            d.put("info", i);
            return d;
        }
        for (Item it : items.values()) {
            if (it.deleted || role(it, user) == 0) {
                continue;
            }
            boolean mine = it.owner.equals(user);
            if (type.equals("0")) {
                String search = req.str("search", "");
                if (!search.isEmpty() && it.title.contains(search)) {
                    list.add(it);
                }
            } else if (type.equals("11") && ext.equals("recent")) {
                if (it.type.equals("11") && it.opened.containsKey(user)) {
                    list.add(it);
                }
            } else if (type.equals("11") && ext.equals("star")) {
                if (starred(it, user)) {
                    list.add(it);
                }
            } else if (type.equals("10") && ext.equals("share")) {
                boolean joined = !mine;
                boolean shared = mine && !it.members.isEmpty();
                if (req.str("invite_type", "1").equals("2") ? joined : shared) {
                    list.add(it);
                }
            } else if (type.equals("10") && ext.equals("move")) {
                if (mine && it.type.equals("10") && it.fid.equals(qcid.isEmpty() ? "0" : qcid)) {
                    list.add(it);
                }
            } else if (type.equals("10")) {
                if (mine && it.fid.equals(qcid.isEmpty() ? "0" : qcid)) {
                    list.add(it);
                }
            }
        }
        if (ext.equals("recent")) {
            list.sort((a, b) -> Long.compare(b.opened.get(user), a.opened.get(user)));
        } else {
            sortFoldersFirst(list);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item it : list) {
            rows.add(row(it, user));
        }
        return info(rows);
    }

    private synchronized Object add(Req req) {
        String user = req.userId();
        String type = req.str("type", "11");
        if (!type.equals("10") && !type.equals("11")) {
            throw new Fail("400", "类型错误");
        }
        String title = req.str("title", "").trim();
        if (title.isEmpty()) {
            throw new Fail("400", type.equals("10") ? "请输入文件夹名称" : "请输入文档标题");
        }
        String fid = req.str("fid", "0");
        if (!fid.isEmpty() && !fid.equals("0")) {
            Item parent = item(fid);
            if (parent.deleted || !parent.type.equals("10") || !parent.owner.equals(user)) {
                throw new Fail("403", "没有权限");
            }
        }
        Item it = create(user, type, title, fid);
        it.star = "1".equals(req.str("star"));
        return row(it, user);
    }

    private synchronized Object edit(Req req) {
        String user = req.userId();
        String option = req.need("option");
        Item it = item(req.need("qcid"));
        int role = role(it, user);
        if (role == 0) {
            throw new Fail("403", "没有权限");
        }
        switch (option) {
            case "rename": {
                String title = req.str("title", "").trim();
                if (title.isEmpty()) {
                    throw new Fail("400", "请输入名称");
                }
                if (role == 3) {
                    throw new Fail("403", "没有权限");
                }
                it.title = title;
                it.updateTime = now();
                break;
            }
            case "move": {
                ownerOnly(it, user);
                String fid = req.str("fid", "0");
                if (fid.isEmpty()) {
                    fid = "0";
                }
                if (!fid.equals("0")) {
                    Item parent = item(fid);
                    if (parent.deleted || !parent.type.equals("10") || !parent.owner.equals(user)) {
                        throw new Fail("403", "没有权限");
                    }
                    if (subtree(it).contains(parent)) {
                        throw new Fail("400", "不能移动到自身或其子文件夹");
                    }
                }
                it.fid = fid;
                it.updateTime = now();
                break;
            }
            case "del": {
                ownerOnly(it, user);
                long t = now();
                for (Item c : subtree(it)) {
                    if (!c.deleted) {
                        c.deleted = true;
                        c.deleteTime = t;
                    }
                }
                it.binRoot = true;
                break;
            }
            case "recover": {
                ownerOnly(it, user);
                if (!it.binRoot) {
                    throw new Fail("400", "不在回收站");
                }
                long del = it.deleteTime;
                for (Item c : subtree(it)) {
                    if (c.deleted && c.deleteTime == del) {
                        c.deleted = false;
                    }
                }
                it.binRoot = false;
                Item parent = items.get(it.fid);
                if (!it.fid.equals("0") && (parent == null || parent.deleted)) {
                    it.fid = "0";
                }
                it.updateTime = now();
                break;
            }
            case "star":
            case "cancel_star":
                if (it.owner.equals(user)) {
                    it.star = option.equals("star");
                } else {
                    member(it, user).star = option.equals("star");
                }
                break;
            default:
                throw new Fail("400", "未知操作 " + option);
        }
        return null;
    }

    private void ownerOnly(Item it, String user) {
        if (!it.owner.equals(user)) {
            throw new Fail("403", "没有权限");
        }
    }

    private synchronized Object clear(Req req) {
        String user = req.userId();
        String qcid = req.str("qcid", "0");
        List<Item> roots = new ArrayList<>();
        if (qcid.equals("0")) {
            for (Item it : items.values()) {
                if (it.deleted && it.binRoot && it.owner.equals(user)) {
                    roots.add(it);
                }
            }
        } else {
            Item it = item(qcid);
            ownerOnly(it, user);
            if (!it.deleted || !it.binRoot) {
                throw new Fail("400", "不在回收站");
            }
            roots.add(it);
        }
        for (Item root : roots) {
            for (Item c : subtree(root)) {
                if (c.deleted && c.deleteTime == root.deleteTime) {
                    items.remove(c.qcid);
                }
            }
        }
        return null;
    }

    private synchronized Object count(Req req) {
        String user = req.userId();
        int all = 0, star = 0, share = 0;
        for (Item it : items.values()) {
            if (it.deleted || !it.type.equals("11") || role(it, user) == 0) {
                continue;
            }
            all++;
            star += starred(it, user) ? 1 : 0;
            share += it.members.isEmpty() ? 0 : 1;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("all", all);
        d.put("star", star);
        d.put("share", share);
        return d;
    }

    private static final String[] ROLE_NAMES = {"", "所有", "编辑", "查看"};

    private synchronized Object members(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        boolean ownerCalls = it.owner.equals(user);
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("id", "0");
        owner.put("name", name(it.owner));
        owner.put("pic", pic(it.owner));
        owner.put("is_create", 1);
        owner.put("type", 1);
        owner.put("type_name", ROLE_NAMES[1]);
        owner.put("auth", new ArrayList<String>());
        owner.put("is_owner", ownerCalls ? 1 : 0);
        owner.put("quit", ownerCalls ? 1 : 0);
        rows.add(owner);
        for (Member m : it.members) {
            boolean self = m.user.equals(user);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", m.id);
            r.put("name", name(m.user));
            r.put("pic", pic(m.user));
            r.put("is_create", 0);
            r.put("type", m.type);
            r.put("type_name", ROLE_NAMES[m.type]);
            List<String> auth = new ArrayList<>();
            if (ownerCalls) {
                auth.addAll(Arrays.asList("2", "3", "-2"));
            } else if (self) {
                auth.add("-2");
            }
            r.put("auth", auth);
            r.put("is_owner", self ? 1 : 0);
            r.put("quit", self ? 1 : 0);
            rows.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cooperation", rows);
        return d;
    }

    private Map<String, Object> person(String lid, String name, String pic) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("pic", pic);
        p.put("logo", pic);
        p.put("lid", lid);
        p.put("lsc", "1");
        return p;
    }

    private synchronized Object inviteInfo(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        if (role(it, user) == 3) {
            throw new Fail("403", "没有权限");
        }
        Set<String> taken = new LinkedHashSet<>();
        taken.add(it.owner);
        for (Member m : it.members) {
            taken.add(m.user);
        }
        // everyone the caller may invite: the colleague directory, then the caller's friends
        List<Map<String, Object>> everyone = new ArrayList<>();
        for (Map<String, Object> c : directory) {
            if (!taken.contains((String) c.get("lid"))) {
                everyone.add(person((String) c.get("lid"), (String) c.get("name"), (String) c.get("pic")));
            }
        }
        List<Map<String, Object>> friends = new ArrayList<>();
        for (Map<String, Object> f : server.area(ReceiveRoutes.class).friendsOf(user, "")) {
            String id = (String) f.get("user");
            if (!taken.contains(id)) {
                friends.add(person(id, name(id), pic(id)));
            }
        }
        everyone.addAll(friends);
        // recently invited by the caller to other items
        Set<String> recentIds = new LinkedHashSet<>();
        List<Item> all = new ArrayList<>(items.values());
        Collections.reverse(all);
        for (Item other : all) {
            for (Member m : other.members) {
                if (m.inviter.equals(user) && !taken.contains(m.user)) {
                    recentIds.add(m.user);
                }
            }
        }
        List<Map<String, Object>> heads = new ArrayList<>();
        if (!recentIds.isEmpty()) {
            List<Map<String, Object>> recent = new ArrayList<>();
            for (Map<String, Object> p : everyone) {
                if (recentIds.contains((String) p.get("lid"))) {
                    recent.add(p);
                }
            }
            heads.add(head("-1", recent, null));
        }
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("id", "1");
        team.put("name", "我的好友");
        team.put("data", friends);
        heads.add(head("-2", new ArrayList<>(), Collections.singletonList(team)));
        heads.add(head("0", everyone, null));
        List<Map<String, Object>> authTypes = new ArrayList<>();
        for (String t : new String[]{"edit", "view"}) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("type", t);
            authTypes.add(a);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("auth_type", authTypes);
        d.put("head_lists", heads);
        return d;
    }

    private static Map<String, Object> head(String id, List<Map<String, Object>> data, List<Map<String, Object>> list) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", id);
        h.put("data", data);
        h.put("list", list == null ? new ArrayList<>() : list);
        return h;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object invite(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        if (role(it, user) == 3) {
            throw new Fail("403", "没有权限");
        }
        int type = req.num("type", 3);
        if (type != 2 && type != 3) {
            throw new Fail("400", "角色错误");
        }
        Object parsed = Json.parse(req.need("user"));
        if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) {
            throw new Fail("400", "请选择成员");
        }
        for (Object o : (List<Object>) parsed) {
            Object lid = ((Map<String, Object>) o).get("lid");
            String id = lid instanceof Number ? String.valueOf(((Number) lid).longValue()) : String.valueOf(lid);
            if (!id.equals(it.owner) && member(it, id) == null) {
                addMember(it, id, type, user);
            }
        }
        return null;
    }

    private Member memberById(Item it, String id) {
        for (Member m : it.members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new Fail("404", "成员不存在");
    }

    private synchronized Object setAuth(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        ownerOnly(it, user);
        Member m = memberById(it, req.need("id"));
        int type = req.num("type", 0);
        if (type != 2 && type != 3) {
            throw new Fail("400", "角色错误");
        }
        m.type = type;
        return null;
    }

    private synchronized Object remove(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        Member m = memberById(it, req.need("id"));
        if (!it.owner.equals(user) && !m.user.equals(user)) {
            throw new Fail("403", "没有权限");
        }
        it.members.remove(m);
        return null;
    }

    private synchronized Object editSign(Req req) {
        String user = req.userId();
        Item it = visible(req.need("qcid"), user);
        Member m = member(it, user);
        if (m == null) {
            it.star = "1".equals(req.str("star"));
        } else {
            m.star = "1".equals(req.str("star"));
        }
        return null;
    }

    /** The document's page for the WebView; the login's keys come in the query string. */
    private synchronized Object page(Req req) {
        String key = req.str("authKey");
        String user = key == null ? null : state.sessions.get(key);
        // the log-in's sessionId is its authKey's session
        if (user == null || !key.equals(req.str("sessionId"))) {
            return Reply.raw("text/html; charset=utf-8",
                    "<html><body><p>登录已失效</p></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        Item it = visible(req.var("qcid"), user);
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(it.title) + "</title></head><body><article>" + it.body + "</article>"
                + "<script>if(window.mobiles){window.mobiles.resize(document.body.scrollHeight);}</script>"
                + "</body></html>";
        return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
