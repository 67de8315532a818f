/*
 * Models a login reply as nested value objects: top-level code and msg, plus a DataBean with the
 * session strings, a push alias and the user record. The user record in turn nests the nim id and
 * token pair. No class has logic. A reader walks getData().getUserInfo().getNim() and must
 * null-check each level, because any level may be left unset.
 */
package com.zendenex.zendenex.beans;

/**
 * 登录接口返回（短信、一键登录、绑定手机号）
 */
public class LoginInfo_alyBean {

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
        /**
         * authKey and sessionId are kept as plain strings; nothing here checks or stores them
         * elsewhere.
         */
        private String authKey;
        private String sessionId;
        /**
         * setInfo is kept as a raw string with no parsing in this class.
         */
        private String setInfo;
        private JpushAliaBean jpushAlia;
        private UserInfoBean userInfo;

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSetInfo() {
            return setInfo;
        }

        public void setSetInfo(String setInfo) {
            this.setInfo = setInfo;
        }

        public JpushAliaBean getJpushAlia() {
            return jpushAlia;
        }

        public void setJpushAlia(JpushAliaBean jpushAlia) {
            this.jpushAlia = jpushAlia;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Holds one alias string under the key android.
         */
        public static class JpushAliaBean {
            private String android;

            public String getAndroid() {
                return android;
            }

            public void setAndroid(String android) {
                this.android = android;
            }
        }

        /**
         * Account record in the login reply: id, username and the nested nim pair.
         */
        public static class UserInfoBean {
            private String id;
            private String username;
            private NimBean nim;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public NimBean getNim() {
                return nim;
            }

            public void setNim(NimBean nim) {
                this.nim = nim;
            }

            /**
             * accid and token are read as a pair; both stay null when the reply leaves nim out.
             */
            public static class NimBean {
                private String accid;
                private String token;

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }
            }
        }
    }
}
