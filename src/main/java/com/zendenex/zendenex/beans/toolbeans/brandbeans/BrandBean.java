/*
 * Holds one reply in the code / msg / data shape, where data carries two string fields for a
 * trademark's trade status; nothing here checks or converts them.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

/**
 * 商标是否已在交易中：is_trade 为 "1" 时 trade 为进行中的交易（订单）id
 */
public class BrandBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, so a test must compare it with "1" as text; a reply without this key leaves it
         * null.
         */
        private String is_trade;
        private String trade;

        public String getIs_trade() {
            return is_trade;
        }

        public void setIs_trade(String is_trade) {
            this.is_trade = is_trade;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }
    }
}
