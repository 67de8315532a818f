/*
 * Holds the service-list reply as two lists, normal_list and overdue_list, whose items have the
 * same fields because OverdueListBean adds nothing to NormalListBean. Each item gives an id, the
 * service's picture and name, the object's name and an end time, reached as
 * getData().getNormal_list().get(i).getService_source().getName(). Either list is null if never
 * set, so a caller checks it before iterating.
 */
package com.zendenex.zendenex.beans.mybeans.subscriptionBeans;

import java.util.List;

/**
 * Reply of /user/user/service_list: the services still running and those past their end time.
 */
public class MySubscriptionListBean {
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
        private List<NormalListBean> normal_list;
        /**
         * Because Java generics are invariant, a List<OverdueListBean> cannot be passed where a
         * List<NormalListBean> is required; a parameter typed List<? extends NormalListBean>
         * accepts both lists.
         */
        private List<OverdueListBean> overdue_list;

        public List<NormalListBean> getNormal_list() {
            return normal_list;
        }

        public void setNormal_list(List<NormalListBean> normal_list) {
            this.normal_list = normal_list;
        }

        public List<OverdueListBean> getOverdue_list() {
            return overdue_list;
        }

        public void setOverdue_list(List<OverdueListBean> overdue_list) {
            this.overdue_list = overdue_list;
        }

        public static class NormalListBean {
            /**
             * id is text, so comparisons use equals and an unset id is null.
             */
            private String id;
            private ServiceSourceBean service_source;
            private ObjectSourceBean object_source;
            /**
             * end_time is text; which list an item sits in is decided by the reply, not by
             * comparing end_time here.
             */
            private String end_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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
             * This ServiceSourceBean has no product list; only the type of the same name in
             * MySubscriptionInfoBean carries product_item_model.
             */
            public static class ServiceSourceBean {
                private String picture_link;
                private String name;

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
            }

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

        /** 已过期的订阅，字段与 NormalListBean 相同 */
        public static class OverdueListBean extends NormalListBean {
        }
    }
}
