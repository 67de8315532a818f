/*
 * Holds a reply whose data is a list of trademark classes, each with an id, a display name and two
 * icon names; all values stay strings as received and no member has logic.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

import java.util.List;

/**
 * 商标分类列表：icon / icon_check 为图标字体里的图标名
 */
public class ClassListBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key and empty when the list is empty, so code that loops
     * over getData() must handle both.
     */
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
         * A String, so ids compare with equals(), not ==.
         */
        private String id;
        private String name;
        private String icon;
        private String icon_check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon_check() {
            return icon_check;
        }

        public void setIcon_check(String icon_check) {
            this.icon_check = icon_check;
        }
    }
}
