/*
 * Stand-in for the app's server: to-do lists, items, steps, notes, files and members.
 *
 * Each user has lists (a default list "0" 待办清单 always comes first) and items. An item has one
 * owner; cooperators (members) see it too. "Today" (index_urge) and "important" are each user's own
 * marks; a member's done/undone (edit_sign event_status) is the member's own too, while the owner's
 * status is the item's. Status 0 = in the bin, 1 = open, 2 = done.
 */
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DoneRoutes implements Routes {

    public static final class Group {
        public String id;
        public String owner;
        public String name;
        public String createDate;
    }

    public static final class Step {
        public int id;
        public String name;
        public int status;
    }

    public static final class Note {
        public int id;
        public String content;
    }

    public static final class Member {
        public String id;
        public String lsc;
        public String lid;
        public String name;
        public String pic;
        /** 1 负责 (the owner), 2 协作, 3 查看. */
        public int type;
        public String inviteTime;
    }

    public static final class Event {
        public int id;
        public String owner;
        public String group = "0";
        public String name;
        public String content = "";
        public int status = 1;
        /** yyyy-MM-dd, or null. */
        public String deadLine;
        public String createTime;
        public long touched;
        public final Map<String, Integer> urge = new LinkedHashMap<>();
        public final Map<String, Integer> important = new LinkedHashMap<>();
        /** A member's own done / undone. */
        public final Map<String, Integer> signStatus = new LinkedHashMap<>();
        public final List<Step> steps = new ArrayList<>();
        public final List<Note> notes = new ArrayList<>();
        /** Upload ids, as in state.uploads. */
        public final List<String> files = new ArrayList<>();
        public final List<Member> members = new ArrayList<>();

        public boolean crc() {
            return members.size() > 1;
        }
    }

    public final Map<String, List<Group>> groups = new LinkedHashMap<>();
    public final Map<Integer, Event> events = new LinkedHashMap<>();
    private int lastId = 100;
    private long clock;
    private State state;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Colleagues (-1) and one team (-2) offered when inviting; friends (0) are the other users. */
    private static final String[][] COLLEAGUES = {{"9001", "张三"}, {"9002", "李四"}};
    private static final String[][] TEAM = {{"9003", "王五"}, {"9004", "赵六"}};

    @Override
    public void register(Server s) {
        state = s.state;
        on(s, "POST", "/work/event_group/lists", this::groupLists);
        on(s, "POST", "/work/event_group/add", r -> {
            addGroup(r.userId(), name(r));
            return null;
        });
        on(s, "PUT", "/work/event_group/{id}", r -> {
            group(r.userId(), r.var("id")).name = name(r);
            return null;
        });
        on(s, "DELETE", "/work/event_group/{id}", r -> {
            Group g = group(r.userId(), r.var("id"));
            groupsOf(g.owner).remove(g);
            for (Event e : events.values()) {
                if (e.owner.equals(g.owner) && e.group.equals(g.id)) {
                    e.group = "0";
                }
            }
            return null;
        });
        on(s, "POST", "/work/event_group/order", r -> {
            List<Group> mine = groupsOf(r.userId());
            List<Group> sorted = new ArrayList<>();
            for (String id : r.str("ids", "").split(",")) {
                for (Group g : mine) {
                    if (g.id.equals(id.trim()) && !sorted.contains(g)) {
                        sorted.add(g);
                    }
                }
            }
            for (Group g : mine) {
                if (!sorted.contains(g)) {
                    sorted.add(g);
                }
            }
            mine.clear();
            mine.addAll(sorted);
            return null;
        });
        on(s, "GET", "/work/event_com/get_group_and_event", r -> {
            String u = r.userId();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("event_group", groupRows(groupsOf(u)));
            List<Object> rows = new ArrayList<>();
            for (Event e : visible(u)) {
                if (e.owner.equals(u) && e.group.equals("0") && e.status == 1) {
                    rows.add(rowB(e, u));
                }
            }
            d.put("event", rows);
            return d;
        });
        on(s, "POST", "/work/event_com/add", r -> {
            String u = r.userId();
            String g = r.str("event_group", "0");
            if (!g.equals("0")) {
                group(u, g);
            }
            addEvent(u, g, name(r), flag(r, "index_urge"), flag(r, "index_important"));
            return null;
        });
        on(s, "POST", "/work/event_com/lists", this::lists);
        on(s, "GET", "/work/event/{id}", this::info);
        on(s, "PUT", "/work/event/{id}", this::update);
        on(s, "POST", "/work/event/set_index_urge", r -> {
            String u = r.userId();
            List<String> ids = Arrays.asList(r.str("ids", "").split(","));
            for (Event e : visible(u)) {
                if (status(e, u) == 1) {
                    e.urge.put(u, ids.contains(String.valueOf(e.id)) ? 1 : 0);
                }
            }
            return null;
        });
        on(s, "POST", "/work/event/destroy", r -> {
            String u = r.userId();
            for (String id : r.need("ids").split(",")) {
                Event e = events.get(parse(id));
                if (e != null && e.owner.equals(u) && e.status == 0) {
                    events.remove(e.id);
                }
            }
            return null;
        });
        on(s, "PUT", "/work/event/upload/{id}", r -> {
            String u = r.userId();
            Event e = event(u, r.var("id"));
            limit(e, u, 3, "没有权限修改附件");
            String file = r.need("files");
            if ("-1".equals(r.str("type"))) {
                e.files.remove(file);
            } else {
                if (!state.uploads.containsKey(file)) {
                    throw new Fail("404", "文件不存在");
                }
                if (!e.files.contains(file)) {
                    e.files.add(file);
                }
            }
            touch(e);
            return null;
        });
        on(s, "GET", "/files/{id}/{name}", r -> {
            Map<String, Object> up = state.uploads.get(r.var("id"));
            if (up == null) {
                throw new Fail("404", "文件不存在");
            }
            String type = java.net.URLConnection.guessContentTypeFromName(String.valueOf(up.get("name")));
            return Reply.raw(type == null ? "application/octet-stream" : type, (byte[]) up.get("bytes"));
        });
        on(s, "POST", "/work/event_step/add", r -> {
            Event e = event(r.userId(), r.need("event"));
            Step st = new Step();
            st.id = Integer.parseInt(id());
            st.name = name(r);
            e.steps.add(st);
            touch(e);
            return null;
        });
        on(s, "PUT", "/work/event_step/{id}", r -> {
            Object[] found = step(r.userId(), r.var("id"));
            Step st = (Step) found[1];
            st.status = "1".equals(r.str("status")) ? 1 : 0;
            String name = r.str("name");
            if (name != null && !name.trim().isEmpty()) {
                st.name = name.trim();
            }
            touch((Event) found[0]);
            return null;
        });
        on(s, "DELETE", "/work/event_step/{id}", r -> {
            Object[] found = step(r.userId(), r.var("id"));
            ((Event) found[0]).steps.remove(found[1]);
            return null;
        });
        on(s, "POST", "/pbc/note/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Note n : event(r.userId(), r.need("id")).notes) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(n.id));
                m.put("content", n.content);
                out.add(m);
            }
            return out;
        });
        on(s, "POST", "/pbc/note", r -> {
            Event e = event(r.userId(), r.need("lid"));
            String content = r.str("content", "").trim();
            if (content.isEmpty()) {
                throw new Fail("400", "请输入笔记内容");
            }
            Note n = new Note();
            n.id = Integer.parseInt(id());
            n.content = content;
            e.notes.add(n);
            return null;
        });
        on(s, "DELETE", "/pbc/note/{id}", r -> {
            String u = r.userId();
            for (Event e : visible(u)) {
                for (Note n : e.notes) {
                    if (String.valueOf(n.id).equals(r.var("id"))) {
                        e.notes.remove(n);
                        return null;
                    }
                }
            }
            throw new Fail("404", "笔记不存在");
        });
        on(s, "POST", "/work/event_cooperation/edit_sign", r -> {
            String u = r.userId();
            Event e = event(u, r.need("event"));
            if (notEmpty(r.str("index_urge"))) {
                e.urge.put(u, flag(r, "index_urge"));
            }
            if (notEmpty(r.str("index_important"))) {
                e.important.put(u, flag(r, "index_important"));
            }
            String st = r.str("event_status");
            if (notEmpty(st)) {
                e.signStatus.put(u, "2".equals(st) ? 2 : 1);
            }
            touch(e);
            return null;
        });
        on(s, "POST", "/work/event_cooperation/lists", r -> {
            String u = r.userId();
            Event e = event(u, r.need("event"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cooperation", memberRows(e, u));
            return d;
        });
        on(s, "POST", "/work/event_cooperation/invite_info", r -> {
            String u = r.userId();
            event(u, r.need("event"));
            return inviteInfo(u, s.area(ReceiveRoutes.class).friendsOf(u, ""));
        });
        on(s, "POST", "/work/event_cooperation/add", r -> {
            String u = r.userId();
            Event e = event(u, r.need("event"));
            if (!e.owner.equals(u)) {
                throw new Fail("403", "只有负责人可以邀请成员");
            }
            int type = "3".equals(r.str("type")) ? 3 : 2;
            Object list = Json.parse(r.need("user"));
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
                throw new Fail("400", "请选择成员");
            }
            for (Object o : (List<?>) list) {
                Map<?, ?> who = (Map<?, ?>) o;
                String lid = String.valueOf(who.get("lid"));
                if (member(e, lid) != null) {
                    continue;
                }
                Member m = new Member();
                m.id = id();
                m.lsc = String.valueOf(who.get("lsc"));
                m.lid = lid;
                String[] person = person(lid);
                if (person == null) {
                    throw new Fail("404", "成员不存在");
                }
                m.name = person[0];
                m.pic = person[1];
                m.type = type;
                m.inviteTime = LocalDateTime.now().format(TIME);
                e.members.add(m);
            }
            touch(e);
            return null;
        });
        on(s, "POST", "/work/event_cooperation/set_auth", r -> {
            String u = r.userId();
            Event e = event(u, r.need("event"));
            Member m = memberById(e, r.need("id"));
            if (!e.owner.equals(u) || m.type == 1) {
                throw new Fail("403", "没有权限修改该成员");
            }
            String type = r.need("type");
            if (!type.equals("2") && !type.equals("3")) {
                throw new Fail("400", "权限类型不对");
            }
            m.type = Integer.parseInt(type);
            return null;
        });
        on(s, "POST", "/work/event_cooperation/remove", r -> {
            String u = r.userId();
            Event e = event(u, r.need("event"));
            Member m = memberById(e, r.need("id"));
            if (m.type == 1 || !(e.owner.equals(u) || m.lid.equals(u))) {
                throw new Fail("403", "没有权限移出该成员");
            }
            e.members.remove(m);
            e.urge.remove(m.lid);
            e.important.remove(m.lid);
            e.signStatus.remove(m.lid);
            return null;
        });
    }

    /** A new list of the user's (also used to set up tests). */
    public synchronized Group addGroup(String owner, String name) {
        Group g = new Group();
        g.id = id();
        g.owner = owner;
        g.name = name;
        g.createDate = LocalDate.now().format(DAY);
        groupsOf(owner).add(g);
        return g;
    }

    /** A new open item owned by the user (also used to set up tests). */
    public synchronized Event addEvent(String owner, String group, String name, int urge, int important) {
        Event e = new Event();
        e.id = Integer.parseInt(id());
        e.owner = owner;
        e.name = name;
        e.group = group;
        e.createTime = LocalDateTime.now().format(TIME);
        e.urge.put(owner, urge);
        e.important.put(owner, important);
        Map<String, Object> user = state.users.get(owner);
        Member m = new Member();
        m.id = id();
        m.lsc = "2";
        m.lid = owner;
        m.name = user == null ? "" : String.valueOf(user.get("username"));
        m.pic = user == null ? "" : String.valueOf(user.get("headimgurl"));
        m.type = 1;
        e.members.add(m);
        touch(e);
        events.put(e.id, e);
        return e;
    }

    // ------------------------------------------------------------------ endpoints

    private Object groupLists(Req r) {
        String u = r.userId();
        int instancy = 0;
        int important = 0;
        for (Event e : visible(u)) {
            if (status(e, u) == 1) {
                instancy += mark(e.urge, u);
                important += mark(e.important, u);
            }
        }
        List<Object> lists = new ArrayList<>();
        lists.add(groupRow("0", "待办清单", null, count(u, "0")));
        for (Group g : groupsOf(u)) {
            lists.add(groupRow(g.id, g.name, null, count(u, g.id)));
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("instancy", instancy);
        total.put("important", important);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", total);
        d.put("lists", lists);
        return d;
    }

    /** POST /work/event_com/lists: one URL, the parameter set says which list is meant. */
    private Object lists(Req r) {
        String u = r.userId();
        String group = r.str("event_group");
        String search = r.str("search");
        List<Event> all = visible(u);
        if (search != null) {
            String q = search.trim();
            List<Event> hits = new ArrayList<>();
            for (Event e : all) {
                if (status(e, u) != 0 && !q.isEmpty() && e.name.contains(q)) {
                    hits.add(e);
                }
            }
            if ("-1".equals(group)) {
                List<Group> gs = new ArrayList<>();
                for (Group g : groupsOf(u)) {
                    if (!q.isEmpty() && g.name.contains(q)) {
                        gs.add(g);
                    }
                }
                List<Object> rows = new ArrayList<>();
                for (Event e : hits) {
                    rows.add(rowB(e, u));
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("event_group", groupRows(gs));
                d.put("event", rows);
                return d;
            }
            return page(hits, u, all);
        }
        int status = r.num("status", 1);
        List<Event> out = new ArrayList<>();
        boolean recent = "1".equals(r.str("lately_status"));
        boolean crc = "1".equals(r.str("crc"));
        boolean urge = "1".equals(r.str("index_urge"));
        boolean important = "1".equals(r.str("index_important"));
        for (Event e : all) {
            if (recent) {
                if (status(e, u) == 1) {
                    out.add(e);
                }
                continue;
            }
            if (status(e, u) != status) {
                continue;
            }
            if (status == 0 && !e.owner.equals(u)) {
                continue;
            }
            if (crc) {
                boolean mine = e.owner.equals(u);
                if (e.crc() && ("1".equals(r.str("is_crc_owner")) ? mine : !mine)) {
                    out.add(e);
                }
            } else if (urge || important) {
                if ((urge && mark(e.urge, u) == 1) || (important && mark(e.important, u) == 1)) {
                    out.add(e);
                }
            } else if (group == null || group.equals("-1") || (e.owner.equals(u) && e.group.equals(group))) {
                out.add(e);
            }
        }
        if (recent || group == null || group.equals("-1")) {
            out.sort(Comparator.comparingLong((Event e) -> -e.touched));
        }
        if ("1".equals(r.str("list_index_urge"))) {
            List<Object> rows = new ArrayList<>();
            for (Event e : out) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(e.id));
                m.put("name", e.name);
                m.put("update_time_date", updateDate(e));
                m.put("index_urge", String.valueOf(mark(e.urge, u)));
                m.put("check_type", mark(e.urge, u) == 1 ? 1 : -1);
                rows.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", rows);
            return d;
        }
        return page(out, u, all);
    }

    private Object info(Req r) {
        String u = r.userId();
        Event e = event(u, r.var("id"));
        Map<String, Object> ev = new LinkedHashMap<>();
        ev.put("id", e.id);
        ev.put("name", e.name);
        ev.put("status", status(e, u));
        ev.put("index_urge", mark(e.urge, u));
        ev.put("index_important", mark(e.important, u));
        ev.put("event_group", e.owner.equals(u) ? Integer.parseInt(e.group) : 0);
        ev.put("content", e.content);
        ev.put("crc", e.crc());
        ev.put("create_time", e.createTime);
        ev.put("update_time", (int) (e.touched / 1000000));
        ev.put("dead_line", e.deadLine);
        ev.put("dead_line_str", e.deadLine == null ? null : deadLineStr(e.deadLine));
        ev.put("real_status", realStatus(e, u));
        Map<String, Object> worker = new LinkedHashMap<>();
        worker.put("create_Lid_name", e.members.get(0).name);
        ev.put("event_worker", worker);
        List<Object> files = new ArrayList<>();
        for (String f : e.files) {
            Map<String, Object> up = state.uploads.get(f);
            if (up == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f);
            m.put("name", String.valueOf(up.get("name")));
            m.put("length", String.valueOf(up.get("size")));
            // the upload's address with its name after it, so the app reads the file's kind off it
            m.put("file_str", up.get("filestr") + "/" + up.get("name"));
            files.add(m);
        }
        ev.put("files", files);
        List<Object> steps = new ArrayList<>();
        for (Step st : e.steps) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", st.id);
            m.put("name", st.name);
            m.put("status", st.status);
            m.put("dead_line", 0);
            m.put("finish_time", 0);
            steps.add(m);
        }
        ev.put("step", steps);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("worker_type", workerType(e, u));
        d.put("event", ev);
        return d;
    }

    /** PUT /work/event/{id}: every field sent is changed; a member's done/undone is its own. */
    private Object update(Req r) {
        String u = r.userId();
        Event e = event(u, r.var("id"));
        boolean owner = e.owner.equals(u);
        String deadLine = r.str("dead_line");
        if (deadLine != null) {
            String day = deadLine.trim().isEmpty() ? null : day(deadLine);
            if (!same(day, e.deadLine)) {
                limit(e, u, 3, "没有权限修改截止日期");
                e.deadLine = day;
            }
        }
        String name = r.str("name");
        if (notEmpty(name) && !name.trim().equals(e.name)) {
            limit(e, u, 3, "没有权限修改名称");
            e.name = name.trim();
        }
        String content = r.str("content");
        if (content != null && !content.equals(e.content)) {
            limit(e, u, 3, "没有权限修改备注");
            e.content = content;
        }
        String group = r.str("event_group");
        if (notEmpty(group) && !group.equals(e.group)) {
            if (!owner) {
                throw new Fail("403", "没有权限移动该事件");
            }
            if (!group.equals("0")) {
                group(u, group);
            }
            e.group = group;
        }
        if (notEmpty(r.str("index_urge"))) {
            e.urge.put(u, flag(r, "index_urge"));
        }
        if (notEmpty(r.str("index_important"))) {
            e.important.put(u, flag(r, "index_important"));
        }
        String st = r.str("status");
        if (notEmpty(st)) {
            int v = r.num("status", 1);
            if (v < 0 || v > 2) {
                throw new Fail("400", "状态不对");
            }
            if (owner) {
                e.status = v;
                e.signStatus.remove(u);
            } else if (v == 0) {
                throw new Fail("403", "没有权限删除该事件");
            } else {
                e.signStatus.put(u, v);
            }
        }
        touch(e);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dead_line", e.deadLine == null ? "" : e.deadLine);
        d.put("dead_line_str", e.deadLine == null ? "" : deadLineStr(e.deadLine));
        return d;
    }

    /** friendRows: the caller's friends as ReceiveRoutes keeps them. */
    private Object inviteInfo(String u, List<Map<String, Object>> friendRows) {
        List<Object> auth = new ArrayList<>();
        for (String t : new String[]{"edit", "view"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", t);
            auth.add(m);
        }
        List<Object> friends = new ArrayList<>();
        for (Map<String, Object> f : friendRows) {
            friends.add(personRow("2", String.valueOf(f.get("user")), String.valueOf(f.get("nickname")), String.valueOf(f.get("headimgurl"))));
        }
        List<Object> colleagues = new ArrayList<>();
        for (String[] p : COLLEAGUES) {
            colleagues.add(personRow("1", p[0], p[1], ""));
        }
        List<Object> teamPeople = new ArrayList<>();
        for (String[] p : TEAM) {
            teamPeople.add(personRow("1", p[0], p[1], ""));
        }
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("id", "t1");
        team.put("name", "产品组");
        team.put("data", teamPeople);
        List<Object> heads = new ArrayList<>();
        heads.add(head("-1", colleagues, new ArrayList<>()));
        heads.add(head("-2", new ArrayList<>(), new ArrayList<>(Arrays.asList(team))));
        heads.add(head("0", friends, new ArrayList<>()));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("auth_type", auth);
        d.put("head_lists", heads);
        return d;
    }

    // ------------------------------------------------------------------ rows

    private Map<String, Object> page(List<Event> rows, String u, List<Event> all) {
        List<Object> data = new ArrayList<>();
        for (Event e : rows) {
            data.add(rowA(e, u));
        }
        int open = 0;
        int important = 0;
        int crc = 0;
        for (Event e : all) {
            if (status(e, u) == 1) {
                open++;
                important += mark(e.important, u);
                crc += e.crc() ? 1 : 0;
            }
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("all", open);
        count.put("important_common", important);
        count.put("crc", crc);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", data);
        d.put("total", data.size());
        d.put("all_count", open);
        d.put("count_obj", count);
        return d;
    }

    /** A row of the item lists (DoneWorkEventComListUnfinishedBean): flags as numbers. */
    private Map<String, Object> rowA(Event e, String u) {
        Map<String, Object> m = rowCommon(e, u);
        m.put("index_important", mark(e.important, u));
        m.put("index_urge", mark(e.urge, u));
        m.put("status", status(e, u));
        m.put("is_check", status(e, u) == 2 ? 1 : 0);
        Member owner = e.members.get(0);
        m.put("worker_name", owner.name);
        Member me = member(e, u);
        if (!e.owner.equals(u) && me != null) {
            Map<String, Object> inv = new LinkedHashMap<>();
            inv.put("name", owner.name);
            inv.put("invite_time", me.inviteTime);
            m.put("invite_info", inv);
        }
        return m;
    }

    /** A row of get_group_and_event and the new search (NewDoneMyDetailedListBean): flags as text. */
    private Map<String, Object> rowB(Event e, String u) {
        Map<String, Object> m = rowCommon(e, u);
        m.put("index_important", String.valueOf(mark(e.important, u)));
        m.put("index_urge", String.valueOf(mark(e.urge, u)));
        m.put("status", String.valueOf(status(e, u)));
        return m;
    }

    private Map<String, Object> rowCommon(Event e, String u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(e.id));
        m.put("name", e.name);
        m.put("worker_type", workerType(e, u));
        m.put("crc", e.crc());
        m.put("event_group", e.owner.equals(u) ? e.group : "0");
        m.put("real_status", realStatus(e, u));
        m.put("update_time_date", updateDate(e));
        m.put("invite_crc", e.crc() && !e.owner.equals(u));
        m.put("owner_crc", e.crc() && e.owner.equals(u));
        m.put("dead_line_status", deadLineStatus(e));
        return m;
    }

    private List<Object> groupRows(List<Group> gs) {
        List<Object> rows = new ArrayList<>();
        for (Group g : gs) {
            rows.add(groupRow(g.id, g.name, g.createDate, -1));
        }
        return rows;
    }

    private static Map<String, Object> groupRow(String id, String name, String createDate, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        if (createDate != null) {
            m.put("create_date", createDate);
        }
        if (count >= 0) {
            m.put("event_model_count", count);
        }
        return m;
    }

    private List<Object> memberRows(Event e, String u) {
        boolean owner = e.owner.equals(u);
        List<Object> rows = new ArrayList<>();
        for (Member m : e.members) {
            boolean self = m.lid.equals(u);
            List<String> auth = new ArrayList<>();
            if (owner && !self) {
                auth.addAll(Arrays.asList("2", "3", "-2"));
            } else if (!owner && self) {
                auth.add("-2");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("name", m.name);
            row.put("pic", m.pic);
            row.put("is_create", m.type == 1 ? 1 : 0);
            row.put("type", m.type);
            row.put("type_name", m.type == 1 ? "负责" : m.type == 2 ? "协作" : "查看");
            row.put("auth", auth);
            row.put("is_owner", self ? 1 : 0);
            row.put("quit", self ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> personRow(String lsc, String lid, String name, String pic) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("pic", pic);
        m.put("logo", "");
        m.put("lid", lid);
        m.put("lsc", lsc);
        return m;
    }

    private static Map<String, Object> head(String id, List<Object> data, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("data", data);
        m.put("list", list);
        return m;
    }

    private Map<String, Object> realStatus(Event e, String u) {
        int st = status(e, u);
        int icon;
        if (st == 2) {
            icon = e.crc() ? 7 : 2;
        } else if (deadLineStatus(e) == 2) {
            icon = 8;
        } else if (e.crc()) {
            icon = 6;
        } else if (mark(e.important, u) == 1 && mark(e.urge, u) == 1) {
            icon = 5;
        } else if (mark(e.urge, u) == 1) {
            icon = 4;
        } else if (mark(e.important, u) == 1) {
            icon = 3;
        } else {
            icon = 1;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", st);
        m.put("icon", icon);
        return m;
    }

    // ------------------------------------------------------------------ helpers

    private void on(Server s, String method, String path, Handler h) {
        s.route(method, path, r -> {
            synchronized (DoneRoutes.this) {
                return h.handle(r);
            }
        });
    }

    private String id() {
        return String.valueOf(++lastId);
    }

    private void touch(Event e) {
        e.touched = System.currentTimeMillis() * 1000 + (++clock % 1000);
    }

    private List<Group> groupsOf(String u) {
        return groups.computeIfAbsent(u, k -> new ArrayList<>());
    }

    private Group group(String u, String id) {
        for (Group g : groupsOf(u)) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new Fail("404", "清单不存在");
    }

    private int count(String u, String group) {
        int n = 0;
        for (Event e : events.values()) {
            if (e.owner.equals(u) && e.group.equals(group) && e.status == 1) {
                n++;
            }
        }
        return n;
    }

    /** The user's own items and the ones shared with the user. */
    private List<Event> visible(String u) {
        List<Event> out = new ArrayList<>();
        for (Event e : events.values()) {
            if (e.owner.equals(u) || member(e, u) != null) {
                out.add(e);
            }
        }
        return out;
    }

    private Event event(String u, String id) {
        Event e = events.get(parse(id));
        if (e == null || !(e.owner.equals(u) || member(e, u) != null)) {
            throw new Fail("404", "事件不存在");
        }
        return e;
    }

    private Object[] step(String u, String id) {
        for (Event e : visible(u)) {
            for (Step st : e.steps) {
                if (String.valueOf(st.id).equals(id)) {
                    return new Object[]{e, st};
                }
            }
        }
        throw new Fail("404", "步骤不存在");
    }

    private static Member member(Event e, String lid) {
        for (Member m : e.members) {
            if (m.lid.equals(lid)) {
                return m;
            }
        }
        return null;
    }

    private static Member memberById(Event e, String id) {
        for (Member m : e.members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new Fail("404", "成员不存在");
    }

    /** {name, pic} of an invitable person: another user, a colleague or a team member. */
    private String[] person(String lid) {
        Map<String, Object> user = state.users.get(lid);
        if (user != null) {
            return new String[]{String.valueOf(user.get("username")), String.valueOf(user.get("headimgurl"))};
        }
        for (String[][] list : new String[][][]{COLLEAGUES, TEAM}) {
            for (String[] p : list) {
                if (p[0].equals(lid)) {
                    return new String[]{p[1], ""};
                }
            }
        }
        return null;
    }

    /** The user's status of the item: the bin is everyone's, done / undone may be a member's own. */
    public int status(Event e, String u) {
        if (e.status == 0 || e.owner.equals(u)) {
            return e.status;
        }
        Integer own = e.signStatus.get(u);
        return own != null ? own : e.status;
    }

    public static int mark(Map<String, Integer> marks, String u) {
        Integer v = marks.get(u);
        return v == null ? 0 : v;
    }

    /** "1".."6": 1 the owner; 2 a cooperator (no move / delete); 3 a viewer (no dates or files either). */
    private static String workerType(Event e, String u) {
        Member m = member(e, u);
        return m == null || m.type == 1 ? "1" : String.valueOf(m.type);
    }

    private static void limit(Event e, String u, int type, String msg) {
        Member m = member(e, u);
        if (m != null && m.type == type) {
            throw new Fail("403", msg);
        }
    }

    private static int flag(Req r, String key) {
        return "1".equals(r.str(key)) ? 1 : 0;
    }

    private static String name(Req r) {
        String name = r.str("name", "").trim();
        if (name.isEmpty()) {
            throw new Fail("400", "请输入名称");
        }
        return name;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException ex) {
            throw new Fail("404", "事件不存在");
        }
    }

    /** "2024-05-03", "2024-5-3" or "2024-05-03 18:00:00" → "2024-05-03". */
    private static String day(String text) {
        String[] p = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).format(DAY);
        } catch (RuntimeException ex) {
            throw new Fail("400", "截止日期格式不对");
        }
    }

    private static String deadLineStr(String day) {
        LocalDate d = LocalDate.parse(day, DAY);
        LocalDate today = LocalDate.now();
        if (d.isBefore(today)) {
            return d.getMonthValue() + "月" + d.getDayOfMonth() + "日 已到期";
        }
        if (d.equals(today)) {
            return "今天 到期";
        }
        if (d.equals(today.plusDays(1))) {
            return "明天 到期";
        }
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日 到期";
    }

    /** 0 none, 1 due today or tomorrow, 2 overdue. */
    private static int deadLineStatus(Event e) {
        if (e.deadLine == null || e.status == 2) {
            return 0;
        }
        LocalDate d = LocalDate.parse(e.deadLine, DAY);
        LocalDate today = LocalDate.now();
        return d.isBefore(today) ? 2 : d.isAfter(today.plusDays(1)) ? 0 : 1;
    }

    private static String updateDate(Event e) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(e.touched / 1000), java.time.ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
