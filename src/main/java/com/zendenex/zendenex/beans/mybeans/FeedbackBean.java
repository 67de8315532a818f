/*
 * Holds two string fields, both initialized empty, so their getters return "" rather than null
 * until a setter replaces them.
 */
package com.zendenex.zendenex.beans.mybeans;

public class FeedbackBean {
    private String imgUrlStr="";
    private String nameTypeStr="";

    public String getImgUrlStr() {
        return imgUrlStr;
    }

    public void setImgUrlStr(String imgUrlStr) {
        this.imgUrlStr = imgUrlStr;
    }

    public String getNameTypeStr() {
        return nameTypeStr;
    }

    public void setNameTypeStr(String nameTypeStr) {
        this.nameTypeStr = nameTypeStr;
    }
}
