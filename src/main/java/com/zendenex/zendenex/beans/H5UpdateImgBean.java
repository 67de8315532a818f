package com.zendenex.zendenex.beans;

/**
 * Upload parameters an H5 page hands to openPhotos as JSON: the owner id, lid and lsc of the record
 * and the name the file is stored under.
 */
public class H5UpdateImgBean {
    private String id;
    private String lid;
    private String lsc;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLsc() {
        return lsc;
    }

    public void setLsc(String lsc) {
        this.lsc = lsc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
