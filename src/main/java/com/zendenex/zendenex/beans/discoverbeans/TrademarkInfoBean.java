/*
 * Models a trademark-detail reply only as far as code, msg and whether data is present. DataBean
 * declares no fields, so this class can only tell whether data is null.
 */
package com.zendenex.zendenex.beans.discoverbeans;

/**
 * 商标详情 GET /qu_cha/tm_trademark/get_info/{id}，这里只用来判断有没有数据（详细字段见 TrademarkInfoBean2）
 */
public class TrademarkInfoBean {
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
    }
}
