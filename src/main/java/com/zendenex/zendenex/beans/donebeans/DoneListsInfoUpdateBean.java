/*
 * Holds the reply to changing an event: a code and msg envelope around a DataBean that carries the
 * new deadline twice, once as dead_line and once as text for display. Nothing here parses, formats
 * or compares either string; both are stored exactly as set.
 */
package com.zendenex.zendenex.beans.donebeans;

/**
 * 事件修改（PUT /work/event/{id}）后返回的截止时间。
 */
public class DoneListsInfoUpdateBean {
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
         * Kept as a plain String with no date parsing in this class.
         */
        private String dead_line;
        // 显示文字，过期以"已到期"结尾
        private String dead_line_str;

        public String getDead_line() {
            return dead_line;
        }

        public void setDead_line(String dead_line) {
            this.dead_line = dead_line;
        }

        public String getDead_line_str() {
            return dead_line_str;
        }

        public void setDead_line_str(String dead_line_str) {
            this.dead_line_str = dead_line_str;
        }
    }
}
