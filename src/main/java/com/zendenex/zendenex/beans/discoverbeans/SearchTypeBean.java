/*
 * Models the list of search types: code and msg, plus a flat list of DataBean items, each with a
 * type key, a desc string and an icon string. All values are plain strings with no checks. Callers
 * null-check data before use.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 搜索类型 GET /qu_cha/discover/search/type/list
 */
public class SearchTypeBean {
    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String desc;
        private String icon;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
