/*
 * Models the reply to an invoice-title share request: code and msg, plus a DataBean whose one
 * field, link, holds the share link string. Both data and link stay null until set, so callers
 * check them before use.
 */
package com.zendenex.zendenex.beans.discoverbeans;

/**
 * 发票抬头分享链接 POST /pbc/share/corporation/invoice_title
 */
public class CorpInvoiceTitleCodeBean {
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
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
