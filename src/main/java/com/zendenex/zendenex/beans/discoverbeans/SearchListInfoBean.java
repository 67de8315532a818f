/*
 * Models grouped search suggestions: code and msg, plus a list of DataBean groups. Each group has
 * a name, a type, an is_more flag with its more_desc text, a destination and a module_list of
 * entries. Each entry carries name, lsc, lid and an image string. Callers null-check data before
 * building any group.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 联想搜索 POST /qu_cha/discover/search/pull/list：按模块分组，data 为 null 表示没有结果
 */
public class SearchListInfoBean {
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

    /**
     * destination：info 直接进详情，list 进列表
     */
    public static class DataBean {
        private String module_name;
        private String module_type;
        /**
         * is_more is a String, not a boolean, so callers compare its text; more_desc holds the
         * text that goes with it.
         */
        private String is_more;
        private String more_desc;
        private String destination;
        /**
         * May be null or empty even when the group itself is present.
         */
        private List<ModuleListBean> module_list;

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getModule_type() {
            return module_type;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public String getIs_more() {
            return is_more;
        }

        public void setIs_more(String is_more) {
            this.is_more = is_more;
        }

        public String getMore_desc() {
            return more_desc;
        }

        public void setMore_desc(String more_desc) {
            this.more_desc = more_desc;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public List<ModuleListBean> getModule_list() {
            return module_list;
        }

        public void setModule_list(List<ModuleListBean> module_list) {
            this.module_list = module_list;
        }

        /**
         * 好友模块里 lid 是对方的云信账号
         */
        public static class ModuleListBean {
            private String name;
            private String lsc;
            /**
             * lid and lsc are both plain strings passed on unchanged; img is the entry's picture
             * as a string.
             */
            private String lid;
            private String img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLsc() {
                return lsc;
            }

            public void setLsc(String lsc) {
                this.lsc = lsc;
            }

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
