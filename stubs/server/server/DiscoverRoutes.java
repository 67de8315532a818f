/*
 * Stand-in for the app's server: discover: company and trademark search and details. A small
 * fixed set of made-up companies, trademarks, brands and websites is searched, paged and
 * followed for real; follows are kept per user.
 * The trademarks for sale are the brand pond's (ToolRoutes.resources): this area's own ones are
 * put on sale there at start (the sale id is the resource id), and the pond's other trademarks
 * answer the detail too. A like ("treasure") is one of the user's likes in MyRoutes.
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

public final class DiscoverRoutes implements Routes {
    /** lsc of companies and of trademarks (the app sends "2222" when following a trademark). */
    public static final String CORP_LSC = "2221";
    /**
     * These lsc values tag rows so a client can tell company links from trademark links. Company
     * rows, links and shares use CORP_LSC, and trademark rows use TM_LSC.
     */
    public static final String TM_LSC = "2222";
    /** Rows per page of the search list; rows per page of the company's sub-lists. */
    static final int SEARCH_PAGE = 5;
    /**
     * SEARCH_PAGE pages searchList. LIST_PAGE pages websites, brandList and brandInfo. With 5 rows
     * per page, page 2 covers rows 5 to 9.
     */
    static final int LIST_PAGE = 10;
    /** Children shown per module in the type-ahead list; more sets is_more "1". */
    static final int PULL_MAX = 3;
    /** Items previewed on the company page; more sets is_more "1". */
    static final int PREVIEW = 2;

    /** A company. Shareholders and staff with lid "0" have no company page (natural persons). */
    public static final class Corp {
        /**
         * Every field is a plain string. The seeding corp(...) helper derives most of the codes
         * from lid, and the update route rewrites updateTime.
         */
        public String lid, name, legalName, capital, realCapital, foundDate, status, creditCode, regNo, orgCode,
                ieeCode, crCode, insuranceNum, type, opTime, regAuth, apprDate, scope, address, phone, email,
                desc, bank, account, updateTime;
        /**
         * Each label holds text, background colour and bottom colour, which companyInfo copies
         * into its label list.
         */
        final List<String[]> labels = new ArrayList<>();
        /** name, lid, ratio, offer capital, real capital, is_holding, positions ("、"-joined) */
        final List<String[]> holders = new ArrayList<>();
        /** name, lid, positions: staff holding no capital */
        final List<String[]> staff = new ArrayList<>();
        /** name, legal name, found date, lid */
        final List<String[]> branches = new ArrayList<>();
        /** name, home url, icp licence, audit time, domains ("," joined) */
        final List<String[]> sites = new ArrayList<>();
    }

    /** A trademark; sale is null when it is not for sale. */
    public static final class Tm {
        /**
         * id is the key in tms. cls is the class number as text, such as "9", and gets padded to
         * two digits for icons. ownerLid is null when the applicant has no company record. brand()
         * fills brandId.
         */
        public String id, name, tmcode, cls, className, ownerLid, nameCn, addrCn, nameEn, addrEn, applDate,
                termStart, termEnd, brandId;
        /** status name, background colour, bottom colour */
        String[] status;
        /** goods: item name, group, "1" normal or "-1" rejected */
        final List<String[]> goods = new ArrayList<>();
        /** history: name, time, keyword */
        final List<String[]> history = new ArrayList<>();
        /**
         * tms(q, true) keeps only trademarks whose sale is set, and trademarkInfo adds sale_status
         * only for them.
         */
        public Sale sale;
    }

    /** A trademark for sale: the sale id (the brand pond's resource id) is what likes and orders refer to. */
    public static final class Sale {
        /**
         * Every field is a string. putOnSale still parses price as a double and strict and sole as
         * ints, so those three must hold numbers. A seeded id starts empty and is replaced in
         * register.
         */
        public String id, price, earnest, insideName, desc, strict, sole;
    }

    /**
     * tmIds keeps insertion order. brandList reads tmIds.get(0), so every brand needs at least one
     * trademark, and brandInfo looks each id up in tms.
     */
    public static final class Brand {
        public String id, name, ownerLid;
        final List<String> tmIds = new ArrayList<>();
    }

    /**
     * Linked maps keep seed order, so search results, brand lists and the trademark module all
     * come out in the order seed() added them.
     */
    public final Map<String, Corp> corps = new LinkedHashMap<>();
    /**
     * Only trademarks seeded here go in this map. The brand pond's other trademarks are rebuilt on
     * each lookup by fromPond and are never stored.
     */
    public final Map<String, Tm> tms = new LinkedHashMap<>();
    public final Map<String, Brand> brands = new LinkedHashMap<>();
    /** user id → followed "tm:lid" / "corp:lid" */
    public final Map<String, Set<String>> concerns = new LinkedHashMap<>();
    /**
     * Set by register. Until then every lookup through server.area would dereference null.
     */
    private Server server;

    public DiscoverRoutes() {
        // Seeding has to happen before register, which reads tms to decide what to put on sale.
        seed();
    }

    /**
     * Runs once the server is set up. It keeps the server for the handlers, then moves each seeded
     * trademark that has a sale into the ToolRoutes resource list. Each such trademark takes the
     * id that putOnSale returns. Only after that are the routes bound. Every handler that calls
     * server.area needs this method to have run first, because server is null until then.
     */
    @Override
    public void register(Server s) {
        server = s;
        // Iteration follows tms order, so the trademarks on sale get consecutive resource ids
        // after whatever ToolRoutes already holds. For example, with 20 resources already there,
        // the first one on sale gets "21".
        for (Tm t : tms.values()) {
            if (t.sale != null) {
                t.sale.id = putOnSale(s.area(ToolRoutes.class), t);
            }
        }
        s.route("GET", "/qu_cha/discover/search/type/list", req -> Arrays.asList(
                m("type", "corp", "desc", "单位", "icon", ""),
                m("type", "tm", "desc", "商标", "icon", ""),
                m("type", "tm_forsale", "desc", "可售商标", "icon", "")));
        s.route("POST", "/qu_cha/discover/search/pull/list", this::pull);
        s.route("POST", "/qu_cha/discover/search/list", this::searchList);
        // The id may be either one of this area's trademark ids or a brand pond tid. tmOrPond
        // resolves it or throws 404.
        s.route("GET", "/qu_cha/tm_trademark/get_info/{id}", req -> trademarkInfo(tmOrPond(req.var("id")), req.userOrNull()));
        s.route("POST", "/qu_cha/discover/concern", this::concern);
        s.route("POST", "/user/preference", this::preference);
        s.route("POST", "/qu_cha/discover/company/info", req -> companyInfo(corp(req.str("lid")), req.userOrNull()));
        // Stamps today's date as yyyy-MM-dd on the company after corp() has checked the lid, and
        // answers no data. companyInfo shows the new value afterwards.
        s.route("POST", "/qu_cha/corp/update", req -> {
            corp(req.str("lid")).updateTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            return null;
        });
        s.route("POST", "/qu_cha/corp/base_info", req -> baseInfo(corp(req.str("lid"))));
        s.route("POST", "/qu_cha/corp/corp_structure", req -> structure(corp(req.str("lid"))));
        s.route("POST", "/qu_cha/corp/website", this::websites);
        s.route("POST", "/qu_cha/tm_trademark/brand/list", this::brandList);
        s.route("POST", "/qu_cha/tm_trademark/brand/info", this::brandInfo);
        s.route("POST", "/qu_cha/corp/invoice_title", req -> invoiceTitle(corp(req.str("lid"))));
        // Checks only that the company exists, then returns an absolute link to the HTML page
        // route below, built from the request's base URL.
        s.route("POST", "/pbc/share/corporation/invoice_title", req -> {
            Corp c = corp(req.str("lid"));
            return m("link", req.base() + "/pbc/share/corporation/invoice_title/page?lsc=" + CORP_LSC + "&lid=" + c.lid);
        });
        // the page the QR code links to: the invoice title as plain HTML
        s.route("GET", "/pbc/share/corporation/invoice_title/page", req -> {
            // invoiceTitle returns a LinkedHashMap with six entries in a fixed order, and labels
            // is matched to them by position. A new key in invoiceTitle needs a label here, or
            // labels[i++] runs past the array.
            Map<String, Object> t = invoiceTitle(corp(req.str("lid")));
            StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>发票抬头</title></head><body>");
            String[] labels = {"名称", "税号", "电话", "地址", "开户银行", "银行账户"};
            int i = 0;
            for (Object v : t.values()) {
                b.append("<p>").append(labels[i++]).append("：").append(v).append("</p>");
            }
            // The bytes are UTF-8, matching both the content type and the page's meta charset.
            return Reply.raw("text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---------------------------------------------------------------- search

    private Object pull(Req req) {
        // Feeds the type-ahead list. Modules come out in this order: friends (only for type "all"
        // with a signed-in user), then companies, then trademarks. Each module shows at most
        // PULL_MAX rows. An unknown type, or a query with no matches, gives null.
        String type = req.str("type", "all");
        String q = req.str("search", "").trim();
        List<Object> modules = new ArrayList<>();
        // A query is trimmed first, so one of only spaces counts as empty and returns null before
        // any area is read.
        if (q.isEmpty()) {
            return null;
        }
        Map<String, Object> me = req.userOrNull();
        if (type.equals("all") && me != null) {
            List<Object> rows = new ArrayList<>();
            // ReceiveRoutes filters the friends by the query. Their showname, accid and headimgurl
            // become the row's name, lid and img, with an empty lsc.
            for (Map<String, Object> f : server.area(ReceiveRoutes.class).friendsOf((String) me.get("id"), q)) {
                rows.add(m("name", f.get("showname"), "lsc", "", "lid", f.get("accid"), "img", f.get("headimgurl")));
            }
            module(modules, "好友", "friend", "个好友", rows);
        }
        if (type.equals("all") || type.equals("corp")) {
            List<Object> rows = new ArrayList<>();
            for (Corp c : corps(q)) {
                rows.add(m("name", c.name, "lsc", CORP_LSC, "lid", c.lid, "img", ""));
            }
            module(modules, "单位", "corp", "家单位", rows);
        }
        // Type "all" lists every matching trademark under the ordinary module. Only "tm_forsale"
        // restricts the list to trademarks on sale and uses the for-sale titles.
        if (type.equals("all") || type.equals("tm") || type.equals("tm_forsale")) {
            boolean sale = type.equals("tm_forsale");
            List<Object> rows = new ArrayList<>();
            for (Tm t : tms(q, sale)) {
                rows.add(m("name", t.name, "lsc", TM_LSC, "lid", t.id, "img", ""));
            }
            module(modules, sale ? "可售商标" : "商标", sale ? "tm_forsale" : "tm", sale ? "件可售商标" : "件商标", rows);
        }
        return modules.isEmpty() ? null : modules;
    }

    /**
     * An empty module is left out entirely. is_more and more_desc count every match, while
     * module_list keeps only the first PULL_MAX. For example, 5 company matches give is_more "1",
     * "查看全部5家单位" and 3 rows.
     */
    private static void module(List<Object> modules, String name, String type, String unit, List<Object> rows) {
        if (rows.isEmpty()) {
            return;
        }
        modules.add(m("module_name", name, "module_type", type, "is_more", rows.size() > PULL_MAX ? "1" : "0",
                "more_desc", "查看全部" + rows.size() + unit, "destination", "info",
                "module_list", new ArrayList<>(rows.subList(0, Math.min(PULL_MAX, rows.size())))));
    }

    /**
     * Builds the full result list, companies first and then trademarks, and returns one page of
     * it. Unlike pull, an empty query gives an empty data list rather than null. Any page below 1
     * is treated as page 1.
     */
    private Object searchList(Req req) {
        String type = req.str("type", "all");
        String q = req.str("search", "").trim();
        int page = Math.max(1, req.num("page", 1));
        List<Object> rows = new ArrayList<>();
        if (!q.isEmpty()) {
            if (type.equals("all") || type.equals("corp")) {
                for (Corp c : corps(q)) {
                    // content is a list of lines, and each line is a list of keyword chips. Only
                    // the status chip carries a colour.
                    rows.add(m("module_type", "corp", "lsc", CORP_LSC, "lid", c.lid, "module_title", c.name,
                            "module_desc", "地址：" + c.address, "module_icon", "", "module_title_icon", new ArrayList<>(),
                            "content", Arrays.asList(
                                    Arrays.asList(kw(c.status, "#12B76A")),
                                    Arrays.asList(kw("法定代表人 " + c.legalName, ""), kw("注册资本 " + c.capital, "")),
                                    Arrays.asList(kw("成立日期 " + c.foundDate, "")))));
                }
            }
            if (type.equals("all") || type.equals("tm") || type.equals("tm_forsale")) {
                boolean sale = type.equals("tm_forsale");
                for (Tm t : tms(q, sale)) {
                    // The third line shows the sale price only for type "tm_forsale". Under "all",
                    // a trademark on sale still shows its application date.
                    rows.add(m("module_type", sale ? "tm_forsale" : "tm", "lsc", TM_LSC, "lid", t.id,
                            "module_title", t.name, "module_desc", "申请人：" + t.nameCn, "module_icon", "",
                            "module_title_icon", new ArrayList<>(),
                            "content", Arrays.asList(
                                    Arrays.asList(kw(t.status[0], t.status[1])),
                                    Arrays.asList(kw("第" + t.cls + "类 " + t.className, ""), kw("注册号 " + t.tmcode, "")),
                                    sale ? Arrays.asList(kw("售价 ¥" + t.sale.price, "")) : Arrays.asList(kw("申请日期 " + t.applDate, "")))));
                }
            }
        }
        return m("data", page(rows, page, SEARCH_PAGE));
    }

    /**
     * A company matches when the query appears in its name or credit code, ignoring case.
     */
    private List<Corp> corps(String q) {
        List<Corp> out = new ArrayList<>();
        for (Corp c : corps.values()) {
            if (has(c.name, q) || has(c.creditCode, q)) {
                out.add(c);
            }
        }
        return out;
    }

    /** This area's trademarks and then the brand pond's others. */
    private List<Tm> tms(String q, boolean forSaleOnly) {
        // Starts with this area's trademarks, then adds pond resources whose tid is not an area
        // id. The resources that putOnSale created carry an area tid, so they are skipped here and
        // no trademark is listed twice.
        List<Tm> all = new ArrayList<>(tms.values());
        for (Map<String, Object> r : server.area(ToolRoutes.class).resources) {
            if (!tms.containsKey(String.valueOf(r.get("tid")))) {
                all.add(fromPond(r));
            }
        }
        List<Tm> out = new ArrayList<>();
        for (Tm t : all) {
            // A trademark matches on name or tmcode. The sale condition applies only when
            // forSaleOnly is set.
            if ((has(t.name, q) || has(t.tmcode, q)) && (!forSaleOnly || t.sale != null)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- trademark

    private Tm tm(String id) {
        // A null or unknown id ends the request with a 404 failure.
        Tm t = id == null ? null : tms.get(id);
        if (t == null) {
            throw new Fail("404", "商标不存在");
        }
        return t;
    }

    /**
     * Builds the detail payload from one record, which may come from this area or from the pond.
     * term_time is empty for a trademark that is not yet registered, since tm(...) leaves termEnd
     * empty for it. is_concern is read from concerns under "tm:" plus the trademark id.
     */
    private Object trademarkInfo(Tm t, Map<String, Object> me) {
        Map<String, Object> d = m("id", t.id, "name", t.name, "tmcode", t.tmcode, "tmClass", t.cls,
                "termStart", t.termStart, "termEnd", t.termEnd, "term_time", t.termEnd.isEmpty() ? "" : "至" + t.termEnd,
                "applDate", t.applDate, "lsc", TM_LSC, "lid", t.id, "nameCn", t.nameCn, "addrCn", t.addrCn,
                "self_logo_url", "", "is_concern", followed(me, "tm", t.id) ? 1 : 0,
                "status_piece", m("name", t.status[0], "background_color", t.status[1], "bottom_color", t.status[2]));
        if (t.sale != null) {
            Sale s = t.sale;
            // A like is a MyRoutes like whose product_id equals the sale id. is_collect and
            // is_cart both report that one flag.
            boolean liked = me != null && liked((String) me.get("id"), s.id);
            d.put("sale_status", m("name", "可交易", "value", "1", "id", s.id, "price", s.price,
                    "earnest_price", s.earnest, "insidePrice", s.insideName, "insidePrice_name", s.insideName,
                    "is_strict", s.strict, "is_sole", s.sole, "brand_desc", s.desc,
                    "is_collect", liked ? "1" : "0", "is_cart", liked ? "1" : "0"));
        }
        // Without a company record the applicant gets lid "0" and an empty lsc, the same no-page
        // convention used for shareholders. The names still come from nameCn and addrCn.
        Corp owner = t.ownerLid == null ? null : corps.get(t.ownerLid);
        d.put("applicant_info", m("lsc", owner == null ? "" : CORP_LSC, "lid", owner == null ? "0" : owner.lid,
                "nameCn", t.nameCn, "addrCn", t.addrCn, "nameEn", t.nameEn, "addrEn", t.addrEn));
        // Goods are split by status into normal ("1") and rejected, and each side is joined with
        // "；". A group is added only if the builder text does not already contain it. For the
        // first seeded trademark this gives normal groups "0901；0907" and rejected group "0907".
        // Any rejected item sets type "2".
        StringBuilder normal = new StringBuilder(), normalGroups = new StringBuilder();
        StringBuilder rejected = new StringBuilder(), rejectedGroups = new StringBuilder();
        List<Object> items = new ArrayList<>();
        for (String[] g : t.goods) {
            boolean ok = g[2].equals("1");
            join(ok ? normal : rejected, g[0]);
            if ((ok ? normalGroups : rejectedGroups).indexOf(g[1]) < 0) {
                join(ok ? normalGroups : rejectedGroups, g[1]);
            }
            // Item ids are the trademark id plus the item's position, such as "8001-0" and
            // "8001-1".
            items.add(m("id", t.id + "-" + items.size(), "tmClass", t.cls, "tmgroup", g[1], "itemName", g[0], "itemStatus", g[2]));
        }
        // Class numbers are padded to two digits for icon names. For example, "9" gives "tm-09-2"
        // and "tm-09-1", while "35" stays as it is.
        String cls2 = (t.cls.length() < 2 ? "0" : "") + t.cls;
        d.put("tm_info", Collections.singletonList(m("name", t.className, "class", t.cls,
                "type", rejected.length() > 0 ? "2" : "1", "icon", "tm-" + cls2 + "-2", "icon_check", "tm-" + cls2 + "-1",
                "normal_goods", normal.toString(), "normal_tm_group", normalGroups.toString(),
                "abnormal_goods", rejected.toString(), "abnormal_tm_group", rejectedGroups.toString(),
                "tm_group_list", items)));
        List<Object> history = new ArrayList<>();
        for (String[] h : t.history) {
            history.add(m("name", h[0], "time", h[1], "icon", "", "keyword", Collections.singletonList(kw(h[2], "#186FFF"))));
        }
        d.put("tm_history", history);
        return d;
    }

    /**
     * Needs a signed-in user. types must be "tm" (an area id or a pond tid) or "corp", and the lid
     * must resolve, or the request fails before anything changes. Status "1" adds the key
     * "types:lid" and any other status removes it. Being a set, adding twice or removing a missing
     * key changes nothing.
     */
    private Object concern(Req req) {
        String user = req.userId();
        String types = req.need("types");
        String lid = req.need("lid");
        if (types.equals("tm")) {
            tmOrPond(lid);
        } else if (types.equals("corp")) {
            corp(lid);
        } else {
            throw new Fail("400", "参数 types 不正确");
        }
        synchronized (this) {
            // The lock is on this object, the same monitor followed uses, so reads and writes of
            // concerns do not interleave.
            if ("1".equals(req.need("status"))) {
                set(concerns, user).add(types + ":" + lid);
            } else {
                set(concerns, user).remove(types + ":" + lid);
            }
        }
        return null;
    }

    /** Likes ("treasure") of trademarks for sale, by sale id; kept with the user's likes in MyRoutes. */
    private Object preference(Req req) {
        // Needs a signed-in user and type "treasure". source_lid is a sale id, resolved by sale()
        // in this area or in the pond, and it gives 404 when nothing is on sale under it. operate
        // must be "add" or "delete". Any other value fails with 400 after the sale check.
        String user = req.userId();
        if (!"treasure".equals(req.need("type"))) {
            throw new Fail("400", "参数 type 不正确");
        }
        String saleId = req.need("source_lid");
        Tm t = sale(saleId);
        if (t == null) {
            throw new Fail("404", "商品不存在");
        }
        String operate = req.need("operate");
        MyRoutes my = server.area(MyRoutes.class);
        // liked locks the same MyRoutes monitor again from inside this block. Java monitors are
        // reentrant, so this does not block.
        synchronized (my) {
            if (operate.equals("add")) {
                // Adding skips a sale id the user already likes, so a repeated add leaves a single
                // like.
                if (!liked(user, saleId)) {
                    my.addLike(user, saleId, t.name, t.cls, t.nameCn, t.sale.price, "巧鹿商标优选", true);
                }
            } else if (operate.equals("delete")) {
                // Removes every like of this sale id. For a user with no likes, getOrDefault gives
                // a temporary empty list and nothing is stored.
                my.likes.getOrDefault(user, new ArrayList<>()).removeIf(l -> saleId.equals(l.get("product_id")));
            } else {
                throw new Fail("400", "参数 operate 不正确");
            }
        }
        return null;
    }

    /** Whether the user likes the trademark on sale under this id. */
    public boolean liked(String userId, String saleId) {
        // Scans the user's MyRoutes likes for a product_id equal to saleId. saleId must be
        // non-null, since equals is called on it.
        MyRoutes my = server.area(MyRoutes.class);
        synchronized (my) {
            for (Map<String, Object> l : my.likes.getOrDefault(userId, new ArrayList<>())) {
                if (saleId.equals(l.get("product_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The trademark on sale under this sale id (this area's or the brand pond's), or null. */
    public Tm sale(String saleId) {
        // Searches this area's sales first. Area trademarks also have pond resources under the
        // same id, so this order returns the area record, with its owner, goods and history,
        // rather than a pond rebuild.
        for (Tm t : tms.values()) {
            if (t.sale != null && t.sale.id.equals(saleId)) {
                return t;
            }
        }
        for (Map<String, Object> r : server.area(ToolRoutes.class).resources) {
            if (String.valueOf(r.get("id")).equals(saleId)) {
                return fromPond(r);
            }
        }
        return null;
    }

    /** This area's trademark, or the brand pond's one with this tid. */
    private Tm tmOrPond(String id) {
        // Looks in the pond only when the id is not an area id. With no match it falls through to
        // tm(id), which throws 404.
        if (id != null && !tms.containsKey(id)) {
            for (Map<String, Object> r : server.area(ToolRoutes.class).resources) {
                if (id.equals(r.get("tid"))) {
                    return fromPond(r);
                }
            }
        }
        return tm(id);
    }

    /** A brand pond trademark (a ToolRoutes resource) as a trademark record. */
    private static Tm fromPond(Map<String, Object> r) {
        // Maps one resource map to a new Tm on every call. Resource keys used: id, tid, name,
        // tmcode, class, seller, years, goods, price, is_strict, is_sole. The class name and all
        // dates are made up from these values.
        Tm t = new Tm();
        t.id = String.valueOf(r.get("tid"));
        t.name = (String) r.get("name");
        t.tmcode = (String) r.get("tmcode");
        t.cls = String.valueOf(r.get("class"));
        t.className = "第" + t.cls + "类";
        t.nameCn = (String) r.get("seller");
        t.addrCn = "";
        t.nameEn = "";
        t.addrEn = "";
        // years must be a Number. If the current year is Y and years is 3, then year is Y-3, which
        // gives application Y-4, term start Y-3 and term end Y+7, each on 03-01.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - ((Number) r.get("years")).intValue();
        t.applDate = (year - 1) + "-03-01";
        t.termStart = year + "-03-01";
        t.termEnd = (year + 10) + "-03-01";
        t.status = new String[]{"已注册", "#12B76A", "#E7F8F0"};
        t.history.add(new String[]{"商标注册申请", t.applDate, "注册申请"});
        t.history.add(new String[]{"商标注册公告", t.termStart, "注册公告"});
        // Goods are split on "；", the separator that putOnSale joins with, and are all treated as
        // normal. They go into one group made from the padded class plus "01", so class "9" gives
        // "0901".
        goods(t, (t.cls.length() < 2 ? "0" : "") + t.cls + "01", ((String) r.get("goods")).split("；"));
        // The resource id becomes the sale id. The earnest is a tenth of the price, so a price of
        // 58000 passes 5800 to ToolRoutes.money, and the inside name shows the full price.
        double price = ((Number) r.get("price")).doubleValue();
        sale(t, String.valueOf(r.get("id")), ToolRoutes.money(price), ToolRoutes.money(price / 10), ToolRoutes.money(price), "",
                String.valueOf(r.get("is_strict")), String.valueOf(r.get("is_sole")));
        return t;
    }

    /** Puts this area's trademark on sale in the brand pond; answers the sale (resource) id. */
    private static String putOnSale(ToolRoutes tools, Tm t) {
        // The ToolRoutes lock is held while the id is taken from the list size and the resource is
        // appended. Ids stay unique only as long as resources are never removed from that list.
        synchronized (tools) {
            Map<String, Object> r = new LinkedHashMap<>();
            int id = tools.resources.size() + 1;
            // Only normal goods go into the resource, joined with "；" so that fromPond can split
            // them again.
            StringBuilder goods = new StringBuilder();
            for (String[] g : t.goods) {
                if (g[2].equals("1")) {
                    join(goods, g[0]);
                }
            }
            r.put("id", id);
            r.put("tid", t.id);
            r.put("name", t.name);
            r.put("tmcode", t.tmcode);
            r.put("price", Double.parseDouble(t.sale.price));
            r.put("class", Integer.parseInt(t.cls));
            r.put("goods", goods.toString());
            r.put("is_strict", Integer.parseInt(t.sale.strict));
            r.put("is_sole", Integer.parseInt(t.sale.sole));
            r.put("is_special_offer", 0);
            // years is the current year minus the year of termStart, or 0 for a trademark not yet
            // registered, whose termStart is empty.
            r.put("years", t.termStart.isEmpty() ? 0 : Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(t.termStart.substring(0, 4)));
            r.put("popularity", 50);
            r.put("seller", t.nameCn);
            tools.resources.add(r);
            return String.valueOf(id);
        }
    }

    /**
     * A null user is never following anything. Reading through set() also creates an empty follow
     * set for a user who had none.
     */
    public synchronized boolean followed(Map<String, Object> user, String types, String lid) {
        return user != null && set(concerns, (String) user.get("id")).contains(types + ":" + lid);
    }

    // ---------------------------------------------------------------- company

    private Corp corp(String lid) {
        // A null or unknown lid ends the request with a 404 failure.
        Corp c = lid == null ? null : corps.get(lid);
        if (c == null) {
            throw new Fail("404", "单位不存在");
        }
        return c;
    }

    /**
     * Finds brands by owner lid, in brand insertion order.
     */
    private List<Brand> brandsOf(Corp c) {
        List<Brand> out = new ArrayList<>();
        for (Brand b : brands.values()) {
            if (c.lid.equals(b.ownerLid)) {
                out.add(b);
            }
        }
        return out;
    }

    /**
     * The trademark count in ext adds up the tmIds of the company's brands, so a trademark outside
     * every brand is not counted. For company 5001 that gives 3 + 1 + 1 = 5.
     */
    private Object companyInfo(Corp c, Map<String, Object> me) {
        List<Object> labels = new ArrayList<>();
        for (String[] l : c.labels) {
            labels.add(m("text", l[0], "background_color", l[1], "bottom_color", l[2]));
        }
        List<Brand> brandList = brandsOf(c);
        int tmCount = 0;
        for (Brand b : brandList) {
            tmCount += b.tmIds.size();
        }
        Map<String, Object> base = m("name", c.name, "updateTime", c.updateTime, "head_image", "",
                "creditCode", c.creditCode, "legalName", c.legalName, "capital", c.capital, "foundDate", c.foundDate,
                "desc", c.desc, "is_concern", followed(me, "corp", c.lid) ? 1 : 0, "label", labels,
                "ext", Arrays.asList(m("icon", "", "text", "商标 " + tmCount), m("icon", "", "text", "网站 " + c.sites.size()),
                        m("icon", "", "text", "股东 " + c.holders.size()), m("icon", "", "text", "分支 " + c.branches.size())));
        List<Object> holders = new ArrayList<>();
        for (String[] h : c.holders) {
            // Any "%" in the ratio is written as "%25" in both desc and the keyword, so "60%"
            // becomes "60%25". A holder lid of "0" gets an empty lsc, marking no company page.
            holders.add(m("name", h[0], "desc", "持股比例 " + h[2].replace("%", "%25") + "  认缴出资 " + h[3], "is_holding", h[5],
                    "lsc", h[1].equals("0") ? "" : CORP_LSC, "lid", h[1], "keyword", Collections.singletonList(kw(h[2].replace("%", "%25"), "#186FFF"))));
        }
        List<Object> branches = new ArrayList<>();
        for (String[] b : c.branches) {
            branches.add(m("name", b[0], "desc", "负责人 " + b[1] + "  成立日期 " + b[2], "lsc", b[3].equals("0") ? "" : CORP_LSC, "lid", b[3]));
        }
        // The shareholder crumb is always present, and the branch crumb only when branches exist.
        // Staff are not shown on this page.
        List<Object> crumbs = new ArrayList<>();
        crumbs.add(m("text", "股东信息 " + holders.size(), "type", "manager_shareholder"));
        if (!branches.isEmpty()) {
            crumbs.add(m("text", "分支机构 " + branches.size(), "type", "branch_office"));
        }
        List<Object> sites = new ArrayList<>();
        for (String[] s : c.sites) {
            sites.add(m("name", s[0], "desc", "备案号 " + s[2], "jump", s[1], "keyword", Collections.singletonList(kw(s[2], "#186FFF"))));
        }
        List<Object> brandRows = new ArrayList<>();
        for (Brand b : brandList) {
            // A brand with one trademark links straight to that trademark id, for example "8004"
            // for brand 7002. Larger brands link to the brand id, for example "7001".
            String n = b.tmIds.size() + "件";
            brandRows.add(m("name", b.name, "desc", "共" + n + "商标", "count", b.tmIds.size(),
                    "lid", b.tmIds.size() == 1 ? b.tmIds.get(0) : b.id, "keyword", Collections.singletonList(kw(n, "#186FFF"))));
        }
        // contact_way shows the first site's home url, or an empty string. Each section previews
        // PREVIEW rows, and is_more is "1" when more exist. Company 5001 has three sites, so it
        // shows two with is_more "1".
        return m("base_info", base,
                "contact_way", m("phone", c.phone, "email", c.email, "web_site", c.sites.isEmpty() ? "" : c.sites.get(0)[1], "address", c.address),
                "structure", m("cread_crumb", crumbs,
                        "manager_shareholder", m("is_more", holders.size() > PREVIEW ? "1" : "0", "data", preview(holders)),
                        "branch_office", m("is_more", branches.size() > PREVIEW ? "1" : "0", "data", preview(branches))),
                "media", m("cread_crumb", Collections.singletonList(m("text", "网站", "type", "web_site")),
                        "web_site", m("is_more", sites.size() > PREVIEW ? "1" : "0", "data", preview(sites))),
                "resource", m("cread_crumb", Collections.singletonList(m("text", "商标品牌", "type", "tm_brand")),
                        "tm_brand", m("is_more", brandRows.size() > PREVIEW ? "1" : "0", "data", preview(brandRows))));
    }

    private static List<Object> preview(List<Object> rows) {
        // Copies the first PREVIEW rows, or fewer, into a new list that does not share storage
        // with rows.
        return new ArrayList<>(rows.subList(0, Math.min(PREVIEW, rows.size())));
    }

    private Object baseInfo(Corp c) {
        // taxpayer_no and credit_code both carry creditCode, and abode carries the address.
        return m("name", c.name, "legal_name", c.legalName, "found_date", c.foundDate, "capital", c.capital,
                "real_capital", c.realCapital, "taxpayer_no", c.creditCode, "reg_no", c.regNo, "org_code", c.orgCode,
                "iee_code", c.ieeCode, "cr_code", c.crCode, "status_name", c.status, "insurance_num", c.insuranceNum,
                "type", c.type, "op_time", c.opTime, "reg_auth", c.regAuth, "appr_date", c.apprDate, "scope", c.scope,
                "abode", c.address, "credit_code", c.creditCode);
    }

    private Object structure(Corp c) {
        // has_capital_lists comes from holders and no_capital_lists from staff. Both turn their
        // joined positions into chips.
        List<Object> has = new ArrayList<>();
        for (String[] h : c.holders) {
            has.add(m("name", h[0], "shareholding_ratio", h[2].replace("%", "%25"), "offer_capital", h[3],
                    "real_capital", h[4], "lsc", h[1].equals("0") ? "" : CORP_LSC, "lid", h[1], "position", positions(h[6])));
        }
        List<Object> no = new ArrayList<>();
        for (String[] s : c.staff) {
            no.add(m("name", s[0], "lsc", s[1].equals("0") ? "" : CORP_LSC, "lid", s[1], "position", positions(s[2])));
        }
        List<Object> branches = new ArrayList<>();
        for (String[] b : c.branches) {
            branches.add(m("name", b[0], "legal_name", b[1], "found_date", b[2], "lsc", b[3].equals("0") ? "" : CORP_LSC, "lid", b[3]));
        }
        return m("manager_shareholder", m("lists", m("has_capital_lists", has, "no_capital_lists", no)),
                "branch", m("lists", branches));
    }

    private static List<Object> positions(String joined) {
        // Splits on "、" and drops empty parts. An empty string gives no chips, and "执行董事、总经理"
        // gives two.
        List<Object> out = new ArrayList<>();
        for (String p : joined.split("、")) {
            if (!p.isEmpty()) {
                out.add(m("text", p, "background_color", "#186FFF", "bottom_color", "#E8F1FF"));
            }
        }
        return out;
    }

    private Object websites(Req req) {
        // Lists every site with its comma-split domain list, paged by LIST_PAGE. Any page below 1
        // is treated as page 1.
        Corp c = corp(req.str("lid"));
        List<Object> rows = new ArrayList<>();
        for (String[] s : c.sites) {
            rows.add(m("name", s[0], "home_url", s[1], "icp_licence", s[2], "icp_audit_time", s[3],
                    "domain_list", Arrays.asList(s[4].split(",")), "jump", s[1]));
        }
        return m("handle_data", page(rows, Math.max(1, req.num("page", 1)), LIST_PAGE));
    }

    private Object brandList(Req req) {
        // tm_id is the brand's first trademark, and count is the size of its tmIds.
        Corp c = corp(req.str("lid"));
        List<Object> rows = new ArrayList<>();
        for (Brand b : brandsOf(c)) {
            rows.add(m("id", b.id, "tm_id", b.tmIds.get(0), "name", b.name, "count", b.tmIds.size()));
        }
        return m("handle_data", page(rows, Math.max(1, req.num("page", 1)), LIST_PAGE));
    }

    private Object brandInfo(Req req) {
        // brand_id is required, and an unknown id gives 404. Each trademark id is read from tms
        // directly, which brand() guarantees for seeded brands.
        Brand b = brands.get(req.need("brand_id"));
        if (b == null) {
            throw new Fail("404", "品牌不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (String id : b.tmIds) {
            Tm t = tms.get(id);
            rows.add(m("id", t.id, "name", t.name, "tmClass", t.cls, "tmcode", t.tmcode, "self_logo_url", "",
                    "status_piece", m("name", t.status[0], "background_color", t.status[1], "bottom_color", t.status[2])));
        }
        return m("data", page(rows, Math.max(1, req.num("page", 1)), LIST_PAGE));
    }

    private Map<String, Object> invoiceTitle(Corp c) {
        // The order of keys here sets the order of lines on the invoice title page, which pairs
        // them with its own labels by position.
        return m("name", c.name, "taxpayer_no", c.creditCode, "phone", c.phone, "address", c.address,
                "oa_bank", c.bank, "bank_account", c.account);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        // Takes alternating keys and values, and every key must be a String. An odd number of
        // arguments throws at kv[i + 1], and a repeated key keeps its last value. The
        // LinkedHashMap keeps the order in which keys were given.
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    private static Map<String, Object> kw(String text, String color) {
        // Builds one keyword chip. An empty color means no colour.
        return m("text", text, "background_color", color);
    }

    private static List<Object> page(List<Object> rows, int page, int size) {
        // from is capped at the row count, so a page past the end returns an empty list. With 7
        // rows and size 5, page 2 returns rows 5 to 6 and page 3 returns none.
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static boolean has(String text, String q) {
        // Case-insensitive substring test, and a null text never matches. Callers stop on an empty
        // query before reaching this, since an empty query would match everything.
        return text != null && text.toLowerCase().contains(q.toLowerCase());
    }

    private static void join(StringBuilder b, String s) {
        // The separator "；" goes only between items, never before the first.
        if (b.length() > 0) {
            b.append("；");
        }
        b.append(s);
    }

    private static Set<String> set(Map<String, Set<String>> map, String user) {
        // Creates and stores an empty set on first use, so even read-only callers add an entry for
        // the user.
        return map.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- sample data (made up)

    private Corp corp(String lid, String name, String legal, String capital, String found, String address) {
        // Fills a company from lid with fixed defaults and stores it in corps at once. Every code
        // is built by joining lid into a fixed text, so lid "5001" gives creditCode
        // "91330100MA5001X0". The status label is added first, so it always leads the label list.
        Corp c = new Corp();
        c.lid = lid;
        c.name = name;
        c.legalName = legal;
        c.capital = capital;
        c.realCapital = capital;
        c.foundDate = found;
        c.address = address;
        c.status = "存续";
        c.creditCode = "91330100MA" + lid + "X0";
        c.regNo = "330100000" + lid;
        c.orgCode = "MA" + lid + "-0";
        c.ieeCode = "33019" + lid;
        c.crCode = "33019" + lid + "1";
        c.insuranceNum = "12";
        c.type = "有限责任公司（自然人投资或控股）";
        c.opTime = found + " 至 无固定期限";
        c.regAuth = "市场监督管理局";
        c.apprDate = found;
        c.scope = "技术开发、技术服务、技术咨询；软件销售";
        c.phone = "0571-8888" + lid;
        c.email = "contact" + lid + "@example.com";
        c.desc = "";
        c.bank = "示例银行城西支行";
        c.account = "6222 0000 " + lid + " 0001";
        c.updateTime = "2021-06-01";
        c.labels.add(new String[]{"存续", "#12B76A", "#E7F8F0"});
        corps.put(lid, c);
        return c;
    }

    private Tm tm(String id, String name, String cls, String className, String ownerLid, String status, String applDate) {
        // tmcode is "2" plus id plus "01", so "8001" gives "2800101". The applicant comes from the
        // owner company, which must already be seeded, or is left empty when ownerLid is null. A
        // registered trademark applied for in year Y gets term start Y+1 and term end Y+11, with
        // the same month and day as the application. Any other status leaves the terms empty.
        Tm t = new Tm();
        t.id = id;
        t.name = name;
        t.cls = cls;
        t.className = className;
        t.ownerLid = ownerLid;
        t.tmcode = "2" + id + "01";
        t.applDate = applDate;
        Corp owner = ownerLid == null ? null : corps.get(ownerLid);
        t.nameCn = owner == null ? "" : owner.name;
        t.addrCn = owner == null ? "" : owner.address;
        t.nameEn = "";
        t.addrEn = "";
        t.history.add(new String[]{"商标注册申请", applDate, "注册申请"});
        if (status.equals("已注册")) {
            t.status = new String[]{"已注册", "#12B76A", "#E7F8F0"};
            int year = Integer.parseInt(applDate.substring(0, 4));
            t.termStart = (year + 1) + applDate.substring(4);
            t.termEnd = (year + 11) + applDate.substring(4);
            t.history.add(new String[]{"商标初审公告", t.termStart.substring(0, 4) + "-01-20", "初审公告"});
            t.history.add(new String[]{"商标注册公告", t.termStart, "注册公告"});
        } else {
            t.status = new String[]{"初审公告", "#FF9F1A", "#FFF4E5"};
            t.termStart = "";
            t.termEnd = "";
            t.history.add(new String[]{"商标初审公告", applDate.substring(0, 4) + "-11-20", "初审公告"});
        }
        tms.put(id, t);
        return t;
    }

    private static void goods(Tm t, String group, String... names) {
        for (String n : names) {
            // A leading "-" marks a rejected item. The "-" is stripped from the name, and the
            // item's status becomes "-1".
            boolean rejected = n.startsWith("-");
            t.goods.add(new String[]{rejected ? n.substring(1) : n, group, rejected ? "-1" : "1"});
        }
    }

    /** Puts the trademark on sale; a seeded one gets its id when it goes into the brand pond. */
    private static Sale sale(Tm t, String id, String price, String earnest, String insideName, String desc, String strict, String sole) {
        // Attaches the sale to the trademark. Seeded calls pass an empty id, which register
        // replaces with the brand pond resource id.
        Sale s = new Sale();
        s.id = id;
        s.price = price;
        s.earnest = earnest;
        s.insideName = insideName;
        s.desc = desc;
        s.strict = strict;
        s.sole = sole;
        t.sale = s;
        return s;
    }

    private void brand(String id, String name, String ownerLid, String... tmIds) {
        Brand b = new Brand();
        b.id = id;
        b.name = name;
        b.ownerLid = ownerLid;
        for (String t : tmIds) {
            b.tmIds.add(t);
            // Each id must already be in tms, or this line throws. It also sets the trademark's
            // brandId.
            tms.get(t).brandId = id;
        }
        brands.put(id, b);
    }

    /**
     * Order matters here: companies first, because tm(...) copies the owner's name and address;
     * trademarks next; brands last, because brand(...) looks trademarks up.
     */
    private void seed() {
        Corp qm = corp("5001", "杭州青木科技有限公司", "张青木", "1000万元人民币", "2015-03-02", "浙江省杭州市西湖区文三路100号");
        qm.desc = "一家做办公软件与智能硬件的科技公司。";
        qm.labels.add(new String[]{"高新技术企业", "#186FFF", "#E8F1FF"});
        Corp xh = corp("5002", "上海星河餐饮管理有限公司", "李星河", "200万元人民币", "2017-08-15", "上海市徐汇区漕溪北路20号");
        xh.scope = "餐饮服务；餐饮管理；食品销售";
        Corp ls = corp("5003", "杭州林森投资有限公司", "王林森", "5000万元人民币", "2012-05-20", "浙江省杭州市上城区解放路8号");
        ls.scope = "实业投资；投资管理；投资咨询";
        Corp sh = corp("5004", "杭州青木科技有限公司上海分公司", "陈晨", "-", "2018-06-01", "上海市浦东新区张江路66号");
        sh.type = "有限责任公司分公司";
        Corp qh = corp("5005", "北京青禾文化传媒有限公司", "周青禾", "300万元人民币", "2016-11-11", "北京市朝阳区建国路9号");
        qh.scope = "组织文化艺术交流活动；广告设计、制作、代理";

        // Holder arrays follow the layout given on Corp.holders. Lid "0" marks a natural person,
        // and an empty last field means no positions.
        qm.holders.add(new String[]{"张青木", "0", "60%", "600万元", "300万元", "0", "执行董事、总经理"});
        qm.holders.add(new String[]{"杭州林森投资有限公司", "5003", "30%", "300万元", "300万元", "1", ""});
        qm.holders.add(new String[]{"刘小满", "0", "10%", "100万元", "0万元", "0", "监事"});
        qm.staff.add(new String[]{"赵敏", "0", "财务负责人"});
        qm.branches.add(new String[]{"杭州青木科技有限公司上海分公司", "陈晨", "2018-06-01", "5004"});
        qm.branches.add(new String[]{"杭州青木科技有限公司北京分公司", "孙北", "2019-09-09", "0"});
        qm.sites.add(new String[]{"青木科技官网", "https://www.qingmu.example.com", "浙ICP备15000001号-1", "2015-05-01", "qingmu.example.com,www.qingmu.example.com"});
        qm.sites.add(new String[]{"青木办公", "https://office.qingmu.example.com", "浙ICP备15000001号-2", "2018-02-11", "office.qingmu.example.com"});
        qm.sites.add(new String[]{"青木商城", "https://shop.qingmu.example.com", "浙ICP备15000001号-3", "2020-07-07", "shop.qingmu.example.com"});
        xh.holders.add(new String[]{"李星河", "0", "100%", "200万元", "200万元", "0", "执行董事"});
        xh.sites.add(new String[]{"星河小厨", "https://www.xinghe.example.com", "沪ICP备17000002号-1", "2017-10-10", "xinghe.example.com"});
        ls.holders.add(new String[]{"王林森", "0", "70%", "3500万元", "3500万元", "0", "董事长"});
        ls.holders.add(new String[]{"赵森", "0", "30%", "1500万元", "1500万元", "0", "董事"});
        sh.holders.add(new String[]{"杭州青木科技有限公司", "5001", "100%", "-", "-", "0", ""});
        qh.holders.add(new String[]{"周青禾", "0", "80%", "240万元", "100万元", "0", "执行董事"});
        qh.holders.add(new String[]{"吴禾", "0", "20%", "60万元", "60万元", "0", "监事"});

        Tm t = tm("8001", "青木", "9", "科学仪器", "5001", "已注册", "2015-04-10");
        goods(t, "0901", "计算机程序（可下载软件）", "手机应用软件");
        goods(t, "0907", "智能手表", "-电子书阅读器");
        // The id starts empty and register fills it in. Price, strict and sole must stay numeric
        // strings for putOnSale.
        sale(t, "", "58000", "5000", "4.8万", "青木，寓意生长与专注，适合科技与办公类产品。", "1", "1");
        t = tm("8002", "青木", "35", "广告销售", "5001", "已注册", "2015-04-10");
        goods(t, "3501", "广告宣传", "在线广告");
        goods(t, "3502", "商业管理咨询");
        t = tm("8003", "青木", "42", "网站服务", "5001", "初审公告", "2021-03-08");
        goods(t, "4220", "计算机软件设计", "软件即服务（SaaS）");
        t = tm("8004", "木语", "25", "服装鞋帽", "5001", "已注册", "2016-09-01");
        goods(t, "2501", "服装", "T恤衫");
        goods(t, "2507", "鞋");
        sale(t, "", "26000", "2000", "23800", "木语，简约自然，适合服饰品牌。", "0", "1");
        t = tm("8009", "QINGMU", "9", "科学仪器", "5001", "已注册", "2017-02-14");
        goods(t, "0901", "计算机程序（可下载软件）");
        t = tm("8005", "星河小厨", "43", "餐饮住宿", "5002", "已注册", "2017-09-01");
        goods(t, "4302", "餐厅", "饭店", "-流动饮食供应");
        t = tm("8006", "青禾", "41", "教育娱乐", "5005", "已注册", "2017-01-05");
        goods(t, "4101", "培训", "组织文化活动");
        sale(t, "", "88000", "8000", "8.5万", "", "1", "0");
        t = tm("8007", "青禾", "16", "办公用品", "5005", "初审公告", "2020-06-18");
        goods(t, "1606", "笔记本", "书籍");

        // This trademark has no owner company, so its applicant name and address are set by hand
        // right after.
        t = tm("8008", "青山绿水", "30", "方便食品", null, "已注册", "2018-03-03");
        t.nameCn = "周青山";
        t.addrCn = "浙江省安吉县递铺街道";
        goods(t, "3002", "茶", "茶饮料");

        // Brand 7001 groups three trademarks and the others group one or two. Trademark 8008 is
        // left out of every brand.
        brand("7001", "青木", "5001", "8001", "8002", "8003");
        brand("7002", "木语", "5001", "8004");
        brand("7003", "QINGMU", "5001", "8009");
        brand("7004", "星河小厨", "5002", "8005");
        brand("7005", "青禾", "5005", "8006", "8007");
    }
}
