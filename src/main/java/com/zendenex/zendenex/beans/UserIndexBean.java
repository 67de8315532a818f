/*
 * Models the reply that fills a profile header: code and msg, plus a DataBean with the user's
 * display strings and three counters. The counters are ints, so an absent value reads as 0 rather
 * than null. The nested UserInfoBean and its strings stay null until they are set, so callers
 * null-check getData() and getUser_info() before use.
 */
package com.zendenex.zendenex.beans;

/**
 * Reply of /user/user/mp_index: the "My" tab header (name, signature, code, avatar) and the
 * friend / follow / fan counts.
 */
public class UserIndexBean {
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
        private UserInfoBean user_info;
        /**
         * The friend, follow and fan counts default to 0 when never set, so a real zero cannot be
         * told apart from a missing value.
         */
        private int friend_num;
        private int follow_num;
        private int fans_num;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public void setFriend_num(int friend_num) {
            this.friend_num = friend_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        /**
         * A nested class that holds only header fields; it is separate from the top-level
         * UserInfoBean class of the same name in this package, which has its own layout.
         */
        public static class UserInfoBean {
            private String username;
            private String desc;
            private String zendenex_code;
            /**
             * Avatar address kept as a plain string; null when unset.
             */
            private String headimgurl;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getZendenex_code() {
                return zendenex_code;
            }

            public void setZendenex_code(String zendenex_code) {
                this.zendenex_code = zendenex_code;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
