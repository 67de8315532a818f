/*
 * Wraps the update check reply: code and msg around a DataBean with status, desc and url, all kept
 * exactly as received.
 */
package com.zendenex.zendenex.beans.mybeans;

/**
 * Reply of /user/app_version/check_update. status -1 forced update, 0 a new version, 1 already the
 * latest; url is the apk to download.
 */
public class VersionUpdateBean {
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
         * An absent status reads as 0, which is the new-version case, so a reply missing the key
         * looks like an optional update rather than an error.
         */
        private int status;
        private String desc;
        /**
         * Stored as a String with no check that it names a download.
         */
        private String url;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
