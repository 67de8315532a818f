/*
 * Holds one service-detail reply: a code and message, then the service's picture, name and offered
 * products, the name of the object it belongs to, and its end time. A caller reaches the product
 * choices through getData().getService_source().getProduct_item_model(), and each step can be null
 * if never set. The nested types belong to this class alone and are not shared with
 * MySubscriptionListBean, even where the fields match, so an instance of one cannot be passed as
 * the other.
 */
package com.zendenex.zendenex.beans.mybeans.subscriptionBeans;

import java.util.List;

/**
 * Reply of /user/user/service_info/{id}: the service with the renewal products it offers. selectBool
 * is set on this side only, for the product ticked in the list.
 */
public class MySubscriptionInfoBean {
    /**
     * code is a String, so compare it with equals called on the constant side, since an unset code
     * is null.
     */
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
        private ServiceSourceBean service_source;
        private ObjectSourceBean object_source;
        /**
         * end_time is text as received; nothing here parses it, so date arithmetic needs a parse
         * in the format the reply uses.
         */
        private String end_time;

        public ServiceSourceBean getService_source() {
            return service_source;
        }

        public void setService_source(ServiceSourceBean service_source) {
            this.service_source = service_source;
        }

        public ObjectSourceBean getObject_source() {
            return object_source;
        }

        public void setObject_source(ObjectSourceBean object_source) {
            this.object_source = object_source;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Unlike the list reply's type of the same name, this one also carries product_item_model,
         * so only the detail reply holds products to choose from.
         */
        public static class ServiceSourceBean {
            private String picture_link;
            private String name;
            private List<ProductItemModelBean> product_item_model;

            public String getPicture_link() {
                return picture_link;
            }

            public void setPicture_link(String picture_link) {
                this.picture_link = picture_link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ProductItemModelBean> getProduct_item_model() {
                return product_item_model;
            }

            public void setProduct_item_model(List<ProductItemModelBean> product_item_model) {
                this.product_item_model = product_item_model;
            }

            public static class ProductItemModelBean {
                /**
                 * id is a String, so matching a ticked product to another id uses equals, not ==.
                 */
                private String id;
                /**
                 * price and avg_month_price are both text and nothing here links them, so the
                 * monthly figure is taken as received rather than computed from price.
                 */
                private String price;
                private String avg_month_price;
                private String info;
                /**
                 * selectBool starts false on each new product object; keeping a single choice
                 * means clearing it on the others when one is ticked, since the bean enforces
                 * nothing.
                 */
                private boolean selectBool;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getAvg_month_price() {
                    return avg_month_price;
                }

                public void setAvg_month_price(String avg_month_price) {
                    this.avg_month_price = avg_month_price;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public boolean getSelectBool() {
                    return selectBool;
                }

                public void setSelectBool(boolean selectBool) {
                    this.selectBool = selectBool;
                }
            }
        }

        /**
         * Declares only name, so no other value under object_source has a field to land in.
         */
        public static class ObjectSourceBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
