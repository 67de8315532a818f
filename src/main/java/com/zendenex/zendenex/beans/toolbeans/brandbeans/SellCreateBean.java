/*
 * Holds the reply that hands back the payment to settle: a single payment_id string inside data.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

/**
 * Reply of an order creation or of /user/ql_trade_sell/merge: the payment to pay.
 */
public class SellCreateBean {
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
         * Read as getData().getPayment_id(); data is null when the reply omits it, so callers must
         * check it before reading the id.
         */
        private String payment_id;

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }
    }
}
