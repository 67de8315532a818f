/*
 * Holds a user search result: code, msg and a single DataBean with an int id and a nested
 * UserImRelBean holding the user number and accid. Both nested classes implement Serializable
 * alongside the outer class, so the result can be passed on through Java serialization. Because
 * data may be null, callers check getData() before reading id or user_im_rel.
 */
package com.zendenex.zendenex.beans.receivebeans;

import java.io.Serializable;

/**
 * 搜索用户（手机号或巧鹿号，/receive/user/search）；没有找到时 data 为 null
 */
public class ReceiveUserSearchBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private int id;
        private UserImRelBean user_im_rel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public UserImRelBean getUser_im_rel() {
            return user_im_rel;
        }

        public void setUser_im_rel(UserImRelBean user_im_rel) {
            this.user_im_rel = user_im_rel;
        }

        /**
         * 用户与云信账号的对应：user 用户id，accid 云信账号
         */
        public static class UserImRelBean implements Serializable {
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
