/*
 * Holds the new-friend request list: code, msg and a List of DataBean records. Each record has an
 * id, an int type state, the applicant's display fields and a nested UserImRelBean. The outer
 * class, DataBean and UserImRelBean all implement Serializable, so the whole response can pass
 * through Java serialization. That serialization fails with NotSerializableException on any
 * reachable object that lacks the interface. Unlike the card and search beans, data here is a List
 * directly rather than an object wrapping one.
 */
package com.zendenex.zendenex.beans.receivebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 新的朋友（好友申请记录，/receive/user/new/friend/list）
 * type：2 待处理，3 已添加，4 已拒绝
 */
public class ReceiveUserNewFiendListBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private int id;
        /**
         * type is an int, so it is 0 until set, which is outside the documented 2, 3 and 4.
         */
        private int type;
        private String nickname;
        private String headimgurl;
        private String ql_code;
        private String province;
        private String city;
        /**
         * Gson reads the JSON key user_im_rel into this camel-case field. Without this annotation
         * Gson would look for a key named userImRelBean and leave the field null.
         */
        @SerializedName("user_im_rel")
        private UserImRelBean userImRelBean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public UserImRelBean getUserImRelBean() {
            return userImRelBean;
        }

        public void setUserImRelBean(UserImRelBean userImRelBean) {
            this.userImRelBean = userImRelBean;
        }

        /**
         * 申请人：user 用户id，accid 云信账号
         */
        public static class UserImRelBean implements Serializable {
            /**
             * user is the numeric user id as an int. It is a separate field from DataBean.id, and
             * this class never compares the two.
             */
            private int user;
            private String accid;

            public int getUser() {
                return user;
            }

            public void setUser(int user) {
                this.user = user;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }
        }
    }
}
