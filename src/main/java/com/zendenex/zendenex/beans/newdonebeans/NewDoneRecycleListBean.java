/*
 * Holds a deleted-event list response in plain nested fields: a top-level code and msg string, a
 * DataBeanX wrapper, and inside it a List of DataBean items with id, name and update_time_date
 * strings. There is no logic. Every getter returns the stored reference and every setter
 * overwrites it, so the list a caller gets back is the same object the bean keeps.
 */
package com.zendenex.zendenex.beans.newdonebeans;

import java.util.List;

/**
 * 最近删除的事件。
 */
public class NewDoneRecycleListBean {
    private String code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * The item list sits one level below the top-level data, so callers read
         * getData().getData(). Either level is null until it is set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String update_time_date;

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

            public String getUpdate_time_date() {
                return update_time_date;
            }

            public void setUpdate_time_date(String update_time_date) {
                this.update_time_date = update_time_date;
            }
        }
    }
}
