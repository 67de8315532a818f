/*
 * Holds one page of the trademarks-for-sale list as nested data: the reply envelope, then
 * for_sale_data with the page number and a list of entries, each with its own list of
 * class-and-goods pairs. Each entry pairs the server's fields with one local selection flag. Its
 * equals and hashCode use only id, so a set of selected entries still works across reloads, which
 * build fresh objects each time. Gson fills the fields by name and uses @SerializedName for a key
 * that is a Java keyword.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商标池（在售商标）列表：data.for_sale_data 为当前页，data 为空表示没有更多
 */
public class ResourceListBean {

    private String code;
    private String msg;
    /**
     * The path to the entries is getData().getFor_sale_data().getData(); any level is null in a
     * reply that leaves it out.
     */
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
        private ForSaleDataBean for_sale_data;

        public ForSaleDataBean getFor_sale_data() {
            return for_sale_data;
        }

        public void setFor_sale_data(ForSaleDataBean for_sale_data) {
            this.for_sale_data = for_sale_data;
        }

        public static class ForSaleDataBean {
            /**
             * An int, so a missing key reads as 0 rather than null.
             */
            private int current_page;
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * 一条在售商标。列表每次加载都会生成新对象，选中集合（HashSet）按 id 认同一条商标。
             */
            public static class DataBean {
                /**
                 * An int, so a missing id reads as 0, and every such entry counts as the same one
                 * in a HashSet.
                 */
                private int id;
                private String tid;
                private String name;
                private String tmcode;
                private String price;
                private String self_logo_url;
                /**
                 * Flags held as int; a missing key reads as 0.
                 */
                private int is_strict;
                private int is_sole;
                private int is_special_offer;
                /**
                 * Null if the key is absent; each item pairs a class with its goods text.
                 */
                private List<TmInfoBean> tm_info;
                /**
                 * 本地的选中状态，接口不返回
                 */
                private boolean bool_select;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTmcode() {
                    return tmcode;
                }

                public void setTmcode(String tmcode) {
                    this.tmcode = tmcode;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSelf_logo_url() {
                    return self_logo_url;
                }

                public void setSelf_logo_url(String self_logo_url) {
                    this.self_logo_url = self_logo_url;
                }

                public int getIs_strict() {
                    return is_strict;
                }

                public void setIs_strict(int is_strict) {
                    this.is_strict = is_strict;
                }

                public int getIs_sole() {
                    return is_sole;
                }

                public void setIs_sole(int is_sole) {
                    this.is_sole = is_sole;
                }

                public int getIs_special_offer() {
                    return is_special_offer;
                }

                public void setIs_special_offer(int is_special_offer) {
                    this.is_special_offer = is_special_offer;
                }

                public List<TmInfoBean> getTm_info() {
                    return tm_info;
                }

                public void setTm_info(List<TmInfoBean> tm_info) {
                    this.tm_info = tm_info;
                }

                public boolean getBool_select() {
                    return bool_select;
                }

                public void setBool_select(boolean bool_select) {
                    this.bool_select = bool_select;
                }

                @Override
                public boolean equals(Object o) {
                    // Equality rests on id alone, so a fresh entry from a reload with id 42 equals
                    // the selected one with id 42 even when its bool_select and other fields
                    // differ, and contains() and remove() on the selected set still find it.
                    return o instanceof DataBean && ((DataBean) o).id == id;
                }

                @Override
                public int hashCode() {
                    // Returns id itself to stay consistent with equals: two objects with id 42
                    // both hash to 42 and land in the same bucket.
                    return id;
                }

                public static class TmInfoBean {
                    /**
                     * The JSON key "class" is a Java keyword, so the field takes another name and
                     * this annotation maps the key back to it.
                     */
                    @SerializedName("class")
                    private String classX;
                    private String goods;

                    public String getClassX() {
                        return classX;
                    }

                    public void setClassX(String classX) {
                        this.classX = classX;
                    }

                    public String getGoods() {
                        return goods;
                    }

                    public void setGoods(String goods) {
                        this.goods = goods;
                    }
                }
            }
        }
    }
}
