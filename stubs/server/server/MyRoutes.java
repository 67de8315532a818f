/*
 * Stand-in for the app's server: the "My" tab: addresses, regions, orders and payment, likes, subscriptions, feedback.
 *
 * Orders, likes and subscriptions come from purchases and likes made on other screens; other areas' routes
 * (and tests) put them in through addTrade / addLike / addService. Payments are never confirmed here: a
 * WeChat or Alipay prepay is handed out and the instalment stays unpaid.
 */
package server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyRoutes implements Routes {
    /** user id → shipping addresses. */
    public final Map<String, List<Map<String, Object>>> addresses = new LinkedHashMap<>();
    /** trade id → order (with "user", products and instalments). */
    public final Map<Integer, Map<String, Object>> trades = new LinkedHashMap<>();
    /** pay_id → instalment; a merged payment_id → {payment_id, pays, amount}. */
    public final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    /** prepays handed out by /user/ql_tm_pay/choose, in order. */
    public final List<Map<String, Object>> prepays = new ArrayList<>();
    /** user id → liked products (valid or no longer on sale). */
    public final Map<String, List<Map<String, Object>>> likes = new LinkedHashMap<>();
    /** user id → subscribed services. */
    public final Map<String, List<Map<String, Object>>> services = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private State state;

    /** Regions: {id, name, fid, levelType}; fid 0 is the top (countries). */
    private static final Object[][] REGIONS = {
            {100000, "中国", 0, 0},
            {330000, "浙江省", 100000, 1}, {110000, "北京市", 100000, 1}, {440000, "广东省", 100000, 1},
            {810000, "香港特别行政区", 100000, 1},
            {330100, "杭州市", 330000, 2}, {330200, "宁波市", 330000, 2},
            {110100, "北京市", 110000, 2}, {440100, "广州市", 440000, 2}, {440300, "深圳市", 440000, 2},
            {330102, "上城区", 330100, 3}, {330106, "西湖区", 330100, 3}, {330108, "滨江区", 330100, 3},
            {330203, "海曙区", 330200, 3}, {110101, "东城区", 110100, 3}, {110105, "朝阳区", 110100, 3},
            {440106, "天河区", 440100, 3}, {440305, "南山区", 440300, 3},
    };

    private static final String[] CANCEL_REASONS = {"不想买了", "信息填写错误，重新下单", "其他原因"};

    @Override
    public void register(Server s) {
        state = s.state;
        // regions
        s.route("POST", "/pbc/district_dict/lists", req -> {
            int fid = req.num("fid", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] r : REGIONS) {
                if ((int) r[2] == fid) {
                    out.add(region(r));
                }
            }
            return out;
        });
        s.route("POST", "/pbc/district_dict/search", req -> {
            String q = req.need("search");
            List<List<Map<String, Object>>> out = new ArrayList<>();
            for (Object[] r : REGIONS) {
                if ((int) r[3] != 3) {
                    continue;
                }
                List<Map<String, Object>> chain = new ArrayList<>();
                for (Object[] c = r; c != null && (int) c[3] >= 1; c = regionById((int) c[2])) {
                    chain.add(0, map("name", c[1]));
                }
                for (Map<String, Object> c : chain) {
                    if (((String) c.get("name")).contains(q)) {
                        out.add(chain);
                        break;
                    }
                }
            }
            return out;
        });

        // shipping addresses
        s.route("POST", "/user/address/list", req -> userAddresses(req.userId()));
        s.route("POST", "/user/address", req -> {
            Map<String, Object> a = map("id", Integer.parseInt(state.nextId()));
            fillAddress(req, a);
            userAddresses(req.userId()).add(a);
            return map("id", a.get("id"));
        });
        s.route("POST", "/user/address/edit/{id}", req -> {
            fillAddress(req, address(req.userId(), req.var("id")));
            return null;
        });
        s.route("POST", "/user/address/del/{id}", req -> {
            userAddresses(req.userId()).remove(address(req.userId(), req.var("id")));
            return null;
        });

        // orders
        s.route("POST", "/user/trade/list", req -> {
            String uid = req.userId();
            String search = req.str("search", "");
            String status = req.str("status", "");
            int page = Math.max(1, req.num("page", 1));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : trades.values()) {
                if (uid.equals(t.get("user")) && (status.isEmpty() || status.equals(listCode((int) t.get("status"))))
                        && (search.isEmpty() || matches(t, search))) {
                    found.add(listItem(t));
                }
            }
            java.util.Collections.reverse(found);
            int from = Math.min(found.size(), (page - 1) * 20);
            return map("total", found.size(), "data", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 20))));
        });
        s.route("GET", "/user/trade/cancel/reason", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < CANCEL_REASONS.length; i++) {
                out.add(map("id", String.valueOf(i + 1), "name", CANCEL_REASONS[i]));
            }
            return out;
        });
        s.route("GET", "/user/trade/buy_again", req -> {
            Map<String, Object> t = trade(req, req.need("id"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : products(t)) {
                products.add(new LinkedHashMap<>(p));
            }
            Map<String, Object> again = addTrade(req.userId(), (String) t.get("source_name"), products);
            again.put("shipping_address", t.get("shipping_address"));
            return map("id", again.get("id"));
        });
        s.route("GET", "/user/trade/{id}", req -> map("data", detail(trade(req, req.var("id")))));
        s.route("POST", "/index.php/user/trade/cancel", req -> {
            Map<String, Object> t = trade(req, req.need("id"));
            int st = (int) t.get("status");
            if (st != 0 && st != 1) {
                throw new Fail("400", "订单当前状态不能取消");
            }
            setStatus(t, -1);
            t.put("cancel_reason", req.num("cancel_reason", 0));
            return null;
        });
        s.route("POST", "/user/trade/del", req -> {
            Map<String, Object> t = trade(req, req.need("id"));
            int st = (int) t.get("status");
            if (st != -1 && st != 3) {
                throw new Fail("400", "订单未完成，不能删除");
            }
            trades.remove(t.get("id"));
            return null;
        });
        s.route("POST", "/user/trade/update/address", req -> {
            Map<String, Object> t = trade(req, req.need("id"));
            if ((int) t.get("status") != 0) {
                throw new Fail("400", "订单当前状态不能修改地址");
            }
            shipTo(t, req.userId(), req.need("address_id"));
            return null;
        });

        // payment
        s.route("POST", "/user/ql_trade_sell/merge", req -> {
            String uid = req.userId();
            List<Map<String, Object>> pays = new ArrayList<>();
            double amount = 0;
            for (String id : req.need("pay_id").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                Map<String, Object> pay = null;
                for (Map<String, Object> p : payments.values()) {
                    if (p.containsKey("pay_id") && id.trim().equals(String.valueOf(p.get("id")))) {
                        pay = p;
                    }
                }
                if (pay == null || !uid.equals(owner(pay))) {
                    throw new Fail("400", "付款单不存在");
                }
                if ((int) pay.get("status") != 0) {
                    throw new Fail("400", "订单已付款");
                }
                pays.add(pay);
                amount += Double.parseDouble((String) pay.get("pay_amount"));
            }
            if (pays.isEmpty()) {
                throw new Fail("400", "请选择要付款的订单");
            }
            String paymentId = "M" + state.nextId();
            payments.put(paymentId, map("payment_id", paymentId, "pays", pays, "pay_amount", money(amount),
                    "trade", pays.get(0).get("trade"), "user", uid));
            return map("payment_id", paymentId);
        });
        s.route("POST", "/user/ql_tm_pay/choose", req -> {
            Map<String, Object> pay = payment(req, req.need("id"));
            String type = req.need("pay_type");
            String prepayId = "wx" + state.nextId();
            prepays.add(map("prepayid", prepayId, "id", req.str("id"), "pay_type", type, "pay_way", req.str("pay_way"),
                    "amount", pay.get("pay_amount")));
            if (type.equals("wechat")) {
                // This stub answers WeChat Pay with a fixed appid, partnerid and sign, and reuses
                // the prepay id as the noncestr. A real WeChat Pay app payment carries the
                // merchant's own appid and partnerid and a sign computed over the other fields.
                return map("data", map("appid", "wx_standin", "partnerid", "1900000109", "prepayid", prepayId,
                        "package", "Sign=WXPay", "noncestr", prepayId, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "standin"));
            }
            if (type.equals("alipay")) {
                // This stub answers Alipay with a fixed app_id, no sign and raw, unencoded JSON in
                // biz_content. A real Alipay app-pay order string carries the merchant's app_id
                // and a sign over its fields.
                return map("data", "app_id=standin&biz_content={\"out_trade_no\":\"" + prepayId + "\",\"total_amount\":\""
                        + pay.get("pay_amount") + "\"}&method=alipay.trade.app.pay", "pay_type", "alipay");
            }
            throw new Fail("400", "不支持的支付方式");
        });
        s.route("POST", "/user/trade/pay/get_link", req -> {
            Map<String, Object> pay = payment(req, req.need("payment_id"));
            return map("info", map("trade", String.valueOf(pay.get("trade"))));
        });

        // likes
        s.route("POST", "/user/preference/treasure/list", req -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            List<Map<String, Object>> invalid = new ArrayList<>();
            for (Map<String, Object> l : userList(likes, req.userId())) {
                if (Boolean.TRUE.equals(l.get("valid"))) {
                    groups.computeIfAbsent((String) l.get("shop"), k -> map("icon", l.get("icon"), "info_list", new ArrayList<>()));
                    list(groups.get(l.get("shop")), "info_list").add(pick(l, "id", "product_id", "price", "product_class",
                            "product_name", "source", "self_logo_url"));
                } else {
                    invalid.add(pick(l, "id", "product_class", "product_name", "source", "self_logo_url"));
                }
            }
            return map("normal_list", new ArrayList<>(groups.values()), "invalid_list", invalid);
        });
        s.route("POST", "/user/preference/delete/treasure", req -> {
            List<String> ids = Arrays.asList(req.need("handle_data").split(","));
            if (!userList(likes, req.userId()).removeIf(l -> ids.contains(String.valueOf(l.get("id"))))) {
                throw new Fail("400", "宝贝不存在");
            }
            return null;
        });

        // subscriptions
        s.route("POST", "/user/user/service_list", req -> {
            List<Map<String, Object>> normal = new ArrayList<>();
            List<Map<String, Object>> overdue = new ArrayList<>();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> sv : userList(services, req.userId())) {
                Map<String, Object> item = map("id", sv.get("id"), "service_source", pick(source(sv), "picture_link", "name"),
                        "object_source", sv.get("object_source"), "end_time", sv.get("end_time"));
                (((String) sv.get("end_time")).compareTo(today) >= 0 ? normal : overdue).add(item);
            }
            return map("normal_list", normal, "overdue_list", overdue);
        });
        s.route("GET", "/user/user/service_info/{id}", req -> pick(service(req, req.var("id")), "service_source", "object_source", "end_time"));
        s.route("POST", "/user/trade_sell/add_renew_trade", req -> {
            Map<String, Object> sv = service(req, req.need("service_id"));
            Map<String, Object> item = null;
            for (Map<String, Object> p : list(source(sv), "product_item_model")) {
                if (req.need("product_item_id").equals(p.get("id"))) {
                    item = p;
                }
            }
            if (item == null) {
                throw new Fail("400", "续费套餐不存在");
            }
            Map<String, Object> product = map("product_name", source(sv).get("name") + "续费", "product_class", "",
                    "source", ((Map<?, ?>) sv.get("object_source")).get("name"), "num", 1, "price", item.get("price"),
                    "service_id", sv.get("id"), "product_item_id", item.get("id"));
            Map<String, Object> t = addTrade(req.userId(), (String) source(sv).get("name"), new ArrayList<>(Arrays.asList(product)));
            return map("trade_pay_id", pays(t).get(0).get("pay_id"));
        });

        // feedback
        s.route("POST", "/pbc/feedback", req -> {
            String files = req.str("files", "");
            for (String id : files.split(",")) {
                if (!id.isEmpty() && !state.uploads.containsKey(id)) {
                    throw new Fail("400", "附件不存在: " + id);
                }
            }
            feedbacks.add(map("user", req.userId(), "content", req.need("content"), "version", req.str("version"),
                    "files", files.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files.split(",")))));
            return null;
        });
    }

    // ---- for other areas' routes and for tests ----

    /**
     * A new unpaid order (status 0) of the user. products: {product_name, product_class, source, num, price,
     * logo_url, object_lsc, and any fields of the caller's own}; amounts: the instalments, or none for a
     * single payment of the total. The first instalment's pay_id is what /user/ql_tm_pay/choose pays.
     */
    public synchronized Map<String, Object> addTrade(String userId, String sourceName, List<Map<String, Object>> products, String... amounts) {
        double total = 0;
        for (Map<String, Object> p : products) {
            int num = ((Number) p.getOrDefault("num", 1)).intValue();
            p.put("num", num);
            p.put("id", state.nextId());
            p.putIfAbsent("object_lsc", "2392");
            // a trademark's (lsc 2392) logo_url is an object; other products' a plain address
            Object logo = p.getOrDefault("logo_url", "");
            p.put("logo_url", "2392".equals(String.valueOf(p.get("object_lsc"))) && !(logo instanceof Map)
                    ? map("is_self_logo", 1, "self_logo_url", logo) : logo);
            p.putIfAbsent("product_class", "");
            p.put("tatol_fee", money(num * Double.parseDouble(String.valueOf(p.get("price")))));
            total += num * Double.parseDouble(String.valueOf(p.get("price")));
        }
        int id = Integer.parseInt(state.nextId());
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> t = map("id", id, "user", userId, "total_fee", money(total), "source_name", sourceName,
                "source_icon", "", "create_time", String.valueOf(now), "order_sn", "QL" + now + id,
                "handle_create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000)),
                "shipping_address", null, "trade_product", products);
        List<Map<String, Object>> pays = new ArrayList<>();
        for (String a : amounts.length == 0 ? new String[]{money(total)} : amounts) {
            int payId = Integer.parseInt(state.nextId());
            Map<String, Object> pay = map("id", payId, "pay_id", "P" + payId, "pay_amount", money(Double.parseDouble(a)),
                    "status", 0, "create_time", String.valueOf(now), "trade", id);
            payments.put((String) pay.get("pay_id"), pay);
            pays.add(pay);
        }
        t.put("trade_pay", pays);
        setStatus(t, 0);
        trades.put(id, t);
        return t;
    }

    /** Ships the order to one of the user's addresses (as the order keeps it: consignee, mobile, complete). */
    public void shipTo(Map<String, Object> t, String userId, String addressId) {
        Map<String, Object> a = address(userId, addressId);
        t.put("shipping_address", map("consignee", a.get("consignee"), "consignee_mobile", a.get("consignee_mobile"),
                "complete", a.get("complete")));
    }

    /** The list code (OrdersFragment1's tabs) of an order's status: "0" to pay (0, 1 in part), "2" in delivery, "4" completed (3), "-1" cancelled. */
    private static String listCode(int status) {
        return status == 1 ? "0" : status == 3 ? "4" : String.valueOf(status);
    }

    /** Sets an order's status with its name: 0/1 待付款, 2 交付中, 3 已完成 (both paid in full), -1 已取消. */
    public void setStatus(Map<String, Object> t, int status) {
        t.put("status", status);
        if (status == 2 || status == 3) {
            for (Map<String, Object> p : pays(t)) {
                p.put("status", 1);
            }
        }
        t.put("status_name", status == 2 ? "交付中" : status == 3 ? "已完成" : status == -1 ? "已取消" : "待付款");
        t.put("can_cancel", status == 0 || status == 1 ? "1" : "0");
    }

    /** A liked product; shop groups the valid ones, valid false puts it under 失效宝贝. */
    public synchronized Map<String, Object> addLike(String userId, String productId, String productName, String productClass,
                                                    String source, String price, String shop, boolean valid) {
        Map<String, Object> l = map("id", state.nextId(), "product_id", productId, "product_name", productName,
                "product_class", productClass, "source", source, "price", price, "shop", shop, "icon", "",
                "self_logo_url", "", "valid", valid);
        userList(likes, userId).add(l);
        return l;
    }

    /** A subscribed service ending on endTime (yyyy-MM-dd); products are "info|price|avg_month_price". */
    public synchronized Map<String, Object> addService(String userId, String name, String objectName, String endTime, String... products) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String p : products) {
            String[] f = p.split("\\|");
            items.add(map("id", state.nextId(), "info", f[0], "price", f[1], "avg_month_price", f[2]));
        }
        Map<String, Object> sv = map("id", state.nextId(), "service_source", map("picture_link", "", "name", name,
                "product_item_model", items), "object_source", map("name", objectName), "end_time", endTime);
        userList(services, userId).add(sv);
        return sv;
    }

    // ---- helpers ----

    private static Map<String, Object> region(Object[] r) {
        return map("id", r[0], "name", r[1], "fid", r[2], "levelType", r[3]);
    }

    private static Object[] regionById(int id) {
        for (Object[] r : REGIONS) {
            if ((int) r[0] == id) {
                return r;
            }
        }
        return null;
    }

    private List<Map<String, Object>> userAddresses(String uid) {
        return userList(addresses, uid);
    }

    private static List<Map<String, Object>> userList(Map<String, List<Map<String, Object>>> all, String uid) {
        return all.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Map<String, Object> address(String uid, String id) {
        for (Map<String, Object> a : userAddresses(uid)) {
            if (String.valueOf(a.get("id")).equals(id)) {
                return a;
            }
        }
        throw new Fail("400", "地址不存在");
    }

    /** Writes what the add / edit form sends; is_tolerate 1 makes it the only default address. */
    private void fillAddress(Req req, Map<String, Object> a) {
        for (String k : new String[]{"province", "city", "district", "detail", "consignee", "consignee_mobile"}) {
            a.put(k, req.need(k));
        }
        a.put("complete", a.get("province") + "," + a.get("city") + "," + a.get("district") + "," + a.get("detail"));
        a.put("address_type", req.num("address_type", 0));
        int tolerate = req.num("is_tolerate", 0);
        if (tolerate == 1) {
            for (Map<String, Object> o : userAddresses(req.userId())) {
                o.put("is_tolerate", 0);
            }
        }
        a.put("is_tolerate", tolerate);
    }

    private Map<String, Object> trade(Req req, String id) {
        Map<String, Object> t = null;
        try {
            t = trades.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (t == null || !req.userId().equals(t.get("user"))) {
            throw new Fail("400", "订单不存在");
        }
        return t;
    }

    private Map<String, Object> payment(Req req, String id) {
        Map<String, Object> p = payments.get(id);
        if (p == null || !req.userId().equals(owner(p))) {
            throw new Fail("400", "付款单不存在");
        }
        return p;
    }

    /** The user a payment belongs to: the merged payment's, or the order's of an instalment. */
    private Object owner(Map<String, Object> pay) {
        if (pay.containsKey("user")) {
            return pay.get("user");
        }
        Map<String, Object> t = trades.get((Integer) pay.get("trade"));
        return t == null ? null : t.get("user");
    }

    private Map<String, Object> service(Req req, String id) {
        for (Map<String, Object> sv : userList(services, req.userId())) {
            if (String.valueOf(sv.get("id")).equals(id)) {
                return sv;
            }
        }
        throw new Fail("400", "服务不存在");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> source(Map<String, Object> sv) {
        return (Map<String, Object>) sv.get("service_source");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    private static List<Map<String, Object>> products(Map<String, Object> t) {
        return list(t, "trade_product");
    }

    private static List<Map<String, Object>> pays(Map<String, Object> t) {
        return list(t, "trade_pay");
    }

    private static boolean matches(Map<String, Object> t, String q) {
        if (String.valueOf(t.get("source_name")).contains(q)) {
            return true;
        }
        for (Map<String, Object> p : products(t)) {
            if (String.valueOf(p.get("source")).contains(q) || String.valueOf(p.get("product_name")).contains(q)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> listItem(Map<String, Object> t) {
        Map<String, Object> m = pick(t, "id", "status", "status_name", "total_fee", "source_name", "source_icon");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> p : products(t)) {
            infos.add(pick(p, "source", "num", "tatol_fee", "product_name", "product_class", "object_lsc", "logo_url"));
        }
        m.put("trade_product_infos", infos);
        m.put("trade_pay", map("data", payList(t)));
        return m;
    }

    private static Map<String, Object> detail(Map<String, Object> t) {
        Map<String, Object> m = pick(t, "id", "status", "status_name", "create_time", "can_cancel", "total_fee", "order_sn",
                "handle_create_time", "source_name", "source_icon", "shipping_address", "trade_product");
        m.put("trade_pay", map("data", payList(t)));
        return m;
    }

    private static List<Map<String, Object>> payList(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : pays(t)) {
            out.add(pick(p, "id", "pay_id", "pay_amount", "status", "create_time"));
        }
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, from.get(k));
        }
        return m;
    }

    private static String money(double v) {
        return new DecimalFormat("0.00").format(v);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
