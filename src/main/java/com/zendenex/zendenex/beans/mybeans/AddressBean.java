/*
 * Holds two string fields with defaults: typeStr starts at "2" and testStr at empty, and plain
 * accessors replace them.
 */
package com.zendenex.zendenex.beans.mybeans;

public class AddressBean {
    private String typeStr= "2";
    private String testStr= "";

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTestStr() {
        return testStr;
    }

    public void setTestStr(String testStr) {
        this.testStr = testStr;
    }
}
