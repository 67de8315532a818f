/*
 * Models one page of brand results: code and msg, plus a DataBean whose handle_data list holds
 * HandleDataBean rows with id, tm_id, name and an int count. Callers walk
 * getData().getHandle_data(), null-checking both, and then branch on each row's count.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 品牌列表 POST /qu_cha/tm_trademark/brand/list（分页）
 */
public class TwoBrandListBean {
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
         * Rows of this page; null when never set.
         */
        private List<HandleDataBean> handle_data;

        public List<HandleDataBean> getHandle_data() {
            return handle_data;
        }

        public void setHandle_data(List<HandleDataBean> handle_data) {
            this.handle_data = handle_data;
        }

        /**
         * count 为 1 时直接用 tm_id 进商标详情
         */
        public static class HandleDataBean {
            private String id;
            private String tm_id;
            private String name;
            /**
             * count is an int, so a missing value reads as 0, which differs from the value 1 that
             * the class comment ties to using tm_id.
             */
            private int count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTm_id() {
                return tm_id;
            }

            public void setTm_id(String tm_id) {
                this.tm_id = tm_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
