/*
 * Stand-in for the app's server: the tools tab and the trademark market (brand pond).
 * - Tools: a fixed catalogue; each user has an ordered list of "my" tools (orderid = place, from 1)
 *   and a "used" list (latest entered first). A guest sees the catalogue and no used tools.
 * - Brand pond: a fixed set of trademarks for sale, filtered, sorted and paged (10 a page) as the
 *   list screen asks; the 45 trademark classes.
 * - Buying: balance (the bill for the chosen trademarks), create (an order of the user's orders in
 *   MyRoutes, shipped to one of the user's addresses, with its one payment; MyRoutes answers paying
 *   it) and check_tm_trade (is the trademark in one of the user's open orders).
 * The trademarks are a public field: the discover area's trademark detail answers for them too.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the tools, brand-pond and buying routes from in-memory state built once in the
 * constructor. Each user's tool lists are created lazily by mine(): "my" starts with every
 * catalogue tool in catalogue order, and "used" starts empty. Routes that take trademarks go
 * through items(), which rejects an unknown id or an empty selection before any reply is built.
 * The create route depends on MyRoutes. It refuses a trademark already in one of the user's orders
 * whose status is not -1 (openTrade), and an address id the user does not have. Only then does it
 * add the trade and ship it, and it answers with that trade's first payment id.
 */
public final class ToolRoutes implements Routes {
    public static final String LSC = "2392";
    static final int PAGE_SIZE = 10;
    /** A 1x1 PNG served for the tool and trademark pictures. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The tool catalogue: {id, name, android_url}. */
    public final List<Map<String, Object>> tools = new ArrayList<>();
    /** user id ("" for a guest) → {"my": [tool id…], "used": [tool id…]}. */
    public final Map<String, Map<String, List<Integer>>> userTools = new LinkedHashMap<>();
    /** Trademarks for sale: {id, tid, name, tmcode, price (double), class, goods, is_strict, is_sole, is_special_offer, years, popularity, seller}. */
    public final List<Map<String, Object>> resources = new ArrayList<>();

    private static final String[] CLASS_NAMES = {"化学原料", "颜料油漆", "日化用品", "燃料油脂", "医药",
            "金属材料", "机械设备", "手工器械", "科学仪器", "医疗器械", "灯具空调", "运输工具", "军火烟火",
            "珠宝钟表", "乐器", "办公用品", "橡胶制品", "皮革皮具", "建筑材料", "家具", "厨房洁具", "绳网袋篷",
            "纱线丝", "布料床单", "服装鞋帽", "纽扣拉链", "地毯席垫", "健身器材", "食品", "方便食品", "饲料种籽",
            "啤酒饮料", "酒", "烟草烟具", "广告销售", "金融物管", "建筑修理", "通讯服务", "运输贮藏", "材料加工",
            "教育娱乐", "网站服务", "餐饮住宿", "医疗园艺", "社会服务"};

    public ToolRoutes() {
        tool(1, "商标池", "brand_pond");
        tool(2, "商标查询", "https://tools.service.example/tm-search");
        tool(3, "企业查询", "https://tools.service.example/corp");
        tool(4, "商标注册", "https://tools.service.example/tm-register");
        tool(5, "版权登记", "https://tools.service.example/copyright");
        tool(6, "专利申请", "https://tools.service.example/patent");
        tool(7, "商标监控", "brand_monitor");
        tool(8, "起名助手", "https://tools.service.example/naming");
        // name, class, goods, price, strict, sole, special offer, years registered, popularity
        tm("巧鹿", 25, "服装；鞋；帽", 12000, 1, 0, 0, 5, 80);
        tm("鹿鸣", 30, "咖啡；茶；糕点", 8800, 0, 1, 0, 2, 60);
        tm("云帆", 9, "计算机程序；手机应用软件", 35000, 1, 1, 0, 8, 95);
        tm("SunBird", 25, "服装；围巾", 6500, 0, 0, 1, 1, 30);
        tm("青禾", 29, "肉；水果罐头", 18000, 0, 0, 0, 3, 40);
        tm("MOONSTONE", 14, "珠宝；手表", 120000, 1, 0, 0, 9, 70);
        tm("小鹿快跑", 28, "玩具；运动器械", 9900, 0, 0, 1, 0, 55);
        tm("禾木", 20, "家具；镜子", 26000, 0, 1, 0, 4, 20);
        tm("Lumi", 3, "化妆品；香水", 45000, 1, 0, 1, 6, 88);
        tm("北辰", 35, "广告；市场营销", 52000, 0, 0, 0, 7, 65);
        tm("茶语", 32, "饮料；矿泉水", 7500, 0, 0, 0, 2, 35);
        tm("星河", 41, "教育；培训", 30000, 1, 1, 1, 5, 77);
        tm("DeerLab", 42, "软件开发；技术研究", 68000, 0, 1, 0, 3, 50);
        tm("暖阳", 11, "灯；空调", 15000, 0, 0, 0, 10, 25);
        tm("墨韵", 16, "纸；文具", 4200, 0, 0, 1, 1, 15);
        tm("鹿野", 43, "餐馆；住宿", 21000, 1, 0, 0, 4, 45);
        tm("Aurora", 18, "皮包；钱包", 33000, 0, 0, 0, 6, 58);
        tm("稻香", 31, "新鲜水果；种子", 5600, 0, 0, 0, 2, 22);
        tm("森林物语", 21, "厨房用具；杯", 11000, 0, 1, 0, 3, 33);
        tm("PINECONE", 33, "果酒；白酒", 88000, 1, 0, 0, 8, 90);
        tm("云朵", 24, "床单；毛巾", 9300, 0, 0, 0, 1, 18);
        tm("金穗", 30, "面包；大米", 16000, 0, 0, 1, 5, 42);
        tm("TinyFox", 9, "电子游戏软件；耳机", 27000, 0, 0, 0, 2, 61);
        tm("鹿角", 35, "进出口代理；替他人推销", 150000, 1, 1, 0, 10, 99);
        tm("晨曦", 44, "美容院；医疗诊所", 24000, 0, 0, 0, 3, 28);
    }

    private void tool(int id, String name, String url) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("name", name);
        t.put("android_url", url);
        tools.add(t);
    }

    private void tm(String name, int cls, String goods, double price, int strict, int sole, int offer, int years, int popularity) {
        int id = resources.size() + 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("tid", String.valueOf(880000 + id));
        m.put("name", name);
        m.put("tmcode", String.valueOf(20000000 + id * 1237));
        m.put("price", price);
        m.put("class", cls);
        m.put("goods", goods);
        m.put("is_strict", strict);
        m.put("is_sole", sole);
        m.put("is_special_offer", offer);
        m.put("years", years);
        m.put("popularity", popularity);
        m.put("seller", "巧鹿商标优选");
        resources.add(m);
    }

    @Override
    public void register(Server s) {
        s.route("GET", "/static/tools/{name}", r -> Reply.raw("image/png", PNG));

        // ---- tools ----
        s.route("POST", "/user/user_app/lists", r -> {
            Map<String, Object> u = r.userOrNull();
            Map<String, List<Integer>> mine = mine(u == null ? "" : (String) u.get("id"));
            String search = r.str("search", "").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> used = new ArrayList<>();
            for (int id : mine.get("used")) {
                Map<String, Object> t = toolRow(r, id, -1);
                if (matches(t, search)) {
                    used.add(t);
                }
            }
            List<Map<String, Object>> my = new ArrayList<>();
            List<Integer> order = mine.get("my");
            for (int i = 0; i < order.size(); i++) {
                Map<String, Object> t = toolRow(r, order.get(i), i + 1);
                if (matches(t, search)) {
                    my.add(t);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("used", used);
            data.put("my", my);
            return data;
        });
        s.route("POST", "/user/user_app/order", r -> {
            List<Integer> order = mine(r.userId()).get("my");
            Integer id = r.num("id", -1);
            int to = r.num("order_id", -1) - 1;
            if (!order.contains(id) || to < 0 || to >= order.size()) {
                throw new Fail("400", "工具或排序不存在");
            }
            order.remove(id);
            order.add(to, id);
            return null;
        });
        s.route("PUT", "/user/user_app/enter/{id}", r -> {
            List<Integer> used = mine(r.userId()).get("used");
            Integer id = toolId(r.var("id"));
            used.remove(id);
            used.add(0, id);
            return null;
        });
        s.route("DELETE", "/user/user_app/{id}", r -> {
            Map<String, List<Integer>> mine = mine(r.userId());
            Integer id = toolId(r.var("id"));
            mine.get("my").remove(id);
            mine.get("used").remove(id);
            return null;
        });

        // ---- brand pond ----
        s.route("GET", "/pick/tm_resource/tm_class/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= CLASS_NAMES.length; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", String.valueOf(i));
                c.put("name", "第" + i + "类 " + CLASS_NAMES[i - 1]);
                c.put("icon", String.format(Locale.ROOT, "tm-%02d-1", i));
                c.put("icon_check", String.format(Locale.ROOT, "tm-%02d-2", i));
                list.add(c);
            }
            return list;
        });
        s.route("POST", "/pick/tm_resource/list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : resources) {
                if (wanted(m, r)) {
                    found.add(m);
                }
            }
            if ("1".equals(r.str("order_new"))) {
                found.sort(Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("id")).reversed());
            } else if ("1".equals(r.str("order_popularity"))) {
                found.sort(Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("popularity")).reversed());
            } else if ("asc".equals(r.str("order_price"))) {
                found.sort(Comparator.comparing((Map<String, Object> m) -> (Double) m.get("price")));
            } else if ("desc".equals(r.str("order_price"))) {
                found.sort(Comparator.comparing((Map<String, Object> m) -> (Double) m.get("price")).reversed());
            }
            int page = Math.max(1, r.num("page", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                rows.add(saleRow(r, found.get(i)));
            }
            Map<String, Object> forSale = new LinkedHashMap<>();
            forSale.put("current_page", page);
            forSale.put("total", found.size());
            forSale.put("data", rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("for_sale_data", forSale);
            return data;
        });

        s.route("GET", "/pick/tm_resource/{id}", r -> {
            Map<String, Object> m = items(r.var("id")).get(0);
            int year = 2024 - (Integer) m.get("years");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", m.get("id"));
            data.put("tmcode", m.get("tmcode"));
            data.put("name", m.get("name"));
            data.put("termStart", year + "-03-28 00:00:00");
            data.put("termEnd", (year + 10) + "-03-27 00:00:00");
            data.put("applDate", (year - 1) + "-06-12 00:00:00");
            data.put("tNo", "T" + m.get("tmcode"));
            data.put("tDate", (year - 1) + "-12-20 00:00:00");
            data.put("rNo", "R" + m.get("tmcode"));
            data.put("rDate", data.get("termStart"));
            data.put("price", money((Double) m.get("price")));
            data.put("handsel", 0);
            data.put("is_collect", 0);
            data.put("is_cart", 0);
            for (String k : new String[]{"is_strict", "is_sole", "is_special_offer"}) {
                data.put(k, m.get(k));
            }
            data.put("self_logo_url", r.base() + "/static/tools/tm" + m.get("id") + ".png");
            Map<String, Object> info = tmInfo(m);
            info.put("tm_group", m.get("goods"));
            data.put("tm_info", Arrays.asList(info));
            return data;
        });

        // ---- buying ----
        s.route("POST", "/user/trade_sell/check_tm_trade", r -> {
            Map<String, Object> t = openTrade(s.area(MyRoutes.class), r.userId(), r.str("source_lid", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_trade", t == null ? "0" : "1");
            data.put("trade", t == null ? "" : String.valueOf(t.get("id")));
            return data;
        });
        s.route("POST", "/user/trade/balance", r -> {
            r.user();
            List<Map<String, Object>> items = items(r);
            List<Map<String, Object>> products = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> m : items) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("object_name", m.get("seller"));
                p.put("name", m.get("name"));
                p.put("tmcode", m.get("tmcode"));
                p.put("price", money((Double) m.get("price")));
                p.put("self_logo_url", r.base() + "/static/tools/tm" + m.get("id") + ".png");
                p.put("source_lid", String.valueOf(m.get("id")));
                p.put("tm_info", Arrays.asList(tmInfo(m)));
                products.add(p);
                total += (Double) m.get("price");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("source_lsc", LSC);
            data.put("total_price", total);
            data.put("total_retainage", total);
            data.put("product_data", products);
            return data;
        });
        s.route("POST", "/user/ql_trade_sell/create", r -> {
            MyRoutes my = s.area(MyRoutes.class);
            String uid = r.userId();
            String addressId = r.need("address_id");
            List<Map<String, Object>> items = items(r);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> m : items) {
                if (openTrade(my, uid, String.valueOf(m.get("id"))) != null) {
                    throw new Fail("400", "该商标已在交易中");
                }
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("product_name", "商标转让");
                p.put("source", m.get("name"));
                p.put("product_class", String.valueOf(m.get("class")));
                p.put("price", money((Double) m.get("price")));
                p.put("logo_url", r.base() + "/static/tools/tm" + m.get("id") + ".png");
                p.put("object_lsc", r.str("source_lsc", LSC));
                p.put("source_lid", String.valueOf(m.get("id")));
                products.add(p);
            }
            boolean known = false;
            for (Map<String, Object> a : my.addresses.getOrDefault(uid, new ArrayList<>())) {
                known |= String.valueOf(a.get("id")).equals(addressId);
            }
            if (!known) {
                throw new Fail("400", "地址不存在");
            }
            Map<String, Object> t = my.addTrade(uid, (String) items.get(0).get("seller"), products);
            my.shipTo(t, uid, addressId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payment_id", ((List<?>) t.get("trade_pay")).isEmpty() ? null
                    : ((Map<?, ?>) ((List<?>) t.get("trade_pay")).get(0)).get("pay_id"));
            return data;
        });
    }

    /** The user's order, not cancelled, holding the trademark (sale id); null when none. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> openTrade(MyRoutes my, String userId, String saleId) {
        for (Map<String, Object> t : my.trades.values()) {
            if (userId.equals(t.get("user")) && !Integer.valueOf(-1).equals(t.get("status"))) {
                for (Map<String, Object> p : (List<Map<String, Object>>) t.get("trade_product")) {
                    if (saleId.equals(p.get("source_lid"))) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    private synchronized Map<String, List<Integer>> mine(String userId) {
        return userTools.computeIfAbsent(userId, k -> {
            Map<String, List<Integer>> m = new LinkedHashMap<>();
            List<Integer> my = new ArrayList<>();
            for (Map<String, Object> t : tools) {
                my.add((Integer) t.get("id"));
            }
            m.put("my", my);
            m.put("used", new ArrayList<>());
            return m;
        });
    }

    private Integer toolId(String s) {
        for (Map<String, Object> t : tools) {
            if (String.valueOf(t.get("id")).equals(s)) {
                return (Integer) t.get("id");
            }
        }
        throw new Fail("400", "工具不存在");
    }

    private Map<String, Object> toolRow(Req r, int id, int orderid) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map<String, Object> t : tools) {
            if ((Integer) t.get("id") == id) {
                row.putAll(t);
            }
        }
        if (orderid > 0) {
            row.put("orderid", orderid);
        }
        row.put("logo", r.base() + "/static/tools/tool" + id + ".png");
        return row;
    }

    private static boolean matches(Map<String, Object> tool, String search) {
        return search.isEmpty() || ((String) tool.get("name")).toLowerCase(Locale.ROOT).contains(search);
    }

    /** The trademarks named by "ids" (comma list) or "source_lid"; at least one, all known. */
    private List<Map<String, Object>> items(Req r) {
        return items(r.str("ids", r.str("source_lid", "")));
    }

    private List<Map<String, Object>> items(String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> m = null;
            for (Map<String, Object> x : resources) {
                if (String.valueOf(x.get("id")).equals(id.trim())) {
                    m = x;
                }
            }
            if (m == null) {
                throw new Fail("400", "商标不存在或已下架");
            }
            out.add(m);
        }
        if (out.isEmpty()) {
            throw new Fail("400", "请选择要购买的商标");
        }
        return out;
    }

    private static boolean wanted(Map<String, Object> m, Req r) {
        String name = (String) m.get("name");
        String search = r.str("search", "").trim().toLowerCase(Locale.ROOT);
        if (!search.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(search)) {
            return false;
        }
        String cls = r.str("tmClass", "");
        if (!cls.isEmpty() && !cls.equals(String.valueOf(m.get("class")))) {
            return false;
        }
        double price = (Double) m.get("price");
        String min = r.str("min_price", "");
        String max = r.str("max_price", "");
        if (!min.isEmpty() && price < Double.parseDouble(min) || !max.isEmpty() && price > Double.parseDouble(max)) {
            return false;
        }
        if ("1".equals(r.str("is_strict")) && (Integer) m.get("is_strict") != 1
                || "1".equals(r.str("is_sole")) && (Integer) m.get("is_sole") != 1) {
            return false;
        }
        // 注册年限：1 / 2 / 3 年以上
        int term = r.num("term_start", 0);
        if (term > 0 && (Integer) m.get("years") < term) {
            return false;
        }
        // 中文字数：1 = 2个及以内，2 = 3个，3 = 4个，4 = 5个及以上
        int chin = name.replaceAll("[^\\u4e00-\\u9fa5]", "").length();
        int chinNum = r.num("chin_num", 0);
        if (chinNum == 1 && chin > 2 || chinNum == 2 && chin != 3 || chinNum == 3 && chin != 4 || chinNum == 4 && chin < 5) {
            return false;
        }
        // 英文字母数：1 = 3个及以内，2 = 4-6个，3 = 7个及以上
        int eng = name.replaceAll("[^A-Za-z]", "").length();
        int engNum = r.num("eng_num", 0);
        return !(engNum == 1 && eng > 3 || engNum == 2 && (eng < 4 || eng > 6) || engNum == 3 && eng < 7);
    }

    private static Map<String, Object> tmInfo(Map<String, Object> m) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("class", String.valueOf(m.get("class")));
        info.put("goods", m.get("goods"));
        return info;
    }

    private static Map<String, Object> saleRow(Req r, Map<String, Object> m) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"id", "tid", "name", "tmcode", "is_strict", "is_sole", "is_special_offer"}) {
            row.put(k, m.get(k));
        }
        row.put("price", money((Double) m.get("price")));
        row.put("self_logo_url", r.base() + "/static/tools/tm" + m.get("id") + ".png");
        row.put("tm_info", Arrays.asList(tmInfo(m)));
        return row;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }
}
