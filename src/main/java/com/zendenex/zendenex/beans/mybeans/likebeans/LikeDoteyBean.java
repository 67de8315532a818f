/*
 * Holds the liked products reply in two parts: normal_list groups InfoListBean items under a
 * NormalListBean that carries an icon, and invalid_list holds InvalidListBean items in a flat
 * list. The group and each item have their own isCheckBool, and no code here links them, so
 * ticking a group leaves its items' flags unchanged, and the reverse. Absent lists stay null and
 * absent flags stay false.
 */
package com.zendenex.zendenex.beans.mybeans.likebeans;

import java.util.List;

/**
 * Reply of /user/preference/treasure/list: liked products still on sale, grouped by shop (normal_list,
 * each group with its icon and info_list), and those no longer on sale (invalid_list). isCheckBool is
 * set on this side only, for the ticks.
 */
public class LikeDoteyBean {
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

    /**
     * Null when the reply has no data object, so getData().getNormal_list() needs a check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * normal_list and invalid_list are separate lists; an item sits in whichever one the reply put
     * it in, and nothing here moves it between them.
     */
    public static class DataBean {
        private List<NormalListBean> normal_list;
        private List<InvalidListBean> invalid_list;

        public List<NormalListBean> getNormal_list() {
            return normal_list;
        }

        public void setNormal_list(List<NormalListBean> normal_list) {
            this.normal_list = normal_list;
        }

        public List<InvalidListBean> getInvalid_list() {
            return invalid_list;
        }

        public void setInvalid_list(List<InvalidListBean> invalid_list) {
            this.invalid_list = invalid_list;
        }

        public static class NormalListBean {
            private String icon;
            private List<InfoListBean> info_list;
            /**
             * Group tick, false on each new group; setIsCheckBool changes only this flag and none
             * of those in info_list.
             */
            private boolean isCheckBool;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * Returns the list itself, not a copy, so adding or removing items through it changes
             * this group.
             */
            public List<InfoListBean> getInfo_list() {
                return info_list;
            }

            public void setInfo_list(List<InfoListBean> info_list) {
                this.info_list = info_list;
            }

            /**
             * The boolean is returned as stored, under a get prefix rather than is.
             */
            public boolean getIsCheckBool() {
                return isCheckBool;
            }

            public void setIsCheckBool(boolean isCheckBool) {
                this.isCheckBool = isCheckBool;
            }

            /**
             * One liked product in a group; unlike InvalidListBean, it also has a price and a
             * tick.
             */
            public static class InfoListBean {
                /**
                 * Separate from product_id; both are Strings, and neither is checked for
                 * uniqueness here.
                 */
                private String id;
                private String product_id;
                /**
                 * price is a String, so a total over several items needs each price parsed to a
                 * number first, and a null price from an absent key would fail that parse.
                 */
                private String price;
                private String product_class;
                private String product_name;
                /**
                 * source and self_logo_url are plain Strings, kept as received.
                 */
                private String source;
                private String self_logo_url;
                /**
                 * Item tick, false on each new item; a select-all over a group has to set it on
                 * every item itself.
                 */
                private boolean isCheckBool;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProduct_class() {
                    return product_class;
                }

                public void setProduct_class(String product_class) {
                    this.product_class = product_class;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getSelf_logo_url() {
                    return self_logo_url;
                }

                public void setSelf_logo_url(String self_logo_url) {
                    this.self_logo_url = self_logo_url;
                }

                public boolean getIsCheckBool() {
                    return isCheckBool;
                }

                public void setIsCheckBool(boolean isCheckBool) {
                    this.isCheckBool = isCheckBool;
                }
            }
        }

        /**
         * Item no longer on sale; it has no price and no isCheckBool, so it cannot hold a tick in
         * this model.
         */
        public static class InvalidListBean {
            private String id;
            private String product_class;
            private String product_name;
            private String source;
            private String self_logo_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProduct_class() {
                return product_class;
            }

            public void setProduct_class(String product_class) {
                this.product_class = product_class;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSelf_logo_url() {
                return self_logo_url;
            }

            public void setSelf_logo_url(String self_logo_url) {
                this.self_logo_url = self_logo_url;
            }
        }
    }
}
