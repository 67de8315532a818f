/*
 * Holds a reply that links a payment to its order, nested three levels deep as data, then info,
 * then trade.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

/**
 * 支付单对应的交易（订单）：data.info.trade 为订单 id
 */
public class LinkBean {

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
         * Reading the order id means getData().getInfo().getTrade(); data or info is null when the
         * reply leaves that level out, so each step needs a null check.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String trade;

            public String getTrade() {
                return trade;
            }

            public void setTrade(String trade) {
                this.trade = trade;
            }
        }
    }
}
