/*
 * Holds the user's group list: code, msg and a List of DataBean rows, each with group_id,
 * group_name and icon_url Strings. Unlike the settings and creation beans, data is the list itself
 * rather than an object. Rows come straight from getData(), which is null until set.
 */
package com.zendenex.zendenex.beans.receivebeans.groupchatbeans;

import java.util.List;

/**
 * 我的群聊列表（/receive/user/group/list）
 */
public class GroupListShowBean {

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
        /**
         * group_id is a String, so it is matched with equals rather than ==.
         */
        private String group_id;
        private String group_name;
        private String icon_url;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }
    }
}
