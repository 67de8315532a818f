/*
 * Models a friend-list reply: code and msg, plus a flat list of DataBean entries, each with a
 * display name, an avatar string and an accid. data is the list itself, not a wrapper object, so
 * callers iterate getData() directly after a null check.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 好友搜索 POST /receive/user/group/friend/list（与群聊选人共用接口）
 */
public class DiscoverSearchMoveFriendListBean {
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

    public static class DataBean {
        private String showname;
        private String headimgurl;
        /**
         * Each entry carries its own accid, which is how two friends with the same showname are
         * told apart.
         */
        private String accid;

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }
    }
}
