/*
 * Holds one lsc and lid pair, set through setters and null until set; the member entries in
 * NewDoneCooperationInvitationBean2 carry the same two fields.
 */
package com.zendenex.zendenex.beans.newdonebeans;

/**
 * 邀请时提交的成员标识，按 Gson 写成 {"lsc":..,"lid":..}。
 */
public class LscAndLidBean {
    private String lsc;
    private String lid;

    public String getLsc() {
        return lsc;
    }

    public void setLsc(String lsc) {
        this.lsc = lsc;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
