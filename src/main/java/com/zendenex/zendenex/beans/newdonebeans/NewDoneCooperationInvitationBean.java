/*
 * Holds a collaborator-list reply: code and message, then a list of members, each with an id,
 * name, picture, role code and role text, the actions allowed on that member, and int flags for
 * creator, current user and quitting. The list is reached as getData().getCooperation(), which is
 * null if never set. Every int flag reads 0 until set, so an unset flag looks the same as a 0 that
 * was set.
 */
package com.zendenex.zendenex.beans.newdonebeans;

import java.util.List;

/**
 * 协作成员列表（事件与文档共用）。
 */
public class NewDoneCooperationInvitationBean {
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
        private List<CooperationBean> cooperation;

        public List<CooperationBean> getCooperation() {
            return cooperation;
        }

        public void setCooperation(List<CooperationBean> cooperation) {
            this.cooperation = cooperation;
        }

        public static class CooperationBean {
            private String id;
            private String name;
            private String pic;
            /**
             * is_create is an int, not a boolean, so a check compares it with a number.
             */
            private int is_create;
            // 1 负责 2 协作 3 查看
            private int type;
            /**
             * type_name is the display text for the role and type the code; nothing here keeps the
             * two in step.
             */
            private String type_name;
            // 可对该成员做的操作 "1" "2" "3" "-2"
            private List<String> auth;
            // 1 为当前用户
            private int is_owner;
            private int quit;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getIs_create() {
                return is_create;
            }

            public void setIs_create(int is_create) {
                this.is_create = is_create;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            /**
             * The codes are strings, so a test for "-2" is auth.contains("-2"), and an Integer -2
             * never matches; the list is null if never set, so guard before calling contains.
             */
            public List<String> getAuth() {
                return auth;
            }

            public void setAuth(List<String> auth) {
                this.auth = auth;
            }

            /**
             * Reads 0 if never set, the same as a 0 that was set.
             */
            public int getIs_owner() {
                return is_owner;
            }

            public void setIs_owner(int is_owner) {
                this.is_owner = is_owner;
            }

            public int getQuit() {
                return quit;
            }

            public void setQuit(int quit) {
                this.quit = quit;
            }
        }
    }
}
