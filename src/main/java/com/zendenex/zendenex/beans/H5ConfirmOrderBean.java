/*
 * Carries an id and an lsc string through plain getters and setters; both stay null until set.
 */
package com.zendenex.zendenex.beans;

public class H5ConfirmOrderBean {


    private String id;
    private String lsc;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLsc() {
        return lsc;
    }

    public void setLsc(String lsc) {
        this.lsc = lsc;
    }
}
