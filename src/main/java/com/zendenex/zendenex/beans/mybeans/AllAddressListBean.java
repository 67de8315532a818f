/*
 * Models one level of the region tree: a code and msg envelope around DataBean entries, each
 * carrying its id, name, fid and levelType as ints and a String, stored exactly as received.
 */
package com.zendenex.zendenex.beans.mybeans;

import java.util.List;

/**
 * Reply of /pbc/district_dict/lists: the children of one region. levelType 0 country, 1 province,
 * 2 city, 3 district.
 */
public class AllAddressListBean {
    private String code;
    private String msg;
    /**
     * Null when the reply carries no data key, so callers must check it before iterating.
     */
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
        private int id;
        private String name;
        private int fid;
        /**
         * An absent key leaves 0, which reads the same as a country entry, so a missing levelType
         * cannot be told apart from level 0.
         */
        private int levelType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public int getLevelType() {
            return levelType;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }
    }
}
