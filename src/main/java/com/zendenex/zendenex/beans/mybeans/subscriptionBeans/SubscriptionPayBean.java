/*
 * Holds the reply to creating a renewal payment: a text code and message and, under data, a single
 * trade_pay_id. A caller reads it as getData().getTrade_pay_id(), where data is null if never set.
 */
package com.zendenex.zendenex.beans.mybeans.subscriptionBeans;

/**
 * Reply of /user/trade_sell/add_renew_trade: the payment created for a renewal.
 */
public class SubscriptionPayBean {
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
        private String trade_pay_id;

        public String getTrade_pay_id() {
            return trade_pay_id;
        }

        public void setTrade_pay_id(String trade_pay_id) {
            this.trade_pay_id = trade_pay_id;
        }
    }
}
