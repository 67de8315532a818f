package com.zendenex.zendenex.beans.mybeans;

import java.util.List;

/**
 * Reply of /pbc/district_dict/search: one list per match, holding the match and its parents from the
 * province down, e.g. [浙江省, 杭州市, 西湖区].
 */
public class AddressSearchBean {
    private String code;
    private String msg;
    private List<List<DataBean>> data;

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

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
