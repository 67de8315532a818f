/*
 * Models the personal-info reply, whose payload sits two levels deep: the outer data is a
 * DataBeanX wrapper, and that wrapper's own data holds the profile fields. Readers therefore call
 * getData().getData() and must null-check both levels. Every profile value, sex included, is held
 * as a String, so any conversion is left to callers.
 */
package com.zendenex.zendenex.beans;

/**
 * 用户个人信息 /user/user/info
 */
public class UserInfoBean {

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

    /**
     * Adds one level of nesting: its only field, data, holds the DataBean with the profile values.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String username;
            private String headimgurl;
            private String ql_code;
            private String desc;
            private String mobile;
            /**
             * sex is stored as text exactly as received, with no mapping to a number or enum in
             * this class.
             */
            private String sex;
            /**
             * province and city are separate strings; nothing here checks that they belong
             * together.
             */
            private String province;
            private String city;
            private String wechat;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getQl_code() {
                return ql_code;
            }

            public void setQl_code(String ql_code) {
                this.ql_code = ql_code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }
        }
    }
}
