/*
 * Holds one order response as a tree of mutable beans: OrderInfoBean keeps a status code, a
 * message and a DataBeanXX, which keeps three counters and a DataBeanX carrying the order itself.
 * DataBeanX in turn owns a ShippingAddressBean, a UserBean, a TradePayBean with a list of payment
 * DataBean entries, and a list of TradeProductBean line items, and TradeProductBean declares a
 * nested LogoUrlBean type. Every method only stores or returns a field, with no validation,
 * conversion or copying, so data enters solely through setters and leaves through getters. No call
 * order is required; any field never set keeps its Java default, 0 for int and null for
 * references, so readers walking the tree must expect null at each level.
 */
package com.zendenex.zendenex.beans.mybeans.orderbeans;

import java.util.List;

/**
 * Top of the tree; a new instance has code 0, msg null and data null, so reading
 * getData().getData() right after construction throws NullPointerException on the second call. The
 * class does not override equals or hashCode, so two instances with identical field values still
 * compare unequal and hash by identity.
 */
public class OrderInfoBean {

    /**
     * Primitive int, so an unset code and an explicit 0 look the same; a reader cannot use 0 to
     * detect that no code was supplied.
     */
    private int code;
    /**
     * Stays null until setMsg is called; nothing here trims, checks or defaults it.
     */
    private String msg;
    /**
     * Only link to the rest of the tree; all order details are reached through this reference, so
     * replacing it with setData swaps the whole payload at once.
     */
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanXX getData() {
        return data;
    }

    /**
     * Stores the reference as given, including null; the argument is not copied, so later changes
     * made through the caller's reference show up in this bean.
     */
    public void setData(DataBeanXX data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built with new OrderInfoBean.DataBeanXX() without any outer
     * instance; it pairs the order body with three counters.
     */
    public static class DataBeanXX {

        /**
         * Named data like the outer field but of type DataBeanX, so the order body sits two
         * getData calls below OrderInfoBean.
         */
        private DataBeanX data;
        /**
         * The three counters are plain ints defaulting to 0; nothing ties them to the length of
         * trade_product or any other list, so a trade_num of 5 next to a two-element trade_product
         * list is accepted as is.
         */
        private int collect_num;
        private int cart_num;
        private int trade_num;

        /**
         * Returns the same DataBeanX object on each call, so edits made through the returned
         * object change this bean.
         */
        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(int trade_num) {
            this.trade_num = trade_num;
        }

        /**
         * Carries the order body; most scalar fields are Strings even where they hold amounts or
         * times, so any arithmetic or date handling must parse them first and handle null or
         * non-numeric text at that point.
         */
        public static class DataBeanX {

            /**
             * An int that defaults to 0 when unset, which a reader cannot tell apart from a real
             * 0.
             */
            private int id;
            private int source_lsc;
            private int source_lid;
            /**
             * Amounts are kept as text with no parsing or rounding: setTotal_fee("12.50") then
             * getTotal_fee() returns the same "12.50", and new BigDecimal on it gives 12.50 with
             * scale 2; a null or empty value makes that constructor throw, so callers converting
             * it must check first.
             */
            private String total_fee;
            private String total_earnest;
            /**
             * Stored independently of total_fee; nothing here checks that total_earnest plus
             * total_retainage matches total_fee.
             */
            private String total_retainage;
            /**
             * Times are Strings with no format enforced by this class; comparing two of them as
             * text orders them correctly only if both share one fixed-width layout.
             */
            private String create_time;
            /**
             * A bare int with no constants or range checks here, so any value, negatives included,
             * is stored unchanged.
             */
            private int status;
            /**
             * Null until set; readers should check it before calling getConsignee or the other
             * address getters.
             */
            private ShippingAddressBean shipping_address;
            private String pay_type;
            private String pay_time;
            private String finish_time;
            private String buyer_name;
            private int buyer_lid;
            private int buyer_lsc;
            /**
             * Null until set, so getUser().getNickname() throws NullPointerException on an order
             * whose user was never assigned.
             */
            private UserBean user;
            private String desc;
            private String order_sn;
            /**
             * cancel_reason is an int while cancel_reason_name is an Object, so the two are stored
             * with no link between them and one can be set without the other.
             */
            private int cancel_reason;
            private String handle_create_time;
            /**
             * Text rather than boolean, so a test on it must compare strings with equals, not ==,
             * and must allow for null.
             */
            private String can_cancel;
            private String excess_time;
            /**
             * Wraps the payment list one level deeper, so reaching a payment takes
             * getTrade_pay().getData().get(i), and each of those three steps can fail on null or
             * on an index outside the list.
             */
            private TradePayBean trade_pay;
            /**
             * These three Object fields accept any value; a reader must check the runtime type
             * with instanceof before casting, since a wrong cast throws ClassCastException.
             */
            private Object workmate_info;
            private Object person;
            private Object cancel_reason_name;
            private String source_name;
            private String source_icon;
            private String handle_pay_time;
            private String part_payment_time;
            private String from;
            /**
             * A null list differs from an empty one, so a loop over the line items needs a null
             * check first.
             */
            private List<TradeProductBean> trade_product;
            /**
             * Elements are boxed Integers and may be null; unboxing a null element into an int
             * throws NullPointerException.
             */
            private List<Integer> std_lsc;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSource_lsc() {
                return source_lsc;
            }

            public void setSource_lsc(int source_lsc) {
                this.source_lsc = source_lsc;
            }

            public int getSource_lid() {
                return source_lid;
            }

            public void setSource_lid(int source_lid) {
                this.source_lid = source_lid;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getTotal_earnest() {
                return total_earnest;
            }

            public void setTotal_earnest(String total_earnest) {
                this.total_earnest = total_earnest;
            }

            public String getTotal_retainage() {
                return total_retainage;
            }

            public void setTotal_retainage(String total_retainage) {
                this.total_retainage = total_retainage;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public ShippingAddressBean getShipping_address() {
                return shipping_address;
            }

            public void setShipping_address(ShippingAddressBean shipping_address) {
                this.shipping_address = shipping_address;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public int getBuyer_lid() {
                return buyer_lid;
            }

            public void setBuyer_lid(int buyer_lid) {
                this.buyer_lid = buyer_lid;
            }

            public int getBuyer_lsc() {
                return buyer_lsc;
            }

            public void setBuyer_lsc(int buyer_lsc) {
                this.buyer_lsc = buyer_lsc;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getCancel_reason() {
                return cancel_reason;
            }

            public void setCancel_reason(int cancel_reason) {
                this.cancel_reason = cancel_reason;
            }

            public String getHandle_create_time() {
                return handle_create_time;
            }

            public void setHandle_create_time(String handle_create_time) {
                this.handle_create_time = handle_create_time;
            }

            public String getCan_cancel() {
                return can_cancel;
            }

            public void setCan_cancel(String can_cancel) {
                this.can_cancel = can_cancel;
            }

            public String getExcess_time() {
                return excess_time;
            }

            public void setExcess_time(String excess_time) {
                this.excess_time = excess_time;
            }

            public TradePayBean getTrade_pay() {
                return trade_pay;
            }

            public void setTrade_pay(TradePayBean trade_pay) {
                this.trade_pay = trade_pay;
            }

            public Object getWorkmate_info() {
                return workmate_info;
            }

            public void setWorkmate_info(Object workmate_info) {
                this.workmate_info = workmate_info;
            }

            public Object getPerson() {
                return person;
            }

            public void setPerson(Object person) {
                this.person = person;
            }

            public Object getCancel_reason_name() {
                return cancel_reason_name;
            }

            public void setCancel_reason_name(Object cancel_reason_name) {
                this.cancel_reason_name = cancel_reason_name;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getSource_icon() {
                return source_icon;
            }

            public void setSource_icon(String source_icon) {
                this.source_icon = source_icon;
            }

            public String getHandle_pay_time() {
                return handle_pay_time;
            }

            public void setHandle_pay_time(String handle_pay_time) {
                this.handle_pay_time = handle_pay_time;
            }

            public String getPart_payment_time() {
                return part_payment_time;
            }

            public void setPart_payment_time(String part_payment_time) {
                this.part_payment_time = part_payment_time;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            /**
             * Returns the stored list itself, so adding or removing items through the result
             * changes this order.
             */
            public List<TradeProductBean> getTrade_product() {
                return trade_product;
            }

            /**
             * Stores the caller's list itself, so adding to or clearing that list afterwards
             * changes what getTrade_product returns.
             */
            public void setTrade_product(List<TradeProductBean> trade_product) {
                this.trade_product = trade_product;
            }

            public List<Integer> getStd_lsc() {
                return std_lsc;
            }

            /**
             * Stores the list as passed, so a null argument makes getStd_lsc return null rather
             * than an empty list.
             */
            public void setStd_lsc(List<Integer> std_lsc) {
                this.std_lsc = std_lsc;
            }

            /**
             * Three text fields with no validation or formatting; complete is a String, not a
             * boolean.
             */
            public static class ShippingAddressBean {

                private String consignee;
                private String consignee_mobile;
                private String complete;

                public String getConsignee() {
                    return consignee;
                }

                public void setConsignee(String consignee) {
                    this.consignee = consignee;
                }

                public String getConsignee_mobile() {
                    return consignee_mobile;
                }

                public void setConsignee_mobile(String consignee_mobile) {
                    this.consignee_mobile = consignee_mobile;
                }

                public String getComplete() {
                    return complete;
                }

                public void setComplete(String complete) {
                    this.complete = complete;
                }
            }

            /**
             * Its id is an int defaulting to 0, kept apart from buyer_lid and buyer_lsc on the
             * enclosing order, which this code never compares or copies between.
             */
            public static class UserBean {

                private int id;
                private String username;
                private String mobile;
                private String nickname;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            /**
             * Holds only a list of payment entries and adds no totals, so summing pay_amount
             * across entries is left to callers.
             */
            public static class TradePayBean {
                private List<DataBean> data;

                /**
                 * Returns the stored list itself; modifying it changes this holder.
                 */
                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * One payment entry; pay_time here is an int while the order's pay_time and
                 * create_time are Strings, so comparing times across the two levels needs a
                 * conversion.
                 */
                public static class DataBean {

                    private int id;
                    /**
                     * Text like the order amounts; summing entries means parsing each one, so
                     * "30.00" and "20.50" give 50.50 as BigDecimal, while a null entry must be
                     * skipped or the parse throws.
                     */
                    private String pay_amount;
                    private int status;
                    private int voucher;
                    private int pay_time;
                    private String create_time;
                    private String pay_id;
                    /**
                     * Object, so any value may be stored and returned; check its type before use.
                     */
                    private Object voucher_link;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getPay_amount() {
                        return pay_amount;
                    }

                    public void setPay_amount(String pay_amount) {
                        this.pay_amount = pay_amount;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getVoucher() {
                        return voucher;
                    }

                    public void setVoucher(int voucher) {
                        this.voucher = voucher;
                    }

                    public int getPay_time() {
                        return pay_time;
                    }

                    public void setPay_time(int pay_time) {
                        this.pay_time = pay_time;
                    }

                    public String getCreate_time() {
                        return create_time;
                    }

                    public void setCreate_time(String create_time) {
                        this.create_time = create_time;
                    }

                    public String getPay_id() {
                        return pay_id;
                    }

                    public void setPay_id(String pay_id) {
                        this.pay_id = pay_id;
                    }

                    public Object getVoucher_link() {
                        return voucher_link;
                    }

                    public void setVoucher_link(Object voucher_link) {
                        this.voucher_link = voucher_link;
                    }
                }
            }

            /**
             * One line item; nearly every field is a String, including price, fee and every id,
             * while num, is_on_sale, status and has_cost are ints defaulting to 0.
             */
            public static class TradeProductBean {

                private String batch;
                private String trade;
                private String product_lid;
                private String product_lsc;
                private String product_tmid;
                private String product_class;
                /**
                 * price, price_differences, fee, tatol_fee, discount and vipPrice are all unparsed
                 * text, and this class derives none of them from the others. For price "9.90" and
                 * num 3, a caller that works out 29.70 itself has nothing here tying that result
                 * to tatol_fee.
                 */
                private String price;
                private String price_differences;
                private String fee;
                /**
                 * setNum stores 0 or negative values without complaint.
                 */
                private int num;
                /**
                 * The accessors keep this name too, so the line total is read through
                 * getTatol_fee; this bean has no getTotal_fee.
                 */
                private String tatol_fee;
                private String total_earnest;
                private String total_retainage;
                private String product_name;
                private String spp_lid;
                private String object_lid;
                private String object_lsc;
                private String discount;
                private String sku_id;
                private String sku_name;
                private String score;
                /**
                 * Typed Object, so whatever is set is returned unchanged; code expecting a
                 * LogoUrlBean must test it with instanceof before casting.
                 */
                private Object logo_url;
                private String info;
                private String work_id;
                private String event;
                private String event_id;
                /**
                 * is_on_sale and has_cost are ints rather than booleans, and nothing here maps
                 * their values to meanings.
                 */
                private int is_on_sale;
                private int status;
                private String vp_score;
                private String sku_ids;
                private String source;
                private int has_cost;
                private String expense_amount;
                private String app_smart_trade_url;
                private String vipPrice;
                private String has_info;
                /**
                 * This id is a String, while the order, user and payment ids are ints, so matching
                 * a line item to any of them needs a conversion.
                 */
                private String id;
                private String no_std_price;

                public String getBatch() {
                    return batch;
                }

                public void setBatch(String batch) {
                    this.batch = batch;
                }

                public String getTrade() {
                    return trade;
                }

                public void setTrade(String trade) {
                    this.trade = trade;
                }

                public String getProduct_lid() {
                    return product_lid;
                }

                public void setProduct_lid(String product_lid) {
                    this.product_lid = product_lid;
                }

                public String getProduct_lsc() {
                    return product_lsc;
                }

                public void setProduct_lsc(String product_lsc) {
                    this.product_lsc = product_lsc;
                }

                public String getProduct_tmid() {
                    return product_tmid;
                }

                public void setProduct_tmid(String product_tmid) {
                    this.product_tmid = product_tmid;
                }

                public String getProduct_class() {
                    return product_class;
                }

                public void setProduct_class(String product_class) {
                    this.product_class = product_class;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_differences() {
                    return price_differences;
                }

                public void setPrice_differences(String price_differences) {
                    this.price_differences = price_differences;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getTatol_fee() {
                    return tatol_fee;
                }

                public void setTatol_fee(String tatol_fee) {
                    this.tatol_fee = tatol_fee;
                }

                public String getTotal_earnest() {
                    return total_earnest;
                }

                public void setTotal_earnest(String total_earnest) {
                    this.total_earnest = total_earnest;
                }

                public String getTotal_retainage() {
                    return total_retainage;
                }

                public void setTotal_retainage(String total_retainage) {
                    this.total_retainage = total_retainage;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getSpp_lid() {
                    return spp_lid;
                }

                public void setSpp_lid(String spp_lid) {
                    this.spp_lid = spp_lid;
                }

                public String getObject_lid() {
                    return object_lid;
                }

                public void setObject_lid(String object_lid) {
                    this.object_lid = object_lid;
                }

                public String getObject_lsc() {
                    return object_lsc;
                }

                public void setObject_lsc(String object_lsc) {
                    this.object_lsc = object_lsc;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public Object getLogo_url() {
                    return logo_url;
                }

                public void setLogo_url(Object logo_url) {
                    this.logo_url = logo_url;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getWork_id() {
                    return work_id;
                }

                public void setWork_id(String work_id) {
                    this.work_id = work_id;
                }

                public String getEvent() {
                    return event;
                }

                public void setEvent(String event) {
                    this.event = event;
                }

                public String getEvent_id() {
                    return event_id;
                }

                public void setEvent_id(String event_id) {
                    this.event_id = event_id;
                }

                public int getIs_on_sale() {
                    return is_on_sale;
                }

                public void setIs_on_sale(int is_on_sale) {
                    this.is_on_sale = is_on_sale;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getVp_score() {
                    return vp_score;
                }

                public void setVp_score(String vp_score) {
                    this.vp_score = vp_score;
                }

                public String getSku_ids() {
                    return sku_ids;
                }

                public void setSku_ids(String sku_ids) {
                    this.sku_ids = sku_ids;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public int getHas_cost() {
                    return has_cost;
                }

                public void setHas_cost(int has_cost) {
                    this.has_cost = has_cost;
                }

                public String getExpense_amount() {
                    return expense_amount;
                }

                public void setExpense_amount(String expense_amount) {
                    this.expense_amount = expense_amount;
                }

                public String getApp_smart_trade_url() {
                    return app_smart_trade_url;
                }

                public void setApp_smart_trade_url(String app_smart_trade_url) {
                    this.app_smart_trade_url = app_smart_trade_url;
                }

                public String getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(String vipPrice) {
                    this.vipPrice = vipPrice;
                }

                public String getHas_info() {
                    return has_info;
                }

                public void setHas_info(String has_info) {
                    this.has_info = has_info;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNo_std_price() {
                    return no_std_price;
                }

                public void setNo_std_price(String no_std_price) {
                    this.no_std_price = no_std_price;
                }

                /**
                 * Static nested type with six Object fields and plain accessors; beyond its own
                 * setters no code here assigns them, so each stays null until a caller sets it.
                 */
                public static class LogoUrlBean {

                    /**
                     * Flag-like fields are typed Object, so a value read back may be of any type;
                     * test it before treating it as a boolean or a string.
                     */
                    private Object is_ps_logo;
                    private Object is_self_logo;
                    private Object is_tp_logo;
                    private Object ps_logo_url;
                    private Object self_logo_url;
                    private Object tp_logo_url;

                    public Object getIs_ps_logo() {
                        return is_ps_logo;
                    }

                    public void setIs_ps_logo(Object is_ps_logo) {
                        this.is_ps_logo = is_ps_logo;
                    }

                    public Object getIs_self_logo() {
                        return is_self_logo;
                    }

                    public void setIs_self_logo(Object is_self_logo) {
                        this.is_self_logo = is_self_logo;
                    }

                    public Object getIs_tp_logo() {
                        return is_tp_logo;
                    }

                    public void setIs_tp_logo(Object is_tp_logo) {
                        this.is_tp_logo = is_tp_logo;
                    }

                    public Object getPs_logo_url() {
                        return ps_logo_url;
                    }

                    public void setPs_logo_url(Object ps_logo_url) {
                        this.ps_logo_url = ps_logo_url;
                    }

                    public Object getSelf_logo_url() {
                        return self_logo_url;
                    }

                    public void setSelf_logo_url(Object self_logo_url) {
                        this.self_logo_url = self_logo_url;
                    }

                    public Object getTp_logo_url() {
                        return tp_logo_url;
                    }

                    public void setTp_logo_url(Object tp_logo_url) {
                        this.tp_logo_url = tp_logo_url;
                    }
                }
            }
        }
    }
}
