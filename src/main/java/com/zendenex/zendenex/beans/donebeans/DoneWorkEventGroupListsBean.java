/*
 * Carries the list reply: a code and msg envelope whose data holds a TotalBean with two counts and
 * the ListsBean entries, each with an id, a name and its event_model_count. Counts are ints and
 * read 0 when absent, while lists stays null, so reading the first entry needs both a null check
 * and an empty check.
 */
package com.zendenex.zendenex.beans.donebeans;

import java.util.List;

/**
 * 清单列表（/work/event_group/lists）及今日、重要计数。
 */
public class DoneWorkEventGroupListsBean {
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
        private TotalBean total;
        // lists[0] 为默认清单
        private List<ListsBean> lists;

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it reach this bean;
         * an absent key yields null, and calling get(0) on that throws.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * instancy and important are independent ints; neither is computed from the entries in
         * lists.
         */
        public static class TotalBean {
            private int instancy;
            private int important;

            public int getInstancy() {
                return instancy;
            }

            public void setInstancy(int instancy) {
                this.instancy = instancy;
            }

            public int getImportant() {
                return important;
            }

            public void setImportant(int important) {
                this.important = important;
            }
        }

        public static class ListsBean {
            private String id;
            private String name;
            /**
             * Reads 0 for an entry whose key is missing, the same as for an entry that really
             * holds no events.
             */
            private int event_model_count;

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

            public int getEvent_model_count() {
                return event_model_count;
            }

            public void setEvent_model_count(int event_model_count) {
                this.event_model_count = event_model_count;
            }
        }
    }
}
