/*
 * Holds the code, msg and token strings of a one-key login result as plain get/set properties with
 * no logic; each field stays null until set.
 */
package com.zendenex.zendenex.beans;

/**
 * 阿里云一键登录 SDK 回调的结果
 */
public class ALiYunOneKeyBean {

    private String code;
    private String msg;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
