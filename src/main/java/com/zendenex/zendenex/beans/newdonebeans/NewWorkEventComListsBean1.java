/*
 * Carries the response for events that can be picked for today's plan, with the same double
 * nesting as the deleted-event bean: top-level code and msg, and a DataBeanX whose data list holds
 * DataBean items. Each item adds index_urge and a check_type selection state to the id, name and
 * update_time_date strings. Getters hand back stored references and setters replace them. Changing
 * check_type on an item taken from getData().getData() therefore changes the item that the
 * response itself holds.
 */
package com.zendenex.zendenex.beans.newdonebeans;

import java.util.List;

/**
 * 今日规划可选事件列表。
 */
public class NewWorkEventComListsBean1 {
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
            /**
             * Kept as a raw String. This class never converts it.
             */
            private String index_urge;
            // 1 选中 -1 未选 2 不可选
            private int check_type;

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

            public String getIndex_urge() {
                return index_urge;
            }

            public void setIndex_urge(String index_urge) {
                this.index_urge = index_urge;
            }

            public int getCheck_type() {
                return check_type;
            }

            public void setCheck_type(int check_type) {
                this.check_type = check_type;
            }
        }
    }
}
