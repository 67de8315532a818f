/*
 * Models an upload reply: code and msg plus a DataBean with the stored file's id and filestr.
 * Every member is a plain property. data stays null unless it is set, so callers check it before
 * reading id or filestr.
 */
package com.zendenex.zendenex.beans;

/**
 * 文件上传返回
 */
public class Uploadbean {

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
        private String id;
        private String filestr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFilestr() {
            return filestr;
        }

        public void setFilestr(String filestr) {
            this.filestr = filestr;
        }
    }
}
