/*
 * Holds the reply of an Alipay order request: the order string sits at data.data, beside a
 * pay_type string.
 */
package com.zendenex.zendenex.beans;

/**
 * 支付宝下单返回：data.data 为交给支付宝 SDK 的 orderInfo 字符串
 */
public class zfbPayBean {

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
         * Read via getData().getData(); the outer data is null when the reply omits it, so check
         * it first.
         */
        private String data;
        /**
         * Carried as received; no member reads or checks its value.
         */
        private String pay_type;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
