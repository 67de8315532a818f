/*
 * Wraps a search reply in the code, msg and data envelope, where data is an object holding one
 * list, also named data, so rows are reached as getData().getData().
 */
package com.zendenex.zendenex.beans.donebeans;

import java.util.List;

/**
 * 事件搜索结果，每一项与事件列表的行同形。
 */
public class DoneListsSearchBean {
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
         * Reuses the event list's row type, so a field added to or removed from that row changes
         * what a search result carries as well.
         */
        private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> data;

        public List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public void setData(List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> data) {
            this.data = data;
        }
    }
}
