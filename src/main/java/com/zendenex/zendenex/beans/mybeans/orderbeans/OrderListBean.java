/*
 * Holds one order-list reply as nested plain objects: an outer code and message, a page wrapper
 * with a count and the order rows, and under each order its product lines and its payment
 * instalments. A caller reaches a level by chaining getters, for example
 * getData().getData().get(0).getTrade_pay().getData() for the first order's instalments, and any
 * reference along that chain is null if it was never set. Primitive fields hold 0 or false until
 * set. Every setter stores the reference it is given, so a list handed in is shared with the
 * caller, not copied.
 */
package com.zendenex.zendenex.beans.mybeans.orderbeans;

import java.util.List;

/**
 * Reply of /user/trade/list: one page of orders (data.data), each with its products and its
 * instalments (trade_pay.data, status 0 unpaid). logo_url is an object for object_lsc 2392 and a
 * plain address otherwise. checkBool is set on this side only, for the ticks on the 待付款 tab.
 */
public class OrderListBean {
    /**
     * code is text, so a success check compares strings with equals, called on the constant side
     * because an unset code is null.
     */
    private String code;
    private String msg;
    private DataBeanXX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        /**
         * total is an int, so it reads 0 if never set. It is stored as given and not computed from
         * data.size(), so the two can differ.
         */
        private int total;
        /**
         * The order rows; null if never set, so a size check needs a null guard first.
         */
        private List<DataBeanX> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One order. status is a number and status_name its text as sent; the class holds no
         * mapping between them.
         */
        public static class DataBeanX {
            private int id;
            private int status;
            private String status_name;
            /**
             * total_fee is held as text, so summing orders means parsing each value first.
             */
            private String total_fee;
            private String source_name;
            private String source_icon;
            private List<TradeProductInfosBean> trade_product_infos;
            private TradePayBean trade_pay;
            /**
             * checkBool starts false on every newly built order and lives only as long as this
             * object, so a refreshed page starts with nothing ticked unless the ticks are carried
             * over by id.
             */
            private boolean checkBool;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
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

            public List<TradeProductInfosBean> getTrade_product_infos() {
                return trade_product_infos;
            }

            public void setTrade_product_infos(List<TradeProductInfosBean> trade_product_infos) {
                this.trade_product_infos = trade_product_infos;
            }

            public TradePayBean getTrade_pay() {
                return trade_pay;
            }

            public void setTrade_pay(TradePayBean trade_pay) {
                this.trade_pay = trade_pay;
            }

            public boolean isCheckBool() {
                return checkBool;
            }

            public void setCheckBool(boolean checkBool) {
                this.checkBool = checkBool;
            }

            /**
             * One product line in an order; num and tatol_fee are stored as received, and nothing
             * here checks one against the other.
             */
            public static class TradeProductInfosBean {
                private String source;
                private int num;
                private String tatol_fee;
                private String product_name;
                private String product_class;
                /**
                 * object_lsc and logo_url are declared Object so each can hold whatever shape
                 * arrives; test the runtime type with instanceof before casting, since a cast to
                 * String throws ClassCastException when an object is there.
                 */
                private Object object_lsc;
                private Object logo_url;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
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

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getProduct_class() {
                    return product_class;
                }

                public void setProduct_class(String product_class) {
                    this.product_class = product_class;
                }

                public Object getObject_lsc() {
                    return object_lsc;
                }

                public void setObject_lsc(Object object_lsc) {
                    this.object_lsc = object_lsc;
                }

                public Object getLogo_url() {
                    return logo_url;
                }

                public void setLogo_url(Object logo_url) {
                    this.logo_url = logo_url;
                }
            }

            /**
             * Wraps the instalment list in its own data field, so an order with no payment object
             * gives null at getTrade_pay() before the list is reached.
             */
            public static class TradePayBean {
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                public static class DataBean {
                    private int id;
                    private String pay_id;
                    /**
                     * pay_amount is text, so adding instalments means parsing each: "100.00" plus
                     * "50.50" gives 150.50, and BigDecimal keeps such sums exact where double may
                     * not.
                     */
                    private String pay_amount;
                    /**
                     * status is an int, so one never set reads 0 and cannot be told apart from a 0
                     * that was set.
                     */
                    private int status;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getPay_id() {
                        return pay_id;
                    }

                    public void setPay_id(String pay_id) {
                        this.pay_id = pay_id;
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
                }
            }
        }
    }
}
