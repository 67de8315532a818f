/*
 * Holds three text fields with plain accessors. Name and age start as empty strings rather than
 * null, and the info field starts with a fixed default text.
 */
package com.zendenex.zendenex.beans;

public class TestBean {
    private String nameStr = "";      //姓名
    private String ageStr = "";      //年龄
    /**
     * The defaults hold only until a setter replaces them, and any setter also accepts null.
     */
    private String infoStr = "默认info";      //信息

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }
}
