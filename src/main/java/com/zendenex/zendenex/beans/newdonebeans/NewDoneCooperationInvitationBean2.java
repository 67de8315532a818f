/*
 * Holds a reply of invitation choices: the permission types on offer and the candidate heads. Each
 * head has an id and can carry members directly in data and sub-groups in list, each sub-group
 * with its own id, name and member data, so one member type serves both levels. A full walk over
 * candidates visits head.getData() and then each list entry's getData(), guarding each against
 * null. A picked member's lid and lsc are the two values LscAndLidBean holds.
 */
package com.zendenex.zendenex.beans.newdonebeans;

import java.util.List;

/**
 * 邀请协作人时可选的成员（事件与文档共用）。
 */
public class NewDoneCooperationInvitationBean2 {
    private String code;
    private String msg;
    private DataBeanXX data;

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

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        /**
         * Each entry holds one type string, so the choices offered are whatever entries were set,
         * in that order.
         */
        private List<AuthTypeBean> auth_type;
        private List<HeadListsBean> head_lists;

        public List<AuthTypeBean> getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(List<AuthTypeBean> auth_type) {
            this.auth_type = auth_type;
        }

        public List<HeadListsBean> getHead_lists() {
            return head_lists;
        }

        public void setHead_lists(List<HeadListsBean> head_lists) {
            this.head_lists = head_lists;
        }

        public static class AuthTypeBean {
            // "edit" 或 "view"
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class HeadListsBean {
            // "-1" 公司 "-2" 团队 "0" 好友
            private String id;
            /**
             * data holds members placed straight under the head and list holds sub-groups; the two
             * are read independently and either is null if never set.
             */
            private List<DataBeanX> data;
            private List<ListBean> list;

            /**
             * The id is a String, so "-1" is matched with equals; Integer.parseInt would also work
             * but throws on a null id.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One candidate member. pic and logo are separate fields, and lid with lsc are the
             * pair copied into LscAndLidBean.
             */
            public static class DataBeanX {
                private String name;
                private String pic;
                private String logo;
                private String lid;
                private String lsc;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getLid() {
                    return lid;
                }

                public void setLid(String lid) {
                    this.lid = lid;
                }

                public String getLsc() {
                    return lsc;
                }

                public void setLsc(String lsc) {
                    this.lsc = lsc;
                }
            }

            /**
             * A sub-group under a head with its own id and name and a member list of the same
             * DataBeanX type, so code that shows a member works at either depth.
             */
            public static class ListBean {
                private String id;
                private String name;
                private List<DataBeanX> data;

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

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }
            }
        }
    }
}
