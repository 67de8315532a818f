/*
 * Carries a note list reply: code and msg around a list of notes, each only an id and its content
 * text. Unlike the event list reply, data here is the list itself, with no wrapping object in
 * between.
 */
package com.zendenex.zendenex.beans.donebeans;

import java.util.List;

/**
 * 事件笔记列表（/pbc/note/list）。
 */
public class DonePbcNoteListBean {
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
        /**
         * Kept as a String; no numeric form is offered.
         */
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
