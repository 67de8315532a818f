/*
 * Holds the group-creation response: code, msg and a DataBean whose single tid String identifies
 * the new group. The tid is read through getData().getTid(). When data is absent, getData()
 * returns null, so that lookup needs a null check first.
 */
package com.zendenex.zendenex.beans.receivebeans.groupchatbeans;

/**
 * 创建群聊（/receive/user/group/create）：返回新群的 tid
 */
public class CreateGroupBean {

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
        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
