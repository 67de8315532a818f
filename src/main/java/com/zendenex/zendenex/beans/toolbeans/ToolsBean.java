/*
 * Holds the tool list response: code, msg and a DataBean with two lists, used and my. UsedBean and
 * MyBean share id, name, logo and android_url, and MyBean adds an int orderid. Neither list is
 * sorted here, so items stay in the order they were set. Any ordering by orderid has to be applied
 * to the list that getMy() returns, which is the stored one.
 */
package com.zendenex.zendenex.beans.toolbeans;

import java.util.List;

/**
 * 工具列表返回：used 为最近使用的工具，my 为我的工具（带排序号 orderid）
 */
public class ToolsBean {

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
         * used and my are separate lists of separate types, so a tool present in both appears as
         * two unrelated objects. Changing one leaves the other as it was.
         */
        private List<UsedBean> used;
        private List<MyBean> my;

        public List<UsedBean> getUsed() {
            return used;
        }

        public void setUsed(List<UsedBean> used) {
            this.used = used;
        }

        public List<MyBean> getMy() {
            return my;
        }

        public void setMy(List<MyBean> my) {
            this.my = my;
        }

        public static class UsedBean {
            /**
             * id is an int and reads 0 until set.
             */
            private int id;
            private String name;
            private String logo;
            /**
             * android_url is kept as a raw String. The bean neither checks nor builds it.
             */
            private String android_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }
        }

        public static class MyBean {
            private int id;
            /**
             * orderid is an int and reads 0 until set, so an entry without it sorts as 0 when
             * compared by this field.
             */
            private int orderid;
            private String name;
            private String logo;
            private String android_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }
        }
    }
}
