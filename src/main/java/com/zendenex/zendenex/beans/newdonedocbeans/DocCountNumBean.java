/*
 * Holds the document counts per category: a code and msg string plus a DataBean with three int
 * totals, all, star and share. The ints are plain fields with no checks, so each reads 0 until
 * set. If the data object is missing, getData() returns null rather than zero counts.
 */
package com.zendenex.zendenex.beans.newdonedocbeans;

/**
 * 文档类别数量 (/work/content/type/count)
 */
public class DocCountNumBean {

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
        private int all;
        private int star;
        private int share;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }
    }
}
