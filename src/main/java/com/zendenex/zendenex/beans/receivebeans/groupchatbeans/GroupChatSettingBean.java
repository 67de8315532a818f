/*
 * Holds a group's settings response: code, msg and a DataBean with the group name tname, three int
 * flags and a member_list of MemberListBean entries. Each entry pairs a nickname used inside the
 * group with a UserBean carrying the member's id, nickname, remark and three head image URL
 * fields. Everything is plain storage. Because getMember_list() returns the stored reference, any
 * extra cells added to that list land in this bean's own list.
 */
package com.zendenex.zendenex.beans.receivebeans.groupchatbeans;

import java.util.List;

/**
 * 群聊设置 POST /receive/user/group/info/list
 */
public class GroupChatSettingBean {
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

    /**
     * is_message / is_save / is_admin：0 否，1 是
     */
    public static class DataBean {
        private String tname;
        /**
         * The flags are ints, so each reads 0, the documented no, until set. A 0 therefore looks
         * the same whether the key was absent or explicitly no.
         */
        private int is_message;
        private int is_save;
        private int is_admin;
        private List<MemberListBean> member_list;

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public int getIs_message() {
            return is_message;
        }

        public void setIs_message(int is_message) {
            this.is_message = is_message;
        }

        public int getIs_save() {
            return is_save;
        }

        public void setIs_save(int is_save) {
            this.is_save = is_save;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        /**
         * nickname 为群内昵称；"add" / "subtract" / "creates" 是界面自己加的操作格子
         */
        public static class MemberListBean {
            /**
             * This nickname is the name inside the group and can differ from user.nickname. The
             * bean stores both and picks neither.
             */
            private String nickname;
            /**
             * An entry built without calling setUser has user null, so reading user.getId() needs
             * a null check first.
             */
            private UserBean user;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {
                /**
                 * id is an int and reads 0 until set, so a 0 cannot be told apart from an absent
                 * id.
                 */
                private int id;
                private String nickname;
                private String remark;
                /**
                 * The three image fields are stored side by side with no fallback order between
                 * them.
                 */
                private String headimgurl;
                private String qq_headimgurl;
                private String wx_headimgurl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public void setHeadimgurl(String headimgurl) {
                    this.headimgurl = headimgurl;
                }

                public String getQq_headimgurl() {
                    return qq_headimgurl;
                }

                public void setQq_headimgurl(String qq_headimgurl) {
                    this.qq_headimgurl = qq_headimgurl;
                }

                public String getWx_headimgurl() {
                    return wx_headimgurl;
                }

                public void setWx_headimgurl(String wx_headimgurl) {
                    this.wx_headimgurl = wx_headimgurl;
                }
            }
        }
    }
}
