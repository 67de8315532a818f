/*
 * Models one page of search results, nested as data (DataBeanX) and then data again (a list of
 * DataBean modules). Each module carries module_type, lsc and lid, a title, a description, icon
 * strings and a content grid. content is a list of rows, and each row is a list of ContentBean
 * tags with text and a background colour. Readers go getData().getData(), then for each module
 * getContent().get(row).get(column); any of these lists may be null or empty.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 搜索结果列表 POST /qu_cha/discover/search/list（分页）
 */
public class DiscoverSearchListBean {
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
         * Result modules of this page; null when never set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * content 为多行标签，每行若干个
         */
        public static class DataBean {
            /**
             * module_type is a plain string; this class attaches no meaning to its values.
             */
            private String module_type;
            private String lsc;
            private String lid;
            private String module_title;
            private String module_desc;
            private String module_icon;
            /**
             * A list of icon strings for the title, so a module can carry several.
             */
            private List<String> module_title_icon;
            /**
             * A list of rows: content [[A, B], [C]] gives a first row with tags A and B and a
             * second row with tag C.
             */
            private List<List<ContentBean>> content;

            public String getModule_type() {
                return module_type;
            }

            public void setModule_type(String module_type) {
                this.module_type = module_type;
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

            public String getModule_title() {
                return module_title;
            }

            public void setModule_title(String module_title) {
                this.module_title = module_title;
            }

            public String getModule_desc() {
                return module_desc;
            }

            public void setModule_desc(String module_desc) {
                this.module_desc = module_desc;
            }

            public String getModule_icon() {
                return module_icon;
            }

            public void setModule_icon(String module_icon) {
                this.module_icon = module_icon;
            }

            public List<String> getModule_title_icon() {
                return module_title_icon;
            }

            public void setModule_title_icon(List<String> module_title_icon) {
                this.module_title_icon = module_title_icon;
            }

            public List<List<ContentBean>> getContent() {
                return content;
            }

            public void setContent(List<List<ContentBean>> content) {
                this.content = content;
            }

            public static class ContentBean {
                private String text;
                /**
                 * The colour is kept as unparsed text, so any parsing is done by the reader.
                 */
                private String background_color;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }
            }
        }
    }
}
